/*
 * Wires CardGoodsDetailsActivity to its layout: the constructor looks up each annotated view in
 * the source view, stores it in the activity's fields, and attaches click listeners that all
 * forward to the activity's single click method. unbind undoes this by clearing the fields and
 * detaching the listeners, so it must run once, after construction.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.bh.widget.NormalImageView;
import com.ixmelin.wrapper.widget.SlideDetailsLayout;

public class CardGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private CardGoodsDetailsActivity target;

    /**
     * Clicked views are kept here, even those without an activity field, so unbind can remove
     * their listeners.
     */
    private View viewCollect;
    private View viewBuy;
    private View viewBack;
    private View viewCommentAll;
    private View viewKefu;

    @UiThread
    public CardGoodsDetailsActivity_ViewBinding(CardGoodsDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardGoodsDetailsActivity_ViewBinding(final CardGoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the ID is absent or the view has another type, naming
        // the field in the message, so a layout that drops one of these IDs fails at bind time.
        target.svcardContainer = Utils.findRequiredViewAsType(source, R.id.sv_card_container, "field 'svcardContainer'", SlideDetailsLayout.class);
        target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
        target.wv_card_main = Utils.findRequiredViewAsType(source, R.id.wv_card_main, "field 'wv_card_main'", ImageTextWebView.class);
        target.rv_card_comment = Utils.findRequiredViewAsType(source, R.id.rv_card_comment, "field 'rv_card_comment'", HorizontalRecyclerView.class);
        target.tv_card_title = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tv_card_title'", TextView.class);
        target.tv_card_summary = Utils.findRequiredViewAsType(source, R.id.tv_card_summary, "field 'tv_card_summary'", TextView.class);
        target.tv_card_price = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tv_card_price'", TextView.class);
        target.tv_card_ratio = Utils.findRequiredViewAsType(source, R.id.tv_card_ratio, "field 'tv_card_ratio'", TextView.class);
        target.ll_card_comment = Utils.findRequiredViewAsType(source, R.id.ll_card_comment, "field 'll_card_comment'", LinearLayout.class);
        target.ll_card_fail = Utils.findRequiredViewAsType(source, R.id.ll_card_fail, "field 'll_card_fail'", LinearLayout.class);
        target.ll_details_bottom_yh = Utils.findRequiredViewAsType(source, R.id.ll_details_bottom_yh, "field 'll_details_bottom_yh'", LinearLayout.class);
        // Views that are both a field and a click target are looked up once and then cast, so one
        // lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.niv_collect_yh, "field 'niv_collect_yh' and method 'click'");
        target.niv_collect_yh = Utils.castView(view, R.id.niv_collect_yh, "field 'niv_collect_yh'", NormalImageView.class);
        viewCollect = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // next main-thread message, so a fast double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_yh, "field 'btn_buy_yh' and method 'click'");
        target.btn_buy_yh = Utils.castView(view, R.id.btn_buy_yh, "field 'btn_buy_yh'", Button.class);
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The back, comment-all and customer-service views have no field; only their listener is
        // bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card_comment_all, "method 'click'");
        viewCommentAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.niv_kefu_yh, "method 'click'");
        viewKefu = view;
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
        CardGoodsDetailsActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the views from the activity; any later use of them throws
        // NullPointerException.
        target.svcardContainer = null;
        target.mConvenientBanner = null;
        target.wv_card_main = null;
        target.rv_card_comment = null;
        target.tv_card_title = null;
        target.tv_card_summary = null;
        target.tv_card_price = null;
        target.tv_card_ratio = null;
        target.ll_card_comment = null;
        target.ll_card_fail = null;
        target.ll_details_bottom_yh = null;
        target.niv_collect_yh = null;
        target.btn_buy_yh = null;

        // Listeners are detached before the references are dropped, so the views stop holding the
        // activity through the anonymous listeners that capture it.
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCommentAll.setOnClickListener(null);
        viewCommentAll = null;
        viewKefu.setOnClickListener(null);
        viewKefu = null;
    }
}
