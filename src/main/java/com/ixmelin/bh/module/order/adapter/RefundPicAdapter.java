/*
 * Binds one cell of the refund picture grid in the same way as the evaluation grid. An empty
 * string is the add slot: it shows a fixed add image without the delete icon. Any other string is
 * loaded as a picture with the delete icon shown. The picture and the delete icon both report
 * child clicks, which the owner tells apart by view id.
 */
package com.ixmelin.bh.module.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class RefundPicAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {

    public RefundPicAdapter() {
        super(R.layout.dysj_item_refund_photo);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, String item) {

        helper.addOnClickListener(R.id.iv_pic);
        helper.addOnClickListener(R.id.iv_pic_del);

        ImageView ivPic = helper.getView(R.id.iv_pic);

        if (TextUtils.isEmpty(item)) {
            ivPic.setImageResource(R.drawable.dysj_order_pic);
            helper.setVisible(R.id.iv_pic_del, false);
        } else {
            ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_pic), item, R.drawable.ic_placeholder_1);
            helper.setVisible(R.id.iv_pic_del, true);
        }

    }
}
