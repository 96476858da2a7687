/*
 * Shows a list of LcPositionBean fixes on a Baidu map. onCreate builds the title bar and map,
 * reads the lists from the launching intent, then centres the map on the first entry and adds
 * markers. A single entry gets one marker only if it succeeded and has coordinates. Several
 * entries each get a marker, plus a polyline through them, and too few usable points close the
 * screen. Tapping a marker shows its stored text in an info window and tapping the map hides it,
 * while the 详情 button hands the lists to LocationDetail, which can send them back under swapped
 * keys.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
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
import com.baidu.mobstat.StatService;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.galsazo.lc.intf.bean.LcPositionBean;

import java.util.ArrayList;

/**
 * Registered as its own marker and map click listener in registerListener, so both callbacks act
 * on the same mBaiduMap.
 */
public class LocateMapActivity extends Activity implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener {
	private static final String LTAG = LocateMapActivity.class.getSimpleName();
	
	/**
	 * Reassigned on every addMarker call; each marker keeps its own Bundle through extraInfo, so
	 * this field only refers to the latest one.
	 */
	private Bundle bundle;
	
	/**
	 * positionList drives the markers and line; positionListAll is only forwarded to the detail
	 * screen when the intent carries a from extra.
	 */
	private ArrayList<LcPositionBean> positionList, positionListAll;
	private TitleBar titleBarUtils;

	private MapView mMapView;
	private BaiduMap mBaiduMap;
	
