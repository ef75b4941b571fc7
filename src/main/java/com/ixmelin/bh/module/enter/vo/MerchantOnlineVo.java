/*
 * Flat set of string fields for an online merchant application. It shares most contact, company,
 * licence, bank, legal-person, class and industry fields with MerchantOfflineVo, adds employee
 * count, two delivery contacts, bank address, registered capital, an electronic bank licence and a
 * store name, and has no store photos, store phone or map position.
 */
package com.ixmelin.bh.module.enter.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class MerchantOnlineVo extends BaseVo {
    public String contacts_name;
    public String contacts_phone;
    public String company_name;
    public String company_address;
    public String company_address_detail;
    public String business_licence_number;
    public String business_licence_number_elc;
    public String business_licence;
    public String business_licence_address;
    public String company_employee_count;
    public String delivery_contacts_name_a;
    public String delivery_contacts_name_b;
    public String bank_account_name;
    public String bank_account_number;
    public String bank_name;
    public String bank_address;
    public String bankcode;
    public String bankcity;
    public String bankpro;
    public String corname;
    public String legalid;
    public String legalidvalid;
    public String company_address_ids;
    public String store_class_ids;
    public String store_class_names;
    public String bank_licence_electronic;
    public String company_registered_capital;
    public String industryid;
    public String industryidwx;
    public String store_name;
}
