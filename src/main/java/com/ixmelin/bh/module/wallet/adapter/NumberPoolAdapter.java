/*
 * ListView-style adapter over a pool of codes. It shows each entry's code in a single-text row and
 * marks one position as selected. setNewData swaps the list, setIndex moves the selection, and
 * both refresh the list.
 */
package com.ixmelin.bh.module.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.vo.RepertoryVo;

import java.util.ArrayList;
import java.util.List;

public class NumberPoolAdapter extends BaseAdapter {
    private List<RepertoryVo.ListBean> data;
    private Context mContext;

    /**
     * Selected position, starting at 0, so the first row is selected by default. It is not checked
     * against the list size; an index past the end simply selects no row.
     */
    private int index = 0;

    public NumberPoolAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RepertoryVo.ListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused, and the layout is inflated only when there is none to reuse.
        // The TextView is looked up again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text_one, parent, false);
        }
        TextView itemText = (TextView) convertView.findViewById(R.id.item_text);

        // Both branches are needed because a recycled view keeps its old selected state.
        if (position == index) {
            itemText.setSelected(true);
        } else {
            itemText.setSelected(false);
        }

        itemText.setText(getItem(position).getCode());
        return convertView;
    }

    /**
     * Stores the caller's list reference itself. The list must not be null, because getCount calls
     * size() on it.
     */
    public void setNewData(List<RepertoryVo.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
}
