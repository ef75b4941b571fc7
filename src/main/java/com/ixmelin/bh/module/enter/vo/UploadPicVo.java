/*
 * Result of an image upload: a path, a picture URL and a name.
 */
package com.ixmelin.bh.module.enter.vo;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * 图片上传最终结果
 */
public class UploadPicVo extends BaseVo {

    public String path;
    public String pic_url;
    public String pic_name;
}
