/*
 * Lists the reviews of one product, passed as goods_id in the launching intent, one page of 10 at
 * a time, with four filter tabs. getData posts the current page, page size and filter, and
 * showContentView hands each reply to setData. On page 1, setData replaces the list and fills the
 * header and tab counts; on later pages it appends. Load-more raises mPage before requesting,
 * refresh resets it to 1, and onError steps it back when a load-more fails. Tapping a different
 * tab changes the filter and reloads from page 1 with a progress dialog.
 */
package com.ixmelin.bh.module.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.home.adapter.EvaluateAdapter;
import com.ixmelin.bh.module.home.vo.EvaluateVo;
import com.ixmelin.bh.utils.CommonTools;
import com.ixmelin.bh.widget.CoustomLoadMoreView;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.core.network.ResponseInfo;
import com.ixmelin.wrapper.utils.RequestParams;

public class EvaluateActivity extends WrapperSwipeActivity<MvpBasePresenter> implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_pic)
    TextView tv_pic;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_bad)
    TextView tv_bad;
    @BindView(R.id.tv_ratio)
    TextView tv_ratio;
    @BindView(R.id.iv_star1)
    ImageView iv_star1;
    @BindView(R.id.iv_star2)
    ImageView iv_star2;
    @BindView(R.id.iv_star3)
    ImageView iv_star3;
    @BindView(R.id.iv_star4)
    ImageView iv_star4;
    @BindView(R.id.iv_star5)
    ImageView iv_star5;

    private EvaluateAdapter mAdapter;
    /**
     * Page to request, sent as curpage; it starts at 1 and returns to 1 on every refresh.
     */
    private int mPage = 1;
    /**
     * Total page count, set from a page-1 reply. It is 0 until a page-1 reply with a non-zero
     * count arrives, so before then the first load-more ends loading at once (1 < 0 is false).
     */
    private int mPageCount;
    /**
     * Page size, sent under the "page" key and used to compute mPageCount.
     */
    private int mPageSize = 10;
    private String goodsId;
    /**
     * The number is sent as the type field, so it must stay in step with which tab is selected.
     */
    private int type = 0;//点击的类型，0代表全部，1代表有图评论，2代表追加评论，3代表不好


    /**
     * Builds the launch intent, putting the product id under "goods_id", which initView reads
     * back.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("goods_id", id);
        return intent;
    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_evaluate_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        goodsId = intent.getStringExtra("goods_id");
        titleView.setCenterText("全部评价");
        // The all tab starts selected to match type 0, so a tap on it is ignored until another tab
        // is chosen.
        tv_all.setSelected(true);
        mAdapter = new EvaluateAdapter();
        mAdapter.setLoadMoreView(new CoustomLoadMoreView());
        // Registers this activity so the adapter calls onLoadMoreRequested when the list nears its
        // end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showContentView(String url, int tag, BaseVo vo) {
        // Only the review reply is handled; any other url is ignored here.
        if (url.contains("goods/goods_evaluate")) {
            setData((EvaluateVo) vo);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        getData();
    }

    @OnClick({R.id.tv_all, R.id.tv_pic, R.id.tv_add, R.id.tv_bad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Tapping the tab that is already selected returns early, which skips reloading
                // the same filter.
                if (tv_all.isSelected()) return;
                // Clearing all four tabs before selecting one keeps exactly one tab selected.
                resetKey();
                tv_all.setSelected(true);
                type = 0;
                refresh();
                break;
            case R.id.tv_pic:
                if (tv_pic.isSelected()) return;
                resetKey();
                tv_pic.setSelected(true);
                type = 1;
                refresh();
                break;
            case R.id.tv_add:
                if (tv_add.isSelected()) return;
                resetKey();
                tv_add.setSelected(true);
                type = 2;
                refresh();
                break;
            case R.id.tv_bad:
                if (tv_bad.isSelected()) return;
                resetKey();
                tv_bad.setSelected(true);
                type = 3;
                refresh();
                break;
            default:
                break;
        }
    }

    //刷新
    private void refresh() {
        // Going back to page 1 makes setData replace the list and header instead of appending;
        // this full reload asks the presenter for a progress dialog.
        mPage = 1;
        if (presenter != null) presenter.setNeedDialog(true);
        getData();
    }

    //重置key
    private void resetKey() {
        tv_all.setSelected(false);
        tv_pic.setSelected(false);
        tv_add.setSelected(false);
        tv_bad.setSelected(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with mPageCount 3, calls request pages 2 and 3; once mPage is 3 the next
        // call ends loading instead of requesting.
        if (mPage < mPageCount) {
            mPage++;
            // Appended pages turn the progress dialog off, since the load-more footer shows the
            // progress.
            if (presenter != null) presenter.setNeedDialog(false);
            getData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        super.onError(responseInfo);
        // A failed load-more offers a retry of the same page in its footer.
        if (mAdapter.isLoading()) {
            // For example, if page 3 fails, mPage returns to 2, so the retry's increment asks for
            // page 3 again.
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("goods_id", goodsId);
        // curpage carries the page number, "page" carries the page size, and type is the active
        // filter from 0 to 3.
        arrayMap.put("curpage", mPage);
        arrayMap.put("page", mPageSize);
        arrayMap.put("type", type);
        presenter.postData("goods/goods_evaluate",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(arrayMap))
                        .get(),
                EvaluateVo.class);
    }

    /**
     * 设置数据
     */
    private void setData(EvaluateVo vo) {
        // Page 1 means a first load or a refresh, so the header is rebuilt and the list is
        // replaced.
        if (mPage == 1) {
            // With no reviews the empty view is shown and mPageCount is left as it was.
            if (vo.goods_counts == 0) {
                mAdapter.setEmptyView(
                        getEmptyView(mRecyclerView,
                                "商品很好，等您第一个来评论哦~",
                                R.drawable.dysj_no_comment));
            } else {
                // mPageCount comes from CommonTools.getTotalPage with the review count and the
                // page size of 10.
                mPageCount = CommonTools.getTotalPage(vo.goods_counts, mPageSize);
            }

            rl_head.setVisibility(View.VISIBLE);
            setStar(vo.goods_evaluate_info.good_star);
            // good_percent is shown as given; for example, 98 gives "98%好评".
            tv_ratio.setText(vo.goods_evaluate_info.good_percent + "%好评");
            // Each tab shows its count only when it is positive; for example, all = 12 gives
            // "全部(12)" and 0 gives "全部".
            tv_all.setText(vo.goods_evaluate_info.all > 0 ? String.format("全部(%s)", vo.goods_evaluate_info.all) : "全部");
            tv_pic.setText(vo.goods_evaluate_info.img > 0 ? String.format("有图(%s)", vo.goods_evaluate_info.img) : "有图");
            tv_add.setText(vo.goods_evaluate_info.review > 0 ? String.format("追评(%s)", vo.goods_evaluate_info.review) : "追评");
            tv_bad.setText(vo.goods_evaluate_info.notgood > 0 ? String.format("不好(%s)", vo.goods_evaluate_info.notgood) : "不好");
            // setNewData replaces the earlier rows, so switching filters does not mix two lists.
            mAdapter.setNewData(vo.goods_eval_list);
        } else {
            mAdapter.addData(vo.goods_eval_list);
            // Marks this load-more as finished so the adapter can request the next page.
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 设置星级
     */
    private void setStar(int star) {
        // Lights stars 1 up to star in order. It only sets images, so values outside 1 to 5 leave
        // all five unchanged.
        switch (star) {
            case 1:
                iv_star1.setImageResource(R.drawable.dysj_stars);
                break;
            case 2:
                iv_star1.setImageResource(R.drawable.dysj_stars);
                iv_star2.setImageResource(R.drawable.dysj_stars);
                break;
            case 3:
                iv_star1.setImageResource(R.drawable.dysj_stars);
                iv_star2.setImageResource(R.drawable.dysj_stars);
                iv_star3.setImageResource(R.drawable.dysj_stars);
                break;
            case 4:
                iv_star1.setImageResource(R.drawable.dysj_stars);
                iv_star2.setImageResource(R.drawable.dysj_stars);
                iv_star3.setImageResource(R.drawable.dysj_stars);
                iv_star4.setImageResource(R.drawable.dysj_stars);
                break;
            case 5:
                iv_star1.setImageResource(R.drawable.dysj_stars);
                iv_star2.setImageResource(R.drawable.dysj_stars);
                iv_star3.setImageResource(R.drawable.dysj_stars);
                iv_star4.setImageResource(R.drawable.dysj_stars);
                iv_star5.setImageResource(R.drawable.dysj_stars);
                break;
            default:
                break;
        }
    }
}
