/*
 * Looks up fourteen views by id under a root view, checks each one's type and stores it in a field
 * of the activity. Seven of them also get debouncing click listeners that all call the activity's
 * single onViewClicked handler. The clickable views are kept in this object's own fields as well,
 * so that unbind can detach their listeners after the activity's fields are cleared. Binding
 * happens entirely in the constructor, and unbind may run only once afterwards, since a second
 * call throws.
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
import com.ixmelin.bh.widget.DecimalEditText;

import me.winds.widget.autolayout.AutoLinearLayout;

public class PersonIntegralMakeOverActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value is how a repeated unbind is
   * detected.
   */
  private PersonIntegralMakeOverActivity target;

  /**
   * Each of these view fields holds one clickable view, so unbind can still reach it after the
   * matching activity field has been set to null.
   */
  private View view758;

  private View view756;

  private View view759;

  private View view757;

  private View view760;

  private View view761;

  private View view612;

  @UiThread
  public PersonIntegralMakeOverActivity_ViewBinding(PersonIntegralMakeOverActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonIntegralMakeOverActivity_ViewBinding(final PersonIntegralMakeOverActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is not in the layout, so a missing
    // view stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_pimo_person, "field 'tvPimoPerson' and method 'onViewClicked'");
    // castView fails if the view found is not a TextView, so a changed widget type surfaces here
    // rather than at first use.
    target.tvPimoPerson = Utils.castView(view, R.id.tv_pimo_person, "field 'tvPimoPerson'", TextView.class);
    view758 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler with the clicked view, so onViewClicked has to
        // tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener and need no reference in this object.
    target.tvPimoLinePerson = Utils.findRequiredViewAsType(source, R.id.tv_pimo_line_person, "field 'tvPimoLinePerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pimo_cash, "field 'tvPimoCash' and method 'onViewClicked'");
    target.tvPimoCash = Utils.castView(view, R.id.tv_pimo_cash, "field 'tvPimoCash'", TextView.class);
    view756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPimoLineCash = Utils.findRequiredViewAsType(source, R.id.tv_pimo_line_cash, "field 'tvPimoLineCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pimo_payment_for_goods, "field 'tvPimoPaymentForGoods' and method 'onViewClicked'");
    target.tvPimoPaymentForGoods = Utils.castView(view, R.id.tv_pimo_payment_for_goods, "field 'tvPimoPaymentForGoods'", TextView.class);
    view759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pimo_refund, "field 'tvPimoRefund' and method 'onViewClicked'");
    target.tvPimoRefund = Utils.castView(view, R.id.tv_pimo_refund, "field 'tvPimoRefund'", TextView.class);
    view757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pimo_partnership_fund, "field 'tvPimoPartnershipFund' and method 'onViewClicked'");
    target.tvPimoPartnershipFund = Utils.castView(view, R.id.tv_pimo_partnership_fund, "field 'tvPimoPartnershipFund'", TextView.class);
    view760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allPimoCashType = Utils.findRequiredViewAsType(source, R.id.all_pimo_cash_type, "field 'allPimoCashType'", AutoLinearLayout.class);
    target.tvPimoValid = Utils.findRequiredViewAsType(source, R.id.tv_pimo_valid, "field 'tvPimoValid'", TextView.class);
    // This id must be a DecimalEditText in the layout, not just any TextView, or the type check
    // fails.
    target.tvPimoUse = Utils.findRequiredViewAsType(source, R.id.tv_pimo_use, "field 'tvPimoUse'", DecimalEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pimo_all, "field 'tvPimoAll' and method 'onViewClicked'");
    target.tvPimoAll = Utils.castView(view, R.id.tv_pimo_all, "field 'tvPimoAll'", TextView.class);
    view761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPimoRuleHint = Utils.findRequiredViewAsType(source, R.id.tv_pimo_rule_hint, "field 'tvPimoRuleHint'", TextView.class);
    target.tvPimoHint = Utils.findRequiredViewAsType(source, R.id.tv_pimo_hint, "field 'tvPimoHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pimo_submit, "field 'tvPimoSubmit' and method 'onViewClicked'");
    target.tvPimoSubmit = Utils.castView(view, R.id.tv_pimo_submit, "field 'tvPimoSubmit'", TextView.class);
    view612 = view;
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
    // The target is read into a local and the field is cleared first, so a second unbind throws
    // even though the cleanup below uses the local.
    PersonIntegralMakeOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of this layout.
    target.tvPimoPerson = null;
    target.tvPimoLinePerson = null;
    target.tvPimoCash = null;
    target.tvPimoLineCash = null;
    target.tvPimoPaymentForGoods = null;
    target.tvPimoRefund = null;
    target.tvPimoPartnershipFund = null;
    target.allPimoCashType = null;
    target.tvPimoValid = null;
    target.tvPimoUse = null;
    target.tvPimoAll = null;
    target.tvPimoRuleHint = null;
    target.tvPimoHint = null;
    target.tvPimoSubmit = null;

    // Listeners are removed through this object's own references, because the activity's fields
    // were nulled just above.
    view758.setOnClickListener(null);
    view758 = null;
    view756.setOnClickListener(null);
    view756 = null;
    view759.setOnClickListener(null);
    view759 = null;
    view757.setOnClickListener(null);
    view757 = null;
    view760.setOnClickListener(null);
    view760 = null;
    view761.setOnClickListener(null);
    view761 = null;
    view612.setOnClickListener(null);
    view612 = null;
  }
}
