/*
 * Lets the user pick one category from a grid and returns the choice to the calling screen as an
 * activity result. The "from" extra, kept in type, selects a mode. The mode sets the title and
 * decides which of the three grids are visible. It also decides where the entries come from: fixed
 * lists built in code, JSON cached through UIUtil, or an AsyncTask request that fills the list
 * fields and writes the cache when it is empty. Each grid is bound to a GridViewAdapter that keeps
 * its list by reference. Tapping an entry builds result extras whose keys depend on type, sets
 * RESULT_OK and finishes.
 */
package com.dordanix.galsazo_normal.ui.findfarmwork;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import client.NaispWsContext;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.galsazo.emc.bean.EmcBrandBean;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSupplyDemandBean;
import com.cyvonia.galsazo.emc.service.EmcBrandServiceI;
import com.cyvonia.galsazo.emc.service.EmcDictionaryServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.cyvonia.galsazo.emc.service.jobber.EmcJobberServiceI;
import com.cyvonia.service.IArgkindsService;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo.modulepackage.xzqh.task.AllProvince;
import com.dordanix.galsazo.modulepackage.xzqh.widget.FitGridView;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.querysupplyanddemand.QuerySupplyAndDemand;
import com.dordanix.galsazo_normal.util.UIUtil;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 找农活选择农活类型作物种类
 * 
 */

