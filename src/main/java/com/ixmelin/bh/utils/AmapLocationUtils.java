/*
 * Wraps an AMap location client that is set up for a single high-accuracy fix per start call. Each
 * fix becomes a LocationVo with the address as "province city district", the city, and
 * "longitude,latitude". That LocationVo is stored app-wide through WrapperApplication and
 * announced as a LocationEvent on the default EventBus, and then the address string goes to the
 * registered callback. The constructor creates and wires the client, so startLocation only sends a
 * request. setCallBack must run before the first result arrives, because the listener calls the
 * callback directly.
 */
package com.ixmelin.bh.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixmelin.bh.WrapperApplication;
import com.ixmelin.bh.basic.event.LocationEvent;
import com.ixmelin.wrapper.core.model.LocationVo;

import org.greenrobot.eventbus.EventBus;

public class AmapLocationUtils {

    /**
     * Backing instance for getInstance.
     */
    private static AmapLocationUtils locationUtils;

    private Context mContext;

    public AMapLocationClient locationClient = null;

    private String address;

    private LocationInterface locationInterface;

    /**
     * Carried into every LocationEvent. It is cleared only after a fix passes the completeness
     * check, so a null or dropped result leaves it set for the next fix.
     */
    private boolean needUpdate = false;

    public AmapLocationUtils(Context mContext) {
        // Keeping the application context stops this long-lived instance from holding on to an
        // Activity.
        this.mContext = mContext.getApplicationContext();
        initLocation();
    }

    /**
     * Lazily created and not synchronized. Only the first caller's application context is kept, and later
     * calls return that same instance whatever context they pass.
     */
    public static AmapLocationUtils getInstance(Context context) {
        if (locationUtils == null) {
            locationUtils = new AmapLocationUtils(context);
        }
        return locationUtils;
    }

    /**
     * As a field initializer this is assigned before the constructor body runs initLocation, so
     * the client never receives a null listener.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                Log.d("AmapLoc", "loc" + loc.getErrorCode() + loc.getErrorInfo());
                // For example, province A, city B and district C give "A B C".
                address = loc.getProvince() + " " + loc.getCity() + " " + loc.getDistrict();
                LocationVo locationVo = new LocationVo();
                locationVo.address = address;
                locationVo.city = loc.getCity();
                // Longitude comes first: 116.4 and 39.9 give "116.4,39.9". A fix with no
                // coordinates gives "0.0,0.0", which the next check rejects.
                locationVo.location = loc.getLongitude() + "," + loc.getLatitude();
                // incomplete results are dropped without notifying the callback
                if (TextUtils.isEmpty(locationVo.address) || TextUtils.isEmpty(locationVo.city) || "0.0,0.0".equals(locationVo.location)) {
                    return;
                }
                // The value is stored before the event is posted, so subscribers can read it from
                // WrapperApplication.
                WrapperApplication.setLocationVo(locationVo);
                EventBus.getDefault().post(new LocationEvent(needUpdate,true));
                if (needUpdate) needUpdate = false;
            } else {
                // A null result reports failure and leaves needUpdate unchanged.
                EventBus.getDefault().post(new LocationEvent(needUpdate,false));
                address = "定位失败，loc is null";
            }
            // Reached for both a valid fix and a null result, but not for an incomplete one.
            locationInterface.addressCallBack(address);
        }
    };


    private static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One result per startLocation call.
        option.setOnceLocation(true);
        return option;
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(mContext.getApplicationContext());
        locationClient.setLocationOption(getDefaultOption());
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Keeps whatever needUpdate value is already set.
     */
    public void startLocation() {
        locationClient.startLocation();
    }
    public void startLocation(boolean needUpdate) {
        this.needUpdate  = needUpdate;
        locationClient.startLocation();
    }

    public void setCallBack(LocationInterface locationInterface) {
        this.locationInterface = locationInterface;
    }

    /**
     * Receives the address string, or a failure message when the result is null.
     */
    public interface LocationInterface {
        void addressCallBack(String address);
    }

}
