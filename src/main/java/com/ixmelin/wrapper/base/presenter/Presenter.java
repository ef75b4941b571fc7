/*
 * Contract for binding a presenter to a view and releasing it again.
 */
package com.ixmelin.wrapper.base.presenter;

/**
 * 和View交互的接口
 */

public interface Presenter<V> {
    void attachView(V view);

    void detachView();
}
