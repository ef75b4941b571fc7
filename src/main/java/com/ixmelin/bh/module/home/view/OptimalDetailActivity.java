/*
 * Shows one recommended product's details, fetched by its common id, and lets the user like it,
 * open the goods page, share it, and read or post comments in a bottom dialog. Every server reply
 * comes back through showContentView, which picks a handler by a substring of the request URL and
 * casts the reply to the matching value class. The comment dialog is built lazily on the first
 * comment-list reply, so et_search, rv_message and messageAdapter stay null until then. Comment
 * paging shares mPage, mPageSize and mPageCount between the first fetch, posting, load-more and
 * error rollback.
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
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
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.adapter.OptimalMessageAdapter;
import com.ixmelin.bh.module.home.vo.OptimalDetailVo;
import com.ixmelin.bh.module.home.vo.OptimalMessageVo;
import com.ixmelin.bh.module.home.vo.OptimalZanVo;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.PhotoViewActivity;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class OptimalDetailActivity extends WrapperSwipeActivity<MvpBasePresenter>
    implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mConvenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.iv_zan)
    ImageView        iv_zan;
    @BindView(R.id.tv_good_name)
    TextView         tv_good_name;
    @BindView(R.id.tv_zan_count)
    TextView         tv_zan_count;
    @BindView(R.id.tv_message_count)
    TextView         tv_message_count;

    @BindView(R.id.iv_photo)
    ImageView        iv_photo;
    @BindView(R.id.tv_author)
    TextView         tv_author;
    @BindView(R.id.tv_reason)
    TextView         tv_reason;
    @BindView(R.id.tv_author_info)
    TextView         tv_author_info;

    @BindView(R.id.iv_good)
    ImageView        iv_good;
    @BindView(R.id.tv_good_title)
    TextView         tv_good_title;
    @BindView(R.id.tv_price)
    TextView         tv_price;
    @BindView(R.id.tv_price_name)
    TextView         tv_price_name;

    private MaterialDialog messageDialog;
    private OptimalMessageAdapter  messageAdapter;
    private EditText               et_search;
    private RecyclerView           rv_message;

    /**
     * Null until the fund/push_info reply arrives; set again on any later detail reply.
     */
    private OptimalDetailVo detailVo;

    /**
     * Goods common id from the "common_id" extra; sent as goods_commonid with the detail, like and
     * comment requests.
     */
    private String mCommonId;

    public static Intent getIntent(Context context) {
        return new Intent(context, OptimalDetailActivity.class);
    }

    public static Intent getIntent(Context context, String commonId) {
        return new Intent(context, OptimalDetailActivity.class).putExtra("common_id", commonId);
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_optimal_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        mCommonId = intent.getStringExtra("common_id");
        titleView.setCenterImage(R.drawable.dysj_sjyxsp)
            .setRightImage(R.drawable.dysj_icon_share02)
            .setChildClickListener(R.id.title_iv_right, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(OptimalShareActivity.getIntent(mActivity, detailVo));
                }
            });
    }

    @Override
    public void showContentView(String url, int resultCode, BaseVo vo) {
        // Replies are routed by URL substring; the goods_message branch serves both the
        // comment-list fetch and a posted comment.
        if (url.contains("fund/push_info")) {
            detailVo = (OptimalDetailVo) vo;
            setData();
        } else if (url.contains("member_index/leave_up")) {
            // The like reply carries the new state: is_up picks the lit or plain icon and count
            // replaces the shown total.
            OptimalZanVo optimalZanVo = (OptimalZanVo) vo;
            iv_zan.setImageResource(optimalZanVo.is_up ? R.drawable.dysj_sjyx_zan_light :
                R.drawable.dysj_sjyx_zan);
            tv_zan_count.setText(optimalZanVo.count);
        } else if (url.contains("fund/goods_message")) {
            OptimalMessageVo messageVo = (OptimalMessageVo) vo;
            if (messageVo == null) return;
            // A reply with type 1 is taken as the answer to a posted comment, so the input is
            // cleared and the list scrolls to the top before it is redrawn.
            if (messageVo.type == 1) {
                showToast("评论成功");
                et_search.setText("");
                rv_message.scrollToPosition(0);
            }
            setMessage(messageVo);
        }
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    /**
     * Taps do nothing until detailVo is loaded, since the goods and like branches read
     * detailVo.info.
     */
    @OnClick({R.id.ll_zan, R.id.ll_message, R.id.ll_goods})
    void click(View view) {
        if (detailVo == null) return;
        switch (view.getId()) {
            case R.id.ll_goods:
                startActivity(GoodsDetailsActivity.getIntent(mActivity,detailVo.info.goods_id));
                break;
            case R.id.ll_zan:
                zan();
                break;
            case R.id.ll_message:
                // The first tap fetches page one and the reply builds and shows the dialog in
                // setMessage; later taps reopen the same dialog with its loaded comments and do
                // not refetch.
                if (messageDialog == null) {
                    getMessage();
                } else {
                    messageDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends a like toggle for this goods and store; the icon and count change only when the
     * leave_up reply reaches showContentView.
     */
    private void zan() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        //goods_commonid,store_id
        params.put("goods_commonid", mCommonId);
        params.put("store_id", detailVo.info.store_id);

        presenter.postData("member_index/leave_up",
            new RequestParams(mActivity).put("data", JSON.toJSONString(params)).get(), OptimalZanVo.class);
    }

    /**
     * mPage is 1-based and sent as curpage, while mPageSize is sent under the key "page". Instance
     * initialisers run at construction, so these hold their values before any request wherever
     * they are declared.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    /**
     * Called once from loadData; the reply reaches setData through showContentView.
     */
    private void getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("goods_commonid", mCommonId);

        presenter.postData("fund/push_info", new RequestParams(mActivity).put("data", JSON.toJSONString(params))
            .get(), OptimalDetailVo.class);
    }

    private void setData() {
        if (detailVo == null) return;

        setConvenientBanner(mConvenientBanner, detailVo.slide);

        tv_good_name.setText(detailVo.info.goods_name);

        // self_up chooses the lit icon; up_count and message are shown as the server sent them.
        iv_zan.setImageResource(detailVo.info.self_up ? R.drawable.dysj_sjyx_zan_light : R.drawable.dysj_sjyx_zan);
        tv_zan_count.setText(detailVo.info.up_count);
        tv_message_count.setText(detailVo.info.message);

        tv_author.setText(String.format("推荐书记：%s", detailVo.info.push_name));
        ImageManager.load(mActivity, iv_photo, detailVo.info.push_per_img, R.drawable.ic_placeholder_1);

        tv_reason.setText(detailVo.info.push_reason);
        tv_author_info.setText(detailVo.info.push_name_intro);

        ImageManager.load(mActivity, iv_good, detailVo.info.goods_image, R.drawable.ic_placeholder_1);

        tv_good_title.setText(detailVo.info.goods_name);
        // goods_type 2 shows goods_price as is with tv_price_name visible; any other type prefixes
        // a yen sign and hides that label, e.g. price "99" with type 1 shows "¥99".
        tv_price.setText(detailVo.info.goods_type == 2 ? detailVo.info.goods_price : "¥" + detailVo.info.goods_price);
        tv_price_name.setVisibility(detailVo.info.goods_type == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches the comment page given by mPage; used for the first open with mPage 1 and for
     * load-more after mPage has been advanced.
     */
    private void getMessage() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curpage", mPage);
        params.put("page", mPageSize);
        params.put("goods_commonid", mCommonId);

        presenter.postData("fund/goods_message", new RequestParams(mActivity).put("data", JSON.toJSONString(params))
            .get(), OptimalMessageVo.class);
    }

    /**
     * Posts a comment through the same endpoint with content and type 1. mPage is reset to 1 first
     * so setMessage replaces the list instead of appending, and shows the dialog again.
     */
    private void getMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            showToast("评论内容不能为空!");
            return;
        }
        mPage = 1;

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curpage", mPage);
        params.put("page", mPageSize);
        params.put("goods_commonid", mCommonId);
        params.put("content", content);
        params.put("type", 1);

        presenter.postData("fund/goods_message", new RequestParams(mActivity).put("data", JSON.toJSONString(params))
            .get(), OptimalMessageVo.class);
    }

    /**
     * Total comment pages from the last first-page reply that had items; while it stays 0,
     * load-more ends at once.
     */
    private int mPageCount = 0;

    private void setMessage(OptimalMessageVo data) {
        // Built once, on the first comment reply, and reused; the views found inside it are kept
        // in fields for posting and paging.
        if (messageDialog == null) {
            messageDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dysj_message_dialog, false)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .build();

            Window window = messageDialog.getWindow();
            window.setWindowAnimations(R.style.TransDialogAnim);

            // Anchored to the bottom at full width, with a transparent window background behind
            // the custom layout.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);

            rv_message = (RecyclerView) messageDialog.findViewById(R.id.rv_message);
            et_search = (EditText) messageDialog.findViewById(R.id.et_search);
            messageAdapter = new OptimalMessageAdapter();

            rv_message.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_message.setAdapter(messageAdapter);
            messageAdapter.setLoadMoreView(new CoustomLoadMoreView());
            messageAdapter.setOnLoadMoreListener(this, rv_message);

            // The keyboard's send action hides the keyboard and posts the typed text; other
            // actions return false so default handling goes on.
            et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        hideSoftInput(et_search);
                        String search = et_search.getText().toString();
                        getMessage(search);
                        return true;
                    }
                    return false;
                }
            });
        }
        // mPage 1 means a fresh list, after the first open or a post: an empty reply gets the
        // no-comment view, otherwise page_total is kept for load-more. Later pages are appended
        // and the footer's loading state is closed.
        if (mPage == 1) {
            if (data.list == null || data.list.size() == 0) {
                messageAdapter.setEmptyView(getEmptyView((RecyclerView) messageDialog.findViewById(R.id.rv_message),
                    "商品很好，等您第一个来评论哦~", R.drawable.dysj_no_comment));
            } else {
                mPageCount = data.page_total;
            }
            messageAdapter.setNewData(data.list);
            messageDialog.show();
        } else {
            messageAdapter.addData(data.list);
            messageAdapter.loadMoreComplete();
        }

        // The on-page count follows each reply, so posting a comment updates it as well.
        tv_message_count.setText(data.count);
    }

    /**
     * setCanLoop(false) is the default; only with two or more images are dots shown, pages turned
     * every 3000 ms and looping switched on, so a single image stays still.
     */
    private void setConvenientBanner(ConvenientBanner convenientBanner, final List<String> list) {
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                // Each holder inflates its own ImageView; on update it loads that URL and a tap
                // opens the whole list in the photo viewer at the tapped position, which needs
                // list to be an ArrayList at runtime for the cast.
                return new Holder<String>() {
                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = (ImageView) LayoutInflater.from(mActivity).inflate(R.layout.dysj_item_image,
                            null);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, final int position, String data) {
                        ImageManager.load(mActivity, imageView, data, R.drawable.ic_placeholder_1);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(PhotoViewActivity.getIntent(mActivity, (ArrayList<String>) list, position));
                            }
                        });
                    }
                };
            }
        }, list).setCanLoop(false);

        if (list.size() > 1) {
            convenientBanner.setPageIndicator(new int[]{R.drawable.shape_dot_normal, R.drawable.shape_dot_checked})
                .startTurning(3000)
                .setCanLoop(true);
        }
    }

    private void hideSoftInput(EditText et) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Hides through the application window token, and only while the input method reports
        // itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances only while pages remain: with page_total 3, pages 2 and 3 are requested, then
        // the footer shows the end.
        if (mPageCount > mPage) {
            mPage += 1;
            if (presenter != null) {
                presenter.setNeedDialog(false);
            }
            getMessage();
        } else {
            messageAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        // messageAdapter is null when an error arrives before the dialog was ever built, such as a
        // failed detail or like request. mPage was advanced before the load-more request, so
        // stepping back keeps it on the last page that loaded.
        super.onError(responseInfo);
        // A failed load-more offers a retry of the same page in its footer.
        if (messageAdapter != null && messageAdapter.isLoading()) {
            mPage--;
            messageAdapter.loadMoreFail();
        }
    }
}