public class FindNewsTypeActivity extends BaseActivity {
	/**
	 * gridview_newsType is the main grid; xzqh_gridview_province and xzqh_gridview_zzq are extra
	 * sections that only some modes make visible and fill.
	 */
	private FitGridView gridview_newsType,xzqh_gridview_province,xzqh_gridview_zzq;
	/**
	 * Headings above the three grids, in the same order as the grids.
	 */
	private TextView newsType,Pname_province,Pname_zzq;
	/**
	 * Preferences wrapper; only the jobber request reads from it, taking the "guid" entry.
	 */
	private OptsharepreInterface share;
	/**
	 * Mode key from the "from" extra; onCreate, iniTitle, getWorkType and the click handler all
	 * compare against it, so it must be set before any of them run.
	 */
	private String type;
	/**
	 * The list most modes rebuild and bind. Adapters hold it by reference, so clearing or
	 * refilling it in place changes what an already bound grid shows until that grid gets a new
	 * adapter.
	 */
	private List<ArgkindsBean> wordTypeLists = new ArrayList<ArgkindsBean>();
	private TitleBar titleBar;
	/**
	 * Crop kinds, from the "zwzl" cache or dictionary mark 1002; read by initUIZWZL.
	 */
	private List<EmcDictionaryBean> wThingTypeList = new ArrayList<EmcDictionaryBean>();
	/**
	 * Filled from the "zylx" cache or dictionary mark 1001; read by initUI.
	 */
	List<EmcDictionaryBean> listzylx = new ArrayList<EmcDictionaryBean>();//作业类型集合
	/**
	 * Goods categories from the "buy" cache or the kind service; getWorkTypeForGx overwrites it on
	 * its background thread.
	 */
	private List<ArgkindsBean> workTypeList = new ArrayList<ArgkindsBean>();
	private String cgx_type;//哪种供需：1我要买，2我要卖，3找服务
	//社会化服务使用
	List<EmcDictionaryBean> resultBeans = new ArrayList<EmcDictionaryBean>();
	/**
	 * Grid entries built from resultBeans with "全部" first; the cached paths replace it with a new
	 * list, while the network tasks clear and refill the current one.
	 */
	List<ArgkindsBean> lis = new ArrayList<ArgkindsBean>();
	//常用语使用
	private String threeTermKInds="";
	/**
	 * initPara must run first because every later step reads type, and initWidget must run before
	 * the mode branches because they touch the views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_work_newstype_activity);
		initPara();
		initWidget();
		iniTitle();
		
		// A cached list is parsed at once. Otherwise the request starts and initUI below runs
		// immediately with listzylx still empty, so the grid shows only "全部" until getWorkType's
		// onPostExecute calls initUI again.
		if(type.equals("znh_zylx")){
			newsType.setText("作业类型");
			if(UIUtil.readFile("zylx") !=null){
				String json=UIUtil.readFile("zylx");
    			Gson gson = new Gson();
    			listzylx = gson.fromJson(json.trim(),
    					new TypeToken<List<EmcDictionaryBean>>() {
    					}.getType());
			}else{
				new getWorkType().execute();//网络，获取作业类型
			}
			initUI();
		}else if(type.equals("znh_zwzl")){
			newsType.setText("作物种类");
			// Same cache-or-request pattern for crop kinds; initUIZWZL redraws the grid when the
			// request finishes.
			if(UIUtil.readFile("zwzl") !=null){
				String json=UIUtil.readFile("zwzl");
    			Gson gson = new Gson();
    			wThingTypeList = gson.fromJson(json.trim(),
    					new TypeToken<List<EmcDictionaryBean>>() {
    					}.getType());
			}else{
				new getWorkType().execute();//网络，获取作物种类
			}
			initUIZWZL();
		}else if(type.equals("surroundingKinds")){
			newsType.setText("种类");
			initSurroundingKindsUI();
		}else if(type.equals("querysupplyanddemand")){
			// cgx_type must be a decimal string. Value 1 shows only the province section, 2 only
			// the main section and 3 only the zzq section, and each case hides the other two
			// headings, separators and grids. Any other number matches no case and leaves the
			// layout as inflated.
			switch (Integer.valueOf(getIntent().getStringExtra("cgx_type"))) {
			case 1:
				Pname_province.setText("我要买");
				Pname_province.setVisibility(View.VISIBLE);
				findViewById(R.id.view_province).setVisibility(View.VISIBLE);
				xzqh_gridview_province.setVisibility(View.VISIBLE);
				Pname_zzq.setVisibility(View.GONE);
				findViewById(R.id.view_zzq).setVisibility(View.GONE);
				xzqh_gridview_zzq.setVisibility(View.GONE);
				newsType.setVisibility(View.GONE);
				findViewById(R.id.view_newsType).setVisibility(View.GONE);
				gridview_newsType.setVisibility(View.GONE);
				// Fills both the main grid (typeForGx 2) and the province grid (typeForGx 1). Only
				// the province grid is visible here, so a tap sends gxcode "1".
				initSurroundingKindsUIForGxBuy();
				break;
			case 2:
				newsType.setText("我要卖");
				findViewById(R.id.view_newsType).setVisibility(View.VISIBLE);
				newsType.setVisibility(View.VISIBLE);
				gridview_newsType.setVisibility(View.VISIBLE);
				Pname_province.setVisibility(View.GONE);
				findViewById(R.id.view_province).setVisibility(View.GONE);
				xzqh_gridview_province.setVisibility(View.GONE);
				Pname_zzq.setVisibility(View.GONE);
				findViewById(R.id.view_zzq).setVisibility(View.GONE);
				xzqh_gridview_zzq.setVisibility(View.GONE);
				// Same fill as case 1, but only the main grid is visible, and its adapter sends
				// gxcode "2".
				initSurroundingKindsUIForGxBuy();
				break;
			case 3:
				Pname_zzq.setText("找服务");
				Pname_zzq.setVisibility(View.VISIBLE);
				findViewById(R.id.view_zzq).setVisibility(View.VISIBLE);
				xzqh_gridview_zzq.setVisibility(View.VISIBLE);
				Pname_province.setVisibility(View.GONE);
				findViewById(R.id.view_province).setVisibility(View.GONE);
				xzqh_gridview_province.setVisibility(View.GONE);
				newsType.setVisibility(View.GONE);
				findViewById(R.id.view_newsType).setVisibility(View.GONE);
				gridview_newsType.setVisibility(View.GONE);
				// Fills the zzq grid from the "zfw" cache or FindServiceKindsTask, with typeForGx
				// 3.
				initSurroundingKindsUIForGxService();
				break;
			}
		}else if(type.equals("findmachinist_module_range")){
			// Only the heading is set; no adapter is bound in this mode.
			newsType.setText("车辆范围");
		}else if(type.equals("findmachinist_service_range")){
			// Work types go in the main grid and crop kinds in the province section. This mode
			// reads no cache: initUI first binds a grid holding only "全部", then getWorkType loads
			// both lists and rebinds both grids.
			newsType.setText("作业类型");
			Pname_province.setVisibility(View.VISIBLE);
			findViewById(R.id.view_province).setVisibility(View.VISIBLE);
			xzqh_gridview_province.setVisibility(View.VISIBLE);
			Pname_province.setText("作物种类");
			initUI();
			
			new getWorkType().execute();
		}else if(type.equals("czb_firstLetter")){//常用语首字母
			newsType.setText("首字母");
			initFirstLetterUI();
		}else if(type.equals("czb_threeTerm")){//常用语名称
			// The kinds string is used as both heading and title, and the click handler reads it
			// later to choose which code to return.
			threeTermKInds=getIntent().getStringExtra("czb_threeTerm_kinds");
			newsType.setText(threeTermKInds);
			titleBar.setTitle(threeTermKInds);
			initThreeTermNameUI();
		}
		
	}
	/**
	 * 常用语名词
	 */
	private void initThreeTermNameUI() {
		// Only these four names bind an adapter; any other name leaves the main grid empty.
		if(threeTermKInds.equals("服务范围")){
			initSurroundingKindsUIForGxBuy();
		}else if(threeTermKInds.equals("厂家类型")){//静态数据
			initSCCSUI(1);
		}else if(threeTermKInds.equals("授权品牌")){
			initSurroundingKindsUIForBrand("brand");

		}else if(threeTermKInds.equals("维修资质")){//静态数据
			initSCCSUI(2);
		}
		
	}
	/**
	 * 厂家等维修点
	 */
	private void initSCCSUI(int i) {
		// Fixed lists with "全部" first. i == 1 gives codes "2", "0", "1"; i == 2 gives "", "6",
		// "7", "8", "9". Any other i binds an empty grid.
		wordTypeLists.clear();
		ArgkindsBean bean=new ArgkindsBean();
		ArgkindsBean beanzj=new ArgkindsBean();
		ArgkindsBean beanpj=new ArgkindsBean();
		switch (i) {
		case 1:
			bean.setKindsCode("2");
			bean.setKindsName("全部");
			wordTypeLists.add(bean);
			beanzj.setKindsCode("0");
			beanzj.setKindsName("整机");
			wordTypeLists.add(beanzj);
			
			beanpj.setKindsCode("1");
			beanpj.setKindsName("配件");
			wordTypeLists.add(beanpj);
			break;
		case 2:
			bean.setKindsCode("");
			bean.setKindsName("全部");
			wordTypeLists.add(bean);
			
			beanzj.setKindsCode("6");
			beanzj.setKindsName("一级维修点");
			wordTypeLists.add(beanzj);
			
			beanpj.setKindsCode("7");
			beanpj.setKindsName("二级维修点");
			wordTypeLists.add(beanpj);
			
			ArgkindsBean beanthree=new ArgkindsBean();
			beanthree.setKindsCode("8");
			beanthree.setKindsName("三级维修点");
			wordTypeLists.add(beanthree);
			
			ArgkindsBean beanpfour=new ArgkindsBean();
			beanpfour.setKindsCode("9");
			beanpfour.setKindsName("四级维修点");
			wordTypeLists.add(beanpfour);
			break;

		default:
			break;
		}
		// The two-argument constructor leaves typeForGx at 0; a tap in this mode returns the
		// kindsCode.
		GridViewAdapter adapter = new GridViewAdapter(FindNewsTypeActivity.this, wordTypeLists);
		gridview_newsType.setAdapter(adapter);
		
	}
	/**
	 * 首字母
	 */
	private void initFirstLetterUI() {
		wordTypeLists.clear();
		// The adapter binds the list returned by AllProvince.getAllLetter; a tap sends back only
		// the entry name.
		wordTypeLists=AllProvince.getAllLetter();
		GridViewAdapter adapter = new GridViewAdapter(FindNewsTypeActivity.this, wordTypeLists);
		gridview_newsType.setAdapter(adapter);
	}
	/**
	 * 找服务
	 */
	private void initSurroundingKindsUIForGxService() {
		// Mirrors FindServiceKindsTask: "全部" with guid "0" comes first, then one entry per
		// dictionary bean with its tag name as label and its code as a string as guid, e.g. code 5
		// becomes guid "5".
		if(UIUtil.readFile("zfw") !=null){
			String json=UIUtil.readFile("zfw");
			Gson gson = new Gson();
			resultBeans = gson.fromJson(json.trim(), new TypeToken<List<EmcDictionaryBean>>() {
			}.getType());
			lis =new ArrayList<ArgkindsBean>();
			ArgkindsBean bean=new ArgkindsBean();
			bean.setKindsName("全部");
			bean.setGuid("0");
			lis.add(bean);
			for(int i=0;i<resultBeans.size();i++){
				ArgkindsBean bean2=new ArgkindsBean();
				bean2.setKindsName(resultBeans.get(i).getTagName());
				bean2.setGuid(resultBeans.get(i).getCode()+"");
				lis.add(bean2);
			}
			GridViewAdapter adapter = new GridViewAdapter(FindNewsTypeActivity.this, lis,3);
			xzqh_gridview_zzq.setAdapter(adapter);
		}else{
			new FindServiceKindsTask().execute();
		}
	}
	/**
	 * 授权品牌等类别，先读本地缓存，没有则请求网络
	 */
	private void initSurroundingKindsUIForBrand(String tage) {
		// The cache key is the tag itself, but for "brand" the JSON is read with readFileBrand. In
		// this activity the method is called only with "brand".
		if(UIUtil.readFile(tage) !=null){
			String json ;
			if(tage.equals("brand")){
				json=UIUtil.readFileBrand(tage);
			}else{
				json=UIUtil.readFile(tage);
			}
			
			Gson gson = new Gson();
			resultBeans = gson.fromJson(json.trim(), new TypeToken<List<EmcDictionaryBean>>() {
			}.getType());
			// Brand entries carry the brand guid as kindsCode and other tags carry the numeric
			// code as a string; "全部" gets "0".
			lis =new ArrayList<ArgkindsBean>();
			ArgkindsBean bean=new ArgkindsBean();
			bean.setKindsName("全部");
			bean.setKindsCode("0");
			lis.add(bean);
			for(int i=0;i<resultBeans.size();i++){
				ArgkindsBean bean2=new ArgkindsBean();
				bean2.setKindsName(resultBeans.get(i).getTagName());
				if(tage.equals("brand")){
					bean2.setKindsCode(resultBeans.get(i).getGuid());
				}else{
					bean2.setKindsCode(resultBeans.get(i).getCode()+"");
				}
				lis.add(bean2);
				}
			// typeForGx 3 is read only in the querysupplyanddemand branch of the click handler.
			GridViewAdapter adapter = new GridViewAdapter(FindNewsTypeActivity.this, lis,3);
			if(tage.equals("brand")){
				gridview_newsType.setAdapter(adapter);
			}else{
				xzqh_gridview_zzq.setAdapter(adapter);
			}
			
		}else{
			// On a cache miss only "zfw" and "brand" start a request; any other tag binds nothing.
			if(tage.equals("zfw")){
				new FindServiceKindsTask().execute();
			}else if(tage.equals("brand")){
				new FindBrandTask().execute();
			}
		}
		
	}
	/**
	 * 供需信息类别(我要买、我要卖)
	 */
	private void initSurroundingKindsUIForGxBuy() {
		initScreenType();
	}
	/** 
	 * 方法描述: 获取商品类别，本地缓存或网络 
	 */

