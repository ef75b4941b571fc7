/*
 * Connects ModifyNameActivity's views: it assigns the nickname EditText and puts a debounced click
 * listener on the delete icon that calls click(). unbind clears both, so the activity no longer
 * holds the field and the icon no longer holds the listener.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
    private ModifyNameActivity target;

    /**
     * Kept so unbind can detach the delete icon's listener.
     */
    private View view2131231116;

    @UiThread
    public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
        // Looks views up from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
        this.target = target;

        View view;
        target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'click'");
        view2131231116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyNameActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_nick = null;

        view2131231116.setOnClickListener(null);
        view2131231116 = null;
    }
}
