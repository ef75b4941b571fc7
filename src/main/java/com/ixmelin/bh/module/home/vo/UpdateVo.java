/*
 * Update-check response with update flags, a link, the device type and the app version.
 */
package com.ixmelin.bh.module.home.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

public class UpdateVo extends BaseVo{

    public boolean isUpdate;
    public String url;
    public boolean isNew;
    public String deviceType;
    public String appVersion;

}
