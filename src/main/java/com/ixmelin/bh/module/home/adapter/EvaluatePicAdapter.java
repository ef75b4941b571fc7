/*
 * Shows one image URL per cell in a review's photo strip, loading each string into iv_img of the
 * reused dysj_item_search_goods layout.
 */
package com.ixmelin.bh.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class EvaluatePicAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {
    public EvaluatePicAdapter() {
        super(R.layout.dysj_item_search_goods);
    }

    @Override
    protected void convert( BaseRecyclerHolder helper, String item) {
        // Unlike the avatar load, no extra image arguments are passed.
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_img),item);
    }
}
