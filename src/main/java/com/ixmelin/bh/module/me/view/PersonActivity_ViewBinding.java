/*
 * Binds PersonActivity's avatar image and its name and phone text views. It also makes the head,
 * name and phone rows clickable through debounced listeners that all call click(View), which
 * switches on the view id. unbind nulls the three fields and removes each row's listener.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;

public class PersonActivity_ViewBinding implements Unbinder {
    private PersonActivity target;

    /**
     * One field per row, so unbind can detach each listener.
     */
    private View view2131231543;
    private View view2131231564;
    private View view2131231567;

    @UiThread
    public PersonActivity_ViewBinding(PersonActivity target) {
        // Resolves views from the decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonActivity_ViewBinding(final PersonActivity target, View source) {
        this.target = target;

        View view;
        // If a required view is missing or has the wrong type, these lookups throw with the given
        // description in the message.
        target.iv_image_header = Utils.findRequiredViewAsType(source, R.id.iv_image_header, "field 'iv_image_header'", SelectableRoundedImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // The rows are not stored on the activity; only their click listeners are bound.
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'click'");
        view2131231543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_name, "method 'click'");
        view2131231564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'click'");
        view2131231567 = view;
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
        PersonActivity target = this.target;
        // A second call throws because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image_header = null;
        target.tv_name = null;
        target.tv_phone = null;

        // Detaching the listeners lets the rows drop their reference to the activity.
        view2131231543.setOnClickListener(null);
        view2131231543 = null;
        view2131231564.setOnClickListener(null);
        view2131231564 = null;
        view2131231567.setOnClickListener(null);
        view2131231567 = null;
    }
}
