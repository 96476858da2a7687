/*
 * Region picker activity that shows four grids of areas, one per area category, filled from a
 * local database cache or from a remote area service, and lets the user drill down from a
 * top-level area through its children. onCreate reads the mode and an optional preselected area.
 * doinit then builds the views and either shows all four top-level lists (setOneLevel) or jumps
 * straight to the preselected area's siblings (setDataByAreaType). A grid tap either confirms an
 * area (doConfirm, or comeBackToWearther in mode 10) or loads its children. Children come through
 * GetDirectSubLevelXzqhTask when the cache has none, or through the handler when it does; both
 * fill one grid with the tapped area first and its children after, then move pxzqh and
 * currentLevel down a level. The back button walks that chain upward using parent codes from the
 * cache, and pxzqh, xzqh, typeOther, currentLevel and the four lists are shared by all of these
 * paths.
 */
package com.dordanix.galsazo.modulepackage.xzqh.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import client.NaispWsContext;

import com.cyvonia.service.IAreaService;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.CheckStateInterface;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.JqDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.weather.activity.FindWeatherActivity;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo.modulepackage.xzqh.bean.AreaBean;
import com.dordanix.galsazo.modulepackage.xzqh.bean.CityBean;
import com.dordanix.galsazo.modulepackage.xzqh.db.CityBeanHelper;
import com.dordanix.galsazo.modulepackage.xzqh.db.XzqhBeanHelper;
import com.dordanix.galsazo.modulepackage.xzqh.task.AllProvince;
import com.dordanix.galsazo.modulepackage.xzqh.task.City;
import com.dordanix.galsazo.modulepackage.xzqh.widget.FitGridView;
import com.dordanix.galsazo.modulepackage.xzqh.widget.ReturnObject;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class XzqhActivityNewSdk extends Activity {
	
	/**
	 * Each grid starts out showing one top-level category. After a drill-down only one stays
	 * visible, listing a parent entry first and its children after; the tap handler relies on this
	 * to tell a tap on the parent from a tap on a child.
	 */
	private FitGridView gridViewprovince, gridViewzxs, gridViewzzq,gridViewtbxzq;
	private LinearLayout linear_national;

	private TextView nationalName, tv_zxs, tv_provice, tv_zzq, tv_tbxzq;

	/**
	 * Area chosen explicitly by a tap or by the national row. doConfirm returns it when it is set
	 * and falls back to pxzqh when it is null.
	 */
	private AreaBean xzqh = null;
	
	/**
	 * Anchor area: first the preselected area from the intent, then, after each child load, the
	 * last child in the list. Its parent code drives setDataByAreaType, its level sets
	 * currentLevel, and while flag is true the adapter highlights rows matching its short title
	 * and level.
	 */
	private AreaBean pxzqh = null;
	/**
	 * Read from the "level" extra, default 5. In non-weather mode a tapped row whose getLevel
	 * equals it is confirmed instead of drilled into; for example, passing 2 makes a tapped
	 * level-2 row return at once.
	 */
	private int level = 5;
	/**
	 * When true, doConfirm takes the branch that starts another screen or returns through an
	 * explicit component, instead of the plain result branch.
	 */
	private boolean isFirst=false;
	private boolean levelNow = false;
	/**
	 * True only when a preselected area arrived. It enables highlighting in getView and lets
	 * initUI load the preselected area's siblings; the first tap in non-weather mode clears it.
	 */
	private boolean flag;
	
	/**
	 * Backing lists of the four grids, in adapter type order 1 to 4, matching the area type codes
	 * "1" to "4" used when reading the cache and the service.
	 */
	private List<AreaBean> provinceList = new ArrayList<AreaBean>();
	private List<AreaBean> zxsList = new ArrayList<AreaBean>();
	private List<AreaBean> zzqList = new ArrayList<AreaBean>();
	private List<AreaBean> tbxzqList = new ArrayList<AreaBean>();

	/**
	 * Rows read from the cache by setDataByAreaType. The set*Data methods append them after the
	 * parent entry, so this list must be filled before those methods are called.
	 */
	private List<AreaBean> getDataByAreaTypeList = new ArrayList<AreaBean>();
	private XzqhBeanHelper xzqhBeanHelper;	
	private GridViewXzqhAdapter adapterprovince, adapterzxs, adapterzzq,adaptertbxzq;

	/**
	 * Created on first use inside the background task and reused by later tasks.
	 */
	private IAreaService service;

	/**
	 * Mode from the "funtion" extra, default 10. Mode 10 is the weather mode, where taps end in
	 * comeBackToWearther and the national row stays hidden; mode 8 together with isFirst returns a
	 * result instead of starting another screen.
	 */
	private int function;
	/**
	 * Level of pxzqh after each load. The back button finishes at 0 or 1 and otherwise steps one
	 * level up through setDataByAreaType(false, currentLevel).
	 */
	private int currentLevel;
	/**
	 * Adapter type of the grid tapped last. It stays 0 until the first tap, which makes the task
	 * fetch the four top-level lists instead of one area's children; it also picks which grid
	 * onPostExecute fills.
	 */
	private int typeOther;

	private TitleBar titleBar;
	private OptsharepreInterface sharePre;

	/**
	 * Short titles of tapped rows, each stored with a trailing comma.
	 */
	private List<String> list = new ArrayList<String>();

	/**
	 * Set by the back button so that a level-3 title shows the province name; setDataByAreaType
	 * resets it after use.
	 */
	private boolean flagForBack = false;
	
	/**
	 * Names sent back as extras. The literal "empty" marks a part that is not set, and doConfirm
	 * substitutes it for a city or country that repeats a broader name.
	 */
	private String province="empty",city="empty",country="empty";
	/**
	 * 点选哪个 进行datafresh
	 */
	private AreaBean xzqhclickAreaBean;
	
	/**
	 * Step of getWeatherClickData: 0 queries a province's child cities, and 1 and 2 query a city's
	 * children. It is incremented after each step, and the receiver acts only at 0.
	 */
	private int levelForWeather = 0;
	/**
	 * Assigned only by initWeaParam; getWeatherClickData reads it.
	 */
	private CityBeanHelper dbHelper;
	/**
	 * Progress dialog shown by handler message 7 and dismissed by the "savedate" receiver.
	 */
	private SVProgressHUD pd = null;
	private Activity ac = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		xzqhBeanHelper = new XzqhBeanHelper(this);	
		sharePre = new OptsharepreInterface(this);
		
		// The extra key is spelled "funtion"; a caller using any other key gets the default 10,
		// the weather mode.
		function = getIntent().getIntExtra("funtion", 10);
		whitchApp = getIntent().getIntExtra("whitchApp", 0);
		// In mode 10 any incoming area is ignored and the top-level lists are shown.
		if (function == 10) {
			doinit(null);
			flag = false;
		} else {
			isFirst=getIntent().getBooleanExtra("isFirst", false);
			Serializable serializableExtra = (com.cyvonia.bean.AreaBean) getIntent().getSerializableExtra("province");
			if (serializableExtra == null) {
				doinit(null);
				flag = false;
			} else {
				if (serializableExtra instanceof com.cyvonia.bean.AreaBean) {
					flag = true;
					com.cyvonia.bean.AreaBean x = (com.cyvonia.bean.AreaBean) serializableExtra;
					// The service-side bean is converted to the local AreaBean before it becomes
					// the anchor.
					AreaBean getBean = UIUtil.switchBean(x);
					doinit(getBean);
				} else {
					flag = false;
					doinit(null);
				}
			}

			
		}

	}

	/**
	 * Creates the city database helper and registers for the "savedate" broadcast, whose receiver
	 * builds the weather list. This must run before getWeatherClickData, which reads dbHelper.
	 */
	private void initWeaParam() {
		dbHelper = new CityBeanHelper(this);
		IntentFilter intentFliter = new IntentFilter();
		intentFliter.addAction("savedate");
		ac.registerReceiver(receiver, intentFliter);
	}

	/**
	 * Replaces the four grid lists with AllProvince's built-in lists converted to AreaBean, then
	 * rebinds all four grids through setZeroData.
	 */
	private void initWeaListener() {
		provinceList.clear();
		zxsList.clear();
		zzqList.clear();
		tbxzqList.clear();

		provinceList = AllProvince.switchCityBeanList(AllProvince.getAllProvinceNew());
		zxsList = AllProvince.switchCityBeanList(AllProvince.getAllMunicipalitiesCityNew());
		zzqList = AllProvince.switchCityBeanList(AllProvince.getAllAutonomousRegionNew());
		tbxzqList = AllProvince.switchCityBeanList(AllProvince.getAllSpecialAdministrativeRegionCity());
		setZeroData();
	}

	/**
	 * Order matters: initParam sets pxzqh and level, initWidget calls setContentView and finds the
	 * views, and only then can initUI read both to decide what to show.
	 */
	private void doinit(AreaBean para) {
		initParam(para);
		initWidget();
		initUI();

	}

	private void initParam(AreaBean para) {
		if(para!=null){
			// A preselected area named 全国 counts as no preselection, so initUI shows the top-level
			// lists.
			this.pxzqh = "全国".equals(para.getAreaName()) ? null : para;
		}
		this.level = getIntent().getIntExtra("level", 5);
		sharePre = new OptsharepreInterface(this);
		// Clears any stored selection; finish clears it again on exit.
		sharePre.removePre("selectedXzqh");
	}
	
	private void initWidget() {
		
		setContentView(R.layout.xzqh);
		
		gridViewzxs = (FitGridView) findViewById(R.id.xzqh_gridview_zxs);
		gridViewprovince = (FitGridView) findViewById(R.id.xzqh_gridview_province);
		gridViewzzq = (FitGridView) findViewById(R.id.xzqh_gridview_zzq);
		gridViewtbxzq = (FitGridView) findViewById(R.id.xzqh_gridview_tbxzq);
		
		tv_zxs = (TextView) findViewById(R.id.Pname_zxs);
		tv_provice = (TextView) findViewById(R.id.Pname_province);
		tv_zzq = (TextView) findViewById(R.id.Pname_zzq);
		tv_tbxzq = (TextView) findViewById(R.id.Pname_tbxzq);

		nationalName = (TextView) findViewById(R.id.Pname_national);
		linear_national = (LinearLayout) findViewById(R.id.linear_national);

		// Outside weather mode the national row is offered. Tapping it returns a synthetic area
		// with code 0 and the name 全国.
		if (function != 10) {
			linear_national.setVisibility(View.VISIBLE);
			nationalName.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					xzqh = new AreaBean();
					xzqh.setAreaCode(Long.valueOf("0"));
					xzqh.setAreaName("全国");				
					doConfirm();
				}
			});
		} else {
			linear_national.setVisibility(View.INVISIBLE);
		}	
		
		titleBar = (TitleBar) findViewById(R.id.titlebar);
		titleBar.setTitle("区域选择");
		// whitchApp picks the title bar look: 1 centers a white title and sets one back image, 2
		// and 3 set other back images, and other values keep the defaults.
		switch(whitchApp){
			case 1:
				titleBar.setTitlePosi(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);		
		 		titleBar.setTitleTextColor(Color.WHITE);
		 		titleBar.setLeftImage(R.drawable.title_back_organge);
		 		break;
		 	case 2:
		 		titleBar.setLeftImage(R.drawable.back_green);
		 		break;
		 	case 3:
		 		titleBar.setLeftImage(R.drawable.back_blue);
		 		break;
		 	default:
		 		break;
	 	}
		titleBar.setLeftButtonClick(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// At level 0 or 1 the top-level lists are showing, so back leaves the screen.
				// Deeper down, it rebuilds the list one level up from cached parent codes.
				if (currentLevel == 0 || currentLevel == 1) {
					finish();
				} else {
					if (function == 10) {
						linear_national.setVisibility(View.INVISIBLE);
					}
					flagForBack = true;
					setDataByAreaType(false,currentLevel);
				}
			}
		});
	}
	
	/**
	 * Builds the result from xzqh, or from pxzqh when nothing was tapped explicitly. The bean is
	 * converted to the service type before it goes into the intent.
	 */
	protected void doConfirm() {
		Intent intent = new Intent();
		com.cyvonia.bean.AreaBean areaBean = null;
		if (xzqh == null) {
			areaBean = pxzqh == null ? null : UIUtil
					.switchBeanToCyvonia(pxzqh);
		} else {
			areaBean = UIUtil.switchBeanToCyvonia(xzqh);
		}
		if(!isFirst){
			// Only a level-3 area overwrites the three names from its own province, city and short
			// title; otherwise the names collected from taps are kept.
			if(areaBean.getAreaLevel()==3){
				province = areaBean.getAreaProvinceName();
				city = areaBean.getAreaCityName();
				country = areaBean.getShortTitle();
			}
			
			// Normalizes the name triple. When the province name does not contain the city, a
			// country name contained in the city is dropped; for example, province 河南, city 郑州,
			// country 郑州 gives country "empty". When it does contain the city, only the four
			// listed municipality names keep their city, and any other city and its country become
			// "empty".
			if(!province.contains(city)){
				if(city.contains(country)==true){
					country = "empty";
				}
			}else{
				if(city.equals("天津")||city.equals("北京")||city.equals("上海")||city.equals("重庆")){
					
				}else{
					city = "empty";
					country = "empty";
				}
			}
			
			intent.putExtra("xzqh", areaBean);
			intent.putExtra("province", province);
			intent.putExtra("city",city);
			intent.putExtra("country", country);
			setResult(RESULT_OK, intent);
			finish();
		}else{
			// With isFirst in any mode but 8, the area goes to a screen in another package with
			// "from" set to "fromHome". Mode 8 sets the component on the result intent instead and
			// returns it with the same name normalization, but without first reading the names
			// from a level-3 bean.
			if(function!=8){
				ComponentName componentName=new  ComponentName("com.dordanix.galsazo_normal", "com.dordanix.galsazo_normal.ui.yellowpage.YellowPage");
				intent.setComponent(componentName);
				intent.putExtra("from", "fromHome");
				intent.putExtra("xzqh", areaBean);
				startActivity(intent);
			}else{
				ComponentName componentName=new  ComponentName("com.dordanix.galsazo_normal", "com.dordanix.galsazo_normal.ui.mine.AccountInfoUpdateActivity");
				intent.setComponent(componentName);
				if(!province.contains(city)){
					if(city.contains(country)){
						country = "empty";
					}
				}else{
					if(city.equals("天津")||city.equals("北京")||city.equals("上海")||city.equals("重庆")){
						
					}else{
						city = "empty";
						country = "empty";
					}
				}
				intent.putExtra("xzqh", areaBean);
				intent.putExtra("province", province);
				intent.putExtra("city",city);
				intent.putExtra("country", country);
				setResult(RESULT_OK, intent);
			}
			finish();
		}
		
	}
	
	private void initUI() {
		
		// A connection is required even when the cache could serve the data; without one only a
		// message is shown.
		if(CheckStateInterface.checkConnection(this)) {
			// A missing anchor and the special regions named 香港 and 澳门 both start from the
			// top-level lists.
			if (pxzqh == null || pxzqh.getShortTitle().equals("香港")||pxzqh.getShortTitle().equals("澳门")) {
				setOneLevel();
			}else {
				// The anchor's siblings are loaded only when the area came from the intent and
				// does not carry the national code 0.
				if (flag && pxzqh.getAreaCode() != 0) {
					getDataByAreaType();
				} else {
					setOneLevel();
				}		
			}
		} else {
			UIUtil.showMsg(this, "网络连接出错啦");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	/**
	 * Overridden so that every exit path, including doConfirm and comeBackToWearther, drops the
	 * stored selection.
	 */
	@Override
	public void finish() {
		super.finish();
		sharePre.removePre("selectedXzqh");
	}
	
	/**
	 * Resets the four section headers and binds the four lists with adapter types 2, 3, 4 and 1.
	 * That type later becomes the tap's message code or typeOther, which chooses the grid that
	 * shows the children.
	 */
	private void setZeroData() {		
		tv_provice.setText("省");
		tv_tbxzq.setText("特别行政区");
		tv_zxs.setText("直辖市");
		tv_zzq.setText("自治区");
		
		findViewById(R.id.view_province).setVisibility(View.VISIBLE);
		findViewById(R.id.view_zxs).setVisibility(View.VISIBLE);
		findViewById(R.id.view_zzq).setVisibility(View.VISIBLE);
		findViewById(R.id.view_tbxzq).setVisibility(View.VISIBLE);
		
		adapterzxs = new GridViewXzqhAdapter(this, zxsList, false, 2);
		adapterzzq = new GridViewXzqhAdapter(this, zzqList, false, 3);
		adaptertbxzq = new GridViewXzqhAdapter(this, tbxzqList, false, 4);
		adapterprovince = new GridViewXzqhAdapter(this, provinceList, false, 1);
		gridViewprovince.setAdapter(adapterprovince);
		gridViewtbxzq.setAdapter(adaptertbxzq);
		gridViewzxs.setAdapter(adapterzxs);
		gridViewzzq.setAdapter(adapterzzq);
	}

	/**
	 * currentLevel is taken from the anchor first; levels outside 1 to 4 bind nothing.
	 */
	private void getDataByAreaType() {
		
		currentLevel = pxzqh.getAreaLevel();
		switch(pxzqh.getAreaLevel()) {
		case 1:
			setOneLevel();
			break;
		case 2:
			setDataByAreaType(true,2);
			break;
		case 3:
			setDataByAreaType(true,3);
			break;
		case 4:
			setDataByAreaType(true,4);
			break;
		}
	}
	
	private void setOneLevel() {
		// An empty cache means nothing has been fetched yet, so the task runs with pxzqh; while
		// typeOther is still 0 it fetches and stores the four lists. Otherwise the four lists come
		// straight from the cache by area type.
		if (xzqhBeanHelper.queryAllXzqh().size() == 0) {
			new GetDirectSubLevelXzqhTask().execute(pxzqh);
		} else {
			provinceList = xzqhBeanHelper.queryAllXzqhByAreaType("1");
			zxsList = xzqhBeanHelper.queryAllXzqhByAreaType("2");
			zzqList = xzqhBeanHelper.queryAllXzqhByAreaType("3");
			tbxzqList = xzqhBeanHelper.queryAllXzqhByAreaType("4");
			setZeroData();
			setInvisible(0,true,"");
		}
	}

	/**
	 * Shows the anchor's siblings in the zxs grid under a header bean that carries only the
	 * province name; it acts only when from is true.
	 */
	private void setZXSData(boolean from, int level) {
		getDataByAreaTypeList = new ArrayList<AreaBean>();
		if (from) {
			getDataByAreaTypeList.clear();
			getDataByAreaTypeList = xzqhBeanHelper.queryAllXzqhByPcode(pxzqh.getAreaPCode());
			AreaBean zxsBean = new AreaBean();
			zxsBean.setShortTitle(pxzqh.getAreaProvinceName());
			setZxsData(zxsBean);
			setInvisible(2,false,pxzqh.getAreaProvinceName());
		}
	}
	
	/**
	 * Fills one grid with a parent entry followed by its children. With from true it shows the
	 * anchor's siblings; with from false it serves the back button, with level being the current
	 * level. Example: back from a level-3 county takes its city, lists the cities of that city's
	 * province, and heads them with the province under the province's name.
	 */
	private void setDataByAreaType(boolean from , int level) {

		int type = 0;
		AreaBean parentAreaBean = null;
		getDataByAreaTypeList = new ArrayList<AreaBean>();
		if (from) {
			getDataByAreaTypeList = xzqhBeanHelper.queryAllXzqhByPcode(pxzqh.getAreaPCode());
		} else {
			switch (level) {
			// In case 2 the shared list stays empty, so the block below is skipped. In case 4 the
			// nested call refills the shared list, but type stays 0 here, so only the nested call
			// draws a grid.
			case 2:
				setOneLevel();
				currentLevel = 1;
				break;
			case 3:
				AreaBean bean = xzqhBeanHelper.queryAllXzqhByAreaCode(pxzqh.getAreaPCode());
				getDataByAreaTypeList = xzqhBeanHelper.queryAllXzqhByPcode(bean.getAreaPCode());
				currentLevel = 2;
				parentAreaBean = xzqhBeanHelper.queryAllXzqhByAreaCode(getDataByAreaTypeList.get(0).getAreaPCode());
				// type is the grandparent's area type code, which picks the grid in the switch
				// below.
				type = Integer.parseInt(parentAreaBean.getAreaType());
				break;
			case 4:
				pxzqh = xzqhBeanHelper.queryAllXzqhByAreaCode(pxzqh.getAreaPCode());
				flagForBack = false;
				setDataByAreaType(true, 3);
				currentLevel = 3;
				break;
			}
		}

		if (getDataByAreaTypeList != null && getDataByAreaTypeList.size() > 0) {

			if (from) {
				Log.wtf("getAreaType", pxzqh.getAreaType()+"****"+getDataByAreaTypeList.size());
				if(pxzqh.getAreaType() == null || pxzqh.getAreaType().equals("")) {
					// No own type: take it from the parent, or from the grandparent
					AreaBean getBean = xzqhBeanHelper.queryAllXzqhByAreaCode(pxzqh.getAreaPCode());
					if(getBean.getAreaType() == null || getBean.getAreaType().equals("")){
						AreaBean getBeanTop = xzqhBeanHelper.queryAllXzqhByAreaCode(pxzqh.getAreaPCode());
						if(getBeanTop.getAreaType() == null || getBeanTop.getAreaType().equals("")){
							AreaBean getBeanTopT =  xzqhBeanHelper.queryAllXzqhByAreaCode(getBeanTop.getAreaPCode());
							type = Integer.parseInt(getBeanTopT.getAreaType());
						}else{
							type = Integer.parseInt(getBeanTop.getAreaType());
						}
					}else{
						type = Integer.parseInt(getBean.getAreaType());
					}
				}else{
					// A type of "5" is drawn in the zxs grid. Any other non-empty type leaves type
					// at 0, so no grid is filled.
					if (pxzqh!=null && pxzqh.getAreaType().equals("5")) {
						type = 2;
					}
				}
				
			}
			
			String title = "";
			// A level-2 anchor is titled with its province name. A level-3 anchor gets its city
			// name, or the province name right after a back step; other levels get an empty title.
			switch(pxzqh.getAreaLevel()) {
			case 2:
				title = pxzqh.getAreaProvinceName();
				break;
			case 3:
				if(flagForBack) {
					title = pxzqh.getAreaProvinceName();
					flagForBack = false;
				}else {
					title = pxzqh.getAreaCityName();
				}
				break;
			}
			// Types 1 to 4 pick the grid. The parent looked up from the anchor's parent code, or
			// parentAreaBean on the back path, goes first in the list.
			switch (type) {
			case 1:
				if (from) {
					setProvinceData(xzqhBeanHelper.queryAllXzqhByAreaCode(pxzqh.getAreaPCode()));
				} else {
					setProvinceData(parentAreaBean);
				}
				setInvisible(1, false,title);
				break;
			case 2:
				if (from) {
					setZxsData(xzqhBeanHelper.queryAllXzqhByAreaCode(pxzqh.getAreaPCode()));
				} else {
					setZxsData(parentAreaBean);
				}
				setInvisible(2, false,title);
				break;
			case 3:
				if (from) {
					setZzqData(xzqhBeanHelper.queryAllXzqhByAreaCode(pxzqh.getAreaPCode()));
				} else {
					setZzqData(parentAreaBean);
				}
				setInvisible(3, false,title);
				
				break;
            case 4:
                if (from) {
                    setTbxzqData(xzqhBeanHelper.queryAllXzqhByAreaCode(pxzqh.getAreaPCode()));
                } else {
                    setTbxzqData(parentAreaBean);
                }
                setInvisible(4, false,title);
                
                break;
			}
			
			
		}

	}

    /**
     * Rebuilds the province grid as the parent entry plus getDataByAreaTypeList and hides the
     * other grids; setInvisible then hides their headers.
     */
    private void setProvinceData(AreaBean bean) {
		
		provinceList.clear();

		gridViewprovince.setVisibility(View.VISIBLE);
		tv_provice.setVisibility(View.VISIBLE);	
		findViewById(R.id.view_province).setVisibility(View.VISIBLE);
		
		gridViewzxs.setVisibility(View.GONE);
		gridViewzzq.setVisibility(View.GONE);
		gridViewtbxzq.setVisibility(View.GONE);
		
		provinceList.add(bean);
		
		for (int i = 0; i < getDataByAreaTypeList.size(); i++) {
			provinceList.add(getDataByAreaTypeList.get(i));
		}
		adapterprovince = new GridViewXzqhAdapter(this, provinceList, false, 1);
		gridViewprovince.setAdapter(adapterprovince);
	}

    private void setZxsData(AreaBean bean) {

        zxsList.clear();

        gridViewzxs.setVisibility(View.VISIBLE);
        tv_zxs.setVisibility(View.VISIBLE);
        findViewById(R.id.view_zxs).setVisibility(View.VISIBLE);

        gridViewzzq.setVisibility(View.GONE);
        gridViewtbxzq.setVisibility(View.GONE);
        
        gridViewprovince.setVisibility(View.GONE);

        // This header text is set again afterwards by setInvisible with the computed title.
        tv_zxs.setText(pxzqh.getAreaProvinceName());
        
        zxsList.add(bean);
        for (int i = 0; i < getDataByAreaTypeList.size(); i++) {
            zxsList.add(getDataByAreaTypeList.get(i));
        }
        // The adapter type here is 1, so a tap in this grid is dispatched like a province-grid tap
        // and its children appear in the province grid.
        adapterzxs = new GridViewXzqhAdapter(this, zxsList, false, 1);
        gridViewzxs.setAdapter(adapterzxs);

    }

	/**
	 * Unlike the other set*Data methods it hides no other grid; the setInvisible(3, ...) call that
	 * follows it does that.
	 */
	private void setZzqData(AreaBean bean) {

		zzqList.clear();

		gridViewzzq.setVisibility(View.VISIBLE);
		tv_zzq.setVisibility(View.VISIBLE);
		findViewById(R.id.view_zzq).setVisibility(View.VISIBLE);

		tv_zzq.setText(pxzqh.getAreaProvinceName());
		
		zzqList.add(bean);
		
		for (int i = 0; i < getDataByAreaTypeList.size(); i++) {
			zzqList.add(getDataByAreaTypeList.get(i));
		}
		// Adapter type 1 again, as in setZxsData.
		adapterzzq = new GridViewXzqhAdapter(this, zzqList, false, 1);
		gridViewzzq.setAdapter(adapterzzq);

	}

    private void setTbxzqData(AreaBean bean){
        
        tbxzqList.clear();
        
        gridViewtbxzq.setVisibility(View.VISIBLE);
        tv_tbxzq.setVisibility(View.VISIBLE);
        findViewById(R.id.view_tbxzq).setVisibility(View.VISIBLE);
        
        gridViewzxs.setVisibility(View.GONE);
        gridViewzzq.setVisibility(View.GONE);
        gridViewprovince.setVisibility(View.GONE);
        
        tv_tbxzq.setText(pxzqh.getAreaProvinceName());
        
        tbxzqList.add(bean);
        
        for (int i = 0; i < getDataByAreaTypeList.size(); i++) {
            tbxzqList.add(getDataByAreaTypeList.get(i));
        }
        // Adapter type 1 again, as in setZxsData.
        adaptertbxzq = new GridViewXzqhAdapter(this, tbxzqList, false, 1);
        gridViewtbxzq.setAdapter(adaptertbxzq);
    }

	/**
	 * Type 0 shows every section when flag is true and hides every section when it is false. Types
	 * 1 to 4 hide the other three sections and the national row and put title on the kept
	 * section's header, but they do not make the kept grid visible; callers do that.
	 */
	private void setInvisible(int type, boolean flag,String title) {
		switch (type) {
		case 0:
			if (flag) {
				
				gridViewzxs.setVisibility(View.VISIBLE);
				gridViewzzq.setVisibility(View.VISIBLE);
				gridViewtbxzq.setVisibility(View.VISIBLE);
				gridViewprovince.setVisibility(View.VISIBLE);
				
				tv_zxs.setVisibility(View.VISIBLE);
				tv_zzq.setVisibility(View.VISIBLE);				
				tv_tbxzq.setVisibility(View.VISIBLE);
				tv_provice.setVisibility(View.VISIBLE);

				// On full display the national row follows the mode, using the same rule as
				// initWidget.
				if (function != 10) {
					linear_national.setVisibility(View.VISIBLE);
				} else {
					linear_national.setVisibility(View.INVISIBLE);
				}
				findViewById(R.id.view_national).setVisibility(View.VISIBLE);
								
				findViewById(R.id.view_zxs).setVisibility(View.VISIBLE);
				findViewById(R.id.view_zzq).setVisibility(View.VISIBLE);
				findViewById(R.id.view_tbxzq).setVisibility(View.VISIBLE);
				findViewById(R.id.view_province).setVisibility(View.VISIBLE);
				
				
			} else {
				
				gridViewzxs.setVisibility(View.GONE);
				gridViewzzq.setVisibility(View.GONE);
				gridViewtbxzq.setVisibility(View.GONE);
				gridViewprovince.setVisibility(View.GONE);
				
				tv_zxs.setVisibility(View.GONE);
				tv_zzq.setVisibility(View.GONE);
				tv_tbxzq.setVisibility(View.GONE);				
				tv_provice.setVisibility(View.GONE);
				
				linear_national.setVisibility(View.GONE);
				findViewById(R.id.view_national).setVisibility(View.GONE);
				
				findViewById(R.id.view_zxs).setVisibility(View.GONE);
				findViewById(R.id.view_zzq).setVisibility(View.GONE);
				findViewById(R.id.view_tbxzq).setVisibility(View.GONE);
				findViewById(R.id.view_province).setVisibility(View.GONE);
				
			}
			break;
		case 1:
			
			gridViewzxs.setVisibility(View.GONE);
			gridViewzzq.setVisibility(View.GONE);
			gridViewtbxzq.setVisibility(View.GONE);
			
			tv_zxs.setVisibility(View.GONE);
			tv_zzq.setVisibility(View.GONE);
			tv_tbxzq.setVisibility(View.GONE);			

			tv_provice.setText(title);
			
			linear_national.setVisibility(View.GONE);
			findViewById(R.id.view_national).setVisibility(View.GONE);
			
			findViewById(R.id.view_zxs).setVisibility(View.GONE);
			findViewById(R.id.view_zzq).setVisibility(View.GONE);
			findViewById(R.id.view_tbxzq).setVisibility(View.GONE);
			
			break;
		case 2:
			
			gridViewzzq.setVisibility(View.GONE);
			gridViewtbxzq.setVisibility(View.GONE);
			gridViewprovince.setVisibility(View.GONE);
			
			tv_zzq.setVisibility(View.GONE);
			tv_tbxzq.setVisibility(View.GONE);
			tv_provice.setVisibility(View.GONE);

			tv_zxs.setText(title);	
			
			linear_national.setVisibility(View.GONE);
			findViewById(R.id.view_national).setVisibility(View.GONE);
			
			findViewById(R.id.view_zzq).setVisibility(View.GONE);
			findViewById(R.id.view_tbxzq).setVisibility(View.GONE);
			findViewById(R.id.view_province).setVisibility(View.GONE);
			
			break;
		case 3:
			
			gridViewzxs.setVisibility(View.GONE);
			gridViewtbxzq.setVisibility(View.GONE);
			gridViewprovince.setVisibility(View.GONE);
			
			tv_zxs.setVisibility(View.GONE);
			tv_tbxzq.setVisibility(View.GONE);
			tv_provice.setVisibility(View.GONE);
			
			tv_zzq.setText(title);
			
			linear_national.setVisibility(View.GONE);
			findViewById(R.id.view_national).setVisibility(View.GONE);
			
			findViewById(R.id.view_zxs).setVisibility(View.GONE);			
			findViewById(R.id.view_tbxzq).setVisibility(View.GONE);
			findViewById(R.id.view_province).setVisibility(View.GONE);
			
			break;
        case 4:
            
            gridViewprovince.setVisibility(View.GONE);
            gridViewzxs.setVisibility(View.GONE);
            gridViewzzq.setVisibility(View.GONE);
            
            tv_zxs.setVisibility(View.GONE);
            tv_zzq.setVisibility(View.GONE);
            tv_provice.setVisibility(View.GONE);

            tv_tbxzq.setText(title);  
            
            linear_national.setVisibility(View.GONE);
            findViewById(R.id.view_national).setVisibility(View.GONE);
            
            findViewById(R.id.view_zxs).setVisibility(View.GONE);           
            findViewById(R.id.view_zzq).setVisibility(View.GONE);
            findViewById(R.id.view_province).setVisibility(View.GONE);
            
            break;
		}
	}

	/** 地区适配器 **/
	public class GridViewXzqhAdapter extends BaseAdapter {

		/**
		 * Holds one entry per data item, filled at construction. getCount uses its size, so the
		 * row count is fixed when the adapter is built and a changed list needs a new adapter.
		 */
		private Vector<Integer> mImageIds;
		private Vector<Boolean> mImage_bs;
		private LayoutInflater inflater;
		/** 记录上一次被点击的位置 **/
		private int lastPosition;
		private boolean multiChoose;
		private List<AreaBean> mDataList;
		private int type;

		public GridViewXzqhAdapter(Context c, List<AreaBean> data, boolean multi, int type) {
			mImageIds = new Vector<Integer>();
			mImage_bs = new Vector<Boolean>();
			lastPosition = -1;
			multiChoose = multi;
			inflater = LayoutInflater.from(c);
			mDataList = data;
			this.type = type;
			for (int i = 0; i < mDataList.size(); i++) {
				mImageIds.add(R.drawable.radiobtn_normal);
			}
			for (int i = 0; i < mDataList.size(); i++) {
				mImage_bs.add(false);
			}
		}

		@Override
		public int getCount() {
			return mImageIds.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the AreaBean; the click code reads mDataList directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			GridViewXzqhViewHolder viewHolder = null;
			// Holder reuse: the text view is looked up once per inflated row and kept in the row's
			// tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.channel_item, null);
				viewHolder = new GridViewXzqhViewHolder();
				viewHolder.tv_moudle = (TextView) convertView.findViewById(R.id.text_item);				

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (GridViewXzqhViewHolder) convertView.getTag();
			}
			
			viewHolder.tv_moudle.setText(mDataList.get(position).getShortTitle());	
			// The default look is applied on every bind because a recycled row may still carry the
			// highlight.
			viewHolder.tv_moudle.setBackground(getResources().getDrawable(R.drawable.radiobtn_normal));
			viewHolder.tv_moudle.setTextColor(getResources().getColor(R.color.deepGray));
			// While a preselected area is active, the row with the same short title and area level
			// as pxzqh is highlighted.
			if (flag && pxzqh != null) {
				if (pxzqh.getShortTitle().equals(mDataList.get(position).getShortTitle()) && pxzqh.getAreaLevel() == mDataList.get(position).getAreaLevel()) {
					viewHolder.tv_moudle.setBackground(getResources().getDrawable(R.drawable.arrow_normal_loc_back));
					viewHolder.tv_moudle.setTextColor(getResources().getColor(R.color.white));	
				} else {
					viewHolder.tv_moudle.setBackground(getResources().getDrawable(R.drawable.radiobtn_normal));
					viewHolder.tv_moudle.setTextColor(getResources().getColor(R.color.deepGray));
				}
			}
			
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The tapped bean is kept in a field because the task and the handler read
						// it later to head the child list.
						xzqhclickAreaBean = mDataList.get(position);
					} catch (Exception e) {					
					}
					// Weather mode: rows below level 3 are drilled into, unless the row is the
					// parent entry or is named 宁夏农垦, which return at once; rows at level 3 and
					// deeper always return through comeBackToWearther.
					if(function == 10){
					if(mDataList.get(position).getLevel()<3){
							// Position 0 counts as the parent entry whenever the last row is not
							// level 1, since drill-down lists put the parent first. A list whose
							// last row is level 1 is treated as top-level, where position 0 is an
							// ordinary choice.
							if((position == 0 && mDataList.get(mDataList.size()-1).getAreaLevel() != 1)||xzqhclickAreaBean.getShortTitle().equals("宁夏农垦")){
							// 点击的是列表首项的上级地区 (不是省级列表)
								comeBackToWearther();
							}
                    	else{
                    		typeOther = type;
                            //此处判断所需省市的数据是否加载，没有则调用网络
                            if(xzqhBeanHelper.queryAllXzqhByPcode(xzqhclickAreaBean.getAreaCode()).size()==0)
                                new GetDirectSubLevelXzqhTask().execute(xzqhclickAreaBean);
                            else{
                                // Cached children go through the handler with what set to this
                                // adapter's type, which picks the grid to fill.
                                Message message = new Message();
                                message.obj = xzqhclickAreaBean;
                                message.what = type;
                                handler.sendMessage(message);
                            }
                        }
                    }else{
						comeBackToWearther();
					}

					}
					else{
					// The first tap ends the preselection highlighting.
					if (flag) {
						flag = false;
					}
					
					typeOther = type;
					// The tapped row's getLevel records its name as province, city or country for
					// doConfirm's name extras.
					switch(mDataList.get(position).getLevel()) {
					case 1:
						province = mDataList.get(position).getShortTitle();
						break;
					case 2:
						city = mDataList.get(position).getShortTitle();
						break;
					case 3:
						country = mDataList.get(position).getShortTitle();
						break;
					}
					if(!list.contains(mDataList.get(position).getShortTitle())) {
						list.add(mDataList.get(position).getShortTitle() + ",");
					}

					if ((position == 0 && mDataList.get(mDataList.size()-1).getAreaLevel() != 1)) {
						// 点击的是列表首项的上级地区 (不是省级列表)
						xzqh = xzqhclickAreaBean;
						doConfirm();
					} else {
						
						// Below level 3 the row is drilled into, unless its getLevel equals the
						// requested level or it is the national entry, in which case it is
						// confirmed. Rows at level 3 and deeper are confirmed at once.
						if (mDataList.get(position).getLevel() < 3) {
							if (!levelNow) {//选择省级
								AreaBean xzqh = mDataList.get(position);
								if (xzqh.getLevel() != level && !xzqh.getAreaName().equals("全国")) {
									if(xzqhBeanHelper.queryAllXzqhByPcode(xzqh.getAreaCode()).size() == 0) {
										new GetDirectSubLevelXzqhTask().execute(xzqh);
									}else {
										Message message = new Message();
										message.obj = xzqh;
										message.what = type;
										handler.sendMessage(message);
									}
								} else {
									AreaBean xzqh1 = mDataList.get(position);
									// Assigns the activity field, not the local xzqh that shadows
									// it in the branch above.
									XzqhActivityNewSdk.this.xzqh = xzqh1;									
									doConfirm();
								}
							} else {//选择市级或县级
								AreaBean xzqh = mDataList.get(position);
								// This branch sets the activity's xzqh before loading, so a later
								// doConfirm caused by an empty child list returns this row.
								XzqhActivityNewSdk.this.xzqh = xzqh;
								if (xzqhBeanHelper.queryAllXzqhByPcode(xzqh.getAreaCode()).size() == 0) {
									new GetDirectSubLevelXzqhTask().execute(xzqh);
								} else {
									Message message = new Message();
									message.obj = xzqh;
									message.what = type;
									handler.sendMessage(message);
								}
							}
						} else {
							xzqh = xzqhclickAreaBean;
							doConfirm();
						}
	                    
					}
					// Hides every section right away. The handler message or the task result runs
					// afterwards and shows the grid with the children, while doConfirm ends the
					// screen.
					setInvisible(0, false,"");
					}
				}
			});

			return convertView;
		}

		public class GridViewXzqhViewHolder {
			TextView tv_moudle;
		}
	}
	
	/** 获取数据 **/
	private class GetDirectSubLevelXzqhTask extends
			AsyncTask<AreaBean, Void, XzqhReturnObject> {
		/**
		 * Each task owns its own progress dialog, separate from the activity's pd field.
		 */
		SVProgressHUD pd = new SVProgressHUD(XzqhActivityNewSdk.this);

		@Override
		protected void onPreExecute() {
			pd.showWithStatus("加载中", true);
		}

		@Override
		protected XzqhReturnObject doInBackground(AreaBean... params) {
			XzqhReturnObject xro = new XzqhReturnObject();
			try {
				// The service is created once and kept in the activity field; a creation error is
				// only printed here.
				if (service == null) {
					try {
						service = NaispWsContext
								 .getContext("http://area-service.example:9759/wsController/req")
								.getManager(IAreaService.class,
										6000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// With more than one argument, the first area's parent is looked up on the service
				// and that parent's children are returned, with the parent as the new anchor.
				if (params.length > 1) {
					AreaBean xzqh = params[0];
					com.cyvonia.bean.AreaBean bAreaBean = service
							.findByCode(xzqh.getAreaPCode());
					AreaBean p = UIUtil.switchBean(bAreaBean);
					com.cyvonia.bean.AreaBean[] res = service.getChilds(p
							.getAreaCode());
					xro.data = res;
					xro.pxzqh = p;
					xro.isSuccess = true;
				} else {
					AreaBean xzqh;
					// A null argument, meaning no anchor yet, is replaced by the service's root
					// area.
					if (params[0] == null) {
						com.cyvonia.bean.AreaBean bb = service.getRootTree();
						xzqh = UIUtil.switchBean(bb);
					} else {
						xzqh = params[0];
					}
					// Before any tap typeOther is 0, so the four top-level lists are fetched by
					// area type into the fields. After a tap only the given area's children are
					// fetched into data.
					if(typeOther == 0) {
						//获取各类行政区信息前先清空之
						provinceList.clear();
						zxsList.clear();
						zzqList.clear();
						tbxzqList.clear();
						//网络请求获取资源，根据类型存入各行政区list
						List<com.cyvonia.bean.AreaBean> provint = service.getAreaByType("1");
						List<com.cyvonia.bean.AreaBean> zxsLst = service.getAreaByType("2");
						List<com.cyvonia.bean.AreaBean> zzqLst = service.getAreaByType("3");
						List<com.cyvonia.bean.AreaBean> tbxqList = service.getAreaByType("4");			
						provinceList = UIUtil.switchBeanList(provint);
						zxsList = UIUtil.switchBeanList(zxsLst);
						zzqList = UIUtil.switchBeanList(zzqLst);
						tbxzqList = UIUtil.switchBeanList(tbxqList);
						
					} else {
						com.cyvonia.bean.AreaBean[] res = service
								.getChilds(xzqh.getAreaCode());
						xro.data = res;					
					}
					xro.pxzqh = xzqh;
					xro.isSuccess = true;
				}

			} catch (UndeclaredThrowableException e) {
				xro.isSuccess = false;
				xro.exception = e;
				xro.errorMsg = "UndeclaredThrowableException异常";
				e.printStackTrace();
			} catch (Exception e) {
				xro.isSuccess = false;
				xro.exception = e;
				xro.errorMsg = "其他异常";
				e.printStackTrace();
			}
			return xro;
		}

		@Override
		protected void onPostExecute(XzqhReturnObject result) {
			try {
				// Errors from dismissing the dialog are ignored so the result is still applied.
				pd.dismiss();
			} catch (Exception e) {
			}
			if (result.isSuccess) {
				// The anchor becomes the area whose children were fetched. In cases 1 to 4 it then
				// moves to the last child, and an empty child list calls doConfirm, which returns
				// xzqh if a tap set it and otherwise this anchor.
				pxzqh = result.pxzqh;
				com.cyvonia.bean.AreaBean[] res = (com.cyvonia.bean.AreaBean[]) result.data;
				List<AreaBean> getBeans = new ArrayList<AreaBean>();
				getBeans.clear();
				switch (typeOther) {
				case 0:
					// The top-level lists are shown and written to the cache, so later setOneLevel
					// calls read them locally.
					setZeroData();
					xzqhBeanHelper.addXzqhListData(provinceList);
					xzqhBeanHelper.addXzqhListData(zxsList);
					xzqhBeanHelper.addXzqhListData(zzqList);
					xzqhBeanHelper.addXzqhListData(tbxzqList);
					break;

				case 1:

					// All sections are hidden first, then only the grid for the tapped adapter
					// type is shown, with the tapped area followed by its children. The children
					// are also written to the cache, so a later tap on the same area goes through
					// the handler.
					setInvisible(0, false,"");
					if (res != null && res.length > 0) {
						provinceList.clear();

						gridViewprovince.setVisibility(View.VISIBLE);
						tv_provice.setVisibility(View.VISIBLE);
						findViewById(R.id.view_province).setVisibility(View.VISIBLE);						

						tv_provice.setText(xzqhclickAreaBean.getAreaName());						
						
						provinceList.add(xzqhclickAreaBean);
						
						for (int i = 0; i < res.length; i++) {
							provinceList.add(UIUtil.switchBean(res[i]));
							getBeans.add(UIUtil.switchBean(res[i]));
						}
						adapterprovince = new GridViewXzqhAdapter(XzqhActivityNewSdk.this,
								provinceList, false, 1);
						gridViewprovince.setAdapter(adapterprovince);
						xzqhBeanHelper.addXzqhListData(getBeans);
						// The last child becomes the anchor, so currentLevel below takes the
						// children's level and the back button steps up from there. Example:
						// tapping a province whose children are level-2 cities sets currentLevel
						// to 2, and back then returns to the top lists.
						pxzqh = provinceList.get(provinceList.size()-1);
					} else {
						doConfirm();
					}
					break;

				case 2:

					setInvisible(0, false,"");
					
					if (res != null && res.length > 0) {

						zxsList.clear();

						gridViewzxs.setVisibility(View.VISIBLE);
						tv_zxs.setVisibility(View.VISIBLE);
						findViewById(R.id.view_zxs).setVisibility(View.VISIBLE);

						gridViewzxs.setVisibility(View.VISIBLE);
						zxsList.add(xzqhclickAreaBean);
						
						tv_zxs.setText(xzqhclickAreaBean.getAreaName());						
						
						for (int i = 0; i < res.length; i++) {
							zxsList.add(UIUtil.switchBean(res[i]));
							getBeans.add(UIUtil.switchBean(res[i]));
						}
						adapterzxs = new GridViewXzqhAdapter(XzqhActivityNewSdk.this, zxsList,
								false, 2);
						gridViewzxs.setAdapter(adapterzxs);
						xzqhBeanHelper.addXzqhListData(getBeans);
						pxzqh = zxsList.get(zxsList.size()-1);
					} else {
						doConfirm();
					}
					break;

				case 3:

					setInvisible(0, false,"");
					
					if (res.length > 0) {

						zzqList.clear();

						gridViewzzq.setVisibility(View.VISIBLE);
						tv_zzq.setVisibility(View.VISIBLE);
						findViewById(R.id.view_zzq).setVisibility(View.VISIBLE);

						tv_zzq.setText(xzqhclickAreaBean.getAreaName());
						zzqList.add(xzqhclickAreaBean);
						
						for (int i = 0; i < res.length; i++) {
							zzqList.add(UIUtil.switchBean(res[i]));
							getBeans.add(UIUtil.switchBean(res[i]));
						}
						adapterzzq = new GridViewXzqhAdapter(XzqhActivityNewSdk.this, zzqList,
								false, 3);
						gridViewzzq.setAdapter(adapterzzq);
						xzqhBeanHelper.addXzqhListData(getBeans);
						pxzqh = zzqList.get(zzqList.size()-1);
					} else {
						doConfirm();
					}
					break;
                case 4:
                    
                    setInvisible(0, false,"");
                    
                    if (res != null && res.length > 0) {

                        tbxzqList.clear();

                        gridViewtbxzq.setVisibility(View.VISIBLE);
                        tv_tbxzq.setVisibility(View.VISIBLE);
                        findViewById(R.id.view_tbxzq).setVisibility(View.VISIBLE);                        

                        tv_tbxzq.setText(xzqhclickAreaBean.getAreaName());
                        tbxzqList.add(xzqhclickAreaBean);
                        
                        for (int i = 0; i < res.length; i++) {
                            tbxzqList.add(UIUtil.switchBean(res[i]));
                            getBeans.add(UIUtil.switchBean(res[i]));
                        }
                        adaptertbxzq = new GridViewXzqhAdapter(XzqhActivityNewSdk.this, tbxzqList,
                                false, 4);
                        gridViewtbxzq.setAdapter(adaptertbxzq);
                        xzqhBeanHelper.addXzqhListData(getBeans);
                        pxzqh = tbxzqList.get(tbxzqList.size()-1);
                    } else {
                        doConfirm();
                    }
                    break;
				}
				currentLevel = pxzqh.getAreaLevel();
			} else {
				// Shows the exception message, or a retry text when that message is empty.
				JqDialog.showMsg(XzqhActivityNewSdk.this,TextUtils.isEmpty(result.getException().getMessage())?"请求服务器失败，请重试":result.getException().getMessage());
			}
		}

	}
	
	/**
	 * Task result: besides ReturnObject's data, success flag and exception, it carries the area
	 * whose children were fetched.
	 */
	public class XzqhReturnObject extends ReturnObject {
		public AreaBean pxzqh = null;
		public String errorMsg;
	}

	/**
	 * Weather-mode list builder. It reads from the city database rather than the area service and
	 * always shows its result in the province grid; the step taken depends on levelForWeather.
	 */
	private void getWeatherClickData(){
		List<CityBean> municipalitiesCityList = new ArrayList<CityBean>();
		CityBean cityBean = new CityBean();
		String title = "";
		provinceList.clear();
		String name = sharePre.getPres("savecitydata");
		switch (levelForWeather) {
			case 0:			
				setInvisible(0, true, "");
				// Nothing is queried unless the saved city data flag is "1". With no tapped area,
				// the default province 河南 is used.
				if(name.equals("1")){	
					if(xzqhclickAreaBean == null || xzqhclickAreaBean.getShortTitle() == null){
						municipalitiesCityList = dbHelper.queryProvinceChildCity("河南");
						title = "河南";
						province = "河南";
					}else{
						// The four municipality names and 香港 and 澳门 skip the city step:
						// levelForWeather becomes 1 here and is incremented to 2 below, so the
						// next call goes straight to case 2.
						if(xzqhclickAreaBean.getShortTitle().equals("北京") || xzqhclickAreaBean.getShortTitle().equals("重庆")
								|| xzqhclickAreaBean.getShortTitle().equals("上海") || xzqhclickAreaBean.getShortTitle().equals("天津")){
							levelForWeather = 1;
							municipalitiesCityList = dbHelper.queryProvinceChildCityForZxS(xzqhclickAreaBean.getShortTitle());
						}else if(xzqhclickAreaBean.getShortTitle().equals("香港") || xzqhclickAreaBean.getShortTitle().equals("澳门")){
							levelForWeather = 1;
							municipalitiesCityList = dbHelper.queryProvinceChildCityForTBXZQ(xzqhclickAreaBean.getShortTitle());
						}else{
							municipalitiesCityList = dbHelper.queryProvinceChildCity(xzqhclickAreaBean.getShortTitle());
						}
						title = xzqhclickAreaBean.getShortTitle();
						province = xzqhclickAreaBean.getShortTitle();
					}
						
				}			
				break;
			case 1:
				cityBean.setCountryName("中国");
				cityBean.setCityName(xzqhclickAreaBean.getShortTitle());		
				municipalitiesCityList = dbHelper.queryChildCity(cityBean);
				// A null first element ends the screen with an error message.
				if(municipalitiesCityList.get(0) == null){
					UIUtil.showMsg(this, "获取地区失败", true);
					finish();
				}else{
					if(municipalitiesCityList != null) {
						// Unless the first entry's county already equals the tapped name, every
						// entry whose city and county names match is copied to the front. Only the
						// last matching index is removed from the rest, so a single match is just
						// moved first; for example, [A, B, C] where only C matches becomes [C, A,
						// B].
						if(xzqhclickAreaBean.getShortTitle().equals(municipalitiesCityList.get(0).getCountyName())){
							
						}else {
							// Move the entry whose county equals its city to the front
							List<CityBean> temp = new ArrayList<CityBean>();
							int index = -1;
							for(int i = 0; i < municipalitiesCityList.size(); i++) {
								if(municipalitiesCityList.get(i).getCityName().equals(municipalitiesCityList.get(i).getCountyName())){
   									temp.add(municipalitiesCityList.get(i));
									index = i;
   								}
   							}
							if(-1 != index) {
								municipalitiesCityList.remove(index);
							}
							temp.addAll(municipalitiesCityList);
							municipalitiesCityList = new ArrayList<CityBean>();
							municipalitiesCityList.addAll(temp);
   						}
					}
					title = xzqhclickAreaBean.getShortTitle();
					city = xzqhclickAreaBean.getShortTitle();
				}
				
				break;
			case 2:
				cityBean.setCountryName("中国");
				cityBean.setCityName(xzqhclickAreaBean.getShortTitle());		
				municipalitiesCityList = dbHelper.queryChildCity(cityBean);
				title = xzqhclickAreaBean.getShortTitle();
				break;
		}
		// Moves to the next step; the new value is also the level given to the converted
		// AreaBeans.
		levelForWeather ++;
		List<AreaBean> list = AllProvince.switchCityBeanToAreaBean(municipalitiesCityList, levelForWeather,xzqhclickAreaBean.getShortTitle());

		// Every weather step shows its result in the province grid with adapter type 1.
		setInvisible(1, false,title);
		if (list!=null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				provinceList.add(list.get(i));
			}
			adapterprovince = new GridViewXzqhAdapter(this, provinceList,
					false, 1);
			gridViewprovince.setAdapter(adapterprovince);
		} 
	}

	/**
	 * Returns a tapped weather area. The intent targets FindWeatherActivity but is only handed
	 * back as the result with code 2, carrying the area code and display name, and the code is
	 * added to the comma-separated saved city list.
	 */
	private void comeBackToWearther(){
		
		country = xzqhclickAreaBean.getShortTitle();
		Intent data = new Intent();
		data.setClass(this,FindWeatherActivity.class);
		
		// Rows named 市辖区 are prefixed with their city name and a hyphen so they stay
		// distinguishable.
		if(xzqhclickAreaBean.getShortTitle().equals("市辖区")) {
			city = xzqhclickAreaBean.getAreaCityName() + "-" +xzqhclickAreaBean.getShortTitle();	
		}else {
			city = xzqhclickAreaBean.getShortTitle();
		
		}
		
		data.putExtra("addCity", ""+xzqhclickAreaBean.getAreaCode());
		data.putExtra("addCityName", ""+city);
		
		StringBuffer sBuffer = new StringBuffer();
		StringBuffer sBuffer2 = new StringBuffer();
		OptsharepreInterface sha = new OptsharepreInterface(this);
		// With no saved cities, the lists start with a comma: code 101 gives ",101,". The count
		// stays empty when it was empty and otherwise grows by one, for example "3" to "4".
		if(sha.getPres("weatherCityCode").equals("")){
			sha.putPres("weatherCityCode", sBuffer.append(sha.getPres("weatherCityCode") + "," + xzqhclickAreaBean.getAreaCode()).toString() + ",");
			sha.putPres("weatherCityName", sBuffer2.append(sha.getPres("weatherCityName") + "," + city).toString() + ",");
			sha.putPres("weatherCityNumber", (String.valueOf(sha.getPres("weatherCityNumber").equals("") || 
					sha.getPres("weatherCityNumber") == null ? "" : Integer.parseInt(sha.getPres("weatherCityNumber")) + 1)));
			setResult(2, data);
			finish();
		}else {
			// The code is matched with commas on both sides, so 10 does not match inside ",101,".
			// A new code is appended, for example ",101," plus 202 gives ",101,202,"; a known code
			// only shows a message and keeps the screen open.
			if (!sha.getPres("weatherCityCode").toString().contains("," + xzqhclickAreaBean.getAreaCode().toString() + ",")){
				sha.putPres("weatherCityCode", sBuffer.append(sha.getPres("weatherCityCode") + xzqhclickAreaBean.getAreaCode()).toString() + ",");
				
				sha.putPres("weatherCityName", sBuffer2.append(sha.getPres("weatherCityName") + city).toString() + ",");
				
				sha.putPres("weatherCityNumber", (String.valueOf(sha.getPres("weatherCityNumber").equals("") || 
						sha.getPres("weatherCityNumber") == null ? "" : Integer.parseInt(sha.getPres("weatherCityNumber")) + 1)));
				
				setResult(2, data);
				finish();			
			
		}else {
			UIUtil.showMsg(this, "该城市已添加");
		}
		}
	}

	@Override
    protected void onDestroy() {

        super.onDestroy();

    }

	/**
	 * Posts handler message 5, which builds the weather list, when the saved city data flag is
	 * "1", and message 6, which starts the City runnable, otherwise.
	 */
	public class SavaCitySuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {           
            
            if(sharePre.getPres("savecitydata").equals("1")){
                handler.sendEmptyMessage(5);
            }else{
                handler.sendEmptyMessage(6);
            }
            
        }

    }

	/**
	 * Registered by initWeaParam for the "savedate" action. It acts only while levelForWeather is
	 * 0, so broadcasts after the first step are ignored, and it swallows errors from dismissing
	 * pd, which may be null, and from building the list.
	 */
	private BroadcastReceiver	receiver=new BroadcastReceiver(){
		 @Override
		 public void onReceive(Context context, Intent intent) { 			 
			if(intent.getBooleanExtra("savecitydata", false)){
			    if(levelForWeather==0){
			    	try {
			    		pd.dismiss();
			    	} catch (Exception e) {
					}
			    	try {
			    		getWeatherClickData();			    		
			    	} catch (Exception e) {
					}			    	
			    }
			 }
		 }
	};
	/**
	 * Handles taps whose children are already cached, where what 1 to 4 equals the tapped adapter
	 * type, and the weather steps 5 to 7.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			List<AreaBean> list = new ArrayList<AreaBean>();
			// For codes 1 to 4, msg.obj is the tapped area and its children are read from the
			// cache.
			if(msg.what != 7) {
				list =  xzqhBeanHelper.queryAllXzqhByPcode(((AreaBean) msg.obj).getAreaCode());
			}
			// In weather mode the tap itself does not hide the sections, so they are hidden here
			// first.
			if(function == 10) {
				setInvisible(0,false,"");
			}
			switch (msg.what) {
	           case 1:
	               
	                if (list!=null && list.size() > 0) {
	                   provinceList.clear();

	                   gridViewprovince.setVisibility(View.VISIBLE);                           
	                   tv_provice.setVisibility(View.VISIBLE);         
	                   findViewById(R.id.view_province).setVisibility(View.VISIBLE);
	                   tv_provice.setText(xzqhclickAreaBean.getAreaName());
	                   provinceList.add(xzqhclickAreaBean);

	                   for (int i = 0; i < list.size(); i++) {
	                       provinceList.add(list.get(i));                                      
	                   }
	                   adapterprovince = new GridViewXzqhAdapter(XzqhActivityNewSdk.this, provinceList,
	                           false, 1);
	                   gridViewprovince.setAdapter(adapterprovince);
	                   // As in onPostExecute, the last child becomes the anchor, and an empty
	                   // child list confirms instead.
	                   pxzqh = provinceList.get(provinceList.size()-1);
	               } else {
	                   doConfirm();
	               }
	               break;
	           case 2:                              
	                if (list!=null && list.size() > 0) {                               
	                     zxsList.clear();
	                      gridViewzxs.setVisibility(View.VISIBLE);
	                      tv_zxs.setVisibility(View.VISIBLE);
	                      findViewById(R.id.view_zxs).setVisibility(View.VISIBLE);

	                      gridViewzxs.setVisibility(View.VISIBLE);
	                      zxsList.add(xzqhclickAreaBean);
	                      tv_zxs.setText(xzqhclickAreaBean.getAreaName());                    
	                      for (int i = 0; i < list.size(); i++) {
	                          zxsList.add(list.get(i));
	                      }
	                      adapterzxs = new GridViewXzqhAdapter(XzqhActivityNewSdk.this, zxsList,
	                               false, 2);
	                       gridViewzxs.setAdapter(adapterzxs);
	                       pxzqh = zxsList.get(zxsList.size()-1);
	               } else {
	                   doConfirm();
	               }
	               
	               break;

	           case 3:
	                
	                if (list!=null&&list.size() > 0) {

	                    zzqList.clear();

	                    gridViewzzq.setVisibility(View.VISIBLE);
	                    tv_zzq.setVisibility(View.VISIBLE);
	                    findViewById(R.id.view_zzq).setVisibility(View.VISIBLE);

	                     tv_zzq.setText(xzqhclickAreaBean.getAreaName());                        					                   
	                    zzqList.add(xzqhclickAreaBean);
	                    
	                     for (int i = 0; i < list.size(); i++) {
	                         zzqList.add(list.get(i));                                               
	                     }
	                     adapterzzq = new GridViewXzqhAdapter(XzqhActivityNewSdk.this, zzqList,
	                             false, 3);
	                     gridViewzzq.setAdapter(adapterzzq);
	                     pxzqh = zzqList.get(zzqList.size()-1);
	                 } else {
	                     doConfirm();
	                 }
	                break;
	           case 4:
	                if (list!=null&&list.size() > 0) {

	                    tbxzqList.clear();
	                    gridViewtbxzq.setVisibility(View.VISIBLE);
	                    tv_tbxzq.setVisibility(View.VISIBLE);
	                    findViewById(R.id.view_tbxzq).setVisibility(View.VISIBLE);                        
	                    tv_tbxzq.setText(xzqhclickAreaBean.getAreaName());
	                    tbxzqList.add(xzqhclickAreaBean);
	                    
	                    for (int i = 0; i < list.size(); i++) {
	                        tbxzqList.add(list.get(i));
	                    }
	                    adaptertbxzq = new GridViewXzqhAdapter(XzqhActivityNewSdk.this, tbxzqList,
	                            false, 4);
	                    gridViewtbxzq.setAdapter(adaptertbxzq);
	                    pxzqh = tbxzqList.get(tbxzqList.size()-1);
	                } else {
	                    doConfirm();
	                }
	                 break;
	           
	           case 5:
	                
	                getWeatherClickData();
	                
	                break;
	            case 6:
	                new Thread(new City(XzqhActivityNewSdk.this)).start();
	                break;
	            case 7:
	               
	                setInvisible(0, false, "");
	                // The dialog is stored in the activity field so the "savedate" receiver can
	                // dismiss it.
	                pd = new SVProgressHUD(XzqhActivityNewSdk.this);
	                pd.showWithStatus("加载中",true);
	                new Thread(new City(XzqhActivityNewSdk.this)).start();
	                break;
	       }
			// currentLevel follows pxzqh only for the drill-down codes; the weather codes leave it
			// unchanged.
			if(msg.what != 7 & msg.what != 6 & msg.what !=5 ) {
				currentLevel = pxzqh.getAreaLevel();
			}
		}
	};
	/**
	 * Title bar variant from the "whitchApp" extra, read in onCreate before initWidget uses it.
	 */
	private int whitchApp;
	
}
