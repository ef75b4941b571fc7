package com.ixmelin.wrapper.base.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * What WrapperMvpActivity and WrapperMvpFragment share: the presenter named by the screen's
 * generic superclass, the loading dialog, and the EventBus registration of screens that
 * subscribe to events.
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

    /** Registers the screen on the EventBus if it has @Subscribe methods. */
    static void register(Object screen) {
        if (subscribes(screen.getClass()) && !EventBus.getDefault().isRegistered(screen)) {
            EventBus.getDefault().register(screen);
        }
    }

    static void unregister(Object screen) {
        if (EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen);
    }

    private static boolean subscribes(Class<?> screen) {
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }
}
