/*
 * Binds one message row with the sender's avatar, name, text and time, plus a separator line above
 * every row but the first.
 */
package com.ixmelin.bh.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.OptimalMessageVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class OptimalMessageAdapter extends BaseQuickAdapter<OptimalMessageVo.ListBean, BaseRecyclerHolder> {
    public OptimalMessageAdapter() {
        super(R.layout.dysj_item_message);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, OptimalMessageVo.ListBean item) {
        // indexOf finds the first element equal to the item, and only index 0 hides ll_line.
        // Hiding with setVisible makes it INVISIBLE, so the row height stays the same.
        helper.setVisible(R.id.ll_line, getData().indexOf(item)!=0);
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_img), item.member_avatar, R.drawable.ic_placeholder_1);
        helper.setText(R.id.tv_name, item.member_name);
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_time, item.addtime);
    }
}
