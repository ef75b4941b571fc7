/*
 * Binds product review rows from GoodsDetailsVo.GoodsEvalListBean: the reviewer's avatar and name,
 * five star images driven by geval_scores, the review text, and geval_addtime_date shown as given.
 * Each bind sets every view it touches, which keeps rows correct when RecyclerView reuses a
 * holder.
 */
package com.ixmelin.bh.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.module.home.vo.GoodsDetailsVo;
import com.ixmelin.wrapper.core.manager.ImageManager;

public class CommentAdapter extends BaseQuickAdapter<GoodsDetailsVo.GoodsEvalListBean, BaseRecyclerHolder> {

    public CommentAdapter() {
        super(R.layout.dysj_item_details_comment);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsDetailsVo.GoodsEvalListBean item) {
        // ic_icon is passed for both drawable arguments.
        ImageManager.load(mContext, (ImageView) holder.getView(R.id.iv_img), item.member_avatar
                , R.mipmap.ic_icon, R.mipmap.ic_icon);
        holder.setText(R.id.tv_name, item.geval_frommembername);
        // A score of N lights the first N stars, e.g. 3 sets iv_star1 to iv_star3 to dysj_stars.
        // All five stars are put out first; scores outside 1 to 5 match no case and leave all five
        // unlit. Each case repeats the one before it plus one more star, so a sixth star would need
        // a new case and a new view id.
        for (int star : new int[]{R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5})
            ((ImageView) holder.getView(star)).setImageResource(R.drawable.dysj_icon);
        // The reset loop above matters because holders are reused. A row that last showed five lit
        // stars and is then rebound to a score of 2 would otherwise keep stars 3 to 5 lit. With
        // the reset, a score of 2 lights iv_star1 and iv_star2 and leaves the other three as
        // dysj_icon.
        switch (item.geval_scores) {
            // Each case looks up by id every star view it needs, rather than reusing views fetched
            // earlier.
            case 1 :
                ImageView iv1 = (ImageView) holder.getView(R.id.iv_star1);
                iv1.setImageResource(R.drawable.dysj_stars);
                break;
            case 2 :
                ImageView iv2 = (ImageView) holder.getView(R.id.iv_star1);
                iv2.setImageResource(R.drawable.dysj_stars);
                iv2 = (ImageView) holder.getView(R.id.iv_star2);
                iv2.setImageResource(R.drawable.dysj_stars);
                break;
            case 3 :
                ImageView iv3 = (ImageView) holder.getView(R.id.iv_star1);
                iv3.setImageResource(R.drawable.dysj_stars);
                iv3 = (ImageView) holder.getView(R.id.iv_star2);
                iv3.setImageResource(R.drawable.dysj_stars);
                iv3 = (ImageView) holder.getView(R.id.iv_star3);
                iv3.setImageResource(R.drawable.dysj_stars);
                break;
            case 4 :
                ImageView iv4 = (ImageView) holder.getView(R.id.iv_star1);
                iv4.setImageResource(R.drawable.dysj_stars);
                iv4 = (ImageView) holder.getView(R.id.iv_star2);
                iv4.setImageResource(R.drawable.dysj_stars);
                iv4 = (ImageView) holder.getView(R.id.iv_star3);
                iv4.setImageResource(R.drawable.dysj_stars);
                iv4 = (ImageView) holder.getView(R.id.iv_star4);
                iv4.setImageResource(R.drawable.dysj_stars);
                break;
            case 5 :
                ImageView iv5 = (ImageView) holder.getView(R.id.iv_star1);
                iv5.setImageResource(R.drawable.dysj_stars);
                iv5 = (ImageView) holder.getView(R.id.iv_star2);
                iv5.setImageResource(R.drawable.dysj_stars);
                iv5 = (ImageView) holder.getView(R.id.iv_star3);
                iv5.setImageResource(R.drawable.dysj_stars);
                iv5 = (ImageView) holder.getView(R.id.iv_star4);
                iv5.setImageResource(R.drawable.dysj_stars);
                iv5 = (ImageView) holder.getView(R.id.iv_star5);
                iv5.setImageResource(R.drawable.dysj_stars);
                break;
        }
        // These lines sit after the switch so they run for every score, including one that matches
        // no case.
        holder.setText(R.id.tv_comment, item.geval_content);
        holder.setText(R.id.tv_date, item.geval_addtime_date);
    }

}
