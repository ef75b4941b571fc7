/*
 * Wraps one list row for the BaseQuickAdapter library and passes the row view to AutoUtils.auto as
 * soon as the holder is built. Its helpers find a child view by id and then set struck-through or
 * forced-visible text, hand an image URL to ImageManager.load, or attach a click listener.
 */
package com.ixmelin.bh.basic.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmelin.wrapper.core.manager.ImageManager;

import me.winds.widget.autolayout.utils.AutoUtils;

public class BaseRecyclerHolder extends BaseViewHolder {

    public BaseRecyclerHolder(View view) {
        super(view);
        AutoUtils.auto(view);
    }

    public BaseRecyclerHolder setDeleteText(int viewId, CharSequence value) {
        TextView tv = getView(viewId);
        // setFlags replaces the whole flag set rather than adding to it, so any other flag the
        // paint held before is cleared and only strike-through and anti-alias remain.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv.setText(value);
        return this;
    }

    public BaseRecyclerHolder setVisibleText(int viewId, CharSequence value) {
        TextView tv = getView(viewId);
        // Visibility is forced on before the text is set, so a recycled row that an earlier bind
        // hid shows again.
        tv.setVisibility(View.VISIBLE);
        tv.setText(value);
        return this;
    }

    public void setImageManager(Context context, int viewId, String url) {
        // Each setImageManager overload differs only in which ImageManager.load variant it calls
        // and which arguments it passes. Every overload that takes an id casts the found view to
        // ImageView, so an id that names any other view type throws ClassCastException.
        ImageManager.load(context, (ImageView) getView(viewId), url, -1);
    }

    public void setImageManager(Context context, int viewId, String url, int holderRes) {
        ImageManager.load(context, (ImageView) getView(viewId), url, holderRes, -1);
    }

    public void setImageManager(Context context, ImageView view, String url, int holderRes) {
        ImageManager.load(context, view, url, holderRes, -1);
    }

    public void setImageManager(Context context, int viewId, String url, BitmapTransformation transformation, int holderRes) {
        ImageManager.load(context, (ImageView) getView(viewId), url, transformation, holderRes, -1);
    }

    public void setImageManager(Context context, int viewId, String url, int holderRes, int errorRes) {
        ImageManager.load(context, (ImageView) getView(viewId), url, holderRes, errorRes);
    }

    /**
     * The return type is BaseViewHolder, so calls chained after this one only see the base-class
     * setters.
     */
    public BaseViewHolder setClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
