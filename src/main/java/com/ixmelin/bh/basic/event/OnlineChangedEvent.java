package com.ixmelin.bh.basic.event;

//在线状态改变的事件类
public class OnlineChangedEvent {
    //只是一个空对象，作为事件类型
    //不需要包含数据，只是一个标记

    public OnlineChangedEvent() {
    }
}
