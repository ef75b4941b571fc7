/*
 * Holds bank and contact details as private fields with plain getters and setters, named after the
 * keys in the sample above. Every field is text except Id.
 */
package com.ixmelin.bh.module.wallet.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class PersonalInformationVo extends BaseVo {

    /**
     * BankName : 中国银行
     * BankNo :
     * City :
     * Id :
     * OpenBank :
     * Phone :
     * Province :
     * RealName :
     */

    private String BankName;
    /**
     * Bank and phone numbers stay as text because a long card number exceeds the int range, and a
     * numeric type would drop leading zeros.
     */
    private String BankNo;
    private String City;
    /**
     * Id is an int, so it reads 0 until a value is set.
     */
    private int Id;
    private String OpenBank;
    private String Phone;
    private String Province;
    private String RealName;

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getBankNo() {
        return BankNo;
    }

    public void setBankNo(String BankNo) {
        this.BankNo = BankNo;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getOpenBank() {
        return OpenBank;
    }

    public void setOpenBank(String OpenBank) {
        this.OpenBank = OpenBank;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }
}
