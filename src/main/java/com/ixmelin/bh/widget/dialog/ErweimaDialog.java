/*
 * Centred dialog that shows one image loaded from the url given to the constructor.
 */
package com.ixmelin.bh.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.ixmelin.bh.R;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class ErweimaDialog extends BaseDialog {
    private ImageView imgErweiMa;


    public ErweimaDialog(Context context,String url) {
        super(context);
        setGravity(Gravity.CENTER);
        setAnimation(R.style.DialogCentreAnim);
        setCanceledOnTouchOutside(true);

        initView(url);
    }

    private void initView(String url) {
        imgErweiMa = findViewById(R.id.img_erweima);
        // Runs during the constructor, after the base class has set the content view, so the image
        // view already exists.
        ImageManager.load(getContext(),imgErweiMa,url);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_erweima;
    }
}