	private void initScreenType() {
		// The "buy" cache holds the server's categories without "全部", so it is prepended here as
		// in getWorkTypeForGx. Both grids share one list and differ only in typeForGx: 2 for the
		// main grid, 1 for the province grid.
		if(UIUtil.readFile("buy")!=null){
			String json=UIUtil.readFile("buy");
			Gson gson=new Gson();
			workTypeList = gson.fromJson(json.trim(),
					new TypeToken<List<ArgkindsBean>>() {
					}.getType());
			
			List<ArgkindsBean> all=new ArrayList<ArgkindsBean>();
			ArgkindsBean bean=new ArgkindsBean();
			bean.setKindsMark(0);
			bean.setKindsName("全部");
			all.add(bean);
			for(int i=0;i<workTypeList.size();i++){
				all.add(workTypeList.get(i));
			}
			GridViewAdapter adapterBuy = new GridViewAdapter(FindNewsTypeActivity.this, all,2);
			gridview_newsType.setAdapter(adapterBuy);
			GridViewAdapter adapterSell = new GridViewAdapter(FindNewsTypeActivity.this, all,1);
			xzqh_gridview_province.setAdapter(adapterSell);
		}else{
			// On a cache miss the list arrives later through GetData.taskGetTypeFinished, which
			// binds the same two grids.
			new getWorkTypeForGx(FindNewsTypeActivity.this, new GetData()).execute();
		}
		
	}
	/**
	 * Receives the goods categories from getWorkTypeForGx, already starting with "全部", and binds
	 * them like the cached path in initScreenType.
	 */
	private class GetData implements QuerySupplyAndDemand.TaskFinished {
		
