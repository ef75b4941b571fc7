/*
 * Holds an industry response with two separate lists, wx and alipay. Each entry in either list has
 * a name and a code, and a picker shows the entry's name; the two entry types have identical
 * fields.
 */
package com.ixmelin.bh.module.enter.vo;

import com.contrarywind.interfaces.IPickerViewData;
import com.ixmelin.wrapper.core.model.BaseVo;

import java.util.List;

/**
 * 行业返回结果
 */

public class CMSX01Vo extends BaseVo {
    public List<WxBean> wx;
    public List<AlipayBean> alipay;

    public static class WxBean implements IPickerViewData {
        public String name;
        public String code;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static class AlipayBean implements IPickerViewData {
        public String name;
        public String code;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
