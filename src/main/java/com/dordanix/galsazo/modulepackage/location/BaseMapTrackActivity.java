/*
 * Shows position records on a Baidu map: one valid record becomes a single marker, and several
 * records become markers joined by a polyline in list order. onCreate runs initUI (gets the map
 * and enables the my-location layer), then initParam (reads the serialized lists from the
 * launching intent), then setMap (centres the map, draws and registers listeners). setMap needs
 * both earlier steps. Each marker keeps its detail text in its own extra-info Bundle, which
 * onMarkerClick reads back to build an info window, and tapping the map or the window hides it.
 * The activity finishes itself when the data yields nothing it can draw.
 */
package com.dordanix.galsazo.modulepackage.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.cyvonia.galsazo.emc.bean.synergy.EmcPositionBean;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.DateUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

import java.util.ArrayList;

/**
 * 在地图上显示位置标注，多个位置时连成轨迹线，点击标注时弹出信息窗
 */
public class BaseMapTrackActivity extends Activity implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener {

    /**
     * Map widget whose lifecycle is forwarded from onPause, onResume and onDestroy, and which is
     * set to null after destruction.
     */
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private TitleBar titleBarUtils;
    /**
     * Reassigned on every addMarker call, so it refers only to the last marker's extra info, while
     * each marker keeps its own instance.
     */
    private Bundle bundle;
    /**
     * positionList drives everything drawn and stays null unless the intent carries a
     * "positionList" extra.
     */
    private ArrayList<EmcPositionBean> positionList, allPositionList;

    // 精度圈填充颜色
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    // 精度圈边框颜色
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;

