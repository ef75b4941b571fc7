/*
 * Shows the signed-in member's profile page. A pull-to-refresh, or the fragment becoming visible,
 * asks the presenter for member_index/index. showContentView stores the returned MeVo in vo and
 * copies its name, avatar, level, favorite counts and order badges into the bound views. Every tap
 * on the page's entries arrives at onViewClicked, which refuses to navigate until vo has been
 * loaded and then opens the matching screen, passing vo values to some of them. EventBus events
 * for login and tab refresh trigger the same fetch, and the settings screen's result replaces vo
 * and redraws the name and avatar.
 */
package com.ixmelin.bh.module.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.joooonho.SelectableRoundedImageView;
import com.ixmelin.bh.R;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.event.LoginChanged;
import com.ixmelin.bh.basic.event.MainRefresh;
import com.ixmelin.bh.module.cart.view.CartActivity;
import com.ixmelin.bh.module.enter.view.AgentCommonActivity;
import com.ixmelin.bh.module.enter.view.MerchantActivity;
import com.ixmelin.bh.module.me.view.BrowsingHistoryActivity;
import com.ixmelin.bh.module.me.view.CollectionGoodsActivity;
import com.ixmelin.bh.module.me.view.CouponActivity;
import com.ixmelin.bh.module.me.view.FeedBackActivity;
import com.ixmelin.bh.module.me.view.MakerDashBoardActivity;
import com.ixmelin.bh.module.me.view.SettingsActivity;
import com.ixmelin.bh.module.me.view.ShareEarnEarningsActivity;
import com.ixmelin.bh.module.me.view.StoresOfInterestActivity;
import com.ixmelin.bh.module.me.view.VoucherActivity;
import com.ixmelin.bh.module.me.vo.MeVo;
import com.ixmelin.bh.module.order.OrderActivity;
import com.ixmelin.bh.module.order.OtherOrderActivity;
import com.ixmelin.bh.module.order.view.AfterSaleListActivity;
import com.ixmelin.bh.module.tutorial.TutorialActivity;
import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.bh.widget.NormalImageView;
import com.ixmelin.bh.widget.dialog.ErweimaDialog;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpFragment;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Map;

