/*
 * Links each of IntegralReceiptPayDetailActivity's nine display fields to the TextView with the
 * matching id under a root view. unbind sets them back to null. There are no click handlers, so
 * binding is only lookup and cast, and unbind only clears fields.
 */
package com.ixmelin.bh.module.wallet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class IntegralReceiptPayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  private IntegralReceiptPayDetailActivity target;

  @UiThread
  public IntegralReceiptPayDetailActivity_ViewBinding(IntegralReceiptPayDetailActivity target) {
    // Searches from the decor view, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralReceiptPayDetailActivity_ViewBinding(IntegralReceiptPayDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not a TextView, so layout
    // and fields must match.
    target.tvIrpdType = Utils.findRequiredViewAsType(source, R.id.tv_irpd_type, "field 'tvIrpdType'", TextView.class);
    target.tvIrpdState = Utils.findRequiredViewAsType(source, R.id.tv_irpd_state, "field 'tvIrpdState'", TextView.class);
    target.tvIrpdGiveNo = Utils.findRequiredViewAsType(source, R.id.tv_irpd_give_no, "field 'tvIrpdGiveNo'", TextView.class);
    target.tvIrpdGiveType = Utils.findRequiredViewAsType(source, R.id.tv_irpd_give_type, "field 'tvIrpdGiveType'", TextView.class);
    target.tvIrpdAmount = Utils.findRequiredViewAsType(source, R.id.tv_irpd_amount, "field 'tvIrpdAmount'", TextView.class);
    target.tvIrpdDate = Utils.findRequiredViewAsType(source, R.id.tv_irpd_date, "field 'tvIrpdDate'", TextView.class);
    target.tvIrpdPartnerNameText = Utils.findRequiredViewAsType(source, R.id.tv_irpd_partner_name_text, "field 'tvIrpdPartnerNameText'", TextView.class);
    target.tvIrpdPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_irpd_partner_name, "field 'tvIrpdPartnerName'", TextView.class);
    target.tvIrpdPartnerMobile = Utils.findRequiredViewAsType(source, R.id.tv_irpd_partner_mobile, "field 'tvIrpdPartnerMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralReceiptPayDetailActivity target = this.target;
    // A second unbind call raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIrpdType = null;
    target.tvIrpdState = null;
    target.tvIrpdGiveNo = null;
    target.tvIrpdGiveType = null;
    target.tvIrpdAmount = null;
    target.tvIrpdDate = null;
    target.tvIrpdPartnerNameText = null;
    target.tvIrpdPartnerName = null;
    target.tvIrpdPartnerMobile = null;
  }
}
