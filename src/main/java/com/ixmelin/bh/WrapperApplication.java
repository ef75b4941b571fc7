/*
 * Keeps the session in static fields shared by the whole process. onCreate stores the instance,
 * and setMember uses it as the preferences context, so setMember must not run before the
 * Application is created. Only the member is persisted; the location and store id live in memory
 * alone. The two activity lists only ever grow here, because nothing in this class removes
 * entries.
 */
package com.ixmelin.bh;

import android.app.Activity;
import android.app.Application;

import com.ixmelin.bh.utils.PreferenceUtils;
import com.ixmelin.wrapper.base.vo.MemberVo;
import com.ixmelin.wrapper.core.model.LocationVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the process-wide session (the member, the location, the chosen store)
 * and the stacks of open store and goods-details screens. The member is also kept in the
 * preferences under "Member", from where SplashActivity restores it.
 */
public class WrapperApplication extends Application {
    private static WrapperApplication instance;
    private static MemberVo member;
    private static LocationVo locationVo;
    private static String storeId;
    private static final List<Activity> store = new ArrayList<>();
    private static final List<Activity> details = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static WrapperApplication getInstance() {
        return instance;
    }

    public static MemberVo getMember() {
        return member;
    }

    /**
     * Keeps the field and the stored copy in step: a null member removes the "Member" preference,
     * and any other member is written as a bean.
     */
    public static void setMember(MemberVo member) {
        WrapperApplication.member = member;
        if (member == null) {
            PreferenceUtils.removePreference(instance, "Member");
        } else {
            PreferenceUtils.putBean(instance, "Member", member);
        }
    }

    /**
     * Logged in means a member with a non-empty key, so a restored member whose key is null or
     * empty counts as logged out.
     */
    public static boolean isLogin() {
        return member != null && member.key != null && member.key.length() > 0;
    }

    public static LocationVo getLocationVo() {
        return locationVo;
    }

    public static void setLocationVo(LocationVo locationVo) {
        WrapperApplication.locationVo = locationVo;
    }

    public static boolean isLocation() {
        return locationVo != null;
    }

    public static String getStoreId() {
        return storeId;
    }

    public static void setStoreId(String storeId) {
        WrapperApplication.storeId = storeId;
    }

    /**
     * Returns the live list, not a copy, so a change by one caller is seen by every later reader.
     */
    public static List<Activity> getStore() {
        return store;
    }

    public static void addStore(Activity activity) {
        store.add(activity);
    }

    public static List<Activity> getDetails() {
        return details;
    }

    public static void addDetails(Activity activity) {
        details.add(activity);
    }
}
