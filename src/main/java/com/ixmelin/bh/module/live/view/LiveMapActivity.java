/*
 * Shows one or more stores on an embedded AMap map with a list beneath it, and lets the user hand
 * a store's coordinates to an installed navigation app. Stores come either from a server request
 * keyed by the cash_id extra or from a single serialized store passed in the data extra. initView
 * decides which path applies, and loadData either sends the request or shows that one store. Every
 * selection path ends in changeSelect, which parses the "lng,lat" string, redraws the single
 * marker and moves the camera. The lng_lat field carries the chosen store's coordinates from a row
 * tap to the dialog buttons handled in onClick.
 */
package com.ixmelin.bh.module.live.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmelin.bh.R;
import com.ixmelin.bh.module.live.adapter.LiveMapAdapter;
import com.ixmelin.bh.module.live.vo.LiveStoreMapVo;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperSwipeActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.utils.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements LocationSource and AMapLocationListener so the map's my-location layer can start and
 * stop an AMapLocationClient through activate and deactivate. It also implements
 * View.OnClickListener to handle the buttons of the map-chooser dialog.
 */
public class LiveMapActivity extends WrapperSwipeActivity<MvpBasePresenter> implements LocationSource,
        AMapLocationListener, View.OnClickListener {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private AMap aMap;
    /**
     * Supplied by the map in activate and set to null in deactivate; onLocationChanged does
     * nothing while it is null.
     */
    private LocationSource.OnLocationChangedListener
            mListener;
    /**
     * Created lazily in activate, then destroyed and nulled in deactivate, so a later activate
     * builds a fresh client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LiveMapAdapter mAdapter;
    /**
     * Coordinates, in "lng,lat" form, of the store whose navigate icon was tapped last. onClick
     * reads this field, so it must be set before the dialog is shown.
     */
    private String lng_lat;
    /**
     * Built on first use in showMapSelectDialog and reused after that.
     */
    private MaterialDialog mapDialog;
    /**
     * Holds the single passed-in store when there is no cash_id; server results go straight into
     * the adapter instead.
     */
    private List<LiveStoreMapVo.DataBean> dataBeanList = new ArrayList<>();
    private String mCashId;

    /**
     * A non-empty cash_id makes the screen load its stores from the server.
     */
    public static Intent getIntent(Context context, String cash_id) {
        return new Intent(context, LiveMapActivity.class).putExtra("cash_id", cash_id);
    }

    /**
     * Leaves cash_id unset, so initView takes the store from the data extra instead.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, LiveMapActivity.class);
    }

    @Override
    protected int getTitleState() {
        return -1;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent
            bundle) {
        // An empty or missing cash_id selects the local path, where the serialized store from the
        // data extra becomes the only list entry.
        mCashId = bundle.getStringExtra("cash_id");
        if (TextUtils.isEmpty(mCashId)) {
            LiveStoreMapVo.DataBean dataBean = (LiveStoreMapVo.DataBean) bundle.getSerializableExtra("data");

            dataBeanList.add(dataBean);
        }
        // The MapView must receive onCreate with the saved state before getMap is called.
        // onResume, onPause and onDestroy below forward the rest of the lifecycle.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        mAdapter = new LiveMapAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveStoreMapVo.DataBean dataVoBean = (LiveStoreMapVo.DataBean) adapter.getData().get(position);
                // Tapping the store that is already selected does nothing, which avoids a repeated
                // marker redraw and camera move.
                if (mAdapter.getSelectId().equals(dataVoBean.store_id)) {
                    return;
                }
                // A store without coordinates cannot be placed on the map, so a toast is shown and
                // the selection stays unchanged.
                if (TextUtils.isEmpty(dataVoBean.lng_lat)) {
                    showToast("暂无店铺坐标");
                    return;
                }

                mAdapter.setSelectId(dataVoBean.store_id);
                changeSelect(dataVoBean.lng_lat);
                // A full refresh lets both the previously selected row and the new one redraw
                // their selected state.
                mAdapter.notifyDataSetChanged();

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LiveStoreMapVo.DataBean dataVoBean = (LiveStoreMapVo.DataBean) adapter.getData().get(position);
                // Only the iv_selected child opens the navigation chooser. The coordinates are
                // stored in lng_lat because the dialog's click handler has no access to the row.
                if (view.getId() == R.id.iv_selected) {
                    if (TextUtils.isEmpty(dataVoBean.lng_lat)) {
                        showToast("暂无店铺坐标");
                        return;
                    }
                    lng_lat = dataVoBean.lng_lat;
                    showMapSelectDialog();
                }
            }
        });

        aMap.getUiSettings().setZoomControlsEnabled(false);

    }

    @Override
    public int getViewLayout() {
        return R.layout.dysj_activity_live_map;
    }

    @Override
    public void showContentView(String requestUrl, int status, BaseVo baseVo) {
        // Responses are routed by a substring of the request URL; the store-info request is the
        // only one this screen issues.
        if (requestUrl.contains("cash_card/GetCashCardGetStoreInfo")) {
            setData((LiveStoreMapVo) baseVo);
        }
    }

    @Override
    protected void loadData(Bundle savedState, Intent bundle) {
        // Relies on mAdapter, which is created in initView. On the local path the one store is
        // selected and centred straight away.
        if (!TextUtils.isEmpty(mCashId)) {
            getData();
        } else {
            mAdapter.setNewData(dataBeanList);
            mAdapter.setSelectId(dataBeanList.get(0).store_id);
            changeSelect(dataBeanList.get(0).lng_lat);
        }

    }

    @OnClick({R.id.iv_back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void getData() {

        // The request body is the JSON of {"cash_id": mCashId}, sent as the data parameter; the
        // reply arrives in showContentView.
        Map<String, Object> params = new ArrayMap<>();
        params.put("cash_id", mCashId);

        presenter.postData("cash_card/GetCashCardGetStoreInfo",
                new RequestParams(mActivity)
                        .put("data", JSON.toJSONString(params))
                        .get(), LiveStoreMapVo.class);

    }

    private void setData(LiveStoreMapVo pageInfo) {
        // A null page or an empty list leaves the list and the map as they are. The first store is
        // always marked selected, but the map moves to it only when it has coordinates.
        if (pageInfo != null && pageInfo.Data.size() > 0) {

            mAdapter.setNewData(pageInfo.Data);
            mAdapter.setSelectId(pageInfo.Data.get(0).store_id);
            if (!TextUtils.isEmpty(pageInfo.Data.get(0).lng_lat)) {
                changeSelect(pageInfo.Data.get(0).lng_lat);
            }

        }
    }

    /**
     * Turns on the map's my-location layer with style type 1 and sets the camera to zoom level 17.
     */
    private void startLocation() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(17);
        aMap.moveCamera(mCameraUpdate);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // The client is created only once per activate/deactivate cycle, so repeated activate
        // calls just replace the listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // deactivate runs first, so the location client is stopped and released as the map view is
        // torn down.
        deactivate();
        mMapView.onDestroy();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // A second call finds mlocationClient null and only clears the listener.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null) {
                amapLocation.getErrorCode();
            }
        }
    }

    private void showMapSelectDialog() {
        // The dialog is built once: anchored to the bottom, full width, with a transparent
        // background, and each of its three buttons is routed to onClick.
        if (mapDialog == null) {
            mapDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dysj_map_select_dialog, false)
                    .cancelable(true).canceledOnTouchOutside(true).build();
            Window window = mapDialog.getWindow();
            window.setWindowAnimations(R.style.TransDialogAnim);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            mapDialog.findViewById(R.id.tv_bd).setOnClickListener(this);
            mapDialog.findViewById(R.id.tv_gd).setOnClickListener(this);
            mapDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        }
        mapDialog.show();
    }

    private void changeSelect(String position) {
        LatLng latLng = null;
        // lng_lat holds longitude first, while LatLng takes latitude first, so the halves are
        // swapped: "116.39,39.90" gives LatLng(39.90, 116.39). A value with no comma throws,
        // because indexOf returns -1.
        latLng = new LatLng(Double.parseDouble(position.substring(position.indexOf(",")+1)), Double.parseDouble(position.substring(0, position.indexOf(","))));

        // Clearing first removes every overlay, so only the newly selected store carries a marker.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.dysj_position))));
        // Moves straight to the store at zoom 16 with zero tilt and bearing, without animation.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0));
        aMap.moveCamera(mCameraUpdate);
    }


    private void startGaoDe(String slat, String slon) {
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse("androidamap" + "://route/plan?" + "sourceApplication=" + "第一书记" + "&dlat=" + slat
                        + "&dlon=" + slon + "&dev=" + 0 + "&m=" + 0 + "&t=" + 0));
        // The intent is tied to the AMap client package and is launched only after isInstallByread
        // finds that package; otherwise a toast asks the user to install it.
        intent.setPackage("com.autonavi.minimap");
        if (isInstallByread("com.autonavi.minimap")) {
            startActivity(intent);
            Log.e("MapLog", "高德地图客户端已经安装");
        } else {
            showToast("请安装高德地图客户端");
        }
    }

    private void startBaiDu(String slat, String slon) {
        Intent intent = new Intent();
        // Sends the destination as "lat,lon" with coord_type gcj02 and driving mode. The launch
        // depends on the Baidu Maps package being installed.
        intent.setData(Uri
                .parse("baidumap://map/direction?destination=" + slat + "," + slon +
                        "&coord_type=gcj02&mode=driving&src=" + "andr.baidu.openAPIdemo"));
        if (isInstallByread("com.baidu.BaiduMap")) {
            startActivity(intent);
            Log.e("MapLog", "百度地图客户端已经安装");
        } else {
            showToast("请安装百度地图客户端");
        }
    }

    /**
     * Returns true only when the package manager reports the app as installed.
     */
    private boolean isInstallByread(String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gd:
                // Both navigation buttons split lng_lat the same way changeSelect does: for
                // "116.39,39.90", slat is "39.90" and slon is "116.39". The dialog is dismissed
                // whether or not the app could be launched.
                startGaoDe(lng_lat.substring(lng_lat.indexOf(",")+1), lng_lat.substring(0, lng_lat.indexOf(",")));
                mapDialog.dismiss();
                break;
            case R.id.tv_bd:
                startBaiDu(lng_lat.substring(lng_lat.indexOf(",")+1), lng_lat.substring(0, lng_lat.indexOf(",")));
                mapDialog.dismiss();
                break;
            case R.id.tv_cancel:
                mapDialog.dismiss();

                break;
            default:
                break;
        }
    }
}