		/** 
		 * 方法描述: 获取商品类别回调函数 
		 */

		@SuppressWarnings("unused")
		@Override
		public void taskGetTypeFinished(List<ArgkindsBean> lists) {
			// The clear empties the list object that earlier adapters hold; afterwards
			// wordTypeLists refers to the callback's list, so later clears of wordTypeLists affect
			// that list.
			wordTypeLists.clear();
			wordTypeLists = lists;
			GridViewAdapter adapterBuy = new GridViewAdapter(FindNewsTypeActivity.this, wordTypeLists,2);
			gridview_newsType.setAdapter(adapterBuy);
			GridViewAdapter adapterSell = new GridViewAdapter(FindNewsTypeActivity.this, wordTypeLists,1);
			xzqh_gridview_province.setAdapter(adapterSell);

		}

		/**
		 * getWorkTypeForGx calls only taskGetTypeFinished, so this screen relies on nothing here.
		 */
		@Override
		public void executeTaskFinished(List<EmcSupplyDemandBean> lists) {

		}

	}

	/**
	 * 方法描述: 初始化传递过来的值
	 * 
	 */
	private void initPara(){
		share=new OptsharepreInterface(this);
		// The caller must pass "from"; every mode check calls type.equals on it.
		type = getIntent().getStringExtra("from");
	}
	
