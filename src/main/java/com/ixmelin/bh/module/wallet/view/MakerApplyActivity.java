/*
 * Shows a full-screen carousel of two images changed by horizontal swipes, with one dot per image
 * marking the current one. onTouch records x on press and compares it on release. A rightward
 * swipe steps back and a leftward swipe steps forward, bounded to 0 through length−1, each with
 * matching slide animations. setImageBackground then selects the matching dot. The back button
 * finishes the screen, and submit opens ApplyBusinessActivity. A WalletPayEvent of type 2 or 3
 * received on the main thread also finishes the screen.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.WalletPayEvent;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakerApplyActivity extends WrapperMvpActivity<MvpBasePresenter> implements ViewSwitcher.ViewFactory, View.OnTouchListener {

    @BindView(R.id.mImageSwitcher)
    ImageSwitcher mImageSwitcher;
    @BindView(R.id.ll_maker_apply_subscript)
    LinearLayout llMakerApplySubscript;

    /**
     * Filled once in initView. Its length sets the dot count and the upper bound for forward
     * swipes.
     */
    private Drawable[] imgIds;
    private float downX;  //声明一个成员变量记录屏幕横坐标位置
    private int currentPosition = 0;    //View数组的下标
    /**
     * Parallel to imgIds: tips[i] is selected exactly when currentPosition equals i.
     */
    private View[] tips;    //声明一个View数组

    public static Intent getIntent(Activity activity) {
        return new Intent(activity, MakerApplyActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // Hides the shared title bar; the layout supplies its own back button, wired in
        // onViewClicked.
        titleView.setVisibility(View.GONE);
        imgIds = new Drawable[]{ContextCompat.getDrawable(mActivity, R.mipmap.earnings_1), ContextCompat.getDrawable(mActivity, R.mipmap.earnings_2)};
        mImageSwitcher.setOnTouchListener(this);
        tips = new View[imgIds.length];
        for (int i = 0; i < imgIds.length; i++) {
            View view = new View(this);
            tips[i] = view;
            // Each dot is 20 by 20 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(20, 20));
            layoutParams.rightMargin = 14;//设小圆点左右之间的间隔
            // setImageBackground tells the dots apart only through setSelected, so this background
            // is what shows the current dot.
            view.setBackgroundResource(R.drawable.dysj_ck_indicator);//添加小圆点的背景
            llMakerApplySubscript.addView(view, layoutParams);
        }
        // The switcher creates its child image views with this factory. FIT_XY stretches each
        // image to fill the switcher.
        mImageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return imageView;
            }
        });
        // Shows the first image and selects the first dot before any touch arrives.
        mImageSwitcher.setImageDrawable(imgIds[currentPosition]);
        setImageBackground(currentPosition);
    }

    /***
     * 设置选中的tip的背景
     * @param selectItems
     */
    private void setImageBackground(int selectItems) {
        // Selects exactly one dot and clears all the others.
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setSelected(true);
            } else {
                tips[i].setSelected(false);
            }
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String tag, int totalPage, BaseVo mBaseVo) {

    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_maker_apply;
    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(0xff000000);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ImageSwitcher.LayoutParams(
                ImageSwitcher.LayoutParams.MATCH_PARENT, ImageSwitcher.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @OnClick({R.id.iv_maker_apply_back, R.id.tv_maker_apply_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_maker_apply_back:
                finish();
                break;
            case R.id.tv_maker_apply_submit:
                startActivity(ApplyBusinessActivity.getIntent(mActivity));
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the press and release x positions matter; moves in between are ignored. Any
        // horizontal difference, even 1 px, therefore counts as a swipe.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A release at the same x as the press matches neither branch and changes nothing.
                // A press at 200 and release at 120 takes the forward branch, moving from 0 to 1
                // if image 1 exists.
                float lastX = event.getX();
                //往右滑，上一张
                if (lastX > downX && currentPosition > 0) {
                    // Going back slides the new image in from the left and the old one out to the
                    // right.
                    mImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this.getApplication(), R.anim.dysj_left_in));
                    mImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this.getApplication(), R.anim.dysj_right_out));
                    currentPosition--;
                    mImageSwitcher.setImageDrawable(imgIds[currentPosition % imgIds.length]);
                    setImageBackground(currentPosition);

                }
                //往左滑，下一张
                if (lastX < downX && currentPosition < imgIds.length - 1) {
                    // Going forward uses the mirrored pair of animations.
                    mImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this.getApplication(), R.anim.dysj_right_in));
                    mImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this.getApplication(), R.anim.dysj_left_out));
                    currentPosition++;
                    mImageSwitcher.setImageDrawable(imgIds[currentPosition]);
                    setImageBackground(currentPosition);

                }
                break;
        }
        // Returning true consumes every event, including the press, so this listener keeps
        // receiving the rest of the gesture up to the release.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(WalletPayEvent event) {
        // Event types 2 and 3 close this screen; every other type is ignored.
        if (event.getType() == 2 || event.getType() == 3) {
            finish();
        }
    }
}
