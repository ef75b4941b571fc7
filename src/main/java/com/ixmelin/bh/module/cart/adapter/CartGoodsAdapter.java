/*
 * Binds each goods line of one store in the cart and keeps its quantity within stock and purchase
 * limits. The quantity lives in item.goods_num and changes in two ways: typing in the count field,
 * whose TextWatcher clamps and stores the value, or the minus and plus buttons, which check
 * bounds, write the field and post a CartChangeEvent. Finishing input in the field also posts a
 * CartChangeEvent with the stored count. Checkbox taps are only registered as child clicks, and
 * the parent adapter's listener flips the flags. A g_purchasing of 0 is treated throughout as no
 * purchase limit.
 */
package com.ixmelin.bh.module.cart.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.basic.adapter.BaseRecyclerHolder;
import com.ixmelin.bh.basic.event.CartChangeEvent;
import com.ixmelin.bh.module.cart.vo.CartVo;
import com.ixmelin.bh.utils.DoubleUtil;
import com.ixmelin.bh.widget.FocusEditText;
import com.ixmelin.wrapper.core.manager.ImageManager;

import me.winds.widget.usage.ToastView;

import org.greenrobot.eventbus.EventBus;

public class CartGoodsAdapter extends BaseQuickAdapter<CartVo.CartListBean.GoodsBean, BaseRecyclerHolder> {

    /**
     * Mirrors the parent adapter's mode; it must be set before setNewData for the first bind to
     * use it.
     */
    private boolean isDelete = false;

