/*
 * Connects ModifyPwdActivity's two password fields and two clear icons, assigning all four to the
 * activity. Clicks on either icon go through a debounced listener into click(View), which tells
 * them apart by id. unbind reverses this by nulling the four fields and detaching both listeners.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    /**
     * One field per icon, kept so unbind can remove each icon's listener.
     */
    private View view2131231116;
    private View view2131231117;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.et_pwd_more = Utils.findRequiredViewAsType(source, R.id.et_pwd_more, "field 'et_pwd_more'", EditText.class);
        // A single lookup serves both the field assignment and the click binding; castView then
        // requires that same view to be an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'click'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        view2131231116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so click can switch on its id.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_more, "field 'iv_delete_more' and method 'click'");
        target.iv_delete_more = Utils.castView(view, R.id.iv_delete_more, "field 'iv_delete_more'", ImageView.class);
        view2131231117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_pwd = null;
        target.et_pwd_more = null;
        // After this, the activity's view fields are null, so they must not be used until the
        // activity is bound again.
        target.iv_delete = null;
        target.iv_delete_more = null;

        view2131231116.setOnClickListener(null);
        view2131231116 = null;
        view2131231117.setOnClickListener(null);
        view2131231117 = null;
    }
}
