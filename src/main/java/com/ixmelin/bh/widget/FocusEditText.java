/*
 * Calls one optional listener when an editor action other than NONE arrives or when the back key
 * is released while the field has focus. The superclass still handles both events as usual.
 */
package com.ixmelin.bh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports when the user finishes typing: the keyboard's action key (done/next...)
 * or the back key that closes the keyboard.
 */
public class FocusEditText extends AppCompatEditText {

    public interface OnFinishComposingListener {
        void finishComposing();
    }

    private OnFinishComposingListener onFinishComposingListener;

    public FocusEditText(Context context) {
        this(context, null);
    }

    public FocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishComposingListener(OnFinishComposingListener listener) {
        this.onFinishComposingListener = listener;
    }

    @Override
    public void onEditorAction(int actionCode) {
        // The default handling runs first, so the listener sees the state after the action, such
        // as focus already moved by "next".
        super.onEditorAction(actionCode);
        if (actionCode != EditorInfo.IME_ACTION_NONE) {
            finishComposing();
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up of back while focused counts, so one press fires once, and the event is
        // still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && hasFocus()) {
            finishComposing();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * With no listener set, both triggers do nothing.
     */
    private void finishComposing() {
        if (onFinishComposingListener != null) {
            onFinishComposingListener.finishComposing();
        }
    }
}
