/*
 * Base for the app's dialogs: the constructor applies a theme, inflates the subclass's layout, and
 * sets the dialog to cancellable, centred and full screen width. Subclass constructors can then
 * call the setters to change gravity, width and animation.
 */
package com.ixmelin.bh.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.ixmelin.bh.R;
import com.ixmelin.bh.utils.SystemUtil;

public abstract class BaseDialog extends Dialog {
    /**
     * The window's layout attributes, fetched once; the gravity and width setters edit this object
     * and then apply it to the window.
     */
    private WindowManager.LayoutParams mParams;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.style_dialog_fuzzy);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        mParams = getWindow().getAttributes();
        setCanCancel(true);
        setGravity(Gravity.CENTER);
        // getLayoutResId is called here, before subclass field initialisers run, so
        // implementations should return a constant.
        setContentView(getLayoutResId());
        setWidthPercent(1);
        setAnimation(R.style.DialogCentreAnim);
    }

    public abstract int getLayoutResId();

    public void setCanCancel(boolean can) {
        setCancelable(can);
        setCanceledOnTouchOutside(can);
    }

    public void setGravity(int gravity) {
        mParams.gravity = gravity;
        onWindowAttributesChanged(mParams);
    }

    public void setWidthPercent(@FloatRange(from = 0f, to = 1f) float percent) {
        // Example: a 1080-pixel screen at 0.5 gives a width of 540.
        mParams.width = (int) (SystemUtil.getScreenWidth() * percent);
        getWindow().setAttributes(mParams);
    }

    public void setAnimation(@StyleRes int style) {
        getWindow().setWindowAnimations(style);
    }
}