    public CartGoodsAdapter() {
        super(R.layout.dysj_item_cart_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CartVo.CartListBean.GoodsBean item) {

        // Hides the separator above the first line; indexOf finds the first equal entry in the
        // data list.
        helper.setVisible(R.id.ll_line, getData().indexOf(item) != 0);

        // An item with zero stock is forced into the unavailable state, which disables its
        // controls further down.
        if (item.storage_alarm == 0) {
            item.goods_state = false;//当前库存为0，校正
        }

        helper.addOnClickListener(R.id.iv_select_goods);
        helper.addOnClickListener(R.id.iv_select_goods_del);
        helper.setVisible(R.id.iv_select_goods, !isDelete);
        helper.setVisible(R.id.iv_select_goods_del, isDelete);
        helper.setText(R.id.tv_good_name, item.goods_name);
        if (!TextUtils.isEmpty(item.goods_spec)) {
            helper.setText(R.id.tv_spec, String.format("规格: %s", item.goods_spec));
            helper.setVisible(R.id.tv_spec, true);
        } else {
            helper.setGone(R.id.tv_spec, false);
        }
        helper.setText(R.id.tv_price, "¥" + item.goods_price);
        // A recycled view keeps the watcher of the item it showed before. That watcher is removed
        // before the count text is set, because otherwise it would write this count into the
        // previous item. The tag holds the watcher so the next bind can find it.
        Object oldWatcher = helper.getView(R.id.et_count).getTag(R.id.et_count);
        if (oldWatcher instanceof TextWatcher) {
            ((EditText) helper.getView(R.id.et_count)).removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.et_count, String.valueOf(item.goods_num));
        ImageView iv_good = (ImageView) helper.getView(R.id.iv_good);
        ImageManager.load(mContext, iv_good, item.goods_image);
        ImageView iv_select_goods = (ImageView) helper.getView(R.id.iv_select_goods);
        ImageView iv_select_goods_del = (ImageView) helper.getView(R.id.iv_select_goods_del);
        iv_select_goods_del.setImageResource(item.is_check_del ? R.drawable.dysj_checkbox_checked : R.drawable.dysj_checkbox);

        FocusEditText et = ((FocusEditText) helper.getView(R.id.et_count));

        // Posts the count the watcher has already stored. Focus is cleared first, so the focus
        // listener below hides the keyboard.
        et.setOnFinishComposingListener(new FocusEditText.OnFinishComposingListener() {
            @Override
            public void finishComposing() {
                et.clearFocus();
                EventBus.getDefault().post(new CartChangeEvent(item.cart_id, item.goods_num, true));
            }
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // An emptied field is refilled with 1; that setText calls this method again, which
                // stores 1.
                if (text.length() == 0) {
                    et.setText("1");
                    return;
                }
                int num = Integer.parseInt(text.toString());
                // Over-limit input is replaced with the cap, and the re-entrant call stores it.
                // With stock 5 and limit 3, a typed 4 becomes "3"; with no limit and stock 5, a
                // typed 7 becomes "5".
                if (item.g_purchasing == 0) {
                    if (num > item.storage_alarm) {
                        et.setText(String.valueOf(item.storage_alarm));
                        return;
                    }
                } else if (num > item.storage_alarm || num > item.g_purchasing) {
                    et.setText(String.valueOf(Math.min(item.storage_alarm, item.g_purchasing)));
                    return;
                }
                // Only in-range values reach here, so goods_num is updated but no event is posted
                // until composing finishes.
                item.goods_num = Integer.parseInt(text.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(R.id.et_count, watcher);

        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        helper.setClickListener(R.id.iv_minus, new View.OnClickListener() {
            @Override
            public void onClick(View inner) {
                // A count below 2 cannot go lower, so this button never takes the quantity under
                // 1.
                if (item.goods_num < 2) {
                    ToastView.showToastInCenter(mContext, "不能再减了", Toast.LENGTH_SHORT);
                    return;
                }
                item.goods_num -= 1;
                et.setText(String.valueOf(item.goods_num));
                EventBus.getDefault().post(new CartChangeEvent(item.cart_id, item.goods_num, true));
            }
        });

        helper.setClickListener(R.id.iv_plus, new View.OnClickListener() {
            @Override
            public void onClick(View inner) {

                // Checks run in order: the hard cap of 999, then stock, then the purchase limit
                // when one is set. The first failing check shows its toast and stops.
                if (item.goods_num > 998) {
                    ToastView.showToastInCenter(mContext, "不能再加了", Toast.LENGTH_SHORT);
                    return;
                }
                if (item.goods_num >= item.storage_alarm) {
                    ToastView.showToastInCenter(mContext, "库存不足", Toast.LENGTH_SHORT);
                    return;
                }

                if ((item.goods_num >= item.g_purchasing) && item.g_purchasing != 0) {
                    ToastView.showToastInCenter(mContext, String.format("限购%d件", item.g_purchasing), Toast.LENGTH_SHORT);
                    return;
                }
                item.goods_num += 1;
                // Setting the text also runs the watcher, which stores the same in-range value
                // again.
                et.setText(String.valueOf(item.goods_num));
                EventBus.getDefault().post(new CartChangeEvent(item.cart_id, item.goods_num, true));
            }
        });

        // Unavailable items disable every control and never register the ll_goods click, so
        // tapping them does not open the details screen.
        if (!item.goods_state) {
            helper.setVisible(R.id.rl_fail, true);
            helper.getView(R.id.tv_good_name).setEnabled(false);
            helper.getView(R.id.tv_price).setEnabled(false);
            helper.getView(R.id.et_count).setEnabled(false);
            helper.getView(R.id.iv_minus).setEnabled(false);
            helper.getView(R.id.iv_plus).setEnabled(false);
            iv_select_goods.setEnabled(false);

        } else {
            helper.addOnClickListener(R.id.ll_goods);
            helper.setGone(R.id.rl_fail, false);
            helper.getView(R.id.tv_good_name).setEnabled(true);
            helper.getView(R.id.tv_price).setEnabled(true);
            helper.getView(R.id.et_count).setEnabled(true);
            helper.getView(R.id.iv_minus).setEnabled(true);
            helper.getView(R.id.iv_plus).setEnabled(true);
            iv_select_goods.setEnabled(true);
            iv_select_goods.setSelected(item.is_check);

            // When the stored count exceeds the stock or a set purchase limit, goods_total is
            // recomputed as price times that cap, and goods_num is left unchanged. For example,
            // price "12.5", stock 4, no limit and count 6 give 12.5 × 4 = 50.
            if (item.goods_num > item.g_purchasing && item.g_purchasing != 0 || item.goods_num > item.storage_alarm) {
                item.goods_total = DoubleUtil.formatTwo(DoubleUtil.mul(Double.valueOf(item.goods_price),
                        item.g_purchasing == 0 ? item.storage_alarm : Math.min(item.storage_alarm, item.g_purchasing)));
            }
            helper.setText(R.id.et_count, String.valueOf(item.goods_num));

        }
    }


    private void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Takes effect on the next bind of each row.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
