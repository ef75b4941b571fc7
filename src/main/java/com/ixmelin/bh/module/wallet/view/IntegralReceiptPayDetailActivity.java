/*
 * Shows the details of one transfer record, identified by the giveNo string passed in the Intent.
 * loadData sends that id to the detail endpoint, and showContentView writes the response into the
 * labels. Whether the record is a gift sent or received is decided by comparing the remark with
 * "赠送". That comparison chooses the partner label and name, and which phone number is shown
 * masked.
 */
package com.ixmelin.bh.module.wallet.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixmelin.bh.AppConfig;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.wallet.vo.IntegralReceiptPayDetailVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.DateUtils;
import com.ixmelin.wrapper.utils.RequestParams;

/**
 * 收付记录详情
 */
public class IntegralReceiptPayDetailActivity extends WrapperMvpActivity<MvpBasePresenter> {
    @BindView(R.id.tv_irpd_type)
    TextView tvIrpdType;
    @BindView(R.id.tv_irpd_state)
    TextView tvIrpdState;
    @BindView(R.id.tv_irpd_give_no)
    TextView tvIrpdGiveNo;
    @BindView(R.id.tv_irpd_give_type)
    TextView tvIrpdGiveType;
    @BindView(R.id.tv_irpd_amount)
    TextView tvIrpdAmount;
    @BindView(R.id.tv_irpd_date)
    TextView tvIrpdDate;
    @BindView(R.id.tv_irpd_partner_name_text)
    TextView tvIrpdPartnerNameText;
    @BindView(R.id.tv_irpd_partner_name)
    TextView tvIrpdPartnerName;
    @BindView(R.id.tv_irpd_partner_mobile)
    TextView tvIrpdPartnerMobile;
    /**
     * Read from the "giveNo" extra in initView and sent by loadData; it is null if the extra was
     * not supplied.
     */
    private String giveNo;

    /**
     * The record id is carried as the "giveNo" extra, which initView reads back.
     */
    public static Intent getIntent(Activity context, String giveNo) {
        return new Intent(context, IntegralReceiptPayDetailActivity.class)
                .putExtra("giveNo", giveNo);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.dysj_activity_integral_receipt_pay_detail;
    }

    @Override
    protected void initView(final Bundle savedInstanceState, final TitleView titleView, final Intent intent) {
        titleView.setCenterText("详情");
        giveNo = intent.getStringExtra("giveNo");
    }

    @Override
    protected void loadData(final Bundle savedInstanceState, final Intent intent) {
        ArrayMap<Object, Object> map = new ArrayMap<>();
        // The request key is lowercase "giveno", unlike the extra key.
        map.put("giveno", giveNo);
        presenter.postData2("Account/GetUserShopGivingDetail", AppConfig.HOST_1,
                new RequestParams(mActivity).put("data", JSON.toJSONString(map)).get(),
                IntegralReceiptPayDetailVo.class);
    }

    @Override
    public void showContentView(final String method, final int resultCode, final BaseVo vo) {
        // Every response is cast to the detail type, because this screen issues only the one
        // request.
        IntegralReceiptPayDetailVo irpdVo = (IntegralReceiptPayDetailVo) vo;
        tvIrpdType.setText(irpdVo.getRemark());
        tvIrpdState.setText(irpdVo.getStateName());
        tvIrpdGiveNo.setText(irpdVo.getGiveNo());
        tvIrpdGiveType.setText(irpdVo.getTicketName());
        tvIrpdAmount.setText(irpdVo.getToScore());
        // Converts the server timestamp, parsed with a two-digit fraction of seconds, into dotted
        // date plus hour and minute for display.
        tvIrpdDate.setText(DateUtils.getFormatTimeNet(irpdVo.getCreateTime(), "yyyy-MM-dd'T'HH:mm:ss" +
                ".SS", "yyyy.MM.dd HH:mm"));
        // When the remark is "赠送" the record is an outgoing gift, so the partner is the recipient
        // and the B fields are used; any other remark shows the sender from the unprefixed fields.
        tvIrpdPartnerNameText.setText("赠送".equals(irpdVo.getRemark()) ? "受赠人" : "赠送人");
        tvIrpdPartnerName.setText("赠送".equals(irpdVo.getRemark()) ? irpdVo.getBShopTitle() : irpdVo.getShopTitle());
        // Masks the middle four characters: "abcdefghijk" becomes "abc****hijk". The phone string
        // must have at least 11 characters, or substring throws.
        tvIrpdPartnerMobile.setText("赠送".equals(irpdVo.getRemark()) ?
                String.format("%s****%s", irpdVo.getBPhone().substring(0, 3), irpdVo.getBPhone().substring(7,
                        11)) : String.format("%s****%s", irpdVo.getPhone().substring(0, 3), irpdVo.getPhone().substring
                        (7, 11)));
    }
}
