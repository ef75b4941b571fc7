package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * Every field is a string, Age included; parse before any comparison.
 */
public class PersonCreditVo extends BaseVo {
    public  String Name;        ///<真实姓名
    public  String CardNo; ///<身份证号码
    public  String CardPositive; ///<身份证正面照
    public  String CardReverse; ///<身份证反面照 
    public  String Age; ///<年龄
    public  String Gender;///<性别
    public  String Marriage; ///<婚姻状况
    public  String Education;    ///<学历 
    public  String Property1; ///<房产信息
    public  String Property2;       ///<车产信息 
    public  String Employment;     ///<工作情况
}