	/**
	 * 方法描述: 标题栏初始化
	 */
	private void iniTitle(){
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		// czb_threeTerm has no branch here because onCreate sets that title from the intent after
		// this method returns.
		if(type.equals("znh_zylx")){
			titleBar.setTitle("作业类型");
		}else if(type.equals("znh_zwzl")){
			titleBar.setTitle("作物种类");
		}else if(type.equals("surroundingKinds")){
			titleBar.setTitle("种类");
		}else if(type.equals("querysupplyanddemand")){
			titleBar.setTitle("供需类别");
		}else if(type.equals("findmachinist_service_range")){
			titleBar.setTitle("服务范围");
		}else if(type.equals("findmachinist_module_range")){
			titleBar.setTitle("车辆范围");
		}else if(type.equals("czb_firstLetter")){
			titleBar.setTitle("首字母");
		}
		
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setBackgroundResource(R.drawable.bg_location_search);
		// Back closes without setResult, so the caller gets RESULT_CANCELED and no extras.
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				FindNewsTypeActivity.this.finish();
			}
		});
	}
	
	/**
	 * 方法描述: 作业类型默认数据显示
	 */
	private void initUI(){
		// Rebuilds wordTypeLists in place: "全部" with guid "0", then one entry per work type with
		// its code as guid and its name as label, e.g. code 3 with name N becomes guid "3", label
		// N. Because the list is cleared in place, any adapter still holding wordTypeLists sees
		// the change.
		wordTypeLists.clear();
		
		ArgkindsBean allBean = new ArgkindsBean();
		allBean.setGuid("0");
		allBean.setKindsFullName("");
		allBean.setKindsName("全部");
		wordTypeLists.add(allBean);
		for (int i = 0; i < listzylx.size(); i++) {
			ArgkindsBean zwzlBean = new ArgkindsBean();
			zwzlBean.setGuid(listzylx.get(i).getCode()+"");
			zwzlBean.setKindsFullName("");
			zwzlBean.setKindsName(listzylx.get(i).getName());
			wordTypeLists.add(zwzlBean);
		}
		GridViewAdapter adapter = new GridViewAdapter(FindNewsTypeActivity.this, wordTypeLists);
		gridview_newsType.setAdapter(adapter);
	}
	/**
	 * 方法描述: 作物种类默认数据显示
	 */
	private void initUIZWZL(){
		// Builds the same shape from wThingTypeList, using getName for the label as initUI does.
		wordTypeLists.clear();
		
		ArgkindsBean zwzlBeanOne = new ArgkindsBean();
		zwzlBeanOne.setGuid("0");
		zwzlBeanOne.setKindsFullName("");
		zwzlBeanOne.setKindsName("全部");
		wordTypeLists.add(zwzlBeanOne);
		for (int i = 0; i < wThingTypeList.size(); i++) {
			ArgkindsBean zwzlBean = new ArgkindsBean();
			zwzlBean.setGuid(wThingTypeList.get(i).getCode()+"");
			zwzlBean.setKindsFullName("");
			zwzlBean.setKindsName(wThingTypeList.get(i).getName());
			wordTypeLists.add(zwzlBean);
		}
		GridViewAdapter adapter = new GridViewAdapter(FindNewsTypeActivity.this, wordTypeLists);
		// Only findmachinist_service_range puts crop kinds on the province grid; every other mode
		// uses the main grid.
		if(type.equals("findmachinist_service_range")){
			xzqh_gridview_province.setAdapter(adapter);
		}else{
			gridview_newsType.setAdapter(adapter);
		}
		
	}
	

	/**
	 * 方法描述: 周边信息默认数据显示
	 */
	private void initSurroundingKindsUI(){
		// Fixed list in display order; a tap returns the entry's guid as surrounding_code, e.g.
		// "合作社" returns "21".
		wordTypeLists.clear();
		
		ArgkindsBean allBean = new ArgkindsBean();
		allBean.setGuid("0");
		allBean.setKindsFullName("");
		allBean.setKindsName("全部");
		
		ArgkindsBean buyBean = new ArgkindsBean();
		buyBean.setGuid("22");
		buyBean.setKindsFullName("");
		buyBean.setKindsName("生产厂家");
		
		ArgkindsBean saleBean = new ArgkindsBean();
		saleBean.setGuid("21");
		saleBean.setKindsFullName("");
		saleBean.setKindsName("合作社");
		
		ArgkindsBean jbBean = new ArgkindsBean();
		jbBean.setGuid("23");
		jbBean.setKindsFullName("");
		jbBean.setKindsName("经销商");
		
		ArgkindsBean ssBean = new ArgkindsBean();
		ssBean.setGuid("24");
		ssBean.setKindsFullName("");
		ssBean.setKindsName("维修点");
		
		ArgkindsBean jghtBean = new ArgkindsBean();
		jghtBean.setGuid("98");
		jghtBean.setKindsFullName("");
		jghtBean.setKindsName("银行");
		
		ArgkindsBean yhBean = new ArgkindsBean();
		yhBean.setGuid("99");
		yhBean.setKindsFullName("");
		yhBean.setKindsName("加油站");
		
		wordTypeLists.add(allBean);
		wordTypeLists.add(buyBean);
		wordTypeLists.add(saleBean);
		wordTypeLists.add(jbBean);
		wordTypeLists.add(ssBean);
		wordTypeLists.add(jghtBean);
		wordTypeLists.add(yhBean);
		GridViewAdapter adapter = new GridViewAdapter(FindNewsTypeActivity.this, wordTypeLists);
		gridview_newsType.setAdapter(adapter);
	}
	
	private void initWidget() {
		// All six views are looked up once here, before any mode branch reads them.
		gridview_newsType = (FitGridView) findViewById(R.id.gridview_newsType);
		xzqh_gridview_province = (FitGridView) findViewById(R.id.xzqh_gridview_province);
		xzqh_gridview_zzq = (FitGridView) findViewById(R.id.xzqh_gridview_zzq);
		newsType = (TextView) findViewById(R.id.newsType);
		Pname_province = (TextView) findViewById(R.id.Pname_province);
		Pname_zzq = (TextView) findViewById(R.id.Pname_zzq);
	}
	
	/**
	 * 类描述：异步获取智农户的团队信息
	 */
	class getJobberServiceTask extends AsyncTask<String, Integer, EmcJobberBean> {
		/**
		 * Loading dialog shown before the request and dismissed in onPostExecute.
		 */
		SVProgressHUD pd;
		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(FindNewsTypeActivity.this);
			pd.showWithStatus("加载中...，请稍后", true);
		}

		@Override
		protected EmcJobberBean doInBackground(String... params) {
			List<EmcJobberBean> list;
			EmcJobberBean bean;
			try {
				EmcJobberServiceI serviceI = 
						NaispWsContext.getContext("http://emc.service.example/WebService/request").getManager(EmcJobberServiceI.class, 10000);
				// Jobbers for the guid stored in preferences; only the first is used. An empty
				// list, null or any exception yields null, and onPostExecute then does nothing.
				list = serviceI.findJobbersByUserGuid(share.getPres("guid"));
				if(list!=null&&list.size()>0){
					bean = list.get(0);
				}else{
					bean = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				bean = null;
			}
			return bean;
		}

		@Override
		protected void onPostExecute(EmcJobberBean result) {
			if(pd!=null)pd.dismiss();
			if(result!=null){
				// Names and ids are parallel comma-separated strings, e.g. names "a,b" with ids
				// "1,2" give entries a/1 and b/2 after "全部". The loop runs over the crop-name
				// count and indexes the other three arrays with it, so each must have at least
				// that many items. An empty string splits into one empty item.
				String[] CropType = result.getCropTypeNames().split(",");//作物种类
				String[] CropTypeId = result.getCropTypes().split(",");//作物种类编号
				
				String[] WorkType = result.getWorkTypeNames().split(",");//作业类型
				String[] WorkTypeId = result.getWorkTypes().split(",");//作业类型编号
				
				List<ArgkindsBean> CropTypeLists=new ArrayList<ArgkindsBean>();//作物种类
				List<ArgkindsBean> WorkTypeLists=new ArrayList<ArgkindsBean>();//作业类型
				CropTypeLists.clear();
				WorkTypeLists.clear();
				// The same "全部" bean starts both lists.
				ArgkindsBean allBean = new ArgkindsBean();
				allBean.setGuid("0");
				allBean.setKindsFullName("");
				allBean.setKindsName("全部");
				CropTypeLists.add(allBean);
				WorkTypeLists.add(allBean);
				
				for(int i=0;i<CropType.length;i++){
					ArgkindsBean Bean = new ArgkindsBean();
					Bean.setGuid(CropTypeId[i]);
					Bean.setKindsFullName("");
					Bean.setKindsName(CropType[i]);
					CropTypeLists.add(Bean);
					
					ArgkindsBean beanWorkType = new ArgkindsBean();
					beanWorkType.setGuid(WorkTypeId[i]);
					beanWorkType.setKindsFullName("");
					beanWorkType.setKindsName(WorkType[i]);
					WorkTypeLists.add(beanWorkType);
				}
				GridViewAdapter adapter = new GridViewAdapter(FindNewsTypeActivity.this, CropTypeLists);
				gridview_newsType.setAdapter(adapter);
				GridViewAdapter adapterWork = new GridViewAdapter(FindNewsTypeActivity.this, CropTypeLists);
				xzqh_gridview_province.setVisibility(View.VISIBLE);
				xzqh_gridview_province.setAdapter(adapterWork);
			}
		}
	}
	
	/* 
	* 描述：获取作业类型、作物种类
	*/
	private class getWorkType extends AsyncTask<Void, Void, String>{
		/**
		 * Shown in onPreExecute and dismissed in onPostExecute on both success and failure.
		 */
		private SVProgressHUD pd;
		private Context mContext;
		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(FindNewsTypeActivity.this);
			pd.showWithStatus("请求中...", true);
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(Void... arg0) {
			
			try {
				EmcUserCenterServiceI serviceI = NaispWsContextEmc.getContext(
						"http://emc.service.example/WebService/request").getManager(
						EmcUserCenterServiceI.class, 10000);
				if(type.equals("znh_zylx")){
					// Only the znh_zylx, znh_zwzl and findmachinist_service_range modes fetch
					// anything here. Each writes the list fields that its initUI methods read.
					listzylx = serviceI.findByMarkEmc(1001);
				}else if(type.equals("znh_zwzl")){
					wThingTypeList = serviceI.findByMarkEmc(1002);
				}else if(type.equals("findmachinist_service_range")){
					listzylx = serviceI.findByMarkEmc(1001);
					wThingTypeList = serviceI.findByMarkEmc(1002);
				}
				
			} catch (Exception e) {
				// On failure the cause's message is returned, or the exception's own message if
				// there is no cause; onPostExecute treats anything but the success literal as
				// failure.
				return e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
			}
			return "success";
		}
		@Override
		protected void onPostExecute(String result) {
			pd.dismiss();
			// This is an identity compare. It matches on success because doInBackground returns
			// the string literal "success", and equal literals share one interned instance.
			if(result != "success"){
				// Fully qualified because the imported UIUtil is the app's util class, which
				// serves the cache reads and writes here.
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(FindNewsTypeActivity.this, "获取类型信息失败");
			}else{
				if(type.equals("znh_zylx")){
					initUI();
					// Writes the cache only if none exists yet; a later open then parses it
					// instead of requesting.
					if(UIUtil.readFile("zylx") == null){
						Gson gson=new Gson();
						UIUtil.saveJsonToLocal(gson.toJson(listzylx), "zylx");
					}
				}else if(type.equals("findmachinist_service_range")){
					// initUIZWZL binds the crop kinds through wordTypeLists. The new list keeps
					// initUI's clear from emptying those entries before initUI rebinds the main
					// grid with work types.
					initUIZWZL();
					wordTypeLists = new ArrayList<ArgkindsBean>();
					initUI();
				}else if(type.equals("znh_zwzl")){
					if(UIUtil.readFile("zwzl") == null){
						Gson gsonzwzl=new Gson();
						UIUtil.saveJsonToLocal(gsonzwzl.toJson(wThingTypeList), "zwzl");
					}
				initUIZWZL();	
				}
				
			}
			super.onPostExecute(result);
		} 
		
	}
	
	/**
	 * Shows ArgkindsBean names as text cells and turns a tap into the activity result. It keeps
	 * the caller's list by reference, so changes the activity makes to that list reach it.
	 */
	private class GridViewAdapter extends BaseAdapter{
		
		private List<ArgkindsBean> workTypeListForBrand = new ArrayList<ArgkindsBean>();
		
		private LayoutInflater inflater;
		private Context mContext;
		/**
		 * Collects each holder created in getView.
		 */
		private HashSet<ViewHolder> allHolders;
		/**
		 * Sent as gxcode in querysupplyanddemand mode (3 for the service list); 0 when the
		 * two-argument constructor is used.
		 */
		private int typeForGx;
		class ViewHolder {
			TextView tv_moudle;
		} 
		
		
		private GridViewAdapter(Context context,List<ArgkindsBean> workTypeList) {
			// This clear runs on the adapter's own empty initial list before the field is pointed
			// at the caller's list, so the caller's data is left intact.
			workTypeListForBrand.clear();
			this.mContext = context;
			this.workTypeListForBrand = workTypeList;
			this.inflater = LayoutInflater.from(mContext);
			this.allHolders = new HashSet<ViewHolder>();
		}
		private GridViewAdapter(Context context,List<ArgkindsBean> workTypeList,int type) {
			workTypeListForBrand.clear();
			this.mContext = context;
			this.workTypeListForBrand = workTypeList;
			this.typeForGx=type;
			this.inflater = LayoutInflater.from(mContext);
			this.allHolders = new HashSet<ViewHolder>();
		}
		@Override
		public int getCount() {
			return workTypeListForBrand.size();
		}

		@Override
		public Object getItem(int arg0) {
			return workTypeListForBrand.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			
			ViewHolder holder = null;
			// New cells are inflated once and tagged with their holder; recycled cells reuse the
			// tagged holder.
			if(convertView==null){
				holder=new ViewHolder();
				convertView = inflater.inflate(R.layout.channel_item, null);
				holder.tv_moudle = (TextView) convertView.findViewById(R.id.text_item);
				convertView.setTag(holder);
				allHolders.add(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			// Text, background, colour and click listener are all reset on every bind, because a
			// recycled cell still carries the previous row's state and position.
			holder.tv_moudle.setText(workTypeListForBrand.get(position).getKindsName());
			holder.tv_moudle.setBackgroundResource(R.drawable.radiobtn_normal);
			holder.tv_moudle.setTextColor(getResources().getColor(R.color.deepGray));
			
			holder.tv_moudle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The extras depend on the mode; e.g. in znh_zylx, tapping "全部" returns
					// newsType "0" and newsTypeStr "全部".
					Intent data = new Intent();
					if(type.equals("znh_zylx")){
						data.putExtra("newsType", workTypeListForBrand.get(position).getGuid());
						data.putExtra("newsTypeStr", workTypeListForBrand.get(position).getKindsName());
					}else if(type.equals("znh_zwzl")){
						data.putExtra("workType", workTypeListForBrand.get(position).getGuid());
						data.putExtra("workTypeName", workTypeListForBrand.get(position).getKindsName());
					}else if(type.equals("surroundingKinds")){
						data.putExtra("surrounding_code", workTypeListForBrand.get(position).getGuid());
						data.putExtra("surrounding_name", workTypeListForBrand.get(position).getKindsName());
					}else if(type.equals("querysupplyanddemand")){
						data.putExtra("surrounding_code", workTypeListForBrand.get(position).getGuid());
						data.putExtra("surrounding_name", workTypeListForBrand.get(position).getKindsName());
						data.putExtra("gxcode",typeForGx+"");//1买，2卖
					}else if(type.equals("findmachinist_module_range")){
						data.putExtra("module_name", workTypeListForBrand.get(position).getKindsName());
						data.putExtra("module_code", workTypeListForBrand.get(position).getGuid()+"");
					}else if(type.equals("findmachinist_service_range")){
						data.putExtra("service_name", workTypeListForBrand.get(position).getKindsName());
						data.putExtra("service_code", workTypeListForBrand.get(position).getGuid()+"");
					}else if(type.equals("czb_firstLetter")){//常用语，首字母名称
						data.putExtra("czb_firstLetter_name", workTypeListForBrand.get(position).getKindsName());
					}else if(type.equals("czb_threeTerm")){
						data.putExtra("threeTermName", workTypeListForBrand.get(position).getKindsName());
						// The code source differs by kind. 服务范围 sends kindsMark as text ("0" for
						// "全部"); the other three send kindsCode, e.g. "2" for 厂家类型's "全部" and ""
						// for 维修资质's.
						if(threeTermKInds.equals("服务范围")){
							data.putExtra("threeTermCode", workTypeListForBrand.get(position).getKindsMark()+"");
						}else if(threeTermKInds.equals("厂家类型")){
							data.putExtra("threeTermCode", workTypeListForBrand.get(position).getKindsCode());
						}else if(threeTermKInds.equals("授权品牌")){
							data.putExtra("threeTermCode", workTypeListForBrand.get(position).getKindsCode());
						}else if(threeTermKInds.equals("维修资质")){
							data.putExtra("threeTermCode", workTypeListForBrand.get(position).getKindsCode());
						}
					}
					// setResult delivers this intent to the caller with RESULT_OK, and finish
					// closes the picker.
					data.setClass(FindNewsTypeActivity.this, QueryContionActivity.class);
					setResult(RESULT_OK, data);  
					finish();					
				}
			});
					
			
			return convertView;
		}
		
	}
	
	/**
	 * 获取商品类别，网络
	 */
	private class getWorkTypeForGx extends AsyncTask<Void, Void, List<ArgkindsBean>>{
		private SVProgressHUD pd;
		private int list_state = 0;//0成功，1没有数据，2请求失败
		private Context mContext;
		/**
		 * Receives the categories with "全部" prepended, and only when state is 0.
		 */
		private QuerySupplyAndDemand.TaskFinished taskFinish;
		
		private getWorkTypeForGx(Context context, QuerySupplyAndDemand.TaskFinished taskFinish) {
			this.mContext = context;
			this.taskFinish = taskFinish;
		}
		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(FindNewsTypeActivity.this);
			pd.showWithStatus("请求中...", true);
			super.onPreExecute();
		}
		@Override
		protected List<ArgkindsBean> doInBackground(Void... arg0) {
			try {
				IArgkindsService kindService = NaispWsContextEmc.getContext(
						"http://uc.service.example:9759/wsController/req").getManager(
						IArgkindsService.class, 10000);
				// Query template with an empty pCode and kindsMark 3; the reply also replaces the
				// workTypeList field.
				ArgkindsBean kindbean = new ArgkindsBean();
				kindbean.setpCode("");
				kindbean.setKindsMark(3);
				workTypeList = kindService.query(kindbean);
				// A null or empty reply sets state 1 but still returns the list; an exception sets
				// state 2 and returns null.
				if(workTypeList == null || workTypeList.size() == 0){
					list_state = 1;
				}
			} catch (Exception e) {
				list_state = 2;
				return null;
			}
			return workTypeList;
		}
		@Override
		protected void onPostExecute(List<ArgkindsBean> result) {
			if(pd != null){
				pd.dismiss();
			}
			//只缓存请求到的数据
			if(result != null && result.size() > 0 && UIUtil.readFile("buy") == null){
				Gson gsonzwzl=new Gson();
				UIUtil.saveJsonToLocal(gsonzwzl.toJson(result), "buy");
			}
			// State 0 means the result is non-null and non-empty, so the loop reads it directly;
			// e.g. two categories give a three-entry list starting with "全部".
			if(list_state == 0){
				List<ArgkindsBean> all=new ArrayList<ArgkindsBean>();
				ArgkindsBean bean=new ArgkindsBean();
				bean.setKindsMark(0);
				bean.setKindsName("全部");
				all.add(bean);
				for(int i=0;i<result.size();i++){
					all.add(result.get(i));
				}
				taskFinish.taskGetTypeFinished(all);
			}else if(list_state == 1){
				// mContext is the activity passed to the constructor.
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(mContext, "没有获取到商品类别信息");
			}else{
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(mContext, "获取商品类别信息失败");
			}
			super.onPostExecute(result);
		}
	}
	
	/**
	 *社会化服务 范围 任务体
	 */
	class FindServiceKindsTask extends AsyncTask<Void, Void, List<EmcDictionaryBean>> {
		private SVProgressHUD pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new SVProgressHUD(FindNewsTypeActivity.this);
			pd.showWithStatus("请求中...", true);
		}

		@Override
		protected List<EmcDictionaryBean> doInBackground(Void... params) {
			List<EmcDictionaryBean> list = null;
			try {
				// Clears the shared resultBeans before the request. On success resultBeans is
				// replaced by the reply; on failure it stays empty and null is returned.
				resultBeans.clear();
				EmcDictionaryServiceI serviceI = NaispWsContextEmc.getContext("http://emc.service.example/WebService/request").getManager(
						EmcDictionaryServiceI.class, 10000);// 发起网络请求
				resultBeans = serviceI.findByMark(2003);
			} catch (Exception e) {
				return list;
			}
			list = resultBeans;
			return list;
		}

		@Override
		protected void onPostExecute(List<EmcDictionaryBean> result) {
			super.onPostExecute(result);
			if (pd != null) {
				pd.dismiss();
			}
				// Null means the request failed. A non-null list is cached when nothing is cached
				// yet, even if it is empty, and an empty cached list later shows just "全部" through
				// initSurroundingKindsUIForGxService.
				if(result!=null){
					if(UIUtil.readFile("zfw")==null){
						Gson gson=new Gson();
						UIUtil.saveJsonToLocal(gson.toJson(result), "zfw");
					}
					// lis is refilled in place and bound with typeForGx 3 on the zzq grid,
					// matching the cached path.
					lis.clear();
					 if(result.size()>0){
						 ArgkindsBean bean=new ArgkindsBean();
						 bean.setKindsName("全部");
						 bean.setKindsMark(0);
						 bean.setGuid("0");
						 lis.add(bean);
						for(int i=0;i<result.size();i++){
							ArgkindsBean bean2=new ArgkindsBean();
							bean2.setKindsName(result.get(i).getTagName());
							// As in the cached path, "全部" here gets guid "0", and also kindsMark 0.
							bean2.setGuid(result.get(i).getCode()+"");
							lis.add(bean2);
						}
						GridViewAdapter adapter = new GridViewAdapter(FindNewsTypeActivity.this, lis,3);
						xzqh_gridview_zzq.setAdapter(adapter);
					}else {
						com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(FindNewsTypeActivity.this, "没有获取到类别信息");
					}			
					
				}else{
					com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(FindNewsTypeActivity.this, "获取类别信息失败");
				}
		}
	}
	/**
	 *社会化服务 范围 任务体Brand
	 */
	class FindBrandTask extends AsyncTask<Void, Void, List<EmcBrandBean>> {
		List<EmcBrandBean> beans;
		private SVProgressHUD pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new SVProgressHUD(FindNewsTypeActivity.this);
			pd.showWithStatus("请求中...", true);
		}

		@Override
		protected List<EmcBrandBean> doInBackground(Void... params) {
			List<EmcBrandBean> list = null;
			try {
				// The brand request gets a 60000 timeout, where the other requests here use 10000.
				EmcBrandServiceI serviceI = NaispWsContextEmc.getContext("http://emc.service.example/WebService/request").getManager(
						EmcBrandServiceI.class, 60000);// 发起网络请求
				beans=new ArrayList<EmcBrandBean>();
				beans=serviceI.findAllByType(0);
			} catch (Exception e) {
				return list;
			}
			list = beans;
			return list;
		}

		@Override
		protected void onPostExecute(List<EmcBrandBean> result) {
			super.onPostExecute(result);
			if (pd != null) {
				pd.dismiss();
			}
				if(result!=null){
					// Converts brands into dictionary beans holding only tagName and guid, the
					// shape initSurroundingKindsUIForBrand reads back from the "brand" cache.
					List<EmcDictionaryBean> list = new ArrayList<EmcDictionaryBean>();
					for (int i = 0; i < result.size(); i++) {
						EmcDictionaryBean bean=new EmcDictionaryBean();
						bean.setTagName(result.get(i).getBrandName());
						bean.setGuid(result.get(i).getGuid());
						list.add(bean);
					}
					// Cached only when no "brand" cache exists, including when the list is empty.
					if(UIUtil.readFile("brand")==null){
						Gson gson=new Gson();
						UIUtil.saveJsonToLocal(gson.toJson(list), "brand");
					}
					
					lis.clear();
					 // Entries match the cached path: "全部" with kindsCode "0", then each brand
					 // name with its guid as kindsCode. The two-argument adapter leaves typeForGx
					 // at 0, which the czb_threeTerm click branch does not read.
					 if(result.size()>0){//成功
						 ArgkindsBean bean=new ArgkindsBean();
						 bean.setKindsName("全部");
						 bean.setKindsCode("0");
						 lis.add(bean);
						for(int i=0;i<result.size();i++){
							ArgkindsBean bean2=new ArgkindsBean();
							bean2.setKindsName(result.get(i).getBrandName());
							bean2.setKindsCode(result.get(i).getGuid());
							lis.add(bean2);
						}
						GridViewAdapter adapter = new GridViewAdapter(FindNewsTypeActivity.this, lis);
						gridview_newsType.setAdapter(adapter);
					}else {
						com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(FindNewsTypeActivity.this, "没有获取到类别信息");
					}			
					
				}else{
					com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(FindNewsTypeActivity.this, "获取类别信息失败");
				}
		}
	}
	
}
