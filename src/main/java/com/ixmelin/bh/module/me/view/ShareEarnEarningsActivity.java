/*
 * Shows the user's avatar and a promotional line built from their name, then lets them share an
 * image of that card to WeChat, WeChat Moments or QQ. getIntent packs the picture URL and name as
 * extras, and initView reads them back and fills the views. Each share button renders the rl_share
 * layout to a bitmap at click time and passes it to ShareUtil. No data is loaded from the network.
 */
package com.ixmelin.bh.module.me.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.utils.ImageUtils;
import com.ixmelin.bh.utils.ShareUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareEarnEarningsActivity extends WrapperMvpActivity<MvpBasePresenter> {
    @BindView(R.id.iv_image_header)
    SelectableRoundedImageView iv_image_header;
    @BindView(R.id.tv_see_name)
    TextView tv_see_name;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    private String mPic;
    private String mName;


    /**
     * The extra keys here must match the ones read back in initView.
     */
    public static Intent getIntent(Context context,String pic,String name) {
        return new Intent(context, ShareEarnEarningsActivity.class)
                .putExtra("pic",pic)
                .putExtra("name",name);
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_share_earn_earnings;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView headerTitleBar, Intent intent) {
        mPic = intent.getStringExtra("pic");
        // A missing name extra leaves mName null, and String.format then writes the text null into
        // the sentence.
        mName = intent.getStringExtra("name");
        ImageManager.load(mActivity,iv_image_header,mPic,R.drawable.ic_placeholder_1,R.drawable.ic_placeholder_1);
        tv_see_name.setText(String.format("我是%s，购物省钱，消费扶贫，第一书记APP首发，推荐下载",mName));
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int tag, BaseVo result) {

    }


    @OnClick({R.id.iv_back, R.id.ll_wx, R.id.ll_circle, R.id.ll_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wx:
                // The bitmap is taken from rl_share at the moment of the click, so it shows
                // whatever the avatar and text display then, including the placeholder image if
                // that is still shown.
                new ShareUtil(mActivity).shareBitmap(ImageUtils.loadBitmapFromView(rl_share), SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_circle:
                new ShareUtil(mActivity).shareBitmap(ImageUtils.loadBitmapFromView(rl_share), SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_qq:
                new ShareUtil(mActivity).shareBitmap(ImageUtils.loadBitmapFromView(rl_share), SHARE_MEDIA.QQ);
                break;
        }
    }
}
