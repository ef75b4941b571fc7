/*
 * Wires CreditApplyActivity's annotated fields and click handler to the views of its layout, and
 * undoes that wiring later. The constructor looks up each id, casts it to the field's type and
 * assigns it straight into the activity, which needs those fields to be visible within the
 * package. Nine views also get a listener that forwards to onViewClicked, and each of those views
 * is kept in its own field so unbind can detach exactly those listeners. unbind nulls every bound
 * field and listener, and may run only once.
 */
package com.ixmelin.bh.module.wallet;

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

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class CreditApplyActivity_ViewBinding implements Unbinder {
    private CreditApplyActivity target;

    /**
     * Kept only so unbind can remove their click listeners; views bound without a listener are not
     * stored here.
     */
    private View tvSexView;
    private View tvEducationView;
    private View tvMarryView;
    private View tvJobView;
    private View imgCardFontView;
    private View imgCardBackView;
    private View imgMoneyFontView;
    private View imgMoneyBackView;
    private View tvSubmitView;

    /**
     * Binds against the window's decor view, so each id is searched for in the activity's whole
     * view tree; the content must already be set, or the required lookups fail.
     */
    @UiThread
    public CreditApplyActivity_ViewBinding(CreditApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each clickable view is looked up with a description naming both the field and the handler,
     * so a missing id fails at bind time with a message saying what needed it.
     */
    @UiThread
    public CreditApplyActivity_ViewBinding(final CreditApplyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        tvSexView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a fast
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
        target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
        tvEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_marry, "field 'tvMarry' and method 'onViewClicked'");
        target.tvMarry = Utils.castView(view, R.id.tv_marry, "field 'tvMarry'", TextView.class);
        tvMarryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onViewClicked'");
        target.tvJob = Utils.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
        tvJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are looked up and cast in one call and not stored locally,
        // because unbind only has to clear the activity's field.
        target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_card_font, "field 'imgCardFont' and method 'onViewClicked'");
        target.imgCardFont = Utils.castView(view, R.id.img_card_font, "field 'imgCardFont'", ImageView.class);
        imgCardFontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_card_back, "field 'imgCardBack' and method 'onViewClicked'");
        target.imgCardBack = Utils.castView(view, R.id.img_card_back, "field 'imgCardBack'", ImageView.class);
        imgCardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMoneyOther = Utils.findRequiredViewAsType(source, R.id.tv_money_other, "field 'tvMoneyOther'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_money_font, "field 'imgMoneyFont' and method 'onViewClicked'");
        target.imgMoneyFont = Utils.castView(view, R.id.img_money_font, "field 'imgMoneyFont'", ImageView.class);
        imgMoneyFontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_money_back, "field 'imgMoneyBack' and method 'onViewClicked'");
        target.imgMoneyBack = Utils.castView(view, R.id.img_money_back, "field 'imgMoneyBack'", ImageView.class);
        imgMoneyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The edit boxes take part in no click handling, so they only need their fields assigned.
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
        target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditApplyActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing; clearing target right after the
        // check is what makes that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so any later use of
        // them in the activity meets null.
        target.tvSex = null;
        target.tvEducation = null;
        target.tvMarry = null;
        target.tvJob = null;
        target.tvCardTitle = null;
        target.imgCardFont = null;
        target.imgCardBack = null;
        target.tvMoneyOther = null;
        target.imgMoneyFont = null;
        target.imgMoneyBack = null;
        target.tvSubmit = null;
        target.editName = null;
        target.editIdCard = null;
        target.editAge = null;

        // Each listener holds the activity, so removing them stops the views from keeping it
        // reachable.
        tvSexView.setOnClickListener(null);
        tvSexView = null;
        tvEducationView.setOnClickListener(null);
        tvEducationView = null;
        tvMarryView.setOnClickListener(null);
        tvMarryView = null;
        tvJobView.setOnClickListener(null);
        tvJobView = null;
        imgCardFontView.setOnClickListener(null);
        imgCardFontView = null;
        imgCardBackView.setOnClickListener(null);
        imgCardBackView = null;
        imgMoneyFontView.setOnClickListener(null);
        imgMoneyFontView = null;
        imgMoneyBackView.setOnClickListener(null);
        imgMoneyBackView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
