/*
 * Connects a NewHomeFragment to its inflated layout. The constructor looks up twelve views into
 * the fragment's fields and puts a debounced click listener on thirteen views, and every one of
 * those listeners calls the fragment's single onViewClicked(View). The views that carry listeners
 * are also kept in this object's own fields so that unbind can detach them later. unbind must run
 * exactly once after the constructor: it clears the fragment's fields and this object's
 * references, and a second call throws.
 */
package com.ixmelin.bh.module.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.HorizontalRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a repeated unbind is detected.
   */
  private NewHomeFragment target;

  /**
   * Each View field below holds a view that was given a click listener, and it is kept only so
   * unbind can remove that listener later.
   */
  private View imgFanhuiView;

  private View ivScanView;

  private View ivSearchView;

  private View llTianmaoView;

  private View txtMoreYhView;

  private View llJingdongView;

  private View llPinduoduoView;

  private View llXiechengView;

  private View llDangdangView;

  private View llSuningyigouView;

  private View llWeipinhuiView;

  private View llWangyiyanxuanView;

  private View rlShujiyanxuanView;

  /**
   * Must run on the main thread, after source holds the inflated layout. findRequiredViewAsType
   * throws IllegalStateException when an id is absent from source, with the quoted field text in
   * the message. It also fails when the view has a different class, so a layout change that drops
   * or retypes any of these ids fails here rather than later.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_hint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rl_hint'", RelativeLayout.class);
    target.tv_hint_1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tv_hint_1'", TextView.class);
    target.tv_hint_2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tv_hint_2'", TextView.class);
    target.tv_hint_3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'tv_hint_3'", TextView.class);
    target.recyclerYiHuo = Utils.findRequiredViewAsType(source, R.id.recycler_yihuo, "field 'recyclerYiHuo'", HorizontalRecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
    // imgFanhui is both a field and a click target, so it is found once as a plain View, cast for
    // the field and kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'imgFanhui' and method 'onViewClicked'");
    target.imgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'imgFanhui'", TextView.class);
    imgFanhuiView = view;
    // The listener captures the constructor's final target parameter, not this.target. It
    // therefore keeps a reference to the fragment even after unbind nulls the field, and removing
    // the listener in unbind is what drops that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each view only gets a listener and no fragment field is set, so the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances and
    // turns it back on with a post to the view. A second tap on any of these views before that
    // post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every listener calls the same onViewClicked, so the fragment must tell the thirteen views
    // apart by the id of the view it is given.
    view = Utils.findRequiredView(source, R.id.ll_tianmao, "method 'onViewClicked'");
    llTianmaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more_yh, "method 'onViewClicked'");
    txtMoreYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jingdong, "method 'onViewClicked'");
    llJingdongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pinduoduo, "method 'onViewClicked'");
    llPinduoduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiecheng, "method 'onViewClicked'");
    llXiechengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dangdang, "method 'onViewClicked'");
    llDangdangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suningyigou, "method 'onViewClicked'");
    llSuningyigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weipinhui, "method 'onViewClicked'");
    llWeipinhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wangyiyanxuan, "method 'onViewClicked'");
    llWangyiyanxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shujiyanxuan, "method 'onViewClicked'");
    rlShujiyanxuanView = view;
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
    NewHomeFragment target = this.target;
    // The field is read into a local and then nulled, so a second call finds null and throws
    // instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the twelve fields the constructor set, in the same order, so the fragment holds no
    // views once its layout is gone.
    target.mConvenientBanner = null;
    target.tvTitle = null;
    target.rl_hint = null;
    target.tv_hint_1 = null;
    target.tv_hint_2 = null;
    target.tv_hint_3 = null;
    target.recyclerYiHuo = null;
    target.magicIndicator = null;
    target.refreshLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.imgFanhui = null;

    // Each listener is removed before its reference is dropped. Dropping only the field would
    // leave the listener, and through it the fragment, reachable from the view.
    imgFanhuiView.setOnClickListener(null);
    imgFanhuiView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llTianmaoView.setOnClickListener(null);
    llTianmaoView = null;
    txtMoreYhView.setOnClickListener(null);
    txtMoreYhView = null;
    llJingdongView.setOnClickListener(null);
    llJingdongView = null;
    llPinduoduoView.setOnClickListener(null);
    llPinduoduoView = null;
    llXiechengView.setOnClickListener(null);
    llXiechengView = null;
    llDangdangView.setOnClickListener(null);
    llDangdangView = null;
    llSuningyigouView.setOnClickListener(null);
    llSuningyigouView = null;
    llWeipinhuiView.setOnClickListener(null);
    llWeipinhuiView = null;
    llWangyiyanxuanView.setOnClickListener(null);
    llWangyiyanxuanView = null;
    rlShujiyanxuanView.setOnClickListener(null);
    rlShujiyanxuanView = null;
  }
}
