/*
 * Manages the user's subscribed weather cities in a drag-sortable grid. doinit either uses a
 * located entry passed in the intent or starts location through the handler. The location listener
 * then posts message 3 (city found) or 4 (failure), and the handler puts a located entry at index
 * 0. After that it either calls getWeathers or appends the add-slot entry (weaAddBean) and builds
 * the grid in initUI. Dragging and notifaShareData only touch the items between the located entry
 * and the last item. Subscribed city codes and names live in preferences as comma-separated
 * strings, and weatherCityNumber holds the count.
 */
package com.dordanix.galsazo.modulepackage.weather.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.CheckStateInterface;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.InBean;
import com.dordanix.galsazo.modulepackage.location.BDLocationClient;
import com.dordanix.galsazo.modulepackage.weather.adapter.DragAdapter;
import com.dordanix.galsazo.modulepackage.weather.util.ActivityUtil;
import com.dordanix.galsazo.modulepackage.weather.widget.DragGridView;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.galsazo.weather.key.WeatherBeanKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 天气城市管理
 */
public class FindWeaCityManActivity extends Activity implements
		AdapterView.OnItemLongClickListener {
	private TitleBar titleBar;
	/**
	 * Window size read in initParam and handed to DragAdapter for laying out grid cells.
	 */
	private int width, heigh;// 屏幕的宽度和高度
	private DragAdapter mDragAdapter;
	private DragGridView mDragGridView;
	private RelativeLayout contentLayout;
	/**
	 * Whether the adapter shows delete icons; a long press sets it, while taps on the layout or
	 * grid and the Back key clear it.
	 */
	private boolean isShowDelete = false;
	/**
	 * Static, so it outlives this instance; set when a city is added, and the left title button
	 * then relaunches FindWeatherActivity instead of only finishing.
	 */
	public static boolean change = false;
	private List<WeatherBeanKey> weatherBeanList = new ArrayList<WeatherBeanKey>();
	private BDLocationClient bdLocationClient;
	private OptsharepreInterface share;
	private Context context = this;
	private SVProgressHUD progressHud = null;
	private InBean inbean;
    private String city;

    private String province;
	/**
	 * Static entry for the located city; it can arrive as an intent extra or is rebuilt by handler
	 * messages 3 and 4.
	 */
	public static WeatherBeanKey lbs_weatherBeans;
	/**
	 * Placeholder with empty city and temperature kept as the last list item; setUIData finds it
	 * with contains and remove.
	 */
	private WeatherBeanKey weaAddBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.managerment_activity);
		doinit();
	}

	/**
	 * initParam must run first because share, progressHud, weaAddBean and lbs_weatherBeans are set
	 * there and read below.
	 */
	private void doinit() {
		initParam();
		initWidgets();
		initTitle();
		if (lbs_weatherBeans != null) {
			weatherBeanList.clear();
			weatherBeanList.add(lbs_weatherBeans);
			// A stored count other than null or "0" means cities are subscribed, so their weather
			// is loaded; otherwise the list is just the located entry plus the add slot.
			if (share.getPres("weatherCityNumber") != null
					&& !"0".equals(share.getPres("weatherCityNumber"))) {
				progressHud.showWithStatus("加载中", true);
				getWeathers(false);
			} else {
				weatherBeanList.add(weaAddBean);
				initUi();
			}
		} else {
			// No located entry yet, so location is started via message 1, and the result comes
			// back as message 3 or 4.
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Message codes: 1 starts location, 2 asks to add a city, 3 carries a located city and
	 * province, 4 means location failed or there is no network.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					enableMyLocation();
					break;
				case 2:
					// An empty count or one below 7 opens the region picker; for example "6" opens
					// it, while "7" shows the limit message.
					if (TextUtils.isEmpty(share
							.getPres("weatherCityNumber"))
							|| Integer.parseInt(share
							.getPres("weatherCityNumber")) < 7) {
						UIUtil.requestXzqh(FindWeaCityManActivity.this, null, 3,
								false, 10, 1);
					} else {
						UIUtil.showMsg(FindWeaCityManActivity.this, "最多支持订阅7个城市的天气，您已达到上限");
					}
					break;
				case 3:
					// 获取城市名称
					province = msg.getData().getString("province");
					city = msg.getData().getString("city");

					// When no province came back, the city name is used in its place.
					if (province == null) {
						province = city;
					}
					// Location is stopped once a result has arrived, so the list is built only once.
					disableMyLocation();
					// The static located entry is rebuilt from the received city and appended here.
					lbs_weatherBeans = new WeatherBeanKey();
					lbs_weatherBeans.setCity(city);
					lbs_weatherBeans.setTemperature("");
					weatherBeanList.add(lbs_weatherBeans);

					if (share.getPres("weatherCityNumber") != null
							&& !"0".equals(share
							.getPres("weatherCityNumber"))) {
						progressHud.showWithStatus("加载中", true);
						getWeathers(false);
					} else {
						weatherBeanList.add(weaAddBean);
						initUi();
					}

					break;
				case 4:
					// On failure the located entry still takes index 0, with an empty city, so
					// later index rules hold.
					disableMyLocation();
					lbs_weatherBeans = new WeatherBeanKey();
					lbs_weatherBeans.setCity("");
					lbs_weatherBeans.setTemperature("");
					weatherBeanList.add(lbs_weatherBeans);
					if (share.getPres("weatherCityNumber") != null
							&& !"0".equals(share
							.getPres("weatherCityNumber"))) {
						progressHud.showWithStatus("加载中", true);
						getWeathers(false);
					} else {
						weatherBeanList.add(weaAddBean);
						initUi();
					}
					break;

				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Splits the stored codes and starts at index 1, because strings written by notifaShareData
	 * after a reset begin with a comma; ",11,22," splits to ["", "11", "22"].
	 */
	private void getWeathers(boolean isShowDialog) {
		String[] strA = share.getPres("weatherCityCode").split(",");
		for (int i = 1 ; i < strA.length ; i ++) {
			String s = strA[i];
		}
	}
	private void initParam(){
		width=ActivityUtil.getWindowWidth(this);
		heigh=ActivityUtil.getWindowHeight(this);
		share=new OptsharepreInterface(context);
		progressHud = new SVProgressHUD(this);
		// Either extra may be absent; a missing located entry makes doinit start location.
		lbs_weatherBeans = (WeatherBeanKey) getIntent().getSerializableExtra("lbs_weatherBeans");
		inbean= (InBean) getIntent().getSerializableExtra("Inbean");
		weaAddBean = new WeatherBeanKey();
		weaAddBean.setCity("");
		weaAddBean.setTemperature("");
	}
	private void initWidgets() {
		// Re-inflates the layout set in onCreate, so all view lookups must follow this call.
		setContentView(R.layout.managerment_activity);
		titleBar=(TitleBar) findViewById(R.id.titleBar);
		contentLayout=(RelativeLayout) findViewById(R.id.dfdgdg);
		mDragGridView = (DragGridView) findViewById(R.id.dragGridView);
	}
	private void initTitle(){
		titleBar=(TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("城市管理");
		titleBar.setBackgroundResource(R.drawable.bg_location_search);
		// Title styling is picked by the app id in InBean; a missing InBean gives 0, which matches
		// no case and keeps the default look.
		switch (inbean != null ? inbean.getWhitchApp() : 0) {
			case 1:
				titleBar.setTitlePosi(Gravity.CENTER);
				titleBar.setTitleTextColor(Color.WHITE);
				titleBar.setLeftImage(R.drawable.title_back_organge);
				break;
			case 2:
				titleBar.setLeftImage(R.drawable.back_green);
				break;
			case 3:
				titleBar.setLeftImage(R.drawable.back_blue);
				break;
		}
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(change){
					Intent intent=new Intent();
					intent.putExtra("Inbean", inbean);
					intent.setClass(FindWeaCityManActivity.this, FindWeatherActivity.class);
					startActivity(intent);
					finish();
				}
				else{
					finish();
				}
			}
		});
	}
	private void initUi() {

		// 消除滚动对话框
		try {
			if (progressHud != null)
				progressHud.dismiss();
		} catch (Exception e) {

		}
		// Only middle entries take names, so the located entry and the add slot keep theirs. Names
		// come from the stored string at the same index: [loc, A, B, add] with ",A,B," maps index
		// 1 to "A" and index 2 to "B".
		for (int i = 0; i < weatherBeanList.size(); i++) {
			if (i>0&&i<weatherBeanList.size()-1) {
				weatherBeanList.get(i).setCity(share.getPres("weatherCityName").toString().split(",")[i]);
			}
		}
		mDragAdapter = new DragAdapter(this,weatherBeanList,width,heigh);
		//绑定adapter
		mDragGridView.setAdapter(mDragAdapter);
		// The adapter shares this handler, so messages it posts are handled by handleMessage
		// above.
		mDragAdapter.setHandler(handler);
		//设置点击布局隐藏删除图标
		contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(isShowDelete){
					isShowDelete = false;
				}
				//显示或隐藏删除图标
				mDragAdapter.setIsShowDelete(isShowDelete);
			}
		});
		mDragGridView.setOnChangeListener(new DragGridView.OnChanageListener() {
			@Override
			public void onChange(int from, int to) {
				// The moved item is captured before any swaps shift the list.
				WeatherBeanKey temp = weatherBeanList.get(from);
				// Adjacent swaps bubble the item from 'from' to 'to' and shift the others by one:
				// moving 1 to 3 in [L,A,B,C,+] gives [L,B,C,A,+]. The guards keep index 0 and the
				// last item fixed. Both stored strings are cleared first so notifaShareData
				// rewrites them in the new order.
				if(from < to){
					if(from>0&&to<weatherBeanList.size()-1){
						share.putPres("weatherCityName", "");
						share.putPres("weatherCityCode", "");
						for(int i=from; i<to; i++){
							//数组移位操作
							Collections.swap(weatherBeanList, i, i + 1);
						}
						weatherBeanList.set(to, temp);
						mDragAdapter.notifyDataSetChanged();
						notifaShareData();
					}
				}else if(from > to){
					if(to>0&&from<weatherBeanList.size()-1){
						share.putPres("weatherCityName", "");
						share.putPres("weatherCityCode", "");
						for(int i=from; i>to; i--){
							Collections.swap(weatherBeanList, i, i - 1);
						}
						weatherBeanList.set(to, temp);
						mDragAdapter.notifyDataSetChanged();
						notifaShareData();
					}
				}
			}
		});
		mDragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if(isShowDelete){
					isShowDelete = false;
				}
				mDragAdapter.setIsShowDelete(isShowDelete);
			}

		});
		mDragGridView.setOnItemLongClickListener(this);
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// A long press turns delete icons on; returning true consumes the event so no item click
		// follows.
		if(!isShowDelete){
			isShowDelete = true;
		}
		//显示或隐藏删除图标
		mDragAdapter.setIsShowDelete(isShowDelete);
		//按事件不再向下传
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first hides delete icons if they are showing; only otherwise does it return to
		// FindWeatherActivity, passing on the InBean.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(isShowDelete){
				try {
					if(isShowDelete){
						isShowDelete = false;
					}
					//显示或隐藏删除图标
					mDragAdapter.setIsShowDelete(isShowDelete);
				} catch (Exception e) {
				}
			}else{
				Intent intent=new Intent();
				intent.putExtra("Inbean", inbean);
				intent.setClass(this, FindWeatherActivity.class);
				startActivity(intent);
				finish();
			}
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops location so the listener cannot post to the handler after the activity is gone.
		disableMyLocation();
		super.onDestroy();
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 carries the chosen city, with its id in "addCity" and its name in
		// "addCityName".
		if (resultCode == 2) {
			String regionalName, regionalId;
			regionalId = data.getStringExtra("addCity");
			regionalName = data.getStringExtra("addCityName");
			change = true;
			// The picker has saved the city in preferences; it is shown before the add slot.
			WeatherBeanKey weather = new WeatherBeanKey();
			weather.setRegionalId(regionalId);
			weather.setCity(regionalName);
			weather.setTemperature("");
			showUI(weather);
		}

	}


	private void showUI(WeatherBeanKey weather) {
		if (weather != null) {
			setUIData(weather);
		}

	}

	/**
	 * Removes the add slot, appends the new city, then re-appends the slot so the slot stays last;
	 * nothing is inserted when the slot is not in the list.
	 */
	private void setUIData(WeatherBeanKey weather) {
		if (weatherBeanList.contains(weaAddBean)) {
			weatherBeanList.remove(weaAddBean);
			if (weather != null) {
				if (!weatherBeanList.contains(weather)) {
					weatherBeanList.add(weather);
					weatherBeanList.add(weaAddBean);
					mDragAdapter
							.notifyDataSetChanged();
				}
			}
		}
	}

	public void enableMyLocation() {
		// Location starts only with a connection; without one the handler gets message 4 at once.
		if (new CheckStateInterface(FindWeaCityManActivity.this).checkConnection(this)) {
			bdLocationClient = new BDLocationClient(this,
					new BDLocationListener() {

						@Override
						public void onReceiveLocation(BDLocation location) {
							Message msg = new Message();
							StringBuffer sb = new StringBuffer();
							if (location != null) {
								// Type 167 is handled like a null location, as a failure (message
								// 4).
								if (location.getLocType() == 167) {
									if (handler != null) {
										handler.sendEmptyMessage(4);
									}
								} else {
									Double latitude = location.getLatitude();
									Double lon = location.getLongitude();
									// City, country and province travel in the message bundle; the
									// handler reads city and province.
									msg.getData().putString("city", location.getCity());
									msg.getData().putString("country", location.getCountry());
									msg.getData().putString("province", location.getProvince());
									msg.what = 3;
									msg.obj = sb.toString();
									if (handler != null) {
										handler.sendMessage(msg);
									}
								}
							} else {
								if (handler != null) {
									handler.sendEmptyMessage(4);
								}
							}
						}

					});
		} else {
			if (handler != null) {
				handler.sendEmptyMessage(4);
			}
		}
	}
	public void disableMyLocation() {
		if (bdLocationClient != null) {
			bdLocationClient.stop();
		}
	}
	/**
	 * Rebuilds both stored strings from the middle entries. When the code string is empty it
	 * writes a leading comma, otherwise it appends, and each entry ends with a comma: ids 11 then
	 * 22 give ",11," then ",11,22,".
	 */
	private void notifaShareData() {
		for (int i = 1; i < weatherBeanList.size()-1; i++) {
			StringBuffer sBuffer = new StringBuffer();
			StringBuffer sBuffer2 = new StringBuffer();
			if (share.getPres("weatherCityCode").equals("")) {
				share.putPres("weatherCityCode", sBuffer.append(share.getPres("weatherCityCode").toString()+","+weatherBeanList.get(i).getRegionalId()).toString()+",");
				share.putPres("weatherCityName", sBuffer2.append(share.getPres("weatherCityName").toString()+","+weatherBeanList.get(i).getCity()).toString()+",");
			} else {
				share.putPres("weatherCityCode", sBuffer.append(share.getPres("weatherCityCode").toString()+weatherBeanList.get(i).getRegionalId()).toString()+",");
				share.putPres("weatherCityName",  sBuffer2.append(share.getPres("weatherCityName").toString()+weatherBeanList.get(i).getCity()).toString() + ",");
			}
		}
	}
}
