/*
 * Wires the share screen's views into the activity's fields and routes five clickable views to the
 * activity's single click method. The two-argument constructor finds each view by id under the
 * given root, casts it to the field's type and stores it on the target. Views that also get a
 * click listener are kept in private fields, so unbind can detach those listeners later. unbind
 * clears the target's fields and listeners, and a second call throws.
 */
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;

import me.winds.widget.autolayout.AutoLinearLayout;

/**
 * Holds the bound activity until unbind; a null value marks the bindings as already released.
 */
public class JDGoodsShareActivity_ViewBinding implements Unbinder {
  private JDGoodsShareActivity target;

  /**
   * Views that got a click listener are kept here, apart from the activity's fields, so unbind can
   * still remove each listener after those fields are nulled.
   */
  private View ivBackView;
  private View llWxView;
  private View llCircleView;
  private View llQqView;
  private View llSaveView;

  @UiThread
  public JDGoodsShareActivity_ViewBinding(JDGoodsShareActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content, or the lookup throws with the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDGoodsShareActivity_ViewBinding(final JDGoodsShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the field type; the quoted text names the
    // field in the error raised when the id is absent or the cast fails.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'tvPriceHint'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llPlatformPrice = Utils.findRequiredViewAsType(source, R.id.ll_platform_price, "field 'llPlatformPrice'", LinearLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", SelectableRoundedImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", AutoLinearLayout.class);
    // A view with a click action is first found untyped, so the same instance can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread
    // runs the re-enable it posts. It passes the tapped view on, so click can tell the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'click'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'click'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    llCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'click'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'click'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_image_header = Utils.findRequiredViewAsType(source, R.id.iv_image_header, "field 'iv_image_header'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDGoodsShareActivity target = this.target;
    // The target is read into a local first, so this.target can be cleared before its fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodName = null;
    target.tvSummary = null;
    target.tvPriceHint = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.tvOldPrice = null;
    target.llPlatformPrice = null;
    target.ivQrCode = null;
    target.llShare = null;
    target.ivBack = null;
    target.tvShareTitle = null;
    target.llWx = null;
    target.llCircle = null;
    target.llQq = null;
    target.llSave = null;
    target.iv_image_header = null;
    target.tvNickName = null;

    // Removing the listeners stops the kept views from holding the anonymous listeners, which
    // reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llCircleView.setOnClickListener(null);
    llCircleView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
  }
}
