/*
 * Lets the user rate and comment on the goods of an order, and also on the store unless this is an
 * append, then saves the result. initView reads an OrderEvaluateVo and the append flag from the
 * intent, shows the goods through OrderEvaluateAdapter, and copies star-bar changes into the vo's
 * store credits. The title's right button checks every goods entry and then posts the whole vo as
 * JSON. A PicEvent records which goods row wants a picture and opens the picture selector.
 * obtainMediaResult uploads the picked file, and showContentView appends the returned URL to that
 * row's image list. A save with flag 10000 posts OrdersChanged and closes the screen.
 */
package com.ixmelin.bh.module.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.event.OrdersChanged;
import com.ixmelin.bh.basic.event.PicEvent;
import com.ixmelin.bh.module.enter.vo.UploadPicVo;
import com.ixmelin.bh.module.order.adapter.OrderEvaluateAdapter;
import com.ixmelin.bh.module.order.vo.OrderEvaluateVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperPickerActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.Base64Utils;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.List;
import java.util.Map;

import me.winds.widget.component.StarBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderEvaluateActivity extends WrapperPickerActivity<MvpBasePresenter> {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_store_evalute)
    LinearLayout ll_store_evalute;

    @BindView(R.id.mStarBar1)
    StarBar mStarBar1;

    @BindView(R.id.mStarBar2)
    StarBar mStarBar2;

    @BindView(R.id.mStarBar3)
    StarBar mStarBar3;

    private OrderEvaluateAdapter mAdapter;

    /**
     * The object edited on this screen: the star bars write its store credits, the save button
     * checks and trims its goods, and upload serializes all of it.
     */
    private OrderEvaluateVo evaluateVo;
    private String orderId;

    /**
     * True for a follow-up review: the store rating section is hidden and skipped, goods scores
     * are not checked, and save_again is called instead of save.
     */
    private boolean isAppend;

    /**
     * Index into evaluateVo.goods of the row whose picture is being uploaded; the latest PicEvent
     * sets it, and the upload response reads it.
     */
    private int mPosition;

    /**
     * The extra keys used here must match the ones initView reads back.
     */
    public static Intent getIntent(Context context, OrderEvaluateVo vo, boolean isAppend) {
        return new Intent(context, OrderEvaluateActivity.class)
                .putExtra("vo", vo)
                .putExtra("is_append", isAppend);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_order_evaluate;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        // Read back with getSerializableExtra under the keys set in getIntent; the append flag
        // defaults to false when absent.
        evaluateVo = (OrderEvaluateVo) intent.getSerializableExtra("vo");
        isAppend = intent.getBooleanExtra("is_append", false);

        titleView.setCenterText("评价")
                .setRightText("保存")
                .setChildClickListener(R.id.title_tv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Store ratings are required only for a first review; a negative value in
                        // any of the three credits blocks saving with a toast.
                        if (!isAppend) {
                            if (evaluateVo.store_desccredit < 0 || evaluateVo.store_deliverycredit < 0
                                    || evaluateVo.store_servicecredit < 0) {
                                showToast("请为店铺评分");
                                return;
                            }
                        }

                        // Goods are checked in list order and the loop stops at the first problem
                        // with one toast, so upload runs only after every entry passes.
                        for (OrderEvaluateVo.GoodsBean bean : evaluateVo.goods) {
                            if (!isAppend && bean.score < 0) {
                                showToast("请为商品评分");
                                return;
                            }
                            if (TextUtils.isEmpty(bean.comment)) {
                                showToast("请填写评价内容");
                                return;
                            }
                            // goods_name is blanked before serialization, so the payload carries
                            // an empty name rather than the displayed one.
                            bean.goods_name = "";

                            // An empty last image entry is dropped before sending. For ["a.jpg",
                            // ""], count is 1 and the "" is removed; an empty list gives count -1
                            // and is left alone.
                            int count = bean.evaluate_image.size() - 1;
                            if (count >= 0 && TextUtils.isEmpty(bean.evaluate_image.get(count))) {
                                bean.evaluate_image.remove(count);
                            }
                        }

                        upload();
                    }
                });


        mAdapter = new OrderEvaluateAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setNewData(evaluateVo.goods);
        mAdapter.setAppend(isAppend);

        mStarBar1.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The mark is truncated to int, so 3.5 stars is stored as 3; the same holds for
                // the other two bars.
                evaluateVo.store_desccredit = (int) mark;
            }
        });

        mStarBar2.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                evaluateVo.store_servicecredit = (int) mark;
            }
        });

        mStarBar3.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                evaluateVo.store_deliverycredit = (int) mark;
            }
        });

        // Hidden for an append, which matches the save handler skipping the store credit check in
        // that case.
        ll_store_evalute.setVisibility(isAppend ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void showContentView(String url, int flag, BaseVo vo) {
        // Responses are told apart by substrings of the request path, and the picture upload path
        // is tested first.
        if (url.contains("sns_album/swfupload_fz")) {
            UploadPicVo picVo = (UploadPicVo) vo;
            // If the row's list ends in an empty entry, that entry is removed, the new URL is
            // appended, and the whole adapter is refreshed. For example, ["", ] with URL u becomes
            // [u].
            int last = evaluateVo.goods.get(mPosition).evaluate_image.size() - 1;
            if (last >= 0 && TextUtils.isEmpty(evaluateVo.goods.get(mPosition).evaluate_image.get(last))) {
                evaluateVo.goods.get(mPosition).evaluate_image.remove(last);
            }
            evaluateVo.goods.get(mPosition).evaluate_image.add(picVo.pic_url);
            mAdapter.notifyDataSetChanged();
        } else if (url.contains("member_evaluate/save") && !url.contains("member_evaluate/save_again")) {
            // Only flag 10000 is handled; any other flag leaves the screen open with no message.
            if (flag == 10000) {
                showToast("评价成功");
                //通知刷新列表
                EventBus.getDefault().post(new OrdersChanged(4));
                finish();
            }
        }  else if (url.contains("member_evaluate/save_again")) {
            if (flag == 10000) {
                showToast("追加评价成功");
                //通知刷新列表
                EventBus.getDefault().post(new OrdersChanged(4));
                finish();
            }
        }
    }

    @Subscribe
    public void onEvent(PicEvent event) {
        // event.count is used as the goods index, so the next upload result is added to that row.
        mPosition = event.count;
        showPictureSelector(1, true, true);
    }

    private void upload() {
        // Logs the full JSON payload, the same string sent below, under the EvalDebug tag.
        Log.d("EvalDebug", JSON.toJSONString(evaluateVo));
        if (isAppend){
            presenter.postData("member_evaluate/save_again", new RequestParams(mActivity)
                    .put("data", JSON.toJSONString(evaluateVo))
                    .get(), BaseVo.class);
        }else {
            presenter.postData("member_evaluate/save", new RequestParams(mActivity)
                    .put("data", JSON.toJSONString(evaluateVo))
                    .get(), BaseVo.class);
        }
    }

    @Override
    public void obtainMediaResult(List<LocalMedia> obtainMultipleResult) {
        // Only the first picked item is used; a null or empty result, or an item without a path,
        // is ignored without any upload.
        if (obtainMultipleResult == null || obtainMultipleResult.isEmpty())
            return;
        LocalMedia localMedia = obtainMultipleResult.get(0);
        if (localMedia == null || TextUtils.isEmpty(localMedia.getPath()))
            return;
        upload(localMedia.getPath());
    }

    /**
     * 图片上传
     */
    private void upload(String path) {
        // The string from Base64Utils.bitmapToString is placed under key pic in a JSON object,
        // which is sent as the data parameter; the reply is parsed as UploadPicVo and handled in
        // showContentView under the same path.
        Map<String, String> params = new ArrayMap<>();
        params.put("pic", Base64Utils.bitmapToString(path));
        presenter.postData("sns_album/swfupload_fz", new RequestParams(mActivity)
                .put("data", JSON.toJSONString(params))
                .get(), UploadPicVo.class);
    }
}
