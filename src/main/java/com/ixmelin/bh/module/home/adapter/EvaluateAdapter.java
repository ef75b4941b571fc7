/*
 * Binds one product review per row: the reviewer's avatar, name and date, a one-to-five star
 * score, the text, a strip of photos, an optional follow-up review with its own photos, and an
 * optional seller reply. Each photo strip gets its own EvaluatePicAdapter on every bind. Tapping a
 * photo opens PhotoViewActivity with that strip's whole URL list and the tapped position. Each
 * section is shown or hidden on every bind, so a recycled row carries nothing over from the item
 * it held before.
 */
package com.ixmelin.bh.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.EvaluateVo;
import com.ixmelin.bh.widget.HorizontalRecyclerView;
import com.ixmelin.wrapper.base.view.PhotoViewActivity;
import com.ixmelin.wrapper.core.manager.ImageManager;

import java.util.ArrayList;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateVo.GoodsEvalListBean, BaseRecyclerHolder> {
    public EvaluateAdapter() {
        // Every row inflates dysj_item_evaluate, so that layout must hold each view id that
        // convert looks up.
        super(R.layout.dysj_item_evaluate);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, EvaluateVo.GoodsEvalListBean item) {
        // The avatar URL is loaded into iv_img, with ic_icon passed for both of the extra image
        // arguments.
        ImageManager.load(mContext, (ImageView) helper.getView(R.id.iv_img), item.member_avatar,
                R.mipmap.ic_icon,R.mipmap.ic_icon);
        helper.setText(R.id.tv_name,item.geval_frommembername);
        helper.setText(R.id.tv_date,item.geval_addtime_date);
        // The score lights the first N star views, where N is geval_scores. For example, 3 sets
        // iv_star1 to iv_star3 to dysj_stars, after all five are put out (a reused row keeps none
        // of another's stars). A score outside 1 to 5 lights none.
        for (int star : new int[]{R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5})
            ((ImageView)helper.getView(star)).setImageResource(R.drawable.dysj_icon);
        switch (item.geval_scores){
            case 5:
                ((ImageView)helper.getView(R.id.iv_star1)).setImageResource(R.drawable.dysj_stars);
                ((ImageView)helper.getView(R.id.iv_star2)).setImageResource(R.drawable.dysj_stars);
                ((ImageView)helper.getView(R.id.iv_star3)).setImageResource(R.drawable.dysj_stars);
                ((ImageView)helper.getView(R.id.iv_star4)).setImageResource(R.drawable.dysj_stars);
                ((ImageView)helper.getView(R.id.iv_star5)).setImageResource(R.drawable.dysj_stars);
                break;
            case 4:
                ((ImageView)helper.getView(R.id.iv_star1)).setImageResource(R.drawable.dysj_stars);
                ((ImageView)helper.getView(R.id.iv_star2)).setImageResource(R.drawable.dysj_stars);
                ((ImageView)helper.getView(R.id.iv_star3)).setImageResource(R.drawable.dysj_stars);
                ((ImageView)helper.getView(R.id.iv_star4)).setImageResource(R.drawable.dysj_stars);
                break;
            case 3:
                ((ImageView)helper.getView(R.id.iv_star1)).setImageResource(R.drawable.dysj_stars);
                ((ImageView)helper.getView(R.id.iv_star2)).setImageResource(R.drawable.dysj_stars);
                ((ImageView)helper.getView(R.id.iv_star3)).setImageResource(R.drawable.dysj_stars);

                break;
            case 2:
                ((ImageView)helper.getView(R.id.iv_star1)).setImageResource(R.drawable.dysj_stars);
                ((ImageView)helper.getView(R.id.iv_star2)).setImageResource(R.drawable.dysj_stars);
                break;
            case 1:
                ((ImageView)helper.getView(R.id.iv_star1)).setImageResource(R.drawable.dysj_stars);
                break;
        }
        helper.setText(R.id.tv_content,item.geval_content);
        // The photo strip is filled only when the list has at least one image. A null or empty
        // list hides it.
        if(item.geval_image_1024!=null&&item.geval_image_1024.size()>0){
            // A new EvaluatePicAdapter and a horizontal LinearLayoutManager are made on each bind,
            // so a reused row never keeps the previous item's photos. The strip is set back to
            // VISIBLE because an earlier bind of the same row may have set it to GONE.
            HorizontalRecyclerView horizontalRecyclerView = helper.getView(R.id.rv_pic);
            horizontalRecyclerView.setVisibility(View.VISIBLE);
            EvaluatePicAdapter evaluatePicAdapter = new EvaluatePicAdapter();
            horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            horizontalRecyclerView.setAdapter(evaluatePicAdapter);
            evaluatePicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The intent gets the full photo list and the tapped index; for example,
                    // tapping the third photo passes position 2. The cast needs the bean's list to
                    // be an ArrayList at run time, or a ClassCastException is thrown.
                    mContext.startActivity(PhotoViewActivity.getIntent(mContext, (ArrayList<String>) item.geval_image_1024,position));
                }
            });
            evaluatePicAdapter.setNewData(item.geval_image_1024);
        }else{
            // setGone with false sets the strip to GONE, so it takes up no space in the row.
            helper.setGone(R.id.rv_pic,false);
        }
        // The follow-up block appears only when both the follow-up text and its date are
        // non-empty. If either one is null or "", the whole block is hidden.
        if(!TextUtils.isEmpty(item.geval_content_again)&&!TextUtils.isEmpty(item.geval_addtime_again_date)){
            helper.setVisible(R.id.ll_again,true);
            helper.setText(R.id.tv_date_again,item.geval_addtime_again_date);
            helper.setText(R.id.tv_content_again,item.geval_content_again);
            // The follow-up photos follow the same rules as the first strip. They get their own
            // adapter, and a tap opens the follow-up list at the tapped position.
            if(item.geval_image_again_1024!=null&&item.geval_image_again_1024.size()>0){
                HorizontalRecyclerView horizontalRecyclerView = helper.getView(R.id.rv_pic_again);
                horizontalRecyclerView.setVisibility(View.VISIBLE);
                EvaluatePicAdapter evaluatePicAdapter = new EvaluatePicAdapter();
                horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                horizontalRecyclerView.setAdapter(evaluatePicAdapter);
                evaluatePicAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mContext.startActivity(PhotoViewActivity.getIntent(mContext, (ArrayList<String>) item.geval_image_again_1024,position));
                    }
                });
                evaluatePicAdapter.setNewData(item.geval_image_again_1024);
            }else{
                helper.setGone(R.id.rv_pic_again,false);
            }
        }else{
            // setVisible with false makes ll_again INVISIBLE, not GONE, so the hidden block still
            // keeps its space in the row.
            helper.setVisible(R.id.ll_again,false);
        }

        // The seller block is shown with geval_explain whenever that text is non-empty. Otherwise
        // it is made INVISIBLE.
        if(!TextUtils.isEmpty(item.geval_explain)){
            helper.setVisible(R.id.ll_seller,true);
            helper.setText(R.id.tv_seller,item.geval_explain);
        }else{
            helper.setVisible(R.id.ll_seller,false);
        }
    }
}
