/*
 * Shows one card-type product: it requests the product details by goods ID, fills the banner,
 * price, title, summary, rich-text body and comment strip from the reply, and drives buying and
 * favoriting from the bottom bar. Every network reply comes back through showContentView, which
 * picks its branch by the request path contained in the URL. The goodsVo field, set by the detail
 * reply, is shared state: setData reads it, the favorite replies flip its is_favorate flag, and
 * the collect button does nothing until it is set. mSelectStorage stays 0 until setData runs, so
 * the buy button refuses with a stock toast before details load.
 */
package com.ixmelin.bh.module.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.module.cart.view.ConfirmOrderActivity;
import com.ixmelin.bh.module.cart.vo.CartAddVo;
import com.ixmelin.bh.module.enter.view.AgentCommonActivity;
import com.ixmelin.bh.module.home.adapter.CommentAdapter;
import com.ixmelin.bh.module.home.vo.GoodsDetailsVo;
import com.ixmelin.bh.utils.AmapLocationUtils;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.bh.widget.NormalImageView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;
import com.ixmelin.wrapper.widget.SlideDetailsLayout;

import java.util.List;

/**
 * Implements the slide listener interfaces so it can register itself with the SlideDetailsLayout
 * in initView; the callbacks at the end of the class are empty.
 */
