package com.ixmelin.wrapper.core.network;

import com.ixmelin.wrapper.core.model.BaseVo;

/**
 * Outcome of one request: the posted path, the envelope's message and code (state), and on
 * success the parsed payload.
 */
public class ResponseInfo {
    public String url;
    public String msg;
    public int state;
    public BaseVo data;

    public ResponseInfo(String url, String msg, int state) {
        this.url = url;
        this.msg = msg;
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public String getMsg() {
        return msg;
    }

    public int getState() {
        return state;
    }
}
