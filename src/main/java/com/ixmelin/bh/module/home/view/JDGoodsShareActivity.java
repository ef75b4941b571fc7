/*
 * Shows a share card for one goods item passed in through the Intent, with price lines, a QR code
 * and the sharing member's avatar and name. The card can be sent to the SHARE_MEDIA targets
 * WEIXIN, WEIXIN_CIRCLE and QQ, or saved as a picture. getIntent packs the goods and share
 * objects, initView reads them back, and loadData fills the card through setData. click renders
 * the llShare card to a bitmap on each tap. No network request is made; all shown data comes from
 * the extras.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.coupon.vo.JdShareVo;
import com.ixmelin.bh.module.home.vo.GoodsSearchVo;
import com.ixmelin.bh.utils.ImageUtils;
import com.ixmelin.bh.utils.ShareUtil;
import com.ixmelin.bh.utils.ZXingUtils;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.winds.widget.autolayout.AutoLinearLayout;

public class JDGoodsShareActivity extends WrapperSwipeActivity<MvpBasePresenter> implements View.OnClickListener {


    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_price_hint)
    TextView tvPriceHint;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.ll_platform_price)
    LinearLayout llPlatformPrice;
    @BindView(R.id.iv_qr_code)
    SelectableRoundedImageView ivQrCode;
    @BindView(R.id.ll_share)
    AutoLinearLayout llShare;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_image_header)
    ImageView iv_image_header;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    /**
     * Set from the intent extras in initView. When it is null, setData fills nothing and click
     * ignores every tap.
     */
    private GoodsSearchVo.GoodsListBean detailVo;
    private MaterialDialog shareDialog;
    private JdShareVo shareVo;

    /**
     * Both objects travel as Serializable extras and are read back in initView under the same
     * keys, "vo" and "shareVo".
     */
    public static Intent getIntent(Context context, GoodsSearchVo.GoodsListBean vo, JdShareVo shareVo) {
        Intent intent = new Intent(context, JDGoodsShareActivity.class);
        intent.putExtra("vo", vo);
        intent.putExtra("shareVo", shareVo);
        return intent;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_jd_goods_share;
    }


    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected void initView(Bundle paramBundle, TitleView paramTitleView, Intent paramIntent) {
        detailVo = (GoodsSearchVo.GoodsListBean) paramIntent.getSerializableExtra("vo");
        shareVo = (JdShareVo) paramIntent.getSerializableExtra("shareVo");
    }

    @Override
    protected void loadData(Bundle paramBundle, Intent paramIntent) {
        setData();
    }

    private void setData() {
        if (detailVo == null) return;
        ImageManager.load(mActivity, ivGoods, detailVo.goods_image_url, R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_1);
        tvGoodName.setText(detailVo.goods_name);
        tvMarketPrice.setText("¥" + detailVo.goods_price);
        // setFlags replaces the paint's flags, so anti-aliasing is set again together with
        // strike-through.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOldPrice.setText("市场价 ¥ " + detailVo.goods_marketprice);
        //生成分享链接二维码
        if (null != shareVo) {
            // The QR code encodes a fixed prefix with the share URL appended as its url parameter,
            // drawn at 200 by 200 pixels. Without shareVo, no QR code, avatar or name is set.
            String url = "https://www.shop.example/dist/index.html?#/text?url=" + shareVo.url;
            ivQrCode.setImageBitmap(ZXingUtils.createQRImage(url, 200, 200));
            // Avatar and nick name are set only when non-empty; otherwise the layout defaults
            // stay.
            if (!TextUtils.isEmpty(shareVo.sharing_person_member_avatar))
                ImageManager.loadCircleView(this, iv_image_header, shareVo.sharing_person_member_avatar);
            if (!TextUtils.isEmpty(shareVo.sharing_person_member_name))
                tvNickName.setText(shareVo.sharing_person_member_name);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @OnClick({R.id.ll_circle, R.id.ll_wx, R.id.ll_qq, R.id.ll_save, R.id.iv_back})
    void click(View v) {
        // The null check comes before the switch, so with no goods data even the back button does
        // nothing.
        if (detailVo == null)
            return;
        switch (v.getId()) {
            case R.id.ll_wx:
                // Each share renders the llShare card to a new bitmap at tap time, so the image
                // holds whatever the card shows then, including the QR code and sharer info. The
                // SHARE_MEDIA constant picks the target.
                new ShareUtil(mActivity).shareBitmap(ImageUtils.loadBitmapFromView(llShare),
                        SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_circle:
                new ShareUtil(mActivity).shareBitmap(ImageUtils.loadBitmapFromView(llShare),
                        SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_qq:
                new ShareUtil(mActivity).shareBitmap(ImageUtils.loadBitmapFromView(llShare),
                        SHARE_MEDIA.QQ);
                break;
            case R.id.ll_save:
                // Saving uses the same freshly rendered card bitmap instead of sharing it.
                ImageUtils.savePicture(mActivity, ImageUtils.loadBitmapFromView(llShare));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void showContentView(String paramString, int paramInt, BaseVo paramBaseVo) {

    }
}
