/*
 * Connects WalletDealLogsDetailActivity to its layout. The constructor looks up six views by id
 * and stores them in the activity's fields, and it wires the explain icon to onViewClicked through
 * a debounced click listener. unbind undoes both steps, and once it has run the binding refuses a
 * second call.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class WalletDealLogsDetailActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    private WalletDealLogsDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View ivWalletDetailExplain;

    @UiThread
    public WalletDealLogsDetailActivity_ViewBinding(WalletDealLogsDetailActivity target) {
        // With no root view given, the lookup searches the activity's whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletDealLogsDetailActivity_ViewBinding(final WalletDealLogsDetailActivity target, View view) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing from the
        // layout or the view has another type.
        target.tvWalletLogsDetailAmount = Utils.findRequiredViewAsType(view, R.id.tv_wallet_logs_detail_amount, "field 'tvWalletLogsDetailAmount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvWalletLogsDetailLastAmount = Utils.findRequiredViewAsType(view, R.id.tv_wallet_logs_detail_last_amount, "field 'tvWalletLogsDetailLastAmount'", TextView.class);
        target.tvWalletLogsDetailLastText = Utils.findRequiredViewAsType(view, R.id.tv_wallet_logs_detail_last_text, "field 'tvWalletLogsDetailLastText'", TextView.class);
        target.llWalletLogsDetailLast = Utils.findRequiredViewAsType(view, R.id.ll_wallet_logs_detail_last, "field 'llWalletLogsDetailLast'", LinearLayout.class);
        target.tvWalletLogsDetailText = Utils.findRequiredViewAsType(view, R.id.tv_wallet_logs_detail_text, "field 'tvWalletLogsDetailText'", TextView.class);

        // The parameter is reused to hold the icon view. All field lookups above must happen
        // before this line, because they search the original root.
        view = Utils.findRequiredView(view, R.id.iv_wallet_detail_explain, "method 'onViewClicked'");

        this.ivWalletDetailExplain = view;

        // The debouncing listener ignores clicks that come too soon after the previous one, so the
        // explain screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletDealLogsDetailActivity target = this.target;
        // A second call to unbind fails here, because target was set to null by the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        // Clearing the fields keeps the activity from holding its views after unbinding.
        target.tvWalletLogsDetailAmount = null;
        target.mRecyclerView = null;
        target.tvWalletLogsDetailLastAmount = null;
        target.tvWalletLogsDetailLastText = null;
        target.llWalletLogsDetailLast = null;
        target.tvWalletLogsDetailText = null;

        // Detaching the listener drops its reference to the target activity.
        this.ivWalletDetailExplain.setOnClickListener(null);

        this.ivWalletDetailExplain = null;
    }
}
