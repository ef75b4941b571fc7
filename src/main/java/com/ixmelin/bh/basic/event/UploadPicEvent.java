/*
 * Event that carries an uploaded picture URL and an integer type code.
 */
package com.ixmelin.bh.basic.event;

public class UploadPicEvent {

    public String picUrl;
    public int type;
    public UploadPicEvent(String picUrl, int type) {
        this.picUrl = picUrl;
        this.type = type;
    }
}
