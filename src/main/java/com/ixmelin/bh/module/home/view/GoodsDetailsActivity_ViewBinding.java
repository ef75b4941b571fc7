// Generated code from Butter Knife. Do not modify!
package com.ixmelin.bh.module.home.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds GoodsDetailsActivity's layout. Forty views go into its fields, and fourteen clickable
 * views, six of them with no field, all send clicks to one click(View), which must tell them apart
 * by the view it receives. unbind clears every field and detaches every listener.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private GoodsDetailsActivity target;

  /**
   * The niv_cart view, kept only so unbind can remove its click listener. Each view field below
   * does the same for one clickable view.
   */
  private View view7f08046b;

  /**
   * The niv_collect_yh view, kept for unbind.
   */
  private View view7f08043c;

  /**
   * The niv_collect view, kept for unbind.
   */
  private View view7f0804c2;

  /**
   * The ll_select view, kept for unbind.
   */
  private View view7f0802d1;

  /**
   * The ll_coupon view, kept for unbind.
   */
  private View view7f0804b1;

  /**
   * The btn_buy_yh view, kept for unbind.
   */
  private View view7f08043d;

  /**
   * The btn_buy view, kept for unbind.
   */
  private View view7f0804c4;

  /**
   * The btn_add_cart view, kept for unbind.
   */
  private View view7f0804c3;

  /**
   * The btn_to_shop view. The activity has no field for it, so this is the only reference the
   * binding keeps.
   */
  private View view7f0804b7;

  /**
   * The ll_comment_all view, which also has no field on the activity.
   */
  private View view7f0804af;

  /**
   * The iv_back view, which has no field on the activity.
   */
  private View view7f080230;

  /**
   * The niv_kefu view, which has no field on the activity.
   */
  private View view7f0804c1;

  /**
   * The niv_kefu_yh view, which has no field on the activity.
   */
  private View view7f08043b;

  /**
   * The iv_share view, which has no field on the activity.
   */
  private View view7f080328;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs; otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets a caller pass some other root, but that root must contain every id
   * bound below.
   */
  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is needed twice: once cast into the activity's field
    // and once stored for unbind.
    View view;
    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the given class. The quoted text only names the field in that message, and one bad id
    // fails the whole binding.
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvMarketPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_market_price2, "field 'tvMarketPrice2'", TextView.class);
    target.tvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'tvPriceHint'", TextView.class);
    target.tv_price_name = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tv_price_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
    // wv_main must be an ImageTextWebView in the layout, or the cast check throws.
    target.wv_main = Utils.findRequiredViewAsType(source, R.id.wv_main, "field 'wv_main'", ImageTextWebView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.tv_select_empty = Utils.findRequiredViewAsType(source, R.id.tv_select_empty, "field 'tv_select_empty'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    // rv_coupon, rv_comment and rv_suggest are checked as HorizontalRecyclerView, so a plain
    // RecyclerView under those ids would fail the cast.
    target.rv_coupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_coupon'", HorizontalRecyclerView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", HorizontalRecyclerView.class);
    target.rv_suggest = Utils.findRequiredViewAsType(source, R.id.rv_suggest, "field 'rv_suggest'", HorizontalRecyclerView.class);
    // Clickable views follow one pattern: find, cast into the field, keep the view, attach the
    // listener. Skipping the keep step would leave unbind calling a method on null.
    view = Utils.findRequiredView(source, R.id.niv_cart, "field 'niv_cart' and method 'click'");
    target.niv_cart = Utils.castView(view, R.id.niv_cart, "field 'niv_cart'", NormalImageView.class);
    view7f08046b = view;
    // Debounced: after one click, further clicks on any debounced listener are ignored until the
    // main thread runs the posted re-enable, so a double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_collect_yh, "field 'niv_collect_yh' and method 'click'");
    target.niv_collect_yh = Utils.castView(view, R.id.niv_collect_yh, "field 'niv_collect_yh'", NormalImageView.class);
    view7f08043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_collect, "field 'niv_collect' and method 'click'");
    target.niv_collect = Utils.castView(view, R.id.niv_collect, "field 'niv_collect'", NormalImageView.class);
    view7f0804c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // svContainer and the views after it up to ll_details_bottom_yh are display-only; they are
    // bound but get no listener.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", SlideDetailsLayout.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_ratio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tv_ratio'", TextView.class);
    target.ivJfCanPay = Utils.findRequiredViewAsType(source, R.id.iv_jf_can_pay, "field 'ivJfCanPay'", ImageView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.ivDzqCanPay = Utils.findRequiredViewAsType(source, R.id.iv_dzq_can_pay, "field 'ivDzqCanPay'", ImageView.class);
    target.ll_details_bottom = Utils.findRequiredViewAsType(source, R.id.ll_details_bottom, "field 'll_details_bottom'", LinearLayout.class);
    target.ll_details_bottom_yh = Utils.findRequiredViewAsType(source, R.id.ll_details_bottom_yh, "field 'll_details_bottom_yh'", LinearLayout.class);
    // ll_select is both a field and a click target, so it goes through the clickable pattern.
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'click'");
    target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    view7f0802d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_fail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'll_fail'", LinearLayout.class);
    target.ll_own_shop = Utils.findRequiredViewAsType(source, R.id.ll_own_shop, "field 'll_own_shop'", LinearLayout.class);
    target.ll_diyong_shop = Utils.findRequiredViewAsType(source, R.id.ll_diyong_shop, "field 'll_diyong_shop'", LinearLayout.class);
    target.ll_yh_shop = Utils.findRequiredViewAsType(source, R.id.ll_yh_shop, "field 'll_yh_shop'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'click'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    view7f0804b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_recommend_txt = Utils.findRequiredViewAsType(source, R.id.tv_recommend_txt, "field 'tv_recommend_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_yh, "field 'btn_buy_yh' and method 'click'");
    target.btn_buy_yh = Utils.castView(view, R.id.btn_buy_yh, "field 'btn_buy_yh'", Button.class);
    view7f08043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'click'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
    view7f0804c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btn_add_cart' and method 'click'");
    target.btn_add_cart = Utils.castView(view, R.id.btn_add_cart, "field 'btn_add_cart'", Button.class);
    view7f0804c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_ticket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tv_ticket'", TextView.class);
    target.ll_ticket = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'll_ticket'", LinearLayout.class);
    // From here on the views have no field; the binding keeps only the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_to_shop, "method 'click'");
    view7f0804b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_all, "method 'click'");
    view7f0804af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_back goes to the same handler as the rest, so whatever back does here is decided in
    // click(View).
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f080230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_kefu, "method 'click'");
    view7f0804c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.niv_kefu_yh, "method 'click'");
    view7f08043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'click'");
    view7f080328 = view;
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
    // Works only once. The local copy lets target be nulled before the clean-up, so any later call
    // fails the check.
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these views gets a NullPointerException.
    target.mConvenientBanner = null;
    target.tvMarketPrice = null;
    target.tvMarketPrice2 = null;
    target.tvPriceHint = null;
    target.tv_price_name = null;
    target.tv_price = null;
    target.tv_title = null;
    target.tv_summary = null;
    target.wv_main = null;
    target.tv_select = null;
    target.tv_select_empty = null;
    target.tv_freight = null;
    target.rv_coupon = null;
    target.rv_comment = null;
    target.rv_suggest = null;
    target.niv_cart = null;
    target.niv_collect_yh = null;
    target.niv_collect = null;
    target.svContainer = null;
    target.iv_shop = null;
    target.tv_shop = null;
    target.tv_ratio = null;
    target.ivJfCanPay = null;
    target.tv_old_price = null;
    target.ivDzqCanPay = null;
    target.ll_details_bottom = null;
    target.ll_details_bottom_yh = null;
    target.ll_select = null;
    target.ll_fail = null;
    target.ll_own_shop = null;
    target.ll_diyong_shop = null;
    target.ll_yh_shop = null;
    target.ll_comment = null;
    target.ll_coupon = null;
    target.tv_recommend_txt = null;
    target.btn_buy_yh = null;
    target.btn_buy = null;
    target.btn_add_cart = null;
    target.tv_ticket = null;
    target.ll_ticket = null;

    // Each listener's anonymous class holds the activity as target, so detaching it stops the
    // views from keeping the activity reachable.
    view7f08046b.setOnClickListener(null);
    view7f08046b = null;
    view7f08043c.setOnClickListener(null);
    view7f08043c = null;
    view7f0804c2.setOnClickListener(null);
    view7f0804c2 = null;
    view7f0802d1.setOnClickListener(null);
    view7f0802d1 = null;
    view7f0804b1.setOnClickListener(null);
    view7f0804b1 = null;
    view7f08043d.setOnClickListener(null);
    view7f08043d = null;
    view7f0804c4.setOnClickListener(null);
    view7f0804c4 = null;
    view7f0804c3.setOnClickListener(null);
    view7f0804c3 = null;
    view7f0804b7.setOnClickListener(null);
    view7f0804b7 = null;
    view7f0804af.setOnClickListener(null);
    view7f0804af = null;
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
    view7f0804c1.setOnClickListener(null);
    view7f0804c1 = null;
    view7f08043b.setOnClickListener(null);
    view7f08043b = null;
    view7f080328.setOnClickListener(null);
    view7f080328 = null;
  }
}
