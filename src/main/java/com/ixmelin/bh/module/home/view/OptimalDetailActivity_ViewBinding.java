/*
 * Connects OptimalDetailActivity to its layout: finds each required view in a source view, stores
 * it in the matching field, and routes taps on the goods, like and message rows to target.click
 * through a DebouncingOnClickListener. unbind undoes this, clearing the fields and detaching the
 * three listeners, and may run only once per binding.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixmelin.bh.R;

public class OptimalDetailActivity_ViewBinding implements Unbinder {
  private OptimalDetailActivity target;

  /**
   * The three clicked views are kept so unbind can remove their listeners.
   */
  private View view7f08022b;

  private View view7f080286;

  private View view7f08023d;

  @UiThread
  public OptimalDetailActivity_ViewBinding(OptimalDetailActivity target) {
    // Binds against the window's decor view, so the layout must already be set for the required
    // lookups below to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptimalDetailActivity_ViewBinding(final OptimalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here, with the quoted
    // field name in the message.
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tv_zan_count'", TextView.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_author_info = Utils.findRequiredViewAsType(source, R.id.tv_author_info, "field 'tv_author_info'", TextView.class);
    target.tv_good_title = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tv_good_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_name = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tv_price_name'", TextView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'click'");
    view7f08022b = view;
    // Debouncing drops a tap that follows another too closely, so a double tap does not start two
    // screens or send two like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'click'");
    view7f080286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'click'");
    view7f08023d = view;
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
    OptimalDetailActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConvenientBanner = null;
    target.tv_good_name = null;
    target.tv_zan_count = null;
    target.tv_message_count = null;
    target.tv_author = null;
    target.tv_reason = null;
    target.tv_author_info = null;
    target.tv_good_title = null;
    target.tv_price = null;
    target.tv_price_name = null;
    target.iv_zan = null;
    target.iv_photo = null;
    target.iv_good = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    view7f08022b.setOnClickListener(null);
    view7f08022b = null;
    view7f080286.setOnClickListener(null);
    view7f080286 = null;
    view7f08023d.setOnClickListener(null);
    view7f08023d = null;
  }
}
