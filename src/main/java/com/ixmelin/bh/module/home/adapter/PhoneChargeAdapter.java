/*
 * Backs a list of phone-charge amounts, keeping its own item list and a single selected position,
 * where -1 means none is selected. getView reuses recycled rows through a holder stored in the
 * view's tag. It then marks the row selected when its position matches, and enabled only when the
 * item's state is 0. Each method that changes the data or the selection calls
 * notifyDataSetChanged, so the list redraws after every change.
 */
package com.ixmelin.bh.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.vo.PhoneChargeVo;

import java.util.ArrayList;
import java.util.List;

public class PhoneChargeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The selected position, set by setSelector and moved by removeDataForPosition. Its starting
     * value of -1 matches no row.
     */
    private int index = -1;
    private List<PhoneChargeVo.SpecListBean> listBeans;

    public PhoneChargeAdapter(Context mContext) {
        this.mContext = mContext;
        listBeans = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public PhoneChargeVo.SpecListBean getItem(int i) {
        return listBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when items are removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PhoneHelper helper = null;
        // A new row is inflated only when no recycled view is given. Its holder is kept in the tag
        // so a later call skips findViewById.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_phone_charge, viewGroup, false);
            helper = new PhoneHelper(view);
            view.setTag(helper);
        } else {
            helper = (PhoneHelper) view.getTag();
        }
        // Selection and enabled state are set on every call, in both directions, so a recycled row
        // never keeps the state of another position.
        if(index==i){
            helper.tv.setSelected(true);
        }else{
            helper.tv.setSelected(false);
        }
        if(getItem(i).getState()==0){
            helper.tv.setEnabled(true);
        }else{
            helper.tv.setEnabled(false);
        }
        helper.tv.setText(getItem(i).getSpec());
        return view;
    }

    /**
     * Appends to the current items rather than replacing them. A null argument makes addAll throw
     * NullPointerException.
     */
    public void addAllData(List<PhoneChargeVo.SpecListBean> listBeans) {
        this.listBeans.addAll(listBeans);
        notifyDataSetChanged();
    }

    public void addData(PhoneChargeVo.SpecListBean listBean) {
        listBeans.add(listBean);
        notifyDataSetChanged();
    }

    /**
     * The selected index is shifted to follow its item, or cleared if the selected item is removed.
     */
    public void removeDataForPosition(int index) {
        // remove(int) removes by position and throws IndexOutOfBoundsException when the index is
        // outside 0 to size-1. For example, with index 3 selected, removing position 1 moves the
        // selection to 2.
        listBeans.remove(index);
        if (this.index == index) {
            this.index = -1;
        } else if (this.index > index) {
            this.index--;
        }
        notifyDataSetChanged();
    }

    public void removeData() {
        listBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * Any int is stored as given. A value outside the list's range just matches no row.
     */
    public void setSelector(int index){
        this.index = index;
        notifyDataSetChanged();
    }

    class PhoneHelper {
        TextView tv;

        public PhoneHelper(View view) {
            tv = view.findViewById(R.id.tv_phone_charge_amount);
        }
    }
}
