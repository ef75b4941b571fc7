/*
 * Binds one goods entry of an evaluation form and writes the user's input straight back into that
 * entry: the comment, the star score, the anonymous flag, and the picture list edited through a
 * nested OrderEvaluatePicAdapter. The entries thus hold the form's current state for the owning
 * screen to read. Tapping the empty picture slot posts a PicEvent on the default EventBus with the
 * entry's index. Deleting a picture rebinds the whole list.
 */
package com.ixmelin.bh.module.order.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.basic.event.PicEvent;
import com.ixmelin.bh.module.order.vo.OrderEvaluateVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

import java.util.ArrayList;

import me.winds.widget.component.StarBar;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluateAdapter extends BaseQuickAdapter<OrderEvaluateVo.GoodsBean, BaseRecyclerHolder> {

    /**
     * When true the star bar is hidden on every row; a change takes effect on the next bind.
     */
    private boolean isAppend;

    public OrderEvaluateAdapter() {
        super(R.layout.dysj_item_order_evaluate);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, final OrderEvaluateVo.GoodsBean item) {
        // Keeping the holder out of the recycle pool stops its views, whose listeners write into
        // this item, from being reused for another item.
        helper.setIsRecyclable(false);
        helper.setVisible(R.id.mStarBar, !isAppend);
        helper.addOnClickListener(R.id.ll_anonymous);
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_goods), item.goods_image_url, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_goods, item.goods_name);

        final ImageView iv_select = helper.getView(R.id.iv_select);
        iv_select.setImageResource(item.anony == 1 ? R.drawable.dysj_checkbox_checked : R.drawable.dysj_checkbox);

        EditText et_contact = (EditText) helper.getView(R.id.et_contact);
        et_contact.setText(item.comment);
        et_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.comment = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        StarBar starBar = (StarBar) helper.getView(R.id.mStarBar);
        starBar.setStarMark(item.score);

        starBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The mark is truncated to an int, e.g. 3.5 stars is stored as 3.
                item.score = (int) mark;
            }
        });

        helper.setClickListener(R.id.ll_anonymous, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.anony == 1) {
                    item.anony = 0;
                } else {
                    item.anony = 1;
                }
                iv_select.setImageResource(item.anony == 1 ? R.drawable.dysj_checkbox_checked : R.drawable.dysj_checkbox);
            }
        });

        OrderEvaluatePicAdapter picAdapter = new OrderEvaluatePicAdapter();
        RecyclerView picRecycler = helper.getView(R.id.rv_img);
        picRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        picRecycler.setAdapter(picAdapter);
        picRecycler.setNestedScrollingEnabled(false);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes evaluate_image, since that list is the data handed to the
                // picture adapter.
                String element = (String) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.iv_pic) {
                    // Only the empty add slot asks for a new picture; the event carries this
                    // entry's index in the outer list, found with indexOf.
                    if (TextUtils.isEmpty(element))
                        EventBus.getDefault().post(new PicEvent(getData().indexOf(item)));
                } else if (id == R.id.iv_pic_del) {
                    // After removal the outer adapter is refreshed, and the rebind re-adds the add
                    // slot when needed: deleting one of 6 pictures leaves 5, and an empty slot is
                    // appended.
                    item.evaluate_image.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        if(item.evaluate_image == null) {
            item.evaluate_image = new ArrayList<>();
        }
        // an empty entry is the "add picture" slot, shown while fewer than 6 pictures are set
        int pos = item.evaluate_image.size();
        if (pos == 0) {
            item.evaluate_image.add("");
        } else {
            // A slot is added only when the last entry is a picture, so a list that already ends
            // with a slot never gets a second one, and a list of 6 pictures gets none.
            if (pos < 6 && !TextUtils.isEmpty(item.evaluate_image.get(pos - 1))) {
                item.evaluate_image.add("");
            }
        }
        picAdapter.setNewData(item.evaluate_image);
    }


    public void setAppend(boolean append) {
        isAppend = append;
    }
}
