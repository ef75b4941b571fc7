/*
 * A ButterKnife binding for WalletCashCouponFragment that assigns its five views by id and sends
 * clicks on the explain icon to onViewClicked. unbind clears those fields and the click listener.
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

public class WalletCashCouponFragment_ViewBinding implements Unbinder {
    private WalletCashCouponFragment target;

    private View ivDealExplainView;

    /**
     * Only the view-taking constructor is provided, because the fragment passes in its own
     * inflated root.
     */
    @UiThread
    public WalletCashCouponFragment_ViewBinding(final WalletCashCouponFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if a view with this id is missing from the
        // layout.
        target.tvDealAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount_total, "field 'tvDealAmountTotal'", TextView.class);
        target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount, "field 'tvDealAmount'", TextView.class);
        target.tvDealHint = Utils.findRequiredViewAsType(source, R.id.tv_deal_hint, "field 'tvDealHint'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
        target.mScrollableViewPager = Utils.findRequiredViewAsType(source, R.id.mScrollableViewPager, "field 'mScrollableViewPager'", ScrollableViewPager.class);
        View view;
        // The explain icon has no field, so only its View is kept, which lets unbind remove the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_deal_explain, "method 'onViewClicked'");
        this.ivDealExplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WalletCashCouponFragment target = this.target;
        // Throws on a second unbind instead of ignoring it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDealAmountTotal = null;
        target.tvDealAmount = null;
        target.tvDealHint = null;
        target.mIndicator = null;
        target.mScrollableViewPager = null;

        // Clearing the listener means the icon no longer holds a reference to the fragment.
        this.ivDealExplainView.setOnClickListener(null);
        this.ivDealExplainView = null;
    }
}
