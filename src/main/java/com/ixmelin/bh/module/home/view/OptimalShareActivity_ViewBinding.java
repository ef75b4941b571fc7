/*
 * Fills the share screen's view fields from a view tree and wires five views to the activity's
 * single click method, keeping those five so unbind() can undo the wiring. Every lookup is
 * required, so construction fails at once when the layout lacks an id or holds a view of another
 * type. The object is single-use: unbind() succeeds once, after which target and clickViews are
 * null.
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

import com.ixmelin.bh.R;

/**
 * Binds OptimalShareActivity's views by id and sends the five share/back clicks to target.click.
 * unbind() reverses both steps.
 */
public class OptimalShareActivity_ViewBinding implements Unbinder {
  private OptimalShareActivity target;

  /**
   * Keeps the five clicked views, none of which is a target field, so unbind() can still reach
   * them to drop their listeners.
   */
  private View[] clickViews;

  @UiThread
  public OptimalShareActivity_ViewBinding(OptimalShareActivity target) {
    // Searches the activity's whole window through its decor view, so it only works once the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptimalShareActivity_ViewBinding(final OptimalShareActivity target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.iv_image_header = Utils.findRequiredViewAsType(source, R.id.iv_image_header, "field 'iv_image_header'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.ll_wx, "method 'click'"),
        Utils.findRequiredView(source, R.id.ll_circle, "method 'click'"),
        Utils.findRequiredView(source, R.id.ll_qq, "method 'click'"),
        Utils.findRequiredView(source, R.id.ll_save, "method 'click'"),
        Utils.findRequiredView(source, R.id.iv_back, "method 'click'")
    };
    for (View view : clickViews) {
      // Each view gets its own debouncing listener, which ignores a tap that follows another too
      // closely, so a quick double tap reaches click once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimalShareActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodName = null;
    target.tvSummary = null;
    target.tvPrice = null;
    target.ivQrCode = null;
    target.llShare = null;
    target.iv_image_header = null;
    target.tvNickName = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
