/*
 * Binds the views of MerchantOfflineStep1Activity's layout into that activity's fields and sends
 * clicks on seven container views to its click method. The two-argument constructor does every
 * lookup against one root view. It keeps each clickable view in a field so unbind can later remove
 * its listener. unbind clears the activity's fields and all seven listeners. It must run only once
 * per binding: target is nulled on the first call, so a second call throws.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class MerchantOfflineStep1Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private MerchantOfflineStep1Activity target;

  /**
   * The clickable views are held in fields only so unbind can remove the listeners installed on
   * them.
   */
  private View view7f080090;

  private View view7f080341;

  private View view7f080357;

  private View view7f080367;

  private View view7f080350;
  private View rlIndustryidView;

  private View rlIndustryidwxView;

  @UiThread
  public MerchantOfflineStep1Activity_ViewBinding(MerchantOfflineStep1Activity target) {
    // Uses the window's decor view as the lookup root, so a view anywhere in the activity's
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantOfflineStep1Activity_ViewBinding(final MerchantOfflineStep1Activity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", LinearLayout.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_shop_phone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'et_shop_phone'", EditText.class);
    target.etLegalid = Utils.findRequiredViewAsType(source, R.id.et_legalid, "field 'etLegalid'", EditText.class);
    target.tvLegalidvalid = Utils.findRequiredViewAsType(source, R.id.tv_legalidvalid, "field 'tvLegalidvalid'", TextView.class);
    target.txtIndustryId = Utils.findRequiredViewAsType(source, R.id.tv_industryid, "field 'txtIndustryId'", TextView.class);
    target.txtIndustryIdWx = Utils.findRequiredViewAsType(source, R.id.tv_industryidwx, "field 'txtIndustryIdWx'", TextView.class);

    View view;
    // All seven listeners call the same target.click, so the activity tells the sources apart by
    // view id. DebouncingOnClickListener drops a click that follows another too closely, so a
    // quick double tap fires only once.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_position, "method 'click'");
    view7f080350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_region, "method 'click'");
    view7f080357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'click'");
    view7f080367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_legalidvalid, "method 'click'");
    view7f080341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_industryid, "method 'click'");
    rlIndustryidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_industryidwx, "method 'click'");
    rlIndustryidwxView = view;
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
    MerchantOfflineStep1Activity target = this.target;
    // A second unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object outlives its
    // layout.
    target.ll_step = null;
    target.tv_next = null;
    target.tv_region = null;
    target.tv_position = null;
    target.tv_type = null;
    target.et_shop_name = null;
    target.et_contact_name = null;
    target.et_contact_phone = null;
    target.et_address = null;
    target.et_shop_phone = null;
    target.etLegalid = null;
    target.tvLegalidvalid = null;
    target.txtIndustryId = null;
    target.txtIndustryIdWx = null;

    // Each listener is an anonymous class that holds the activity, so removing it breaks the link
    // from view to activity; the field is then nulled as well.
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f080350.setOnClickListener(null);
    view7f080350 = null;
    view7f080357.setOnClickListener(null);
    view7f080357 = null;
    view7f080367.setOnClickListener(null);
    view7f080367 = null;
    view7f080341.setOnClickListener(null);
    view7f080341 = null;
    rlIndustryidView.setOnClickListener(null);
    rlIndustryidView = null;
    rlIndustryidwxView.setOnClickListener(null);
    rlIndustryidwxView = null;
  }
}
