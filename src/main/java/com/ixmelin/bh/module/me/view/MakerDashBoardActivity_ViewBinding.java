/*
 * Binds all eighteen of MakerDashBoardActivity's view fields by id and connects three clickable
 * views to its click method; unbind undoes both. The one-argument constructor searches the
 * window's decor view, so it must run after the layout has been placed in the window. Each lookup
 * throws if its id is missing or has the wrong type, so the layout must contain every one of these
 * ids. The three clickable views are kept in fields only so that unbind can remove their
 * listeners. unbind then nulls the activity's fields and can be called only once.
 */
package com.ixmelin.bh.module.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

import me.winds.widget.autolayout.AutoLinearLayout;

/**
 * Holds the activity between binding and unbind; a null value marks the bindings as already
 * cleared.
 */
public class MakerDashBoardActivity_ViewBinding implements Unbinder {
  private MakerDashBoardActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View tvMarkerGobackView;

  private View ivMarkerQuestionView;

  private View ivMarkerQuestion2View;

  @UiThread
  public MakerDashBoardActivity_ViewBinding(MakerDashBoardActivity target) {
    // The decor view is the window's root, so lookups cover the whole layout set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakerDashBoardActivity_ViewBinding(final MakerDashBoardActivity target, View source) {
    this.target = target;

    // Reused for each of the three click targets in turn; each one is also copied to its own field
    // before the next lookup.
    View view;
    target.iv_marker_header = Utils.findRequiredViewAsType(source, R.id.iv_marker_header, "field 'iv_marker_header'", ImageView.class);
    target.tv_marker_name = Utils.findRequiredViewAsType(source, R.id.tv_marker_name, "field 'tv_marker_name'", TextView.class);
    target.tv_marker_phone = Utils.findRequiredViewAsType(source, R.id.tv_marker_phone, "field 'tv_marker_phone'", TextView.class);
    target.tv_marker_first_z_user = Utils.findRequiredViewAsType(source, R.id.tv_marker_first_z_user, "field 'tv_marker_first_z_user'", TextView.class);
    target.tv_marker_first_guest_user = Utils.findRequiredViewAsType(source, R.id.tv_marker_first_guest_user, "field 'tv_marker_first_guest_user'", TextView.class);
    target.tv_marker_first_average_user = Utils.findRequiredViewAsType(source, R.id.tv_marker_first_average_user, "field 'tv_marker_first_average_user'", TextView.class);
    target.tv_marker_z_user = Utils.findRequiredViewAsType(source, R.id.tv_marker_z_user, "field 'tv_marker_z_user'", TextView.class);
    target.tv_marker_guest_user = Utils.findRequiredViewAsType(source, R.id.tv_marker_guest_user, "field 'tv_marker_guest_user'", TextView.class);
    target.tv_marker_average_user = Utils.findRequiredViewAsType(source, R.id.tv_marker_average_user, "field 'tv_marker_average_user'", TextView.class);
    target.tv_marker_remain_num = Utils.findRequiredViewAsType(source, R.id.tv_marker_remain_num, "field 'tv_marker_remain_num'", TextView.class);
    target.tv_marker_count = Utils.findRequiredViewAsType(source, R.id.tv_marker_count, "field 'tv_marker_count'", TextView.class);
    target.tv_marker_sum = Utils.findRequiredViewAsType(source, R.id.tv_marker_sum, "field 'tv_marker_sum'", TextView.class);
    target.tv_marker_rensu_sum = Utils.findRequiredViewAsType(source, R.id.tv_marker_rensu_sum, "field 'tv_marker_rensu_sum'", TextView.class);
    target.tv_marker_consumptionnums = Utils.findRequiredViewAsType(source, R.id.tv_marker_consumptionnums, "field 'tv_marker_consumptionnums'", TextView.class);
    target.tv_marker_entryconsumption = Utils.findRequiredViewAsType(source, R.id.tv_marker_entryconsumption, "field 'tv_marker_entryconsumption'", TextView.class);
    target.tv_marker_ticketreward = Utils.findRequiredViewAsType(source, R.id.tv_marker_ticketreward, "field 'tv_marker_ticketreward'", TextView.class);
    target.tv_marker_scorereward = Utils.findRequiredViewAsType(source, R.id.tv_marker_scorereward, "field 'tv_marker_scorereward'", TextView.class);
    target.all_maker_userinfo = Utils.findRequiredViewAsType(source, R.id.all_maker_userinfo, "field 'all_maker_userinfo'", AutoLinearLayout.class);
    // The message names the method the view serves, so a missing id reports which click handler
    // could not be bound.
    view = Utils.findRequiredView(source, R.id.tv_marker_goback, "method 'click'");
    tvMarkerGobackView = view;
    // DebouncingOnClickListener ignores a click that comes in before the previous one has been
    // released, then passes the clicked view on to click, which picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, not this.target, so the call does not depend
        // on the field that unbind later nulls.
        target.click(p0);
      }
    });
    // Same wiring for the first help icon; click turns it into showJuPopOne.
    view = Utils.findRequiredView(source, R.id.iv_marker_question, "method 'click'");
    ivMarkerQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same wiring for the second help icon; click turns it into showJuPopTwo.
    view = Utils.findRequiredView(source, R.id.iv_marker_question2, "method 'click'");
    ivMarkerQuestion2View = view;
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
    MakerDashBoardActivity target = this.target;
    // A second unbind throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound view field on the activity, so no view reference stays in it after unbind.
    target.iv_marker_header = null;
    target.tv_marker_name = null;
    target.tv_marker_phone = null;
    target.tv_marker_first_z_user = null;
    target.tv_marker_first_guest_user = null;
    target.tv_marker_first_average_user = null;
    target.tv_marker_z_user = null;
    target.tv_marker_guest_user = null;
    target.tv_marker_average_user = null;
    target.tv_marker_remain_num = null;
    target.tv_marker_count = null;
    target.tv_marker_sum = null;
    target.tv_marker_rensu_sum = null;
    target.tv_marker_consumptionnums = null;
    target.tv_marker_entryconsumption = null;
    target.tv_marker_ticketreward = null;
    target.tv_marker_scorereward = null;
    target.all_maker_userinfo = null;

    // Each listener is removed before its field is dropped, because the field is the only
    // reference left to that view.
    tvMarkerGobackView.setOnClickListener(null);
    tvMarkerGobackView = null;
    ivMarkerQuestionView.setOnClickListener(null);
    ivMarkerQuestionView = null;
    ivMarkerQuestion2View.setOnClickListener(null);
    ivMarkerQuestion2View = null;
  }
}
