/*
 * Every overload funnels into request, which turns the placeholder and error ids into Glide
 * options. The caller then adds any transform and loads the image into the view.
 */
package com.ixmelin.wrapper.core.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * Loads images with Glide. -1 (or 0) as a placeholder or error image means none.
 */
public class ImageManager {

    public static void load(Context context, ImageView view, String url) {
        load(context, view, url, -1, -1);
    }

    public static void load(Context context, ImageView view, String url, int placeholderRes) {
        load(context, view, url, placeholderRes, -1);
    }

    public static void load(Context context, ImageView view, String url, int placeholderRes, int errorRes) {
        request(context, url, placeholderRes, errorRes).into(view);
    }

    public static void load(Context context, ImageView view, String url, BitmapTransformation transformation, int placeholderRes, int errorRes) {
        // The transformation shapes the loaded image, while the placeholder and error ids still
        // come from request.
        request(context, url, placeholderRes, errorRes).transform(transformation).into(view);
    }

    public static void loadCircleView(Context context, ImageView view, String url) {
        // Circle crop with neither a placeholder nor an error image.
        request(context, url, -1, -1).apply(RequestOptions.circleCropTransform()).into(view);
    }

    private static RequestBuilder<Drawable> request(Context context, String url, int placeholderRes, int errorRes) {
        RequestOptions options = new RequestOptions();
        // Only positive ids are applied, so both -1 and 0 skip the option. For example, load(ctx,
        // view, url) passes -1, -1 and so builds empty options.
        if (placeholderRes > 0) options = options.placeholder(placeholderRes);
        if (errorRes > 0) options = options.error(errorRes);
        return Glide.with(context).load(url).apply(options);
    }
}
