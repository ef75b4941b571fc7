/*
 * Models a three-level region tree: a top entry holds cities, and each city holds areas, with a
 * name and an integer adcode at every level.
 */
package com.ixmelin.bh.module.enter.vo;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Only this top level implements the picker interface; CityBean and AreasBean do not.
 */
public class CityJsonVo implements IPickerViewData {

    public String name;
    public int adcode;
    public List<CityBean> citys;

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {

        public String name;
        public int adcode;
        public List<AreasBean> areas;

        public static class AreasBean {

            public String name;
            public int adcode;
        }
    }

}
