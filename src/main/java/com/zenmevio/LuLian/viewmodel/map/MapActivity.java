/*
 * Shows a map centred on the device location and, on each location fix, searches nearby points of
 * interest matching the title passed in the intent. It replaces the markers with one per result
 * and fits the camera to them. The title sets the search keyword, the POI type and radius, and the
 * marker layout. Tapping a marker opens a dialog offering two navigation options for that point.
 * The MapView needs the activity lifecycle, so setMap(Bundle), onResume, onPause,
 * onSaveInstanceState and destroy each forward to binding.map.
 */
package com.zenmevio.LuLian.viewmodel.map;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.databinding.ActivityMapBinding;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.SelectDialog;

import java.util.List;

public class MapActivity extends BaseMActivity<ActivityMapBinding> {

    /**
     * Read from the title intent extra in initView. It is used as the search keyword and to choose
     * the radius, POI type and marker icon.
     */
    String title;
    /**
     * Fetched lazily from the MapView in setMap() and reused afterwards.
     */
    AMap aMap;

    @Override
    protected ActivityMapBinding inflateViewBinding() {
        return ActivityMapBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setMap(Bundle savedInstanceState) {
        super.setMap(savedInstanceState);
        // The MapView must receive onCreate, with any saved state, before it is used.
        binding.map.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        binding.stTitle.setMainTitle(title);
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view -> finish());
        setMap();
    }

    protected void setMap() {
        if (aMap == null) {
            aMap = binding.map.getMap();
        }
        aMap.getUiSettings().setRotateGesturesEnabled(false);// 禁止旋转
        aMap.getUiSettings().setTiltGesturesEnabled(false);// 禁止倾斜
        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs after the dialog is shown.
        aMap.setOnMarkerClickListener(marker -> {
            showMapDialog(marker);
            return false;
        });
        init();
    }

    private void init() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        // The border and the fill are both fully transparent, so the accuracy circle is hidden and
        // only the location dot shows.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        // 设置定位蓝点的Style
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling my-location starts the fixes that drive the listener below. The zoom of 15 is
        // applied before the first fix arrives.
        aMap.setMyLocationEnabled(true);
        // Every location update starts a new search whose markers replace those already placed.
        aMap.setOnMyLocationChangeListener(aLng -> {
            // The radius is in metres and defaults to 1000 with an empty type. For example, title
            // 物流园 searches type 产业园区 within 500000 m, 加油站 searches within 5000 m, and any other
            // title keeps 1000 m.
            int radius = 1000;
            String type = "";
            if (title.equals("物流园")) {
                type = "产业园区";
                radius = 500000;
            } else if (title.equals("加油站")) {
                radius = 5000;
            }
            PoiSearch.Query query = new PoiSearch.Query(title, type);
            PoiSearch poiSearch = null;
            try {
                poiSearch = new PoiSearch(this, query);
                int finalRadius = radius;
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {
                        // A failing code or a null result returns before clear, so the markers
                        // from the previous search stay.
                        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                            return;
                        }
                        // true keeps the my-location overlay while removing the previous markers.
                        aMap.clear(true);
                        // 获取POI信息
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        List<PoiItem> poiItemList = poiResult.getPois();
                        for (PoiItem poiItem : poiItemList) {
                            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                            MarkerOptions options = new MarkerOptions();
                            options.position(latLng);
                            // Titles other than these four get the default marker icon. Each
                            // layout is inflated fresh for every marker, and binding.map only
                            // supplies layout params because attach is false.
                            switch (title) {
                                case "餐饮":
                                    options.icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(MapActivity.this).inflate(R.layout.marker_cy, binding.map, false)));
                                    break;
                                case "加油站":
                                    options.icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(MapActivity.this).inflate(R.layout.marker_jyz, binding.map, false)));
                                    break;
                                case "物流园":
                                    options.icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(MapActivity.this).inflate(R.layout.marker_wly, binding.map, false)));
                                    break;
                                case "住宿":
                                    options.icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(MapActivity.this).inflate(R.layout.marker_zs, binding.map, false)));
                                    break;
                            }
                            // Flat markers lie on the map plane instead of facing the screen.
                            options.setFlat(true);
                            Marker marker = aMap.addMarker(options);
                            // Title and snippet travel with the marker, and showMapDialog reads
                            // the title. With the info window disabled, a tap opens the dialog
                            // rather than a bubble.
                            marker.setTitle(poiItem.getTitle());
                            marker.setSnippet(poiItem.getSnippet());
                            marker.setInfoWindowEnable(false);//关闭气泡
                            // Every result widens the bounds, so the camera animation below frames
                            // all markers with 200 px padding.
                            builder.include(latLng);
                        }
                        //设置所有popView的显示范围
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {
                    }
                });
                // The search circle is centred on the new fix. The query runs asynchronously, and
                // its results arrive in onPoiSearched.
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aLng.getLatitude(), aLng.getLongitude()), finalRadius));
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // The MapView is destroyed after the base class's own teardown.
        binding.map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();// 重新绘制加载地图
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();// 暂停地图管理地图生命周期
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);// 保存地图当前状态
    }

    private void showMapDialog(Marker marker) {
        SelectDialog dialog = new SelectDialog(this, 0);
        // flag 1 passes only the coordinates to startNaviGao. Any other flag passes the marker
        // title and coordinates to startNaviBai.
        dialog.onSetOnItemsClickListener((position, flag) -> {
            LatLng latLng = marker.getPosition();
            if (flag == 1) {
                Utils.startNaviGao(latLng.latitude, latLng.longitude);
            } else {
                Utils.startNaviBai(this, marker.getTitle(), latLng.latitude, latLng.longitude);
            }
        });
        dialog.setNames(new String[]{"高德地图", "百度地图"});
        dialog.show();
    }
}
