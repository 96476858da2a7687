/*
 * Map picker screen. The map opens centred on a LatLng passed in the intent, and each pan copies
 * the map centre into markLatitude and markLongitude and shows it. The title bar's confirm text
 * reverse-geocodes that centre. If the geocoder answers without error, the activity returns
 * RESULT_OK with longitude, latitude and address extras and finishes; otherwise it stays open. The
 * MapView is paused, resumed and destroyed together with the activity.
 */
package com.dordanix.galsazo.modulepackage.location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

/**
 * 拖动地图获取位置坐标页面
 */
public class BaseMapActivity extends Activity implements
		OnGetGeoCoderResultListener {
	private static final String LTAG = BaseMapActivity.class.getSimpleName();
	/**
	 * Fill and stroke colours given to the accuracy circle in MyLocationConfiguration.
	 */
	private static final int accuracyCircleFillColor = 0xAAFFFF88;
	private static final int accuracyCircleStrokeColor = 0xAA00FF00;
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	/**
	 * 显示经纬度的地址
	 */
	private TextView zywzTextView;
	/**
	 * 左右按钮布局
	 */
	private TitleBar titleBarUtils;
	/**
	 * 用来传递给地图中的经纬度
	 */
	private double markLongitude;
	/**
	 * Current centre, taken first from the latlng extra and then updated on each map move. It
	 * stays 0 if neither happens.
	 */
	private double markLatitude;
	/**
	 * 传过来的初始值
	 */
	private double markLongitudeFirst;
	/**
	 * Parsed from the la and lo string extras, defaulting to 0. Used only in the first label text.
	 */
	private double markLatitudeFirst;
	/**
	 * 传过来的地址
	 */
	private String markContent;

	// 搜索相关
	private GeoCoder mSearch = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_poi_location);
		// 地图初始化
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMyLocationEnabled(true);
		BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
				.fromResource(R.drawable.location_weizhi_pre);
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker,
				accuracyCircleFillColor, accuracyCircleStrokeColor));
		// initUI must run before initListeners, since the map listener writes into zywzTextView.
		initUI();
		initParam();
		initListeners();
		initGeoCoder();
	}

	/**
	 * 初始化传过来的参数
	 */
	private void initParam() {
		Intent intent = getIntent();
		// The map is moved only when latlng is present. Without it, the coordinates stay 0 until
		// the user drags the map.
		if (intent.hasExtra("latlng")) {
			LatLng poi = (LatLng) intent.getExtras().getParcelable("latlng");
			if (intent.getExtras().getParcelable("latlng") != null) {
				markLatitude = poi.latitude;
				markLongitude = poi.longitude;
			}
			updateView(poi);
		}
	}

	/**
	 * 更新地图的中心位置
	 */
	private void updateView(LatLng poi) {
		// Zoom is fixed at 18 whatever the previous zoom was.
		MapStatus mMapStatus = new MapStatus.Builder().target(poi).zoom(18)
				.build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);
	}

	/**
	 * 初始化视图
	 */
	private void initUI() {
		// A missing or empty la falls back to "0". A non-numeric value throws
		// NumberFormatException and aborts onCreate.
		markLatitudeFirst = Double
				.parseDouble(!TextUtils.isEmpty(getIntent().getStringExtra("la")) ? getIntent()
						.getStringExtra("la") : "0");
		markLongitudeFirst = Double.parseDouble(!TextUtils
				.isEmpty(getIntent().getStringExtra("lo")) ? getIntent()
				.getStringExtra("lo") : "0");
		// "-" when no address extra is given. It is replaced by the geocoded address on confirm.
		markContent = !TextUtils.isEmpty(getIntent().getStringExtra("address")) ? getIntent()
				.getStringExtra("address") : "-";
		final TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
		titleBar.setTitlePosi(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setRightText("确定");
		titleBar.setRightTextViewStyle();
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseMapActivity.this.finish();
			}
		});

		titleBar.setRightTextClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the last centre stored by the map listener or taken from the intent. The
				// answer arrives in onGetReverseGeoCodeResult.
				LatLng ptCenter = new LatLng(markLatitude, markLongitude);
				mSearch.reverseGeoCode(new ReverseGeoCodeOption()
						.location(ptCenter));

			}
		});
		zywzTextView = (TextView) findViewById(R.id.zywzTextView);
		zywzTextView.setText("拖动地图选择位置坐标  ,  当前位置： \n\t经度："
				+ markLongitudeFirst + "纬度：" + markLatitudeFirst);
	}

	private void initListeners() {
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus arg0) {
			}

			@Override
			public void onMapStatusChangeFinish(MapStatus arg0) {
			}

			@Override
			public void onMapStatusChange(MapStatus arg0) {
				// Fires repeatedly while panning, so the fields follow the map centre during a
				// drag.
				markLatitude = arg0.target.latitude;
				markLongitude = arg0.target.longitude;
				zywzTextView.setText("拖动地图选择位置坐标  ,  当前位置： \n\t经度："
						+ markLongitude + "纬度：" + markLatitude);
			}
		});
	}

	private void initGeoCoder() {
		mSearch = GeoCoder.newInstance();
		// Both forward and reverse geocoding callbacks come to this activity; only the reverse one
		// acts.
		mSearch.setOnGetGeoCodeResultListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// activity 暂停时同时暂停地图控件
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// activity 恢复时同时恢复地图控件
		mMapView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Turns off the location layer before destroying the view. mSearch.destroy releases the
		// geocoder from initGeoCoder.
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		mMapView = null;
		mSearch.destroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult arg0) {
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// 反地理编码地点获取失败
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			markContent = null;
		} else {
			markContent = result.getAddress();
			Intent data = new Intent();
			// Extras are doubles under longitude and latitude, unlike the la and lo strings this
			// screen reads.
			data.putExtra("longitude", markLongitude);
			data.putExtra("latitude", markLatitude);
			data.putExtra("address", markContent);
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