    //标注背景图片
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.location_weizhi_pre);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_map_track);
        // initUI must run first so that mBaiduMap exists, and initParam must run before setMap,
        // which reads positionList.
        initUI();
        initParam();
        setMap();

    }

    private void setMap() {
        setCenterLocation();
        addMarkersToMap();
        // 设置监听器
        registerListener();
    }

    private void initParam() {
        Intent intent = getIntent();
        // Callers must supply this extra; without it both lists stay null and setCenterLocation
        // cannot read element 0.
        if (intent.hasExtra("positionList")) {
            Bundle bundle = intent.getExtras();
            // Raw casts: the extras are expected to hold ArrayList<EmcPositionBean>, as the demo
            // launchers put them.
            positionList = (ArrayList) bundle.getSerializable("positionList");
            allPositionList = (ArrayList) bundle.getSerializable("allPositionList");
        }

    }

    private void initUI() {
        titleBarUtils = (TitleBar) findViewById(R.id.titlebar);
        titleBarUtils.setTitle("地图");
        titleBarUtils.setLeftButtonClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMapView = (MapView) findViewById(R.id.bmapView);
        // 初始化地图
        mBaiduMap = mMapView.getMap();

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // NORMAL mode, direction enabled, no custom icon (null), and the two ARGB colours above
        // for the accuracy circle.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null, accuracyCircleFillColor, accuracyCircleStrokeColor));
    }

    /**
     * Centres the map at zoom 16 on the first record, whatever its coordinates or success flag
     * are, so positionList must hold at least one element.
     */
    private void setCenterLocation() {
        LatLng cenpt = new LatLng(positionList.get(0).getLatitude(), positionList.get(0).getLongitude());
        // 定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(16)
                .build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // 改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    private void addMarkersToMap() {
        // A lone record is drawn only if its success flag is 0 and it is not at (0,0); otherwise
        // the activity finishes and nothing is shown.
        if (1 == positionList.size()) {
            for (EmcPositionBean emcPositionBean : positionList) {
                double lon = emcPositionBean.getLongitude();
                double lat = emcPositionBean.getLatitude();

                if (emcPositionBean.getIsSuccess() == 0 && (lon != 0 || lat != 0)) {

                    String date = DateUtil.getTimeStamp(emcPositionBean.getCreateDate(), "MM/dd HH:mm:ss");

                    // Builds HTML with <br> separators, and Html.fromHtml(...).toString() turns it
                    // into plain text with line breaks before it is stored as the marker snippet.
                    String content = "手机号码：" + emcPositionBean.getSim()
                            + "<br>时间：" + date
                            + "<br>经度：" + lon
                            + "</br><br>纬度：" + lat
                            + "</br><br>详情：" + splitStr(emcPositionBean.getContent(), 10) + "</br>";

                    LatLng ll = new LatLng(lat, lon);
                    addMarker(ll, "目标名称：" + emcPositionBean.getUserName(), Html.fromHtml(content).toString());
                } else {
                    finish();
                }
            }

        } else {
            // With several records, entries at exactly (0,0) are skipped, but unlike the
            // single-record branch the success flag is not checked here.
            ArrayList<LatLng> poiList = new ArrayList<>();
            for (EmcPositionBean emcPositionBean : positionList) {
                double lon = emcPositionBean.getLongitude();
                double lat = emcPositionBean.getLatitude();
                if (lon == 0 && lat == 0) {
                    continue;
                }
                String date = DateUtil.getTimeStamp(emcPositionBean.getCreateDate(), "MM/dd HH:mm:ss");
                String content = "手机号码：" + emcPositionBean.getSim()
                        + "<br>时间：" + date
                        + "<br>经度：" + lon
                        + "</br><br>纬度：" + lat
                        + "</br><br>详情：" + splitStr(emcPositionBean.getContent(), 10) + "</br>";
                LatLng ll = new LatLng(lat, lon);
                poiList.add(ll);
                addMarker(ll, "目标名称：" + emcPositionBean.getUserName(), Html.fromHtml(content).toString());
            }
            // A line needs two points. For example, three records of which two are at (0,0) leave
            // one point: its marker is still added, but the activity finishes anyway.
            if (poiList.size() < 2) {
                finish();
            } else {
                drawLine(poiList);
            }
        }

    }

    /**
     * Cuts str into pieces of length chars, each written as "</br>" + piece + "<br>". Null or
     * empty input gives "", and input no longer than length is returned unchanged. With length 10,
     * a 15-char string gives len = 1 and two pieces, chars 0-9 then 10-14. A 20-char string gives
     * len = 2: pieces 0-9 and 10-19, then an empty third piece.
     */
    private String splitStr(String str, int length) {
        StringBuffer sbBuffer = new StringBuffer();
        if (str == null || "".equals(str)) {
            return sbBuffer.toString();
        }
        if (str.length() <= length) {
            sbBuffer.append(str);
        } else {
            int len = str.length() / length;
            for (int i = 0; i <= len; i++) {
                sbBuffer.append("</br>");
                // In this branch length <= str.length() always holds, so i != len decides the
                // split: full pieces up to the last index, and the last index takes the remainder.
                if (length <= str.length() && i != len) {
                    sbBuffer.append(str.substring(i * length, (i + 1) * length));
                } else {
                    sbBuffer.append(str.substring(i * length, str.length()));
                }
                sbBuffer.append("<br>");
            }
        }
        return sbBuffer.toString();
    }

    private void drawLine(ArrayList<LatLng> poiList) {
        // Width 5 and ARGB colour 0xAAFF0000, a partly transparent red; points are joined in list
        // order.
        OverlayOptions ooPolyline = new PolylineOptions().width(5)
                .color(0xAAFF0000).points(poiList);
        mBaiduMap.addOverlay(ooPolyline);
    }

    /**
     * Each marker gets a fresh Bundle holding the snippet under "content", which onMarkerClick
     * reads back; the title is stored on the marker itself.
     */
    private void addMarker(LatLng poi, String title, String snippet) {
        bundle = new Bundle();
        bundle.putString("content", snippet);
        MarkerOptions marker = new MarkerOptions();
        marker.isPerspective();
        //定义Maker坐标点
        marker.position(poi)
                .icon(markerIcon)
                .title(title)
                .zIndex(9)
                .draggable(true)
                .extraInfo(bundle);
        mBaiduMap.addOverlay(marker);
    }

    /**
     * 注册监听
     */
    private void registerListener() {
        // This activity implements both callbacks: the marker callback shows an info window and
        // the map callback hides it.
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setOnMapClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.destroy()
        mMapView.onDestroy();
        // Cleared after onDestroy so the destroyed view is no longer referenced; the location
        // layer was turned off first, while the map was still alive.
        mMapView = null;

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves POI taps unhandled by this activity.
        return false;
    }

    @Override
    public void onMapClick(LatLng point) {
        // Tapping empty map closes any open info window.
        mBaiduMap.hideInfoWindow();
    }

    @SuppressLint("InflateParams")
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Inflated with a null parent because the view is only rendered into a bitmap by fromView
        // and is never attached to a hierarchy.
        View view = LayoutInflater.from(this).inflate(R.layout.map_marker_overlay, null);
        Bundle extraInfo = marker.getExtraInfo();
        // Reads the snippet that addMarker stored under "content"; every marker added here carries
        // that Bundle.
        String snnip = extraInfo.getString("content");
        TextView tView = (TextView) view.findViewById(R.id.tv_marker);
        TextView tviewTitle = (TextView) view.findViewById(R.id.tv_marker_title);
        tView.setText(snnip);
        tviewTitle.setText(marker.getTitle());
        LatLng position = marker.getPosition();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromView(view);
        // The window is drawn at the marker's position with y offset 1, and clicking it hides it
        // again.
        InfoWindow info = new InfoWindow(bitmapDescriptor, position, 1, new InfoWindow.OnInfoWindowClickListener() {


            @Override
            public void onInfoWindowClick() {
                mBaiduMap.hideInfoWindow();
            }
        });

        mBaiduMap.showInfoWindow(info);
        return false;
    }
}
