/*
 * Shows one product's detail page and lets the user pick a spec combination and quantity, then add
 * it to the cart, buy it, claim store vouchers or favourite it. initView records the goods id and
 * registers this screen in WrapperApplication's detail list, and loadData requests the detail.
 * Every server reply comes back through showContentView, which routes it by request tag; setData
 * then fills the page according to goods_type (1, 2 or 3). The spec and coupon bottom dialogs are
 * built on first use and cached. getSelect, shared by setData and SelectEvent, turns the selected
 * spec values into mSelectId and mSelectStorage, which the quantity, cart and buy paths read.
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.event.LoginChanged;
import com.ixmelin.bh.basic.event.SelectEvent;
import com.ixmelin.bh.module.cart.view.CartActivity;
import com.ixmelin.bh.module.cart.view.ConfirmOrderActivity;
import com.ixmelin.bh.module.cart.vo.CartAddVo;
import com.ixmelin.bh.module.enter.view.AgentCommonActivity;
import com.ixmelin.bh.module.home.adapter.CommentAdapter;
import com.ixmelin.bh.module.home.adapter.DetailsCouponAdapter;
import com.ixmelin.bh.module.home.adapter.DetailsVoucherAdapter;
import com.ixmelin.bh.module.home.adapter.SelectAdapter;
import com.ixmelin.bh.module.home.adapter.SuggestAdapter;
import com.ixmelin.bh.module.home.vo.GoodsDetailsVo;
import com.ixmelin.bh.module.store.StoreActivity;
import com.ixmelin.bh.utils.AmapLocationUtils;
import com.ixmelin.bh.utils.DoubleUtil;
import com.ixmelin.bh.utils.ShareUtil;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.bh.widget.NormalImageView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;
import com.ixmelin.wrapper.widget.SlideDetailsLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends WrapperSwipeActivity<MvpBasePresenter> implements SlideDetailsLayout.OnSlideDetailsListener, SlideDetailsLayout.ScrollViewContainerInterface, View.OnClickListener {
    @BindView(R.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_market_price2)
    TextView tvMarketPrice2;
    @BindView(R.id.tv_price_hint)
    TextView tvPriceHint;
    @BindView(R.id.tv_price_name)
    TextView tv_price_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_summary)
    TextView tv_summary;
    @BindView(R.id.wv_main)
    ImageTextWebView wv_main;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_select_empty)
    TextView tv_select_empty;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.rv_coupon)
    HorizontalRecyclerView rv_coupon;
    @BindView(R.id.rv_comment)
    HorizontalRecyclerView rv_comment;
    @BindView(R.id.rv_suggest)
    HorizontalRecyclerView rv_suggest;
    @BindView(R.id.niv_cart)
    NormalImageView niv_cart;
    @BindView(R.id.niv_collect_yh)
    NormalImageView niv_collect_yh;
    @BindView(R.id.niv_collect)
    NormalImageView niv_collect;
    @BindView(R.id.sv_container)
    SlideDetailsLayout svContainer;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_ratio)
    TextView tv_ratio;
    @BindView(R.id.iv_jf_can_pay)
    ImageView ivJfCanPay;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.iv_dzq_can_pay)
    ImageView ivDzqCanPay;
    @BindView(R.id.ll_details_bottom)
    LinearLayout ll_details_bottom;
    @BindView(R.id.ll_details_bottom_yh)
    LinearLayout ll_details_bottom_yh;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.ll_fail)
    LinearLayout ll_fail;
    @BindView(R.id.ll_own_shop)
    LinearLayout ll_own_shop;
    @BindView(R.id.ll_diyong_shop)
    LinearLayout ll_diyong_shop;
    @BindView(R.id.ll_yh_shop)
    LinearLayout ll_yh_shop;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_recommend_txt)
    TextView tv_recommend_txt;
    @BindView(R.id.btn_buy_yh)
    Button btn_buy_yh;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.btn_add_cart)
    Button btn_add_cart;
    /**
     * Views inside the spec selection dialog. They stay null until showSelectDialog first builds
     * it, which is why getSelect checks tv_select_dialog and selectDialog before touching them.
     */
    private TextView tv_price_dialog;
    private TextView tv_select_dialog;
    private TextView tv_limit;
    @BindView(R.id.tv_ticket)
    TextView tv_ticket;
    @BindView(R.id.ll_ticket)
    LinearLayout ll_ticket;
    /**
     * Each dialog is built at most once, by its show method, and reused afterwards.
     */
    private MaterialDialog shareDialog, selectDialog, couponDialog;
    private DetailsCouponAdapter couponAdapter;
    private DetailsVoucherAdapter voucherAdapter;
    /**
     * mGoodsId comes from the intent extra "goods_id". mSelectId is the goods id of the resolved
     * spec combination; null or empty means no valid combination is chosen, and the quantity, cart
     * and buy paths refuse to go on.
     */
    private String mGoodsId, mSelectId;
    /**
     * mSelectStorage is the stock of the resolved combination. mCouponPosition is the adapter
     * index of the voucher being claimed and stays -1 until one is tapped. mCount is the order
     * quantity and starts at 1.
     */
    private int mSelectStorage, mCouponPosition = -1, mCount = 1;
    private ImageView iv_good;
    private GoodsDetailsVo goodsVo;
    private EditText countEdit;
    private Button btn_add_cart_dialog, btn_buy_dialog;
    // 商品类型： 1- 普通商品； 2- 优惠商品；3- 抵用商品；
    private int goodsType = 0;
    private boolean isYH;

    /**
     * One specific goods id is sent to CardGoodsDetailsActivity instead. Otherwise, if
     * WrapperApplication's detail list holds more than two entries, the entry at index 2 is
     * finished before the new intent is returned. This caps how many stacked detail pages build up
     * when users move from one recommendation to the next. The cast assumes that every entry in
     * that list is a GoodsDetailsActivity.
     */
    public static Intent getIntent(Context context, String goodsId) {
        if ("118923".equals(goodsId)) {
            return CardGoodsDetailsActivity.getIntent(context, goodsId);
        }
        if (WrapperApplication.getDetails().size() > 2)
            ((GoodsDetailsActivity) WrapperApplication.getDetails().get(2)).finish();
        return new Intent(context, GoodsDetailsActivity.class).putExtra("goods_id", goodsId);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_goods_details;
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // The first detail request is sent with goodsType still 0. setData replaces it with the
        // type from the response.
        getData();
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView view, Intent intent) {
        mGoodsId = intent.getStringExtra("goods_id");
        svContainer.setOnSlideDetailsListener(this);
        svContainer.setScrollViewContainerInterface(this);
        voucherAdapter = new DetailsVoucherAdapter();
        rv_coupon.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_coupon.setAdapter(voucherAdapter);
        rv_coupon.setClickable(false);
        // Registers this instance in the shared detail list that getIntent trims. onDestroy
        // removes it again.
        WrapperApplication.addDetails(this);
        // Strikes through the market price that goods type 2 shows.
        tvMarketPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void showContentView(String tag, int errcode, BaseVo vo) {
        // Replies are matched by a substring of the request tag. The order matters only in that
        // each branch handles one endpoint.
        if (tag.contains("goods/goods_detail_app")) {
            goodsVo = (GoodsDetailsVo) vo;
            setData();
        } else if (tag.contains("member_cart/cart_add")) {
            CartAddVo vo1 = (CartAddVo) vo;
            showToast("加入购物车成功");
        } else if (tag.contains("member_favorites/favorites_add")) {
            // Updates the flag locally rather than reloading the detail, so both favourite icons
            // (normal and type 2/3 bottom bars) are refreshed by hand.
            goodsVo.is_favorate = true;
            niv_collect.setImageResource(goodsVo.is_favorate ? R.drawable.dysj_collected : R.drawable.dysj_collect);
            niv_collect_yh.setImageResource(!goodsVo.is_favorate ? R.drawable.dysj_collect : R.drawable.dysj_collected);
        } else if (tag.contains("member_favorites/favorites_del")) {
            goodsVo.is_favorate = false;
            niv_collect.setImageResource(goodsVo.is_favorate ? R.drawable.dysj_collected : R.drawable.dysj_collect);
            niv_collect_yh.setImageResource(!goodsVo.is_favorate ? R.drawable.dysj_collect : R.drawable.dysj_collected);
        } else if (tag.contains("goods/goods_detail_voucher")) {
            GoodsDetailsVo vo1 = (GoodsDetailsVo) vo;
            // Only the voucher list is replaced. The rest of goodsVo keeps the data from the first
            // detail reply.
            goodsVo.voucher = vo1.voucher;
        } else if (tag.contains("member_voucher/voucher_freeex") && errcode == 10000) {
            // Guards against a claim reply arriving when no voucher was tapped in the coupon
            // dialog. Success requires errcode 10000; other codes fall through with no UI change.
            if (mCouponPosition < 0) return;
            showToast("领取成功");
            goodsVo.voucher.get(mCouponPosition).voucher_state = true;
            couponAdapter.notifyDataSetChanged();
            couponDialog.dismiss();
        }
    }

    @OnClick({R.id.niv_cart, R.id.btn_buy, R.id.ll_select, R.id.btn_to_shop, R.id.ll_comment_all,
            R.id.btn_add_cart, R.id.iv_back, R.id.niv_collect, R.id.niv_collect_yh, R.id.niv_kefu,
            R.id.niv_kefu_yh, R.id.btn_buy_yh, R.id.iv_share, R.id.ll_coupon})
    void click(View view) {
        // Back is handled before the null check so the page can be left while the detail is still
        // loading.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Every other button needs the detail data, so taps before the first reply are ignored.
        if (goodsVo == null) return;
        switch (view.getId()) {
            case R.id.niv_collect_yh:
            case R.id.niv_collect:
                if (goodsVo == null) return;
                // Toggles the favourite state; the icons change only when the server reply reaches
                // showContentView.
                if (goodsVo.is_favorate) cancelCollect();
                else addCollect();
                break;
            case R.id.btn_add_cart:
            case R.id.btn_buy:
            case R.id.btn_buy_yh:
            case R.id.ll_select:
                // Cart, buy and spec-row taps all open the same spec dialog. The dialog's own
                // buttons perform the action.
                showSelectDialog();
                break;
            case R.id.btn_to_shop:
                if (goodsVo == null) return;
                startActivity(StoreActivity.getIntent(mActivity, goodsVo.store_info.store_id));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_comment_all:
                startActivity(EvaluateActivity.getIntent(mActivity, mGoodsId));
                break;
            case R.id.niv_cart:
                // The cart needs a logged-in user, so anonymous users are sent to login instead.
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                    return;
                }
                startActivity(CartActivity.getIntent(mActivity));
                break;
            case R.id.niv_kefu_yh:
            case R.id.niv_kefu:
                // Opens the customer service chat page in the in-app web screen, titled with the
                // service label.
                startActivity(AgentCommonActivity.getIntent(this, "https://chat56.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&hidebtn=1&s=1", "客服"));
                break;
            case R.id.iv_share:
                startActivity(GoodsShareActivity.getIntent(mActivity, goodsVo));
                break;
            case R.id.ll_coupon:
                // Claiming vouchers needs a login, so the coupon dialog is only shown to logged-in
                // users.
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                    return;
                }
                showCouponDialog();
                break;
        }
    }

    @Subscribe
    public void loginChanged(LoginChanged loginChanged) {
        if (loginChanged.login) getVoucher();
    }

    @Override
    protected void onDestroy() {
        // Keeps WrapperApplication's detail list in step with live pages so getIntent never
        // finishes a destroyed screen.
        WrapperApplication.getDetails().remove(this);
        super.onDestroy();
    }

    /**
     * The request body is a JSON string under the "data" parameter, the same shape every request
     * in this class uses.
     */
    private void addCollect() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goods_id", mGoodsId);
        presenter.postData("member_favorites/favorites_add", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    /**
     * Sends the goods id under the key fav_id.
     */
    private void cancelCollect() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("fav_id", mGoodsId);
        presenter.postData("member_favorites/favorites_del", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    /**
     * Uses the cached address when a location is known. Otherwise it starts a location fix and
     * sends an empty address for this request.
     */
    private void getData() {
        String addr = "";
        if (WrapperApplication.isLocation()) addr = WrapperApplication.getLocationVo().address;
        else AmapLocationUtils.getInstance(mActivity).startLocation();

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goods_id", mGoodsId);
        map.put("address", addr);
        map.put("goods_type", goodsType);
        // cart_id joins goods id and quantity with a bar, e.g. goods "100" with mCount 1 gives
        // "100|1".
        map.put("cart_id", mGoodsId + "|" + mCount);
        map.put("ifcart", 0);
        presenter.postData("goods/goods_detail_app", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), GoodsDetailsVo.class);
    }

    /**
     * Reloads only the store's voucher list; the reply is merged into goodsVo.voucher by
     * showContentView.
     */
    private void getVoucher() {
        if (!WrapperApplication.isLocation()) AmapLocationUtils.getInstance(mActivity).startLocation();

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("store_id", goodsVo.store_info.store_id);
        map.put("is_exchange", 0);
        presenter.postData("goods/goods_detail_voucher", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), GoodsDetailsVo.class);
    }

    /**
     * Claims one voucher template by its tid. The reply is handled in the voucher_freeex branch,
     * which uses mCouponPosition.
     */
    private void getVoucher(String tid) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("tid", tid);
        presenter.postData("member_voucher/voucher_freeex", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }

    /**
     * Fills the page in a fixed order: type-specific price layout, banner, spec or stock state,
     * purchase block, texts, ticket hint, freight, vouchers, favourites, comments, store,
     * recommendations. The purchase and stock checks run after the type switch, so they can hide
     * the shop blocks that the switch has just shown.
     */
    private void setData() {
        if (goodsVo == null) return;
        // 判断商品是否是自营
        ll_own_shop.setVisibility(goodsVo.goods_info.is_own_shop ? View.VISIBLE : View.GONE);
        // The type from the response also drives showSelectDialog and the quantity rules.
        goodsType = goodsVo.goods_info.goods_type;
        tvMarketPrice.setText("平台价 ¥" + goodsVo.goods_info.goods_price);
        // Type 1 shows the normal bottom bar with a struck-through market price and the coupon
        // price. Types 2 and 3 use the alternative bottom bar, ticket hint and red price. Type 2
        // also shows the struck-through market price and exchange wording. Any other type leaves
        // every view as laid out.
        switch (goodsType) {
            case 1:
                ll_details_bottom.setVisibility(View.VISIBLE);
                // A pushed goods item shows the own-shop block even when is_own_shop was false.
                if (goodsVo.goods_info.is_push) ll_own_shop.setVisibility(View.VISIBLE);
                tv_old_price.setVisibility(View.VISIBLE);
                tv_old_price.setText(String.format("¥%s", goodsVo.goods_info.goods_marketprice));

                tv_ticket.setVisibility(View.GONE);
                tv_price_name.setVisibility(View.GONE);
                ivDzqCanPay.setVisibility(View.GONE);
                ivJfCanPay.setVisibility(View.GONE);
                tvMarketPrice.setVisibility(View.VISIBLE);
                tvPriceHint.setVisibility(View.VISIBLE);
                tvMarketPrice2.setVisibility(View.GONE);
                // Type 1 shows coupon_price as the main price, while the platform goods_price goes
                // into tvMarketPrice.
                tv_price.setText("¥" + goodsVo.goods_info.coupon_price);
                tv_price.setTextColor(ContextCompat.getColor(mActivity, R.color.textMain));
                break;
            case 2:
                ll_details_bottom_yh.setVisibility(View.VISIBLE);
                ll_yh_shop.setVisibility(View.VISIBLE);
                btn_buy_yh.setText("立即兑换");
                tv_recommend_txt.setText("推荐兑换");
                tv_ticket.setVisibility(View.VISIBLE);
                tv_price_name.setVisibility(View.VISIBLE);
                ivDzqCanPay.setVisibility(View.VISIBLE);
                ivJfCanPay.setVisibility(View.VISIBLE);
                tvMarketPrice.setVisibility(View.GONE);
                tvMarketPrice2.setVisibility(View.VISIBLE);
                tvMarketPrice2.setText("市场价 ¥" + goodsVo.goods_info.goods_marketprice);
                tvPriceHint.setVisibility(View.GONE);
                // Types 2 and 3 show goods_price with no currency sign.
                tv_price.setText(goodsVo.goods_info.goods_price);
                tv_price.setTextColor(ContextCompat.getColor(mActivity, R.color.textLivingRed));
                break;
            case 3:
                ll_diyong_shop.setVisibility(View.VISIBLE);
                ll_details_bottom_yh.setVisibility(View.VISIBLE);
                tv_ticket.setVisibility(View.VISIBLE);
                tv_price_name.setVisibility(View.VISIBLE);
                ivDzqCanPay.setVisibility(View.VISIBLE);
                ivJfCanPay.setVisibility(View.VISIBLE);
                tvMarketPrice.setVisibility(View.GONE);
                tv_old_price.setVisibility(View.GONE);
                tvPriceHint.setVisibility(View.GONE);
                tv_price.setText(goodsVo.goods_info.goods_price);
                tv_price.setTextColor(ContextCompat.getColor(mActivity, R.color.textLivingRed));
                break;
        }
        // 顶部焦点图
        if (goodsVo.new_goods_image != null && goodsVo.new_goods_image.size() > 0)
            setConvenientBanner(mConvenientBanner, goodsVo.new_goods_image);
        // 商品规格
        if (goodsVo.spec.specs != null && goodsVo.spec.specs.size() != 0
                && goodsVo.goods_info.goods_state && goodsVo.goods_info.goods_spec_fz != null) {
            // Taken only when spec groups exist, the goods is on sale and goods_spec_fz gives the
            // default values. Otherwise the first spec_list entry is used as the only item.
            ll_select.setVisibility(View.VISIBLE);
            // This buffer is filled by the loop, but the label shown comes from getSelect.
            StringBuffer select = new StringBuffer();
            // goods_spec_fz is read by the same index as specs, so it must hold one default entry
            // per spec group in the same order.
            for (int i = 0; i < goodsVo.spec.specs.size(); i++) {       // 规格数量（初始化规格）
                for (GoodsDetailsVo.SpecBean.SpecsBean.SpecValueBean specValueBean : goodsVo.spec.specs.get(i).spec_value) {    // 规格值
                    // Marks the value whose spec_id matches that group's default and stops at the
                    // first match, so each group gets at most one selected value.
                    if (goodsVo.goods_info.goods_spec_fz.get(i).spec_id.equals(specValueBean.spec_id)) { // set 规格值的状态
                        specValueBean.is_select = true;
                        select.append(specValueBean.spec_name + " ");
                        break;
                    }
                }
            }
            // Turns the default selection into the label, sku id and stock.
            getSelect();
        } else {
            // Without selectable specs, spec_list must hold at least one entry; its first item is
            // the item to buy.
            mSelectId = goodsVo.spec.spec_list.get(0).goods_id;
            mSelectStorage = goodsVo.spec.spec_list.get(0).goods_storage;
            // An off-sale item or one with zero stock shows the failure block and disables all
            // three purchase buttons.
            if (!goodsVo.goods_info.goods_state || mSelectStorage == 0){
                ll_yh_shop.setVisibility(View.GONE);
                ll_own_shop.setVisibility(View.GONE);
                ll_diyong_shop.setVisibility(View.GONE);
                ll_fail.setVisibility(View.VISIBLE);
                btn_add_cart.setEnabled(false);
                btn_buy.setEnabled(false);
                btn_buy_yh.setEnabled(false);
            }
        }


        // 商品是否可以购买
        if (TextUtils.equals(goodsVo.goods_info.g_purchasing_mid, "1")) {

            // A g_purchasing_mid of "1" blocks purchase the same way, whatever the stock.
            // showSelectDialog also hides its buy button for this value.
            ll_yh_shop.setVisibility(View.GONE);
            ll_own_shop.setVisibility(View.GONE);
            ll_diyong_shop.setVisibility(View.GONE);
            ll_fail.setVisibility(View.VISIBLE);
            btn_add_cart.setEnabled(false);
            btn_buy.setEnabled(false);
            btn_buy_yh.setEnabled(false);
        }

        tv_title.setText(goodsVo.goods_info.goods_name);
        tv_summary.setText(goodsVo.goods_info.goods_jingle);
        // The summary row disappears when goods_jingle is null or empty.
        tv_summary.setVisibility(TextUtils.isEmpty(goodsVo.goods_info.goods_jingle) ? View.GONE : View.VISIBLE);
        wv_main.setSocialDetailsText(goodsVo.goods_info.mobile_body);
        // Setting the flags replaces any existing paint flags, so anti-aliasing is added back next
        // to the strike-through.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // 券数提示
        double v = DoubleUtil.sum(Double.parseDouble(goodsVo.goods_info.goods_price), Double.parseDouble(goodsVo.goods_info.profit));
        // v is goods_price plus profit, both parsed as doubles. For example 25000 becomes
        // decimalToString(2.5) + "w", 1500 becomes decimalToString(1.5) + "k", and 999 stays
        // "999.0" from String.valueOf.
        String str = "";
        if (v >= 10000) {
            str = DoubleUtil.decimalToString(v / 10000) + "w";
        } else if (v >= 1000 && v < 10000) {
            str = DoubleUtil.decimalToString(v / 1000) + "k";
        } else {
            str = String.valueOf(v);
        }

        // Type 1 shows the highest ticket reward from v, and type 3 shows the usable voucher count
        // from maxUseTicket. Type 2 leaves the text empty, so the ticket row is hidden just below.
        String jin = "";
        if (goodsType == 1) {
            jin = String.format("最高可赠%s券", str);
        } else if (goodsType == 3) {
            jin = String.format("可使用%s抵用券", goodsVo.goods_info.maxUseTicket);
        }
        tv_ticket.setText(jin);
        if (TextUtils.isEmpty(jin)) tv_ticket.setVisibility(View.GONE);

        // Shows a fallback dash label when the express text is empty.
        tv_freight.setText(TextUtils.isEmpty(goodsVo.goods_hair_info.content.express) ? "快递费：-" : goodsVo.goods_hair_info.content.express);
        // goodsVo.voucher must be non-null here. An empty list hides the coupon row and clears the
        // adapter.
        ll_coupon.setVisibility(goodsVo.voucher.size() > 0 ? View.VISIBLE : View.GONE);
        voucherAdapter.setNewData(goodsVo.voucher.size() > 0 ? goodsVo.voucher : null);

        // Tapping any voucher chip opens the full coupon dialog, or the login screen for anonymous
        // users.
        voucherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                    return;
                }
                showCouponDialog();
            }
        });

        niv_collect.setImageResource(goodsVo.is_favorate ? R.drawable.dysj_collected : R.drawable.dysj_collect);
        niv_collect_yh.setImageResource(!goodsVo.is_favorate ? R.drawable.dysj_collect : R.drawable.dysj_collected);
        // The comment block is always visible. Only the list is hidden, and the ratio reads as no
        // reviews when the list is empty.
        if (goodsVo.goods_eval_list == null || goodsVo.goods_eval_list.size() == 0) {
            ll_comment.setVisibility(View.VISIBLE);
            rv_comment.setVisibility(View.GONE);
            tv_ratio.setText("暂无评价");
        } else {
            ll_comment.setVisibility(View.VISIBLE);
            rv_comment.setVisibility(View.VISIBLE);
            // good_percent is formatted as is and a percent sign is appended, e.g. "98" reads as
            // the good rate 98%.
            tv_ratio.setText(String.format("好评率%s", goodsVo.good_percent) + "%");
            CommentAdapter adapter = new CommentAdapter();
            rv_comment.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            rv_comment.setAdapter(adapter);
            adapter.setNewData(goodsVo.goods_eval_list);
        }
        // The store avatar falls back to the default icon both while loading and on failure.
        ImageManager.load(mActivity, iv_shop, goodsVo.store_info.store_avatar, R.drawable.dysj_default_icon, R.drawable.dysj_default_icon);
        tv_shop.setText(goodsVo.store_info.store_name);
        if (goodsVo.goods_commend_list != null && goodsVo.goods_commend_list.size() > 0) {
            SuggestAdapter adapter = new SuggestAdapter();
            rv_suggest.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            rv_suggest.setAdapter(adapter);
            // Each recommendation opens another detail page through getIntent, which also trims
            // the stack of detail pages.
            rv_suggest.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GoodsDetailsVo.GoodsCommendListBean commendListBean = (GoodsDetailsVo.GoodsCommendListBean) adapter.getData().get(position);
                    startActivity(GoodsDetailsActivity.getIntent(mActivity, commendListBean.goods_id));
                }
            });
            adapter.setNewData(goodsVo.goods_commend_list);
        }
    }

    /**
     * Each page inflates one image view and loads the URL for its position. Looping starts off,
     * and is turned on with the dot indicator and a 3000 ms auto-turn only when there is more than
     * one picture.
     */
    private void setConvenientBanner(ConvenientBanner convenientBanner, List<String> bannerPics) {
        convenientBanner.setPages(new CBViewHolderCreator() {

            @Override
            public Holder createHolder() {
                return new Holder<String>() {

                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        // The holder keeps the view it inflated, so UpdateUI loads into the same
                        // ImageView it created.
                        imageView = (ImageView) LayoutInflater.from(mActivity).inflate(R.layout.dysj_item_image, null);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, String data) {
                        ImageManager.load(mActivity, imageView, bannerPics.get(position), R.drawable.ic_placeholder_1);
                    }
                };
            }
        }, bannerPics).setCanLoop(false);

        if (bannerPics.size() > 1) {   // 设置banner样式
            convenientBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).startTurning(3000).setCanLoop(true);
        }
    }

    /**
     * Builds the coupon sheet on first call: a bottom-anchored, full-width dialog with a
     * transparent background, no OK button and a voucher list. The list is bound once from
     * goodsVo.voucher; later calls only show the cached dialog.
     */
    private void showCouponDialog() {
        if (couponDialog == null) {
            couponDialog = new MaterialDialog.Builder(this).customView(R.layout.dysj_freight_dialog, false).cancelable(true).build();
            Window win = couponDialog.getWindow();
            win.setWindowAnimations(R.style.TransDialogAnim);
            win.setGravity(Gravity.BOTTOM);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            win.setBackgroundDrawableResource(android.R.color.transparent);

            couponDialog.findViewById(R.id.tv_dg_ok).setVisibility(View.GONE);
            ((TextView) couponDialog.findViewById(R.id.tv_title_dialog)).setText("可选优惠券");

            couponAdapter = new DetailsCouponAdapter();
            RecyclerView recyclerView = (RecyclerView) couponDialog.findViewById(R.id.rv_freight);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(couponAdapter);
            // Use only closes the dialog. Collect remembers the position and sends the claim,
            // whose reply marks that voucher as claimed and closes the dialog.
            couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    GoodsDetailsVo.VoucherBean voucherBean = (GoodsDetailsVo.VoucherBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.btn_use:
                            couponDialog.dismiss();
                            break;
                        case R.id.btn_collect:
                            mCouponPosition = position;
                            getVoucher(voucherBean.voucher_t_id);
                            break;
                    }
                }
            });

            couponAdapter.setNewData(goodsVo.voucher);
        }
        couponDialog.show();
    }


    /**
     * Builds the spec and quantity sheet on first call. Every text and visibility set inside the
     * null check reflects goodsVo and goodsType at that moment and is not recomputed on later
     * opens; only getSelect updates parts of it afterwards.
     */
    private void showSelectDialog() {
        if (selectDialog == null) {
            selectDialog = new MaterialDialog.Builder(this).customView(R.layout.dysj_details_select_dialog, false).cancelable(true).build();
            Window win = selectDialog.getWindow();
            win.setWindowAnimations(R.style.TransDialogAnim);
            win.setGravity(Gravity.BOTTOM);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            win.setBackgroundDrawableResource(android.R.color.transparent);

            // Minus, plus and both action buttons route to this activity's onClick.
            selectDialog.findViewById(R.id.iv_minus).setOnClickListener(this);
            selectDialog.findViewById(R.id.iv_plus).setOnClickListener(this);

            btn_buy_dialog = (Button) selectDialog.findViewById(R.id.btn_buy_dialog);
            // The buy button says exchange for type 2 and order otherwise.
            btn_buy_dialog.setText(goodsType == 2 ? "立即兑换" : "立即订购");
            btn_buy_dialog.setOnClickListener(this);
            btn_add_cart_dialog = (Button) selectDialog.findViewById(R.id.btn_add_cart_dialog);
            btn_add_cart_dialog.setOnClickListener(this);

            // The buy button is hidden for goods blocked by g_purchasing_mid "1", and add-to-cart
            // exists only for type 1.
            btn_buy_dialog.setVisibility(TextUtils.equals(goodsVo.goods_info.g_purchasing_mid, "1") ? View.GONE : View.VISIBLE);
            btn_add_cart_dialog.setVisibility(goodsType == 1 ? View.VISIBLE : View.GONE);
            tv_select_dialog = (TextView) selectDialog.findViewById(R.id.tv_select_dialog);
            tv_price_dialog = (TextView) selectDialog.findViewById(R.id.tv_price_dialog);
            iv_good = (ImageView) selectDialog.findViewById(R.id.iv_good);
            tv_limit = (TextView) selectDialog.findViewById(R.id.tv_limit);
            // A g_purchasing of 0 means no per-person limit, so the limit label is left empty.
            tv_limit.setText(goodsVo.goods_info.g_purchasing == 0 ? "" : String.format("(每人限购%d件)", goodsVo.goods_info.g_purchasing));
            countEdit = (EditText) selectDialog.findViewById(R.id.et_count);
            // Each edit is checked in order and rewritten when invalid. Because setText fires this
            // watcher again, a rewritten value is checked once more before mCount accepts it.
            // Example: stock 5, limit 3, typed 4 → not above stock but above limit → text becomes
            // "3" → accepted as mCount 3.
            countEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An emptied field is put back to 1, and so is any input while no spec
                    // combination is resolved.
                    if (s.length() == 0) countEdit.setText("1");
                    else if (TextUtils.isEmpty(mSelectId)) {
                        countEdit.setText("1");
                        showToast("请先选择规格");
                    } else if (Integer.parseInt(s.toString()) > mSelectStorage)
                        countEdit.setText(String.valueOf(mSelectStorage));
                    else if (Integer.parseInt(s.toString()) > goodsVo.goods_info.g_purchasing && goodsVo.goods_info.g_purchasing != 0)
                        countEdit.setText(String.valueOf(goodsVo.goods_info.g_purchasing));
                    else mCount = Integer.parseInt(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Only type 1 goods allow typing a quantity; types 2 and 3 stay at one piece.
            countEdit.setEnabled(goodsType == 1);

            ImageManager.load(mActivity, iv_good, goodsVo.spec.spec_image, R.drawable.ic_placeholder_1);
            // Type 2 shows the price as a ticket amount and the others as a currency price.
            tv_price_dialog.setText(String.format(goodsType == 2 ? "%s提货券" : "价格: ¥%s", goodsVo.goods_info.goods_price));
            if (goodsVo.spec.specs != null && goodsVo.spec.specs.size() != 0) {

                // Copies the current label from the page row, which getSelect has already filled
                // during setData.
                tv_select_dialog.setText(String.format("已选择“ %s ”", tv_select.getText().toString()));

                RecyclerView recyclerView = (RecyclerView) selectDialog.findViewById(R.id.rv_select);
                SelectAdapter adapter = new SelectAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(adapter);
                adapter.setNewData(goodsVo.spec.specs);
            } else {
                // Without spec groups the text asks for a quantity (type 1) or says only single
                // pieces can be exchanged.
                tv_select_dialog.setText(goodsType == 1 ? "请选择数量" : "该商品仅支持单品单件兑换");
            }

        }
        selectDialog.show();
    }

    /**
     * Collects the first selected value of each spec group, shows their names as the label, and
     * joins their ids to find the matching spec_list entry. A full match sets mSelectId,
     * mSelectStorage, the title and the dialog price, and resets the count to 1. It expects at
     * least one selected value, since the trailing separator is cut off with substring.
     */
    private void getSelect() {
        StringBuffer select = new StringBuffer();
        List<String> selectIds = new ArrayList<>();
        for (GoodsDetailsVo.SpecBean.SpecsBean specsBean : goodsVo.spec.specs) {        // 规格数量
            for (GoodsDetailsVo.SpecBean.SpecsBean.SpecValueBean specValueBean : specsBean.spec_value) {    // 规格值
                if (specValueBean.is_select) { // set 规格值的状态
                    select.append(specValueBean.spec_name + "，");
                    selectIds.add(specValueBean.spec_id);
                    break;
                }
            }
        }
        // The dialog label is updated only once the dialog exists; the page row is always updated.
        if (tv_select_dialog != null)
            tv_select_dialog.setText(String.format("已选择“ %s ”", select.substring(0, select.length() - 1)));
        tv_select.setText(select.substring(0, select.length() - 1));
        tv_select_empty.setVisibility(View.GONE);

        // Stops here while any group has no selection, which leaves mSelectId and mSelectStorage
        // unchanged.
        if (selectIds.size() < goodsVo.spec.specs.size()) return;

        // Builds the comma-joined id key, e.g. selected ids "12" and "34" give "12,34", which must
        // equal a spec_list entry's spec_id exactly and in the same order.
        StringBuffer addCart = new StringBuffer();
        for (String specId : selectIds) {
            addCart.append(specId + ",");
        }
        // Cleared first so that a combination with no matching entry leaves nothing selected and
        // no stock.
        mSelectId = "";
        mSelectStorage = 0;
        for (GoodsDetailsVo.SpecBean.SpecListBean specListBean : goodsVo.spec.spec_list) {
            if (specListBean.spec_id.equals(addCart.substring(0, addCart.length() - 1))) {   // 判断是哪个规格
                this.mSelectId = specListBean.goods_id;
                this.mSelectStorage = specListBean.goods_storage;

                tv_title.setText(specListBean.goods_name);
                // The dialog views are touched only after the dialog has been built; resetting the
                // count to 1 runs through the quantity watcher.
                if (selectDialog != null) {
                    ImageManager.load(mActivity, iv_good, specListBean.spec_image);
                    tv_price_dialog.setText(String.format(goodsType == 2 ? "价格: %s提货券" : "价格: ¥%s", specListBean.goods_price));
                    countEdit.setText("1");
                }
                break;
            }
        }
        // No matching entry means the combination is not sold, and the user is told to choose
        // again.
        if (TextUtils.isEmpty(mSelectId)) {
            showToast("您选择的商品无货，请重新选");
        }
        // Buttons in the dialog follow the resolved stock; zero disables both buy and add-to-cart.
        if (selectDialog != null) {
            if (mSelectStorage == 0) {
                btn_buy_dialog.setEnabled(false);
                btn_add_cart_dialog.setEnabled(false);
            } else {
                btn_buy_dialog.setEnabled(true);
                btn_add_cart_dialog.setEnabled(true);
            }
        }
    }

    @Subscribe
    public void cartSelect(SelectEvent selectEvent) {
        getSelect();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wx:
                // Each share option sends the page's share link, title and image to ShareUtil for
                // one platform and closes the share panel.
                new ShareUtil(mActivity).share(SHARE_MEDIA.WEIXIN, goodsVo.shareurl.linkUrl, goodsVo.shareurl.title, goodsVo.shareurl.imgUrl);
                shareDialog.dismiss();
                break;
            case R.id.ll_circle:
                new ShareUtil(mActivity).share(SHARE_MEDIA.WEIXIN_CIRCLE, goodsVo.shareurl.linkUrl, goodsVo.shareurl.title, goodsVo.shareurl.imgUrl);
                shareDialog.dismiss();
                break;
            case R.id.ll_qq:
                new ShareUtil(mActivity).share(SHARE_MEDIA.QQ, goodsVo.shareurl.linkUrl, goodsVo.shareurl.title, goodsVo.shareurl.imgUrl);
                shareDialog.dismiss();
                break;
            case R.id.btn_cancel:
                shareDialog.dismiss();
                break;
            case R.id.btn_add_cart_dialog:
                // addCart does its own login and spec checks; the dialog closes whether or not the
                // request is sent.
                addCart();
                selectDialog.dismiss();
                break;
            case R.id.btn_buy_dialog:
                // The dialog closes first, then login, spec and stock are checked in that order,
                // and each failure stops with a prompt.
                selectDialog.dismiss();
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                    return;
                }
                if (TextUtils.isEmpty(mSelectId)) {
                    showToast("请先选择规格");
                    return;
                }
                if (mCount > mSelectStorage) {
                    showToast("库存不足");
                    return;
                }
                // The order screen receives "goodsId|count", e.g. sku "205" with 3 pieces gives
                // "205|3", plus the goods type as an extra.
                startActivity(ConfirmOrderActivity.getIntent(mActivity, mSelectId + "|" + mCount, "0").putExtra("goods_type", goodsType));
                break;
            case R.id.iv_minus:
                // Only type 1 goods with a resolved spec can be decreased, and never below 1.
                if (goodsType != 1)
                    showToast("该商品仅支持单品单件兑换");
                else if (TextUtils.isEmpty(mSelectId))
                    showToast("请先选择规格");
                else if (mCount < 2)
                    showToast("不能再减了");
                else
                    countEdit.setText(String.valueOf(--mCount));
                break;
            // Increases are refused, in this order, for non-type-1 goods, with no spec chosen, at
            // the stock limit, at a nonzero per-person limit, or once mCount reaches 999.
            case R.id.iv_plus:
                if (goodsType != 1)
                    showToast("该商品仅支持单品单件兑换");
                else if (TextUtils.isEmpty(mSelectId))
                    showToast("请先选择规格");
                else if (mCount >= mSelectStorage)
                    showToast("库存不足");
                else if (mCount >= goodsVo.goods_info.g_purchasing && goodsVo.goods_info.g_purchasing != 0)
                    showToast(String.format("商品限购%d件", goodsVo.goods_info.g_purchasing));
                else if (mCount > 998)
                    showToast("不能再加了");
                else
                    countEdit.setText(String.valueOf(++mCount));
                break;
        }
    }

    /**
     * Requires login and a resolved spec combination. The server reply only triggers a success
     * toast in showContentView.
     */
    private void addCart() {
        if (!WrapperApplication.isLogin()) {
            presenter.startLogin();
            return;
        }
        if (TextUtils.isEmpty(mSelectId)) {
            showToast("请先选择规格");
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goods_id", mSelectId);
        // Sends the resolved sku id, not mGoodsId, with the quantity kept in step by the count
        // watcher.
        map.put("quantity", mCount);
        presenter.postData("member_cart/cart_add", new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(), CartAddVo.class);
    }

    /**
     * Callbacks that SlideDetailsLayout's interfaces require; none of them acts on slide or status
     * changes.
     */
    @Override
    public void SlideUpper() {

    }

    @Override
    public void SlideDownward() {

    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {

    }
}
