/*
 * Connects OrderSupplementActivity's three view fields and the picture row's click to views found
 * by id, and undoes those links on unbind. Construction throws if an id is missing or the view has
 * the wrong type. unbind may run only once.
 */
package com.ixmelin.bh.module.order.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class OrderSupplementActivity_ViewBinding implements Unbinder {

    private OrderSupplementActivity target;

    /**
     * Kept so unbind can remove the click listener from the picture row.
     */
    private View view7f080364;

    @UiThread
    public OrderSupplementActivity_ViewBinding(OrderSupplementActivity target) {
        // For an activity, the decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSupplementActivity_ViewBinding(final OrderSupplementActivity target, View source) {
        this.target = target;

        View view;
        target.tv_order_supplement_text = Utils.findRequiredViewAsType(source, R.id.tv_order_supplement_text, "field 'tv_order_supplement_text'", TextView.class);
        target.et_order_supplement_no = Utils.findRequiredViewAsType(source, R.id.et_order_supplement_no, "field 'et_order_supplement_no'", EditText.class);
        target.iv_order_supplement_image = Utils.findRequiredViewAsType(source, R.id.iv_order_supplement_image, "field 'iv_order_supplement_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_supplement_pictrue, "method 'click'");
        view7f080364 = view;
        // The debouncing listener drops a click that comes too soon after the previous one, so a
        // quick double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSupplementActivity target = this.target;
        // Because target is cleared below, a second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_order_supplement_text = null;
        target.et_order_supplement_no = null;
        target.iv_order_supplement_image = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f080364.setOnClickListener(null);
        view7f080364 = null;
    }
}