public class CardGoodsDetailsActivity extends WrapperSwipeActivity<MvpBasePresenter> implements
        SlideDetailsLayout.OnSlideDetailsListener, SlideDetailsLayout.ScrollViewContainerInterface, View.OnClickListener {

    @BindView(R.id.sv_card_container)
    SlideDetailsLayout svcardContainer;
    @BindView(R.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.wv_card_main)
    ImageTextWebView wv_card_main;
    @BindView(R.id.rv_card_comment)
    HorizontalRecyclerView rv_card_comment;
    @BindView(R.id.tv_card_title)
    TextView tv_card_title;
    @BindView(R.id.tv_card_summary)
    TextView tv_card_summary;
    @BindView(R.id.tv_card_price)
    TextView tv_card_price;
    @BindView(R.id.tv_card_ratio)
    TextView tv_card_ratio;
    @BindView(R.id.ll_card_comment)
    LinearLayout ll_card_comment;
    @BindView(R.id.ll_card_fail)
    LinearLayout ll_card_fail;
    @BindView(R.id.ll_details_bottom_yh)
    LinearLayout ll_details_bottom_yh;
    @BindView(R.id.niv_collect_yh)
    NormalImageView niv_collect_yh;
    @BindView(R.id.btn_buy_yh)
    Button btn_buy_yh;

    /**
     * Goods ID taken from the "goods_id" extra in initView; it is sent with the detail, favorite
     * and order requests.
     */
    private String mGoodsId;
    /**
     * Stock of the first spec entry, copied in setData; the buy handler treats any value below 1
     * as out of stock.
     */
    private int mSelectStorage;
    private MaterialDialog selectDialog;
    /**
     * Detail reply; null until goods/goods_detail_app answers.
     */
    private GoodsDetailsVo goodsVo;

    /**
     * Builds the launch intent; the ID is stored under "goods_id", the same key initView reads
     * back.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, CardGoodsDetailsActivity.class)
                .putExtra("goods_id", id);
        return intent;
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
        // getData posts with mGoodsId, so initView must already have read it from the intent.
        getData();
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        mGoodsId = intent.getStringExtra("goods_id");
        // The activity registers itself as both slide listener and scroll-container callback,
        // matching the interfaces it implements.
        svcardContainer.setOnSlideDetailsListener(this);
        svcardContainer.setScrollViewContainerInterface(this);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_card_goods_details;
    }

    @Override
    public void showContentView(String url, int type, BaseVo data) {
        if (url.contains("goods/goods_detail_app")) {
            // The cast relies on the detail request having been posted with GoodsDetailsVo.class,
            // as getData does.
            goodsVo = (GoodsDetailsVo) data;
            setData();
        } else if (url.contains("member_cart/cart_add")) {
            CartAddVo ca = (CartAddVo) data;
            showToast("加入购物车成功");
        } else if (url.contains("member_favorites/favorites_add")) {
            // goodsVo is non-null here because favorite requests are only sent from the collect
            // click, which returns early until details have loaded.
            goodsVo.is_favorate = true;
            niv_collect_yh.setImageResource(goodsVo.is_favorate ? R.drawable.dysj_collected : R.drawable.dysj_collect);
            niv_collect_yh.setImageResource(goodsVo.is_favorate ? R.drawable.dysj_collected : R.drawable.dysj_collect);
        } else if (url.contains("member_favorites/favorites_del")) {
            goodsVo.is_favorate = false;
            niv_collect_yh.setImageResource(goodsVo.is_favorate ? R.drawable.dysj_collected : R.drawable.dysj_collect);
            niv_collect_yh.setImageResource(goodsVo.is_favorate ? R.drawable.dysj_collected : R.drawable.dysj_collect);
        }
    }

    @OnClick({R.id.btn_buy_yh, R.id.iv_back, R.id.ll_card_comment_all, R.id.niv_collect_yh, R.id.niv_kefu_yh})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_card_comment_all:
                startActivity(EvaluateActivity.getIntent(mActivity, mGoodsId));
                break;
            case R.id.btn_buy_yh:
                // mSelectStorage is 0 until setData runs, so tapping buy before the details arrive
                // also lands here.
                if (mSelectStorage < 1) {
                    showToast("库存不足");
                    return;
                }
                // Stock is checked before login, so a user with no session and no stock sees the
                // stock message, not the login screen.
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                    return;
                }
                // The order key joins the goods ID and "1" with a bar, e.g. ID "88" gives "88|1";
                // goods_type 1 is added as an extra on top of ConfirmOrderActivity's own intent.
                startActivity(ConfirmOrderActivity.getIntent(mActivity, mGoodsId + "|1", "0").putExtra("goods_type", 1));
                break;
            case R.id.niv_collect_yh:
                if (goodsVo == null) {
                    return;
                }
                // The current flag picks the request; the icon only changes once the server reply
                // reaches showContentView.
                if (goodsVo.is_favorate) {
                    cancelCollect();
                } else {
                    addCollect();
                }
                break;
            case R.id.niv_kefu_yh:
                String url = "https://chat56.live800.com/live800/chatClient/chatbox.jsp?" +
                        "companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&hidebtn=1&s=1";
                startActivity(AgentCommonActivity.getIntent(this, url,  "客服"));
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Business fields are serialised to JSON and wrapped under a single "data" parameter, the same
     * envelope getData and cancelCollect use.
     */
    private void addCollect() {
        ArrayMap<String, String> bizParams = new ArrayMap<>();
        bizParams.put("goods_id", mGoodsId);
        RequestParams params = new RequestParams(mActivity)
                .put("data", JSON.toJSONString(bizParams));
        presenter.postData("member_favorites/favorites_add", params.get(), BaseVo.class);
    }

    private void cancelCollect() {
        ArrayMap<String, String> bizParams = new ArrayMap<>();
        // The delete request carries the goods ID under the "fav_id" key.
        bizParams.put("fav_id", mGoodsId);
        RequestParams params = new RequestParams(mActivity)
                .put("data", JSON.toJSONString(bizParams));
        presenter.postData("member_favorites/favorites_del", params.get(), BaseVo.class);
    }

    private void getData() {
        AmapLocationUtils.getInstance(mActivity).startLocation();
        ArrayMap<String, String> bizParams = new ArrayMap<>();
        bizParams.put("goods_id", mGoodsId);
        bizParams.put("address", "");
        RequestParams params = new RequestParams(mActivity)
                .put("data", JSON.toJSONString(bizParams));
        // The reply arrives in showContentView's goods/goods_detail_app branch, which stores it
        // and calls setData.
        presenter.postData("goods/goods_detail_app", params.get(), GoodsDetailsVo.class);
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        // Returns when the detail reply carried no data object.
        if (goodsVo == null) {
            return;
        }

        // The bottom bar is revealed only once details exist.
        ll_details_bottom_yh.setVisibility(View.VISIBLE);
        tv_card_price.setText("¥" + goodsVo.goods_info.goods_price);
        if (goodsVo.new_goods_image.size() > 0) {
            setConvenientBanner(mConvenientBanner, goodsVo.new_goods_image);
        }
        // Stock is read from the first spec entry only, so spec_list must hold at least one
        // element.
        mSelectStorage = goodsVo.spec.spec_list.get(0).goods_storage;
        // Any of three conditions marks the goods unavailable: goods_state false, zero stock, or
        // g_purchasing_mid equal to "1"; the overlay is shown and buy disabled, and nothing in
        // this class turns them back.
        if (!goodsVo.goods_info.goods_state || mSelectStorage == 0 || TextUtils.equals(goodsVo.goods_info.g_purchasing_mid, "1")) {
            ll_card_fail.setVisibility(View.VISIBLE);
            btn_buy_yh.setEnabled(false);
        }

        tv_card_title.setText(goodsVo.goods_info.goods_name);
        tv_card_summary.setText(goodsVo.goods_info.goods_jingle);
        // The summary line is hidden when goods_jingle is null or empty.
        tv_card_summary.setVisibility(TextUtils.isEmpty(goodsVo.goods_info.goods_jingle) ? View.GONE : View.VISIBLE);
        wv_card_main.setSocialDetailsText(goodsVo.goods_info.mobile_body);
        niv_collect_yh.setImageResource(goodsVo.is_favorate ? R.drawable.dysj_collected : R.drawable.dysj_collect);

        // Both branches show the comment block; only the horizontal list and the rating text
        // differ.
        if (goodsVo.goods_eval_list == null ||
                goodsVo.goods_eval_list.size() == 0) {
            ll_card_comment.setVisibility(View.VISIBLE);
            rv_card_comment.setVisibility(View.GONE);
            tv_card_ratio.setText("暂无评价");
        } else {
            ll_card_comment.setVisibility(View.VISIBLE);
            rv_card_comment.setVisibility(View.VISIBLE);
            // The percent sign is appended outside String.format, so it needs no escaping; a
            // good_percent of 98 yields 好评率98%.
            tv_card_ratio.setText(String.format("好评率%s", goodsVo.good_percent) + "%");
            CommentAdapter adapter = new CommentAdapter();
            // A new adapter and horizontal layout manager are set on each call, replacing any from
            // an earlier reply.
            rv_card_comment.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            rv_card_comment.setAdapter(adapter);
            adapter.setNewData(goodsVo.goods_eval_list);
        }
    }

    /**
     * Fills the banner with one image view per URL, each loaded with a placeholder until its image
     * arrives.
     */
    private void setConvenientBanner(ConvenientBanner mBanner, final List<String> list) {
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new Holder<String>() {

                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.dysj_item_image, null);
                        imageView = (ImageView) view;
                        return view;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, String data) {
                        // The URL is read from the captured list by position rather than from the
                        // data argument.
                        ImageManager.load(mActivity, imageView, list.get(position),
                                R.drawable.ic_placeholder_1);
                    }
                };
            }
        }, list)
                .setCanLoop(false);

        // Looping starts off; with two or more images the banner gets dot indicators on the right,
        // turns every 3000 ms and loops, while a single image stays still with no dots.
        if (list.size() > 1) {
            mBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).startTurning(3000).setCanLoop(true);
        }
    }

    /**
     * Empty, as are the three callbacks below; slide, click and status events trigger no action
     * here.
     */
    @Override
    public void SlideDownward() {

    }

    @Override
    public void SlideUpper() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {

    }
}