	/**
	 * One icon descriptor shared by every marker this activity adds.
	 */
	BitmapDescriptor locationMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.location_weizhi_pre);
	/**
	 * ARGB values with alpha 0xAA, used for the accuracy circle of the my-location layer set up in
	 * initUI.
	 */
	private static final int accuracyCircleFillColor = 0xAAFFFF88;
	private static final int accuracyCircleStrokeColor = 0xAA00FF00;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locate_map);
		// initUI must come first because it sets mBaiduMap, and initParam must come before setMap,
		// which reads positionList.
		initUI();
		initParam();
		setMap();
	}

	private void setMap() {
		
		setCenterLocation();
		addMarkersToMap();
		registerListener();
	}

	private void initParam() {
		Intent intent = getIntent();
		// Without this extra both lists stay null, so the launching intent must supply a non-empty
		// positionList for setCenterLocation to work.
		if (intent.hasExtra("positionList")) {
			Bundle bundle = intent.getExtras();
			positionList = (ArrayList<LcPositionBean>) bundle.getSerializable("positionList");
			positionListAll = (ArrayList<LcPositionBean>) bundle.getSerializable("positionListAll");
		}
	}

	private void initUI() {
		

		titleBarUtils = (TitleBar)findViewById(R.id.titleBar);
		titleBarUtils.setTitle("地图");
		titleBarUtils.setTitlePosi(Gravity.CENTER);
		titleBarUtils.setTitleTextColor(Color.WHITE);
		titleBarUtils.setLeftImage(R.drawable.title_back_organge);
		titleBarUtils.setLeftButtonClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBarUtils.setRightText("详情");
		titleBarUtils.setRightTextColor(Color.WHITE);
		
		titleBarUtils.setRightTextClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent i=new Intent(LocateMapActivity.this, LocationDetail.class);
				// A from extra marks trajectory mode: the full list goes as positionList and the
				// drawn subset as positionListsuccess, which LocationDetail maps back when
				// switching to the map.
				if (getIntent().getStringExtra("from")!=null) {
					i.putExtra("positionList", positionListAll);
					i.putExtra("positionListsuccess", positionList);
					i.putExtra("from", positionList);
					i.putExtra("from", "guiji");
				}else {
					i.putExtra("positionList", positionList);
				}
				
				startActivity(i);
				// Closing this screen makes the map and detail screens replace each other instead
				// of stacking up.
				finish();
			}
		});

		// 地图初始化
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMyLocationEnabled(true);

		// 定位图层初始化
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null,
				accuracyCircleFillColor, accuracyCircleStrokeColor));
	}

	private void setCenterLocation() {
		// Centres on the first entry at zoom 16, whatever its success flag or coordinates.
		double cenLon = positionList.get(0).getLongitude();
		double cenLat = positionList.get(0).getLatitude();
		LatLng cenpt = new LatLng(cenLat, cenLon);

		// 定义地图状态
		MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
		// 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		// 改变地图状态
		mBaiduMap.setMapStatus(mMapStatusUpdate);
	}

	private void addMarkersToMap() {

		// A lone entry needs isSuccess 0 and coordinates that are not both zero; otherwise a
		// message is shown and the activity finishes.
		if (positionList.size()==1) {
			for (LcPositionBean info : positionList) {
				double lon = info.getLongitude();
				double lat = info.getLatitude();
				if (info.getIsSuccess()==0 && (lon!=0 || lat!=0)) {

					String date = DateUtil.getTimeStamp(info.getCreateDate(), "MM/dd HH:mm:ss");
					// Html.fromHtml below turns the br tags into line breaks, so the snippet
					// stored on the marker is plain multi-line text.
					String content = "手机号码：" + info.getSim() + "<br" + ">时间：" + date + "<br>" + "经度："
							+ lon + "</br><br>纬度：" + lat + "</br><br>" + "详情：" + splitStr(info.getContent(), 10) + "</br>";

					LatLng ll = new LatLng(lat, lon);
					addMarker(ll, "目标名称：" + info.getUserName(), Html.fromHtml(content).toString());
				}else{
					UIUtil.showMsg(LocateMapActivity.this, "位置信息获取失败", true);
					finish();
				}
			}
		}else{
			// Keeps every point whose coordinates are not both zero, in list order, so the line
			// follows the list sequence regardless of success flags.
			ArrayList<LatLng> poiList = new ArrayList<LatLng>();
			for (LcPositionBean info : positionList) {
				double lon = info.getLongitude();
				double lat = info.getLatitude();
				if (lon!=0 || lat!=0) {
				
					String date = DateUtil.getTimeStamp(info.getCreateDate(), "MM/dd HH:mm:ss");
					String content = "手机号码：" + info.getSim() + "<br" + ">时间：" + date + "<br>" + "经度："
							+ lon + "</br><br>纬度：" + lat + "</br><br>" + "详情：" + splitStr(info.getContent(), 10) + "</br>";
					
					LatLng ll = new LatLng(lat, lon);
					poiList.add(ll);
					addMarker(ll, "目标名称：" + info.getUserName(), Html.fromHtml(content).toString());
				}
			}
			// A line needs two points. With three entries where two sit at (0,0), only one point
			// remains, so the message is shown and the activity finishes, though the marker
			// already added stays.
			if (poiList.size()<2) {
				UIUtil.showMsg(LocateMapActivity.this, "没有成功的轨迹信息", true);
				finish();
			}else{
				drawLine(poiList);		// 画轨迹折线
			}
		}

	}

	/**
	 * Breaks str into pieces of length characters, each framed by </br> and <br> so fromHtml puts
	 * it on its own line. Null or empty gives an empty string, and a string no longer than length
	 * is returned as is. With length 10 and 25 characters, len is 2 and the loop emits characters
	 * 0-10, 10-20 and 20-25.
	 */
	private String splitStr(String str, int length) {

		StringBuffer sbBuffer = new StringBuffer();

		if (str == null || "".equals(str)) {

		} else {

			if (str.length() <= length) {
				sbBuffer.append(str);
			} else {

				int len = str.length() / length;

				for (int i = 0; i <= len; i++) { // 多循环一次，取出余下不足一段的部分

					sbBuffer.append("</br>");

					if (length <= str.length() && i != len) {
						sbBuffer.append(str.substring(length * i, length * (i + 1)));
					} else {
						sbBuffer.append(str.substring(length * i, str.length()));
					}
					sbBuffer.append("<br>");
				}
			}
		}

		return sbBuffer.toString();
	}

	private void drawLine(ArrayList<LatLng> poiList) {
		// Draws one semi-transparent red polyline of width 5 through the points in the order
		// given.
		OverlayOptions ooPolyline = new PolylineOptions().width(5).color(0xAAFF0000).points(poiList);
		mBaiduMap.addOverlay(ooPolyline);
	}

	private void addMarker(LatLng poi, String title, String snippet) {
		bundle = new Bundle();
		
		bundle.putString("content", snippet); 

		MarkerOptions marker = new MarkerOptions();
		marker.isPerspective();
		// The snippet travels in the extraInfo Bundle under content, where onMarkerClick reads it
		// back, while the title carries the user name.
		marker.position(poi).icon(locationMarkerIcon).title(title).zIndex(9).draggable(true).extraInfo(bundle);
		mBaiduMap.addOverlay(marker);
	}

	private void registerListener() {
		mBaiduMap.setOnMarkerClickListener(this);
		mBaiduMap.setOnMapClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The MapView has to follow the activity lifecycle, so pause, resume and destroy are
		// forwarded to it.
		mMapView.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 退出时销毁定位
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		mMapView = null;
	}

	@Override
	public void onMapClick(LatLng point) {
		mBaiduMap.hideInfoWindow();
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}

	@SuppressLint("InflateParams")
	@Override
	public boolean onMarkerClick(Marker marker) {
		// The info window is rebuilt on each tap from marker_overlay and rendered to a bitmap by
		// fromView, so its inner views take no clicks and only a click on the whole window hides
		// it.
		View view = LayoutInflater.from(this).inflate(R.layout.marker_overlay, null);
		
		String snnip = marker.getExtraInfo().getString("content");
		TextView tView = (TextView) view.findViewById(R.id.tv_marker);
        TextView tviewTitle = (TextView) view.findViewById(R.id.tv_marker_title);

		tView.setText(snnip);
		tviewTitle.setText(marker.getTitle());
        
        LatLng position = marker.getPosition();
        
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        
        // Anchored at the marker's position with a y offset of 1.
        InfoWindow info = new InfoWindow(bitmapDescriptor, position, 1,
        		new InfoWindow.OnInfoWindowClickListener() {
		
					@Override
					public void onInfoWindowClick() {
						mBaiduMap.hideInfoWindow();
					}
				});
    
        mBaiduMap.showInfoWindow(info);
        
		return false;
	}
	
}
