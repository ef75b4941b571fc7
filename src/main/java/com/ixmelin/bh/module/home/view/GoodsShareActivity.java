/*
 * Builds a shareable poster for one product from a GoodsDetailsVo passed in the launch intent,
 * then shares or saves it as an image. initView reads the object, and loadData fills the poster
 * once. The click handler renders the ll_share layout to a bitmap and sends it through ShareUtil
 * to the WEIXIN, WEIXIN_CIRCLE or QQ target, or saves it. Every action, back included, is ignored
 * when no object arrived.
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.vo.GoodsDetailsVo;
import com.ixmelin.bh.utils.ImageUtils;
import com.ixmelin.bh.utils.ShareUtil;
import com.ixmelin.bh.utils.ZXingUtils;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.URLEncodeing;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.winds.widget.autolayout.AutoLinearLayout;

/**
 * 描述：商品分享
 */
public class GoodsShareActivity extends WrapperSwipeActivity<MvpBasePresenter> implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_qr_code)
    SelectableRoundedImageView ivQrCode;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_hint)
    TextView tvPriceHint;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.ll_platform_price)
    LinearLayout llPlatformPrice;
    @BindView(R.id.ll_share)
    AutoLinearLayout llShare;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.iv_image_header)
    ImageView iv_image_header;//头像
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;//昵称 分享者信息

    /**
     * Set once in initView; it is null when the intent carried no "vo", and then the poster stays
     * empty.
     */
    private GoodsDetailsVo detailVo;

    /**
     * The value object travels as an extra that initView reads back with getSerializableExtra.
     */
    public static Intent getIntent(Context context, GoodsDetailsVo vo) {
        return new Intent(context, GoodsShareActivity.class).putExtra("vo", vo);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_goods_share;
    }


    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        detailVo = (GoodsDetailsVo) intent.getSerializableExtra("vo");
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        setData();
    }

    private void setData() {
        if (detailVo == null)
            return;
        // The QR link embeds the URL-encoded openid of the detail together with the goods and
        // store ids, and it is drawn as a 200 by 200 bitmap.
        String s = "https://www.shop.example/dist/index.html?SSOID=" + URLEncodeing.toURLEncoded(detailVo.openid) + "?#/goods/" + detailVo.goods_info.goods_id + "/" + detailVo.store_info.store_id;
        ivQrCode.setImageBitmap(ZXingUtils.createQRImage(s,200,200));
        // Uses the first entry of new_goods_image, so that list needs at least one image.
        ImageManager.load(mActivity, ivGoods, detailVo.new_goods_image.get(0), R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        tvGoodName.setText(detailVo.goods_info.goods_name);
        tvSummary.setText(detailVo.goods_info.goods_jingle);
        // Three prices appear: the coupon price as the main figure, the platform price, and the
        // market price struck through.
        tvPrice.setText("¥" + detailVo.goods_info.coupon_price);
        tvMarketPrice.setText("平台价 ¥" + detailVo.goods_info.goods_price);
        // setFlags replaces the paint's flags, so anti-aliasing is set again alongside the
        // strike-through.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOldPrice.setText("¥ " + detailVo.goods_info.goods_marketprice);
        ImageManager.loadCircleView(this, iv_image_header, detailVo.sharing_person_member_avatar);
        // The nickname is changed only when a name is present; otherwise the view keeps its
        // current text.
        if (!TextUtils.isEmpty(detailVo.sharing_person_member_name))
            tvNickName.setText(detailVo.sharing_person_member_name);
    }

    @OnClick({R.id.ll_wx, R.id.ll_circle, R.id.ll_qq, R.id.ll_save, R.id.iv_back})
    void click(View v) {
        if (detailVo == null) return;
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wx:
                // Each share renders llShare at click time, so the bitmap is the poster as
                // currently shown, QR code included.
                new ShareUtil(mActivity).shareBitmap(ImageUtils.loadBitmapFromView(llShare), SHARE_MEDIA.WEIXIN);


                break;
            case R.id.ll_circle:
                new ShareUtil(mActivity).shareBitmap(ImageUtils.loadBitmapFromView(llShare), SHARE_MEDIA.WEIXIN_CIRCLE);

                break;
            case R.id.ll_qq:
                new ShareUtil(mActivity).shareBitmap(ImageUtils.loadBitmapFromView(llShare), SHARE_MEDIA.QQ);

                break;
            case R.id.ll_save:
                // Saving uses the same rendered poster as the share targets.
                ImageUtils.savePicture(mActivity, ImageUtils.loadBitmapFromView(llShare));

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    public void showContentView(String url, int code, BaseVo response) {

    }
}