import me.winds.widget.cluster.refresh.NestedRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeFragment extends WrapperMvpFragment<MvpBasePresenter> implements NestedRefreshLayout.OnRefreshListener {
    /**
     * Latest profile from the server or from the settings screen. It stays null until the first
     * member_index/index response arrives, and onViewClicked uses that null to block every click.
     */
    private MeVo vo;
    /**
     * Factory used in place of the constructor; it takes no arguments, so no Bundle is attached.
     */
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * Pull-to-refresh container whose listener is this fragment, set in initView. refreshFinish is
     * called on both success and error, so the spinner stops either way.
     */
    @BindView(R.id.mNestedRefreshLayout)
    NestedRefreshLayout mNestedRefreshLayout;

    @BindView(R.id.niv_cart)
    NormalImageView niv_cart;
    @BindView(R.id.iv_image_header)
    SelectableRoundedImageView iv_image_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_lv)
    TextView tv_lv;
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;
    @BindView(R.id.tv_shop_count)
    TextView tv_shop_count;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.niv_wait_for_pay)
    NormalImageView niv_wait_for_pay;
    @BindView(R.id.niv_wait_for_send)
    NormalImageView niv_wait_for_send;
    @BindView(R.id.niv_wait_receive)
    NormalImageView niv_wait_receive;
    @BindView(R.id.niv_wait_assess)
    NormalImageView niv_wait_assess;
    @BindView(R.id.niv_after_sale)
    NormalImageView niv_after_sale;
    @BindView(R.id.niv_settings_8)
    NormalImageView niv_settings_8;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Routes pulls to onRefresh, which fetches without the presenter's loading dialog.
        mNestedRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Left empty; fetching happens in setUserVisibleHint and onRefresh instead.
     */
    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.niv_cart,R.id.ll_goods_count,R.id.ll_shop_count,R.id.ll_history
            ,R.id.niv_wait_for_pay,R.id.niv_wait_for_send,R.id.niv_wait_receive,R.id.niv_wait_assess,R.id.niv_after_sale,R.id.ll_all_order
            ,R.id.niv_settings_1,R.id.niv_settings_2,R.id.niv_settings_3,R.id.niv_settings_4,R.id.niv_settings_5,R.id.niv_settings_6,R.id.niv_settings_7,R.id.niv_settings_8
            ,R.id.iv_course,R.id.iv_merchant,R.id.img_erweima
    })
    public void onViewClicked(View view) {
        // Any tap before the first successful load only shows a toast asking to refresh, and
        // nothing opens.
        if(vo==null){
            showToast("请刷新此页面");
            return;
        }
        switch (view.getId()){
            case R.id.niv_cart:
                startActivity(CartActivity.getIntent(_mActivity));
                break;
            case R.id.ll_goods_count:
                startActivity(CollectionGoodsActivity.getIntent(_mActivity));
                break;
            case R.id.ll_shop_count:
                startActivity(StoresOfInterestActivity.getIntent(_mActivity));
                break;
            case R.id.ll_history:
                startActivity(BrowsingHistoryActivity.getIntent(_mActivity));
                break;
            // The four status entries pass 1, 2, 3 and 4 to OrderActivity in that order, while
            // ll_all_order passes 0.
            case R.id.niv_wait_for_pay:
                startActivity(OrderActivity.getIntent(_mActivity, 1));
                break;
            case R.id.niv_wait_for_send:
                startActivity(OrderActivity.getIntent(_mActivity, 2));
                break;
            case R.id.niv_wait_receive:
                startActivity(OrderActivity.getIntent(_mActivity,3));
                break;
            case R.id.niv_wait_assess:
                startActivity(OrderActivity.getIntent(_mActivity,4));
                break;
            case R.id.niv_after_sale:
                startActivity(AfterSaleListActivity.getIntent(_mActivity));
                break;
            case R.id.ll_all_order:
                startActivity(OrderActivity.getIntent(_mActivity, 0));
                break;

            case R.id.niv_settings_1:
                // Only a member whose is_maker flag is set reaches the dashboard; anyone else gets
                // a toast and nothing opens.
                if(!vo.is_maker){
                    showToast("请先购买创业号成为创客！");
                    return;
                }
                startActivity(MakerDashBoardActivity.getIntent(_mActivity));
                break;
            case R.id.niv_settings_2:
                startActivity(OtherOrderActivity.getIntent(_mActivity,0,1));
                break;
            case R.id.niv_settings_3:
                startActivity(ShareEarnEarningsActivity.getIntent(_mActivity,vo.avatar,vo.user_name));
                break;
            case R.id.niv_settings_4:
                startActivity(CouponActivity.getIntent(_mActivity,0));
                break;
            case R.id.niv_settings_5:
                startActivity(VoucherActivity.getIntent(_mActivity,0));
                break;
            case R.id.niv_settings_6:
                // Opens this fixed address inside AgentCommonActivity together with a title
                // string.
                String url = "https://chat56.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&hidebtn=1&s=1";
                startActivity(AgentCommonActivity.getIntent(_mActivity,url,"客服"));
                break;
            case R.id.niv_settings_7:
                startActivity(FeedBackActivity.getIntent(_mActivity));
                break;
            case R.id.niv_settings_8:
                // Launched for a result with request code MODIFY_PERSON and the current vo, so
                // onActivityResult can pick up the edited profile.
                startActivityForResult(SettingsActivity.getIntent(_mActivity,vo), MODIFY_PERSON);
                break;
            case R.id.iv_course:
                startActivity(TutorialActivity.getIntent(_mActivity));
                break;
            case R.id.iv_merchant:
                startActivity(MerchantActivity.getIntent(_mActivity));
                break;
            case R.id.img_erweima:
                new ErweimaDialog(_mActivity,vo.share_pic).show();
                break;
        }
    }


    /**
     * Request code for the settings screen: 1000 * 10 = 10000.
     */
    public static final int MODIFY_PERSON= 1000 *10;



    @Override
    public void showContentView(String urlKey, int flag, BaseVo vo) {
        // Responses are told apart by a substring of the request key, which must match the key
        // passed to postData.
        if (urlKey.contains("member_index/index")) {
            mNestedRefreshLayout.refreshFinish();
            // The cast holds because getData requests MeVo.class for this key.
            this.vo = (MeVo) vo;
            setData();
        } else if (urlKey.contains("logout/index")) {
            // A logout response clears the stored "Member" preference and the application's
            // member, then broadcasts LoginChanged(false). loginChanged ignores that event, so no
            // refetch follows on this page.
            PreferenceUtils.removePreference(_mActivity, "Member");
            WrapperApplication.setMember(null);
            EventBus.getDefault().post(new LoginChanged(false));
        }
    }

    private void logout(){
        Map<String, Object> map = new ArrayMap<>();
        map.put("username", WrapperApplication.getMember().username);
        presenter.postData("logout/index",new RequestParams(_mActivity).put("data", JSON.toJSONString(map)).get(), BaseVo.class);
    }
    private void getData(){
        presenter.postData("member_index/index",new RequestParams(_mActivity).get(), MeVo.class);
    }
    /**
     * Copies vo into the views; it is called only from showContentView, right after vo is
     * assigned, and reads every value without null checks.
     */
    private void setData(){
        niv_cart.setBedgeText(vo.cart_count);

        ImageManager.load(_mActivity,iv_image_header,vo.avatar);
        tv_name.setText(vo.user_name);
        // Appending "" selects setText(CharSequence). A bare int would pick setText(int), which
        // treats the number as a string resource id.
        tv_lv.setText((vo.member_level)+"");

        tv_goods_count.setText(vo.favorites_goods+"");
        tv_shop_count.setText(vo.favorites_store+"");
        tv_history.setText(vo.browse_count+"");

        // Each order badge reads its own count: wait_for_pay shows order_new, wait_for_send shows
        // order_pay, wait_receive shows order_send, wait_assess shows order_eval, and after-sale
        // shows vo.getReturn().
        niv_wait_for_pay.setBedgeText(vo.order_new);
        niv_wait_for_send.setBedgeText(vo.order_pay);
        niv_wait_receive.setBedgeText(vo.order_send);
        niv_wait_assess.setBedgeText(vo.order_eval);
        niv_after_sale.setBedgeText(vo.getReturn());
    }

    @Override
    public void onError(ResponseInfo res) {
        super.onError(res);
        // Stops the pull spinner on failure as well; showContentView is not reached in this case,
        // so nothing else would stop it.
        mNestedRefreshLayout.refreshFinish();
    }

    @Override
    public void onRefresh() {
        // Pulls turn off the presenter's loading dialog because the refresh spinner already shows
        // progress; setUserVisibleHint turns it back on.
        if(presenter!=null){
            presenter.setNeedDialog(false);
        }
        getData();
    }
    @Subscribe
    public void loginChanged(LoginChanged changed) {
        // Only a login refetches; a logout event, where login is false, leaves the page as it is.
        if(changed.login){
            onRefresh();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Subscribe
    public void MainRefresh(MainRefresh changed) {
        // Only a MainRefresh carrying tab 4 refetches; every other tab value is ignored.
        if(changed.tab == 4){
            onRefresh();
        }
    }



    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Refetches with the loading dialog each time the fragment becomes visible, so the page is
        // reloaded whenever it is shown.
        if (isVisibleToUser) {
            // 数据更新
            if(presenter!=null){
                presenter.setNeedDialog(true);
            }
            getData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_fragment_me;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled or failed result changes nothing, and data is read only when the result is
        // RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case MODIFY_PERSON:
                // Replaces vo with the MeVo that the settings screen put under the extra "vo".
                // Only the avatar and name are redrawn here; badges and counts keep their values
                // until the next fetch.
                vo = (MeVo) data.getSerializableExtra("vo");
                ImageManager.load(_mActivity, iv_image_header, vo.avatar);
                tv_name.setText(vo.user_name);
                break;
            default:
                break;
        }
    }

}
