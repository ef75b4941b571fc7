/*
 * Read-only dashboard that makes one request in loadData and copies the reply into the bound image
 * and text views. showContentView handles the maker_index path: it casts the reply to
 * MarkerDashVo, fills the header from member_info and the figures from maker, and takes the
 * remaining count from cvailablecode. Three clickable views lead to click: one closes the screen
 * and the other two open help popups anchored to all_maker_userinfo. Each popup is built the first
 * time it is needed and reused afterwards.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.module.me.vo.MarkerDashVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;
import com.zyyoona7.lib.EasyPopup;

import me.winds.widget.autolayout.AutoLinearLayout;

public class MakerDashBoardActivity extends WrapperSwipeActivity<MvpBasePresenter> {
    @BindView(R.id.iv_marker_header)
    ImageView iv_marker_header;
    @BindView(R.id.tv_marker_name)
    TextView tv_marker_name;
    @BindView(R.id.tv_marker_phone)
    TextView tv_marker_phone;
    @BindView(R.id.tv_marker_first_z_user)
    TextView tv_marker_first_z_user;
    @BindView(R.id.tv_marker_first_guest_user)
    TextView tv_marker_first_guest_user;
    @BindView(R.id.tv_marker_first_average_user)
    TextView tv_marker_first_average_user;
    @BindView(R.id.tv_marker_z_user)
    TextView tv_marker_z_user;
    @BindView(R.id.tv_marker_guest_user)
    TextView tv_marker_guest_user;
    @BindView(R.id.tv_marker_average_user)
    TextView tv_marker_average_user;
    @BindView(R.id.tv_marker_remain_num)
    TextView tv_marker_remain_num;
    @BindView(R.id.tv_marker_count)
    TextView tv_marker_count;
    @BindView(R.id.tv_marker_sum)
    TextView tv_marker_sum;
    @BindView(R.id.tv_marker_rensu_sum)
    TextView tv_marker_rensu_sum;
    @BindView(R.id.tv_marker_consumptionnums)
    TextView tv_marker_consumptionnums;
    @BindView(R.id.tv_marker_entryconsumption)
    TextView tv_marker_entryconsumption;
    @BindView(R.id.tv_marker_ticketreward)
    TextView tv_marker_ticketreward;
    @BindView(R.id.tv_marker_scorereward)
    TextView tv_marker_scorereward;
    @BindView(R.id.all_maker_userinfo)
    AutoLinearLayout all_maker_userinfo;
    /**
     * Both stay null until the matching help icon is first tapped, then keep the built popup for
     * reuse.
     */
    private EasyPopup mJuPopup,mJuPopup2;
    public static Intent getIntent(Context context) {
        return new Intent(context, MakerDashBoardActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("创客后台");
    }

    @Override
    public void showContentView(String url, int code, BaseVo vo) {
        if(url.contains("member_index/maker_index")){
            // The cast depends on loadData having asked for MarkerDashVo for this path.
            // member_info and maker are read directly, so both must be present in the reply.
            MarkerDashVo markerDashVo = (MarkerDashVo) vo;
            ImageManager.load(mActivity,iv_marker_header,markerDashVo.member_info.avatar);
            tv_marker_name.setText(markerDashVo.member_info.user_name);
            // The number is shown after a fixed label prefix; the other fields are shown as they
            // arrive.
            tv_marker_phone.setText("手机: "+markerDashVo.member_info.member_mobile);
            tv_marker_first_z_user.setText(markerDashVo.maker.First_Z_User);
            tv_marker_first_guest_user.setText(markerDashVo.maker.First_Guest_User);
            tv_marker_first_average_user.setText(markerDashVo.maker.First_Average_User);
            tv_marker_z_user.setText(markerDashVo.maker.Z_User);
            tv_marker_guest_user.setText(markerDashVo.maker.Guest_User);
            tv_marker_average_user.setText(markerDashVo.maker.Average_User);

            // This count comes from the top level of the reply, not from maker.
            tv_marker_remain_num.setText(markerDashVo.cvailablecode);
            tv_marker_count.setText(markerDashVo.maker.count);
            tv_marker_sum.setText(markerDashVo.maker.sum);
            tv_marker_rensu_sum.setText(markerDashVo.maker.rensu_sum);
            tv_marker_consumptionnums.setText(markerDashVo.maker.ConsumptionNums);
            tv_marker_entryconsumption.setText(markerDashVo.maker.EntryConsumption);
            tv_marker_ticketreward.setText(markerDashVo.maker.TicketReward);
            tv_marker_scorereward.setText(markerDashVo.maker.ScoreReward);
        }
    }
    @OnClick({R.id.tv_marker_goback,R.id.iv_marker_question,R.id.iv_marker_question2})
    void click(View view){
        // Only the three ids listed in @OnClick are routed here, and each has its own case.
        switch (view.getId()){
            case R.id.tv_marker_goback:
                finish();
                break;
            case R.id.iv_marker_question:
                showJuPopOne();
                break;
            case R.id.iv_marker_question2:
                showJuPopTwo();
                break;
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // Sends only the base parameters built by RequestParams. MarkerDashVo is the class that
        // showContentView casts the reply to.
        presenter.postData("member_index/maker_index", new RequestParams(mActivity).get(), MarkerDashVo.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showJuPopOne() {
        // Built once, with outside taps closing it and the window behind dimmed by a factor of
        // 0.4, then reused on every later tap.
        if (mJuPopup == null) {
            mJuPopup = new EasyPopup(mActivity).setContentView(R.layout.dysj_dialog_marker_help)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.4f)
                    .createPopup();
        }
        // Both popups are shown at the same anchor with the same arguments, so they appear in the
        // same place.
        mJuPopup.showAtAnchorView(all_maker_userinfo, 0, 3, 20, 0);
    }

    private void showJuPopTwo() {
        // Same setup as showJuPopOne, but with the second help layout.
        if (mJuPopup2 == null) {
            mJuPopup2 = new EasyPopup(mActivity).setContentView(R.layout.dysj_dialog_marker_help2)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.4f)
                    .createPopup();
        }
        mJuPopup2.showAtAnchorView(all_maker_userinfo, 0, 3, 20, 0);
    }
    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_makerdashboard;
    }
}
