/*
 * Wires PersonalInformationActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id and stores the inputs in the activity's fields. It attaches a debouncing
 * click listener to the location, bank, submit, back-arrow and right-title views, and each one
 * forwards to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PersonalInformationActivity target;
    /**
     * The clickable views are kept here so unbind can detach their listeners, including the two
     * title views that have no field on the activity.
     */
    private View view7f080523;
    private View view7f080522;
    private View view7f080524;
    private View view7f0803f0;
    private View view7f0803f6;

    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        // Uses the window's decor view as the root, so the title bar views are found along with
        // the content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or wrong type stops binding with an error; the quoted text names the
        // field in that error.
        target.etPiName = Utils.findRequiredViewAsType(source, R.id.et_pi_name, "field 'etPiName'", EditText.class);
        target.etPiCardNo = Utils.findRequiredViewAsType(source, R.id.et_pi_card_no, "field 'etPiCardNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pi_card_location, "field 'tvPiCardLocation' and method 'onViewClicked'");
        target.tvPiCardLocation = Utils.castView(view, R.id.tv_pi_card_location, "field 'tvPiCardLocation'", TextView.class);
        view7f080523 = view;
        // Debouncing drops rapid repeat clicks, so a double tap on submit does not open the
        // verification screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pi_bank_of_deposit, "field 'tvPiBankOfDeposit' and method 'onViewClicked'");
        target.tvPiBankOfDeposit = Utils.castView(view, R.id.tv_pi_bank_of_deposit, "field 'tvPiBankOfDeposit'", TextView.class);
        view7f080522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPiBankSubDeposit = Utils.findRequiredViewAsType(source, R.id.et_pi_bank_sub_deposit, "field 'etPiBankSubDeposit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pi_submit, "field 'tvPiSubmit' and method 'onViewClicked'");
        target.tvPiSubmit = Utils.castView(view, R.id.tv_pi_submit, "field 'tvPiSubmit'", TextView.class);
        view7f080524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back arrow and right title only get a click listener and are not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.title_iv_left, "method 'onViewClicked'");
        view7f0803f0 = view;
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
        PersonalInformationActivity target = this.target;
        // Throws on a second call, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means code that touches these views after unbind gets null.
        target.etPiName = null;
        target.etPiCardNo = null;
        target.tvPiCardLocation = null;
        target.tvPiBankOfDeposit = null;
        target.etPiBankSubDeposit = null;
        target.tvPiSubmit = null;

        // Detaching the listeners stops the views from holding the activity through target.
        view7f080523.setOnClickListener(null);
        view7f080523 = null;
        view7f080522.setOnClickListener(null);
        view7f080522 = null;
        view7f080524.setOnClickListener(null);
        view7f080524 = null;
        view7f0803f0.setOnClickListener(null);
        view7f0803f0 = null;
        view7f0803f6.setOnClickListener(null);
        view7f0803f6 = null;
    }
}
