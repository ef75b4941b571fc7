/*
 * Reads an OptimalDetailVo from the "vo" extra in initView, and loadData then fills the card from
 * it, so initView must run first. Without the vo or its info, the card keeps its layout defaults.
 * The card, llShare, holds the goods picture, name, reason, price, recommender and a QR code. Each
 * share or save click renders llShare to a new bitmap at that moment and hands it to ShareUtil for
 * the chosen platform, or to ImageUtils to save.
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.vo.OptimalDetailVo;
import com.ixmelin.bh.utils.ImageUtils;
import com.ixmelin.bh.utils.ShareUtil;
import com.ixmelin.bh.utils.ZXingUtils;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ApiConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share card of a selected pick: its goods, the recommender and a QR code of the goods' share
 * link. The card is captured as a bitmap for sharing or saving.
 */
public class OptimalShareActivity extends WrapperSwipeActivity<MvpBasePresenter> {

    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_image_header)
    ImageView iv_image_header;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    /**
     * Null until initView runs; setData returns early while it or its info is null.
     */
    private OptimalDetailVo detailVo;

    /**
     * The vo goes in as a Serializable extra and initView reads it back with getSerializableExtra.
     */
    public static Intent getIntent(Context context, OptimalDetailVo vo) {
        return new Intent(context, OptimalShareActivity.class).putExtra("vo", vo);
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_optimal_share;
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        detailVo = (OptimalDetailVo) intent.getSerializableExtra("vo");
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        setData();
    }

    private void setData() {
        if (detailVo == null || detailVo.info == null) return;
        OptimalDetailVo.InfoBean info = detailVo.info;
        // The share picture is preferred; the goods image is used when share_pic is null or empty.
        String image = TextUtils.isEmpty(info.share_pic) ? info.goods_image : info.share_pic;
        ImageManager.load(mActivity, ivGoods, image, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        tvGoodName.setText(info.goods_name);
        tvSummary.setText(info.push_reason);
        tvPrice.setText("¥" + info.goods_price);
        // Encodes the share address followed by the goods id as a 200x200 QR image. For example,
        // goods_id 57 becomes API_SHARE_QR_CODE + "57".
        ivQrCode.setImageBitmap(ZXingUtils.createQRImage(ApiConfig.API_SHARE_QR_CODE + info.goods_id, 200, 200));
        // The header and nickname change only when given; otherwise the layout's defaults stay.
        if (!TextUtils.isEmpty(info.push_per_img))
            ImageManager.loadCircleView(this, iv_image_header, info.push_per_img);
        if (!TextUtils.isEmpty(info.push_name))
            tvNickName.setText(info.push_name);
    }

    @OnClick({R.id.ll_wx, R.id.ll_circle, R.id.ll_qq, R.id.ll_save, R.id.iv_back})
    void click(View v) {
        // The card is captured at click time, so the bitmap shows the views as they are at that
        // moment.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wx:
                new ShareUtil(mActivity).shareBitmap(ImageUtils.loadBitmapFromView(llShare), SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_circle:
                new ShareUtil(mActivity).shareBitmap(ImageUtils.loadBitmapFromView(llShare), SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_qq:
                new ShareUtil(mActivity).shareBitmap(ImageUtils.loadBitmapFromView(llShare), SHARE_MEDIA.QQ);
                break;
            case R.id.ll_save:
                ImageUtils.savePicture(mActivity, ImageUtils.loadBitmapFromView(llShare));
                break;
        }
    }

    @Override
    public void showContentView(String url, int code, BaseVo response) {
    }
}
