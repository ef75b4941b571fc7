/*
 * Base presenter that keeps its view only through a weak reference, so the presenter never keeps
 * the view alive, and records the view's simple class name on attach.
 */
package com.ixmelin.wrapper.base.presenter;

import com.ixmelin.wrapper.base.view.MvpView;

import java.lang.ref.WeakReference;

/**
 * Base presenter holding a weak reference to its view
 */

public abstract class MvpPresenter<V extends MvpView> implements Presenter<V> {
    protected String viewClassName;

    private WeakReference<V> viewReference;

    @Override
    public void attachView(V view) {
        // Throws NullPointerException if view is null; calling again replaces the earlier
        // reference.
        viewClassName = view.getClass().getSimpleName();
        viewReference = new WeakReference<V>(view);
    }

    public boolean isViewAttached() {
        // False before attachView, after detachView, or once the view has been garbage-collected.
        return viewReference != null && viewReference.get() != null;
    }

    public V getView() {
        // Callers must handle null, which comes back in the same cases where isViewAttached is
        // false.
        return viewReference == null ? null : viewReference.get();
    }

    @Override
    public void detachView() {
        if (viewReference != null) {
            viewReference.clear();
            viewReference = null;
        }
    }
}
