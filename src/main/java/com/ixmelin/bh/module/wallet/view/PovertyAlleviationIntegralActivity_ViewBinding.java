/*
 * Looks up the integral screen's amount and hint texts, its MagicIndicator and its
 * ScrollableViewPager in the activity's view tree and stores them in the activity's fields. It
 * then routes taps on the explain icon and on the right title text to the activity's
 * onViewClicked. The constructor must run after the layout is set, so that every required id can
 * be found. unbind reverses this work once, clearing the fields and detaching both listeners.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.component.ScrollableViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PovertyAlleviationIntegralActivity_ViewBinding implements Unbinder {
    private PovertyAlleviationIntegralActivity target;

    private View view7f08018a;
    private View view7f0803f6;

    @UiThread
    public PovertyAlleviationIntegralActivity_ViewBinding(PovertyAlleviationIntegralActivity target) {
        // Uses the window's decor view as the search root, so the whole window hierarchy is
        // searched for each id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PovertyAlleviationIntegralActivity_ViewBinding(final PovertyAlleviationIntegralActivity target, View source) {
        this.target = target;

        View view;
        target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount, "field 'tvDealAmount'", TextView.class);
        target.tvDealHint = Utils.findRequiredViewAsType(source, R.id.tv_deal_hint, "field 'tvDealHint'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
        target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
        // The view is kept in a field only so that unbind can take its listener off again.
        view = Utils.findRequiredView(source, R.id.iv_deal_explain, "method 'onViewClicked'");
        view7f08018a = view;
        // Both listeners hand the clicked view to the same target method, which has to tell the
        // explain icon from the title text by the view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_tv_right, "method 'onViewClicked'");
        view7f0803f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PovertyAlleviationIntegralActivity target = this.target;
        // Clearing target first makes a second call fail here, instead of nulling the fields and
        // listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDealAmount = null;
        target.tvDealHint = null;
        target.mIndicator = null;
        target.mScrollableViewPager = null;

        view7f08018a.setOnClickListener(null);
        view7f08018a = null;
        view7f0803f6.setOnClickListener(null);
        view7f0803f6 = null;
    }
}
