/*
 * Flat set of string fields for an offline merchant application: contact, company and licence
 * details, store classes, store phone and photos, bank account and branch location, legal-person
 * identity, two industry codes and a map position. Every value, ids and coordinates included, is a
 * String, so any number parsing falls to the code that reads these fields.
 */
package com.ixmelin.bh.module.enter.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class MerchantOfflineVo extends BaseVo {
    public String contacts_name;
    public String contacts_phone;
    public String business_licence_number;
    public String company_name;
    public String company_address;
    public String company_address_detail;
    public String business_licence_number_elc;
    public String corporation_img;
    public String business_licence;
    public String business_licence_address;
    public String store_class_names;
    public String store_class_ids;
    public String store_phone;
    public String logo_img;
    public String front_img;
    public String environment_img;
    public String bank_account_name;
    public String bank_account_number;
    public String bank_name;
    public String bankcode;
    public String cater_licence_img;
    public String company_address_ids;
    public String legalid;
    public String legalidvalid;
    public String corname;
    public String industryid;
    public String industryidwx;
    public String bankcity;
    public String bankpro;
    public String lng_lat_name;
    public String lng_lat;
}
