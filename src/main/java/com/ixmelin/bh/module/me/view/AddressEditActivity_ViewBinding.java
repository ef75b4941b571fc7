/*
 * Connects AddressEditActivity to its layout. It finds eight views by id in the given root, fills
 * the matching fields and routes clicks on the region, default and delete rows to the activity's
 * click method through debouncing listeners. Those three rows are also held here so unbind can
 * detach their listeners. unbind then nulls every field it filled, and it can run only once.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View rlRegionView;

  private View llDefaultView;

  private View rlDeleteView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Binds against the activity's window decor view, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing and names the field in the message, so
    // renaming a layout id breaks binding at once.
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    View view;
    // A view that both fills a field and takes clicks is found once, cast to the field type, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_region, "field 'rl_region' and method 'click'");
    target.rl_region = Utils.castView(view, R.id.rl_region, "field 'rl_region'", RelativeLayout.class);
    rlRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'll_default' and method 'click'");
    target.ll_default = Utils.castView(view, R.id.ll_default, "field 'll_default'", LinearLayout.class);
    llDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete' and method 'click'");
    target.rl_delete = Utils.castView(view, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These two are plain fields with no click handling, so nothing for them is kept for unbind.
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.iv_default = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'iv_default'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_contact_name = null;
    target.et_contact_phone = null;
    target.et_address = null;
    target.rl_region = null;
    target.ll_default = null;
    target.rl_delete = null;
    target.tv_region = null;
    target.iv_default = null;

    // Removing the listeners drops the references that these views hold back to the activity.
    rlRegionView.setOnClickListener(null);
    rlRegionView = null;
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
  }
}
