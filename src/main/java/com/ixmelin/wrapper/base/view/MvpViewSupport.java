package com.ixmelin.wrapper.base.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * What WrapperMvpActivity and WrapperMvpFragment share: the presenter named by the screen's
 * generic superclass, and the loading dialog.
 */
final class MvpViewSupport {
    private MvpViewSupport() {
    }

    /**
     * The first presenter class among the type arguments up the screen's class chain, e.g.
     * MvpBasePresenter for CartActivity extends WrapperMvpActivity<MvpBasePresenter>.
     */
    @SuppressWarnings("unchecked")
    static <P extends MvpBasePresenter> P createPresenter(Class<?> screen) {
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && MvpBasePresenter.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        return (P) ((Class<?>) argument).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return (P) new MvpBasePresenter();
    }

    static Dialog createLoadingDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
