/*
 * Runs the final step of an online merchant sign-up form. The user enters a shop name and a
 * merchant name, picks business categories in a two-level bottom dialog, and picks one code from
 * each of two industry-category pickers. All choices collect in onlineVo, which is then posted as
 * JSON. Network replies come back through showContentView, keyed by URL. That method opens the
 * category dialog, fills and shows a picker, or, after a successful submit, opens the finish
 * screen and closes. The cached lists and the isShowAlipay flag carry state between a tap and its
 * later reply, and finish() asks for confirmation unless submission has succeeded.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.AlertTipsDialog;
import com.ixmelin.bh.basic.event.OnlineChangedEvent;
import com.ixmelin.bh.module.enter.adapter.StoreItemAdapter;
import com.ixmelin.bh.module.enter.adapter.StoreTitleAdapter;
import com.ixmelin.bh.module.enter.vo.CMSX01Vo;
import com.ixmelin.bh.module.enter.vo.MerchantOnlineVo;
import com.ixmelin.bh.module.enter.vo.MerchantStatusVo;
import com.ixmelin.bh.module.enter.vo.MerchantStoreVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.Iterator;
import java.util.List;

import me.winds.widget.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 线上商家入驻
 */
public class MerchantOnlineStep4Activity extends WrapperSwipeActivity<MvpBasePresenter>
        implements View.OnClickListener {

    @BindView(R.id.ll_step)
    AutoLinearLayout ll_step;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_head2)
    TextView tv_head2;
    @BindView(R.id.tv_head3)
    TextView tv_head3;
    @BindView(R.id.tv_head4)
    TextView tv_head4;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;
    @BindView(R.id.tv_industryid)//中投支付宝经营类目
    TextView txtIndustryId;
    @BindView(R.id.tv_industryidwx)//中投微信经营类目
    TextView txtIndustryIdWx;
    @BindView(R.id.et_corname)
    EditText etCorname;

    /**
     * When true, initView prefills the shop name and category label from the passed onlineVo.
     */
    private boolean isFailed;
    private AlertTipsDialog backDialog;
    /**
     * Holds the data passed in from the earlier steps; this screen writes its choices into it and
     * uploads the whole object.
     */
    private MerchantOnlineVo onlineVo;

    private MaterialDialog storeDialog;
    private RecyclerView rvTitle;
    private RecyclerView rvItem;
    private StoreTitleAdapter mTitleAdapter;
    private StoreItemAdapter mItemAdapter;
    /**
     * Category tree from the goodsClass reply, cached so later taps on rl_type reopen the dialog
     * without another request.
     */
    private List<MerchantStoreVo.TitleBean> storeList;
    /**
     * Index of the title row tapped last; item taps use it to recompute that title's selected
     * flag.
     */
    private int mPosition;
    private OptionsPickerView aliPayPV;
    private List<CMSX01Vo.AlipayBean> alipayBeans;
    private OptionsPickerView wechatPV;
    private List<CMSX01Vo.WxBean> wxBeans;
    /**
     * One reply supplies both alipayBeans and wxBeans; once it is set, getIndustryId and
     * getIndustryIdWx send no further request.
     */
    private CMSX01Vo cmsx01Vo;

    /**
     * Set only after a successful submit, so the following finish() closes without the discard
     * prompt.
     */
    private boolean isFinish = false;
    /**
     * Records which picker was tapped, because both pickers share one request and showContentView
     * must know which one to open when the reply arrives.
     */
    private boolean isShowAlipay;

    /**
     * The extra keys "vo" and "is_failed" must match the ones read back in initView.
     */
    public static Intent getIntent(Context context, MerchantOnlineVo vo, boolean isFailed) {
        return new Intent(context, MerchantOnlineStep4Activity.class)
                .putExtra("vo", vo)
                .putExtra("is_failed", isFailed);
    }

    /**
     * Nothing is fetched up front; each list is requested only when its row is first tapped.
     */
    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView mTitleView, Intent intent) {
        isFailed = intent.getBooleanExtra("is_failed", false);
        onlineVo = (MerchantOnlineVo) intent.getSerializableExtra("vo");
        mTitleView.setCenterText("线上商家入驻");

        // Headers 2 to 4 take the same dark grey as the completed part of the step line built in
        // showStep.
        tv_head2.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        tv_head3.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        tv_head4.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        tv_next.setText("您已填写所有审核需要的信息");
        btn_next.setText("提交审核");

        // Both pickers and backDialog are built here, before any click can arrive; click() and
        // finish() assume they are non-null.
        showStep();
        if (isFailed) initInfo();
        showAliPay();
        showWechatPv();
        // finish() lets the activity close while this prompt is showing, so confirming the prompt
        // really closes the screen instead of opening the prompt again.
        backDialog = new AlertTipsDialog(mActivity)
                .setContent("是否放弃编辑并返回上一级？").showImage()
                .setCancel("取消", null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        MerchantOnlineStep4Activity.this.finish();
                    }
                });
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_merchant_online_step4;
    }

    @Override
    public void showContentView(String urlKey, int requestCode, BaseVo baseVo) {
        // Replies are told apart by a substring of their URL key, and each branch casts baseVo to
        // the type requested for that key.
        if (urlKey.contains("store_merchant_entry/goodsClass")) {
            storeList = ((MerchantStoreVo) baseVo).list1;
            showStore();
        } else if (urlKey.contains("store_merchant_entry/online_step1")) {
            MerchantStatusVo vo = (MerchantStatusVo) baseVo;
            // The activity opens the finish screen and notifies subscribers through
            // OnlineChangedEvent. isFinish must be set before finish() so that the override skips
            // the prompt.
            startActivity(MerchantFinishActivity.getIntent(mActivity, vo, false));
            EventBus.getDefault().post(new OnlineChangedEvent());
            isFinish = true;
            finish();

        } else if (urlKey.contains("lajpsadk/CMSX01")) {
            cmsx01Vo = (CMSX01Vo) baseVo;
            alipayBeans = cmsx01Vo.alipay;
            wxBeans = cmsx01Vo.wx;
            // isShowAlipay was set by the tap that triggered this request, so only the picker the
            // user asked for opens.
            if (isShowAlipay) {
                aliPayPV.setPicker(alipayBeans);
                aliPayPV.show();
            } else {
                wechatPV.setPicker(wxBeans);
                wechatPV.show();
            }

        }
    }

    @Override
    public void finish() {
        // While backDialog is up, or after submission, the activity really closes; otherwise the
        // call only raises the prompt.
        if (backDialog.isShowing() || isFinish) {
            super.finish();
            return;
        }
        backDialog.show();
    }

    @OnClick({R.id.btn_next, R.id.rl_type, R.id.rl_industryid, R.id.rl_industryidwx})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                checkInfoToNext();
                break;
            case R.id.rl_type:
                getStoreInfo();
                break;
            case R.id.rl_industryid:
                isShowAlipay=true;
                // A non-empty cached list is shown at once; otherwise the shared category request
                // is sent and the picker opens from showContentView.
                if (alipayBeans != null && alipayBeans.size() > 0) {
                    aliPayPV.setPicker(alipayBeans);
                    aliPayPV.show();
                } else {
                    getIndustryId();
                }
                break;
            case R.id.rl_industryidwx:
                isShowAlipay=false;
                if (wxBeans != null && wxBeans.size() > 0) {
                    wechatPV.setPicker(wxBeans);
                    wechatPV.show();
                } else {
                    getIndustryIdWx();
                }
                break;
        }
    }

    //当前界面，中投支付经营类目需要从网络查询 CMSX01  ：中投支付经营类目
    private void getIndustryId() {
        // The request is skipped once any reply has been stored.
        if (cmsx01Vo != null) {
            return;
        }
        presenter.postData("lajpsadk/CMSX01",
                new RequestParams(mActivity).get(), CMSX01Vo.class);
    }

    //当前界面，微信支付经营类目需要从网络查询 CMSX01  ：中投支付经营类目
    private void getIndustryIdWx() {
        if (cmsx01Vo != null) {
            return;
        }
        presenter.postData("lajpsadk/CMSX01",
                new RequestParams(mActivity).get(), CMSX01Vo.class);
    }

    /**
     * 初始化数据
     */
    private void initInfo() {
        // Nothing is prefilled unless onlineVo has a non-empty company_name, even though
        // store_name and store_class_names are the fields copied.
        if (onlineVo == null || TextUtils.isEmpty(onlineVo.company_name)) return;

        et_shop_name.setText(onlineVo.store_name);
        tv_type.setText(onlineVo.store_class_names);
    }

    /**
     * 动态步骤
     */
    private void showStep() {
        // Builds the progress line as a dark line with weight 0.875, a circle marker, and a white
        // line with weight 0.125. After the circle's own width, the remaining width splits 7 to 1,
        // so the marker sits about seven eighths of the way along, marking this as the last step.
        ImageView leftLine = new ImageView(mActivity);
        leftLine.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
        LinearLayout.LayoutParams leftParams =
                new LinearLayout.LayoutParams(0, 1, 0.875f);
        leftParams.gravity = Gravity.CENTER_VERTICAL;
        ll_step.addView(leftLine, leftParams);

        ImageView midLine = new ImageView(mActivity);
        midLine.setImageResource(R.drawable.dysj_circle);
        LinearLayout.LayoutParams midParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        ll_step.addView(midLine, midParams);

        ImageView rightLine = new ImageView(mActivity);
        rightLine.setBackgroundColor(Color.rgb(255, 255, 255));
        LinearLayout.LayoutParams rightParams =
                new LinearLayout.LayoutParams(0, 1, 0.125f);
        ll_step.addView(rightLine, rightParams);
    }

    /**
     * 显示经营类目
     */
    private void showStore() {
        // The dialog and its adapters are built on first open only; later opens take the else
        // branch and reset the flags.
        if (storeDialog == null) {
            storeDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dysj_store_dialog, false)
                    .cancelable(true)
                    .build();

            // The window is styled as a full-width, transparent sheet anchored to the bottom with
            // a slide animation.
            Window window = storeDialog.getWindow();
            window.setWindowAnimations(R.style.TransDialogAnim);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);

            rvTitle = (RecyclerView) storeDialog.findViewById(R.id.rvTitle);
            rvItem = (RecyclerView) storeDialog.findViewById(R.id.rvItem);

            storeDialog.findViewById(R.id.tv_dg_ok).setOnClickListener(this);

            //标题leftListView
            mTitleAdapter = new StoreTitleAdapter();
            mItemAdapter = new StoreItemAdapter();
            LinearLayoutManager llmTitle = new LinearLayoutManager(mActivity);
            rvTitle.setLayoutManager(llmTitle);
            rvTitle.setAdapter(mTitleAdapter);
            rvTitle.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int mytePosition) {
                    // A title tap shows that title's items in the right list and highlights the
                    // title by its gc_id.
                    MerchantStoreVo.TitleBean titleBean = mTitleAdapter.getData().get(mytePosition);
                    mPosition = mytePosition;
                    mItemAdapter.setNewData(titleBean.list2);
                    mTitleAdapter.setGcId(titleBean.gc_id);
                    mTitleAdapter.notifyDataSetChanged();
                }
            });

            //rightListView
            LinearLayoutManager llmItem = new LinearLayoutManager(mActivity);
            rvItem.setLayoutManager(llmItem);
            rvItem.setAdapter(mItemAdapter);
            rvItem.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //点击切换选中状态
                    MerchantStoreVo.TitleBean.ItemBean itemBean = mItemAdapter.getData().get(position);
                    // The flag is toggled on the item bean itself, and getStoreSelect later reads
                    // it through storeList.
                    itemBean.is_select = !itemBean.is_select;
                    mItemAdapter.notifyDataSetChanged();
                    //点击item项同时根据是否有选中item，修改左侧标题颜色
                    titleSelect(mPosition);
                }
            });

            // This restores the last confirmed choices, stored as space-separated "titleId,itemId"
            // pairs. For example, "3,31 5,52" marks item 31 under title 3 and item 52 under title
            // 5.
            if (!TextUtils.isEmpty(onlineVo.store_class_ids)) {
                resetStore(storeList,onlineVo.store_class_ids.split(" "));
            }
            mTitleAdapter.setNewData(storeList);
        } else {
            // On reopen, every flag is cleared and the saved choice reapplied. Taps from a dialog
            // closed without OK are therefore lost, and the right list starts empty with no title
            // highlighted.
            resetStore(mTitleAdapter.getData());
            if (!TextUtils.isEmpty(onlineVo.store_class_ids)) {
                resetStore(mTitleAdapter.getData(),onlineVo.store_class_ids.split(" "));
            }
            mItemAdapter.setNewData(null);
            mTitleAdapter.setGcId("");
            mTitleAdapter.notifyDataSetChanged();
        }
        storeDialog.show();
    }

    /**
     * 重置经营类目
     */
    private void resetStore(List<MerchantStoreVo.TitleBean> list) {
        // Clears both levels of selected flags in place.
        for (MerchantStoreVo.TitleBean titleBean : list) {
            titleBean.is_select = false;
            for (MerchantStoreVo.TitleBean.ItemBean itemBean : titleBean.list2) {
                itemBean.is_select = false;
            }
        }
    }

    /**
     * 重置经营类目
     */
    private void resetStore(List<MerchantStoreVo.TitleBean> list,String[] datas) {
        // Each entry is split on the comma into a title id and an item id. The loop matches the
        // first title with that id, then the first item under it, and breaks at each level after
        // the first match.
        for (String string : datas) {
            String[] split = string.split(",");
            for (MerchantStoreVo.TitleBean titleBean : list) {
                if (titleBean.gc_id.equals(split[0])) {
                    titleBean.is_select = true;
                    for (MerchantStoreVo.TitleBean.ItemBean itemBean : titleBean.list2) {
                        if(itemBean.gc_id.equals(split[1])) {
                            itemBean.is_select = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 如果右侧任何选项都没选中，左侧改为无背景，否则有背景
     */
    private void titleSelect(int position) {
        // The title counts as selected when at least one of its items is selected, so deselecting
        // the last item clears the title's background.
        MerchantStoreVo.TitleBean titleBean = mTitleAdapter.getData().get(position);
        boolean isSelect = false;
        for (MerchantStoreVo.TitleBean.ItemBean itemBean : titleBean.list2) {
            if (itemBean.is_select) {
                isSelect = true;
                break;
            }
        }
        titleBean.is_select = isSelect;
        mTitleAdapter.notifyDataSetChanged();
    }

    /**
     * 获取经营类目信息
     */
    private void getStoreInfo() {
        // The cached tree is reused when it has entries; otherwise the goodsClass reply reaches
        // showStore through showContentView.
        if (storeList != null && storeList.size() > 0) {
            showStore();
            return;
        }
        presenter.postData("store_merchant_entry/goodsClass",
                new RequestParams(mActivity).get(), MerchantStoreVo.class);
    }

    /**
     * 获取选择结果
     */
    private void getStoreSelect(List<MerchantStoreVo.TitleBean> list) {
        // For each selected item this appends "titleId,itemId " and "titleName,itemName " to two
        // parallel buffers, ignoring title flags. Two picks give "3,31 5,52 ", and the trailing
        // space is cut below.
        StringBuffer gcIdBuffer = new StringBuffer();
        StringBuffer gcNameBuffer = new StringBuffer();
        for (MerchantStoreVo.TitleBean titleBean : list) {
            for (MerchantStoreVo.TitleBean.ItemBean itemBean : titleBean.list2) {
                if (itemBean.is_select) {
                    gcIdBuffer.append(titleBean.gc_id + "," + itemBean.gc_id + " ");
                    gcNameBuffer.append(titleBean.gc_name + "," + itemBean.gc_name + " ");
                }
            }
        }

        // With nothing selected the toast is shown and onlineVo keeps its earlier choice; onClick
        // still dismisses the dialog.
        if (TextUtils.isEmpty(gcIdBuffer.toString())) {
            showToast("请选择经营品类");
            return;
        }

        onlineVo.store_class_ids = gcIdBuffer.substring(0, gcIdBuffer.length() - 1);
        onlineVo.store_class_names = gcNameBuffer.substring(0, gcNameBuffer.length() - 1);
        tv_type.setText(onlineVo.store_class_names);
    }


    /**
     * 显示支付宝行业类别
     */
    private void showAliPay() {
        // Only the first wheel index is used: the label shows the entry's name and
        // onlineVo.industryid stores its code.
        aliPayPV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                txtIndustryId.setText(alipayBeans.get(options1).name);
                onlineVo.industryid=alipayBeans.get(options1).code;
            }
        })

                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();


    }
    /**
     * 显示微信行业类别
     */
    private void showWechatPv() {
        // Same as the other picker, but writes the code into onlineVo.industryidwx.
        wechatPV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                txtIndustryIdWx.setText(wxBeans.get(options1).name);
                onlineVo.industryidwx=wxBeans.get(options1).code;
            }
        })

                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();


    }


    @Override
    public void onClick(View v) {
        // Only the dialog's OK view is registered with this listener, in showStore.
        if (v.getId() == R.id.tv_dg_ok) {
            // Without a loaded tree there is nothing to read, so the tap is ignored.
            if (storeList == null) return;
            getStoreSelect(storeList);
            storeDialog.dismiss();
        }
    }

    /**
     * 检查信息完整性，跳转下一步
     */
    private void checkInfoToNext() {
        // The checks run in display order and stop at the first gap with a toast. The typed names
        // are copied into onlineVo only after every check passes.
        if (TextUtils.isEmpty(et_shop_name.getText().toString())) {
            showToast("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(etCorname.getText().toString())) {
            showToast("请输入商户名称");
            return;
        }

        if (TextUtils.isEmpty(onlineVo.store_class_ids) || TextUtils.isEmpty(onlineVo.store_class_names)) {
            showToast("请选择经营类别");
            return;
        }
        if (TextUtils.isEmpty(onlineVo.industryid)) {
            showToast("请选择中投支付宝经营类目");
            return;
        }
        if (TextUtils.isEmpty(onlineVo.industryidwx)) {
            showToast("请选择中投微信经营类目");
            return;
        }
        onlineVo.corname=etCorname.getText().toString();
        onlineVo.store_name = et_shop_name.getText().toString();
        // A second confirmation is required; only its confirm button sends the upload.
        new AlertTipsDialog(mActivity)
                .setContent("请确认入驻信息准确性，否则会影响审核结果？").showImage()
                .setCancel("取消", null)
                .setConfirm("确定", new AlertTipsDialog.OnAlertClickListener() {
                    @Override
                    public void onClick() {
                        upload();
                    }
                })
                .show();
    }

    /**
     * 上传资料
     */
    private void upload() {
        // The whole onlineVo is sent as one fastjson string under the "data" key; the reply
        // returns through the online_step1 branch of showContentView.
        presenter.postData("store_merchant_entry/online_step1",
                new RequestParams(mActivity).put("data", JSON.toJSONString(onlineVo)).get(),
                MerchantStatusVo.class);
    }
}
