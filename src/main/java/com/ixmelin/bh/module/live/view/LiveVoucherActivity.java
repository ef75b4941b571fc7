/*
 * Shows one voucher's detail page and passes a chosen quantity on to the confirmation screen.
 * initView reads the voucher id, area type and store details from the intent, loadData posts the
 * detail request, and showContentView stores the returned LiveVoucherVo and calls setData, which
 * fills the banner, texts, countdown and quantity watcher. The type extra decides which price
 * field is shown and multiplied: "1" selects ElectronicCoupons in the labels, while the confirm
 * total checks for "2" to select SalePrice. click ignores every tap until voucherVo has arrived,
 * and the countdown Handler shares tv_time with setData and is cleared in onDestroy.
 */
package com.ixmelin.bh.module.live.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.module.enter.view.AgentCommonActivity;
import com.ixmelin.bh.module.home.view.ImageTextWebView;
import com.ixmelin.bh.module.live.vo.LiveStoreMapVo;
import com.ixmelin.bh.module.live.vo.LiveVoucherVo;
import com.ixmelin.bh.utils.DoubleUtil;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.RequestParams;
import com.ixmelin.wrapper.widget.SlideDetailsLayout;

import java.util.List;

public class LiveVoucherActivity extends WrapperSwipeActivity<MvpBasePresenter>
        implements SlideDetailsLayout.OnSlideDetailsListener, SlideDetailsLayout.ScrollViewContainerInterface {

    @BindView(R.id.sv_container)
    SlideDetailsLayout svContainer;
    @BindView(R.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_effective_time)
    TextView tv_effective_time;
    @BindView(R.id.tv_range)
    TextView tv_range;
    @BindView(R.id.wv_main)
    ImageTextWebView wv_main;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.ll_share_1)
    LinearLayout ll_share_1;
    @BindView(R.id.ll_share_2)
    LinearLayout ll_share_2;

    private String mVoucherId;
    /**
     * Area type from the intent; it is sent as AreaType in the request and compared with "1" and
     * "2" to choose prices and units.
     */
    private String mType;
    private LiveVoucherVo voucherVo;
    /**
     * Store address, name, id and coordinates come only from intent extras, never from the
     * response; they feed the labels and the map screen.
     */
    private String mShopAddress;
    private String mStoreName;
    private String mStoreId;
    private String mLngLat;

    /**
     * Puts only voucher_id and type on the intent. Callers who want the store fields read in
     * initView must add shop_address, store_name, store_id and lng_lat themselves, or those fields
     * stay null.
     */
    public static Intent getIntent(Context context, String voucherId, String type) {
        return new Intent(context, LiveVoucherActivity.class)
                .putExtra("voucher_id", voucherId)
                .putExtra("type", type);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick so handleMessage cannot update tv_time or open a dialog
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleManager, Intent intent) {
        mVoucherId = intent.getStringExtra("voucher_id");
        mType = intent.getStringExtra("type");
        mShopAddress = intent.getStringExtra("shop_address");
        mStoreName = intent.getStringExtra("store_name");
        mStoreId = intent.getStringExtra("store_id");
        mLngLat = intent.getStringExtra("lng_lat");
        // Starts the quantity at 1. This runs before setData attaches the TextWatcher, so it
        // triggers no total-price update, and setData shows a one-unit total instead.
        et_count.setText("1");
        svContainer.setOnSlideDetailsListener(this);
        svContainer.setScrollViewContainerInterface(this);
    }

    // Counts the remaining seconds down once per second; msg.what carries the seconds left
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // At zero it clears queued ticks, shows the final time and opens a non-cancelable
            // expired-item dialog whose confirm does nothing. Example: starting at 3 shows 3, 2
            // and 1 one second apart, then 0 with the dialog.
            if (msg.what <= 0) {
                handler.removeCallbacksAndMessages(null);
                tv_time.setText(DateUtils.secToTimeLive(msg.what));
                new AlertTipsDialog(mActivity)
                        .setContent("商品已过期")
                        .showImage()
                        .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                            @Override
                            public void onClick() {

                            }
                        }).setCanCancel(false)
                        .show();
            } else {
                tv_time.setText(DateUtils.secToTimeLive(msg.what));
                // The decremented value becomes the what of a new message posted one second later;
                // the handled message itself is not re-sent.
                --msg.what;
                handler.sendEmptyMessageDelayed(msg.what, 1000);
            }
        }
    };


    @Override
    public void showContentView(String url, int code, BaseVo baseVo) {
        // Only the voucher detail response is handled. The cast relies on getData having requested
        // that path with LiveVoucherVo.class.
        if (url.contains("cash_card/GetCashCardCashCardDetail")) {
            voucherVo = (LiveVoucherVo) baseVo;
            setData();
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_live_voucher;
    }

    @OnClick({R.id.btn_confirm, R.id.iv_cancel, R.id.iv_customer, R.id.iv_share, R.id.ll_address, R.id.ll_store})
    void click(View v) {
        // Every tap, cancel included, is ignored until the detail response has set voucherVo.
        if (voucherVo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_confirm:
                // A user who is not logged in is sent to login and must tap confirm again
                // afterwards.
                if (!WrapperApplication.isLogin()) {
                    presenter.startLogin();
                    return;
                }
                // Buying is refused when any shop on the voucher matches the logged-in member.
                if (isMyShop()) {
                    showToast("不能购买自己店铺代金券");
                    return;
                }
                String et_count_str = et_count.getText().toString();
                if (TextUtils.isEmpty(et_count_str)) {
                    showToast("购买数量不能为空");
                    return;
                }
                int et_count = Integer.parseInt(et_count_str);
                // This only rejects values at or below zero; the upper bound is applied by the
                // watcher added in setData.
                if (et_count <= 0) {
                    showToast("购买数量需要大于0");
                    return;
                }
                // Type "2" multiplies SalePrice by the quantity and any other type uses
                // ElectronicCoupons, then formatTwo formats the product. Example: SalePrice 12.5
                // with quantity 3 gives 37.5 before formatting.
                String total_price = "2".equals(mType) ?
                        DoubleUtil.formatTwo(DoubleUtil.mul(Double.parseDouble(voucherVo.SalePrice), Double.parseDouble(et_count_str)))
                        : DoubleUtil.formatTwo(DoubleUtil.mul(Double.parseDouble(voucherVo.ElectronicCoupons), Double.parseDouble(et_count_str)));
                // The unit price passed on is the raw ElectronicCoupons value for type "1", else
                // SalePrice prefixed with ¥.
                String price = mType.equals("1") ? voucherVo.ElectronicCoupons : String.format("¥%s", voucherVo.SalePrice);
                startActivity(LiveConfirmActivity.getIntent(mActivity,
                        mVoucherId,
                        mType,
                        mStoreName,
                        voucherVo.ImageUrl,
                        voucherVo.CashCardName, et_count_str, price, total_price, voucherVo.Rate)
                        .putExtra("store_id", mStoreId));
                break;
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_customer:
                // Opens the customer-service chat page inside AgentCommonActivity with its own
                // title.
                startActivity(AgentCommonActivity.getIntent(mActivity, "https://chat56.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&hidebtn=1&s=1", "客服"));
                break;
            case R.id.iv_share:
                showToast("功能开发中，敬请期待");
                break;
            case R.id.ll_address:
            case R.id.ll_store:
                // Both the address row and the store row open the map with a bean built from the
                // intent extras, so it shows what the caller passed, not data from the response.
                LiveStoreMapVo.DataBean bean = new LiveStoreMapVo.DataBean();
                bean.lng_lat = mLngLat;
                bean.store_id = mStoreId;
                bean.store_name = mStoreName;
                bean.store_address = mShopAddress;
                startActivity(LiveMapActivity.getIntent(mActivity).putExtra("data", bean));
                break;
        }
    }

    private void getData() {
        // The detail request sends AreaType and Id as one JSON string under the data parameter;
        // showContentView matches the same path.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("AreaType", mType);
        map.put("Id", mVoucherId);
        presenter.postData("cash_card/GetCashCardCashCardDetail", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(map))
                .get(), LiveVoucherVo.class);
    }

    private void setData() {
        if (voucherVo == null) {
            return;
        }
        setConvenientBanner(mConvenientBanner, voucherVo.ImageList);
        tv_name.setText(voucherVo.CashCardName);
        tv_address.setText(mShopAddress);
        // Type "1" shows ElectronicCoupons with the voucher unit and other types show SalePrice in
        // yuan. The total starts at one unit because the quantity field starts at 1.
        tv_price.setText(String.format(mType.equals("1") ? "%s提货券" : "%s元", mType.equals("1") ? voucherVo.ElectronicCoupons : voucherVo.SalePrice));
        tv_total_price.setText(String.format(mType.equals("1") ? "总价: %s提货券" : "总价: %s元", mType.equals("1") ? voucherVo.ElectronicCoupons : voucherVo.SalePrice));
        // Remaining stock is TotalNum minus ReceiveNum; for example, 20 issued and 18 claimed
        // shows 2.
        tv_count.setText(String.format("(剩余：%s张)", String.valueOf((voucherVo.TotalNum - voucherVo.ReceiveNum))));
        // RemainTime is in seconds. Over 864000 (10 days), or a permanent voucher, hides the timer
        // row. At most 172800 (2 days) starts the per-second countdown. Anything in between shows
        // a static remaining time once.
        if (voucherVo.RemainTime > 864000 || voucherVo.IsForever) {
            ll_time.setVisibility(View.GONE);
        } else {
            ll_time.setVisibility(View.VISIBLE);
            if (voucherVo.RemainTime <= 172800) {
                handler.sendEmptyMessage(voucherVo.RemainTime);
            } else {
                tv_time.setText("仅剩" + DateUtils.secToTimeLive(voucherVo.RemainTime));
            }
        }
        tv_store_name.setText(mStoreName);
        tv_value.setText(voucherVo.Amount + "元");
        tv_effective_time.setText(voucherVo.IsForever ? "永久" : voucherVo.BeginTime + "~" + voucherVo.EndTime);
        tv_range.setText(voucherVo.Remark);
        wv_main.setSocialDetailsText(voucherVo.APPDescription);
        if (voucherVo.LimitNum == 0) {
            // 找不到限购数
            voucherVo.LimitNum = voucherVo.TotalNum;
        }
        // A zero limit was replaced by TotalNum above, so the watcher is attached for any positive
        // limit and skipped only when the resulting limit is zero or negative.
        if (voucherVo.LimitNum > 0) {
            et_count.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the field leaves the total label with no number.
                    if (TextUtils.isEmpty(s.toString())) {
                        tv_total_price.setText("总价: ");
                        return;
                    }
                    // The cap is the smaller of the per-person limit and the remaining stock.
                    // Example: limit 5 with 2 left gives 2. Typing 3 then shows the out-of-stock
                    // message and resets the field to 2, which runs this method again and prices 2
                    // units.
                    int maxBuyNum = Math.min(voucherVo.LimitNum, voucherVo.TotalNum - voucherVo.ReceiveNum);
                    if (Integer.parseInt(s.toString()) > maxBuyNum) {
                        showToast(voucherVo.LimitNum < voucherVo.TotalNum - voucherVo.ReceiveNum ?
                                String.format("每人限购%d张", maxBuyNum) : "库存不足");
                        et_count.setText(String.valueOf(maxBuyNum));
                    } else {
                        // Preview totals use decimalToString, while the confirm path formats with
                        // formatTwo.
                        if (mType.equals("1")) {
                            tv_total_price.setText(String.format("总价: %s提货券", DoubleUtil.decimalToString(
                                    DoubleUtil.mul(Double.parseDouble(voucherVo.ElectronicCoupons), Double.parseDouble(s.toString())))));
                        } else {
                            tv_total_price.setText(String.format("总价: %s元", DoubleUtil.decimalToString(
                                    DoubleUtil.mul(Double.parseDouble(voucherVo.SalePrice), Double.parseDouble(s.toString())))));
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
            });
        }
    }

    /**
     * Each page inflates the single-image item and loads its URL with a placeholder drawable. An
     * empty entry is passed as "http:" instead of the empty string.
     */
    private void setConvenientBanner(ConvenientBanner convenientBanner, final List<String> images) {
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new Holder<String>() {
                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = (ImageView) LayoutInflater.from(mActivity).inflate(R.layout.dysj_item_image, null);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, final int position, final String data) {
                        ImageManager.load(mActivity, imageView, TextUtils.isEmpty(data) ? "http:" : data, R.drawable.ic_placeholder_1);
                    }
                };
            }
        }, images).setCanLoop(false);
        //轮播图
        if (images.size() > 1) {
            // Only with two or more images does the banner get indicator dots, turn every 3000 ms
            // and loop. With one or no image it stays still with looping off.
            convenientBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked})
                    .startTurning(3000)
                    .setCanLoop(true);
        }
    }

    /**
     * Scans ShopList for a ShopId equal to the member's cashcard value and returns true at the
     * first match.
     */
    private boolean isMyShop() {
        for (LiveVoucherVo.ShopBean bean : voucherVo.ShopList) {
            if (bean.ShopId.equals(WrapperApplication.getMember().cashcard)) {
                return true;
            }
        }
        return false;
    }

    /**
     * These slide callbacks are required by the implemented interfaces but do nothing here.
     */
    @Override
    public void SlideDownward() {

    }

    @Override
    public void SlideUpper() {

    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {

    }
}
