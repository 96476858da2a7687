/*
 * Lets the user pick a machinery kind by drilling down three levels, each shown as a grid of
 * single-choice check boxes. onCreate loads the first level through getQueryResultKindsAsyncTask.
 * A click in any grid records the kind's code and name and derives the level njpmNum from the
 * code's length. For the first two levels it then reruns the task to fill the next grid with that
 * kind's children. The task and the click handler share njpmNum, modleRangcode and the three list
 * fields, so njpmNum must hold the right level both when a query starts and when its result
 * arrives. When the activity is started with a "from" extra, the title bar's right text returns
 * the last picked code and name to the caller.
 */
package com.dordanix.galsazo_normal.ui.findmachinist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.service.IArgkindsService;
import com.dordanix.galsazo.bean.KeyValueBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo.modulepackage.xzqh.widget.FitGridView;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.findfarmwork.QueryContionActivity;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class MyBusRangeActivity extends BaseActivity implements OnClickListener {

	private View btnLoginSetSave;

	private String name;
	private List<KeyValueBean> plantDataList;
	private List<KeyValueBean> typedataList;
	private OptsharepreInterface share;
	List<EmcDictionaryBean> typelist = new ArrayList<EmcDictionaryBean>();
	List<EmcDictionaryBean> plantlist = new ArrayList<EmcDictionaryBean>();

	List<KeyValueBean> typeSelectlist = new ArrayList<KeyValueBean>();
	List<KeyValueBean> plantSelectlist = new ArrayList<KeyValueBean>();
	/**
	 * Level of the kind picked last, derived from its code length: 0 before any pick, then 1, 2 or
	 * 3 for codes of 3, 5 or 7 characters. It chooses both the query in doInBackground and the
	 * grid filled in onPostExecute.
	 */
	private int njpmNum = 0;
	private FitGridView jobTypeGridview;
	private FitGridView jobPlantGridview;
	private String from;
	/**
	 * Code and name of the kind picked last; the code is the parent code for the next query, and
	 * both are sent back as module_code and module_name.
	 */
	private String modleRangcode;
	private String modleRangName;
	private FitGridView bus_normal_type_gridview;
	/**
	 * Data behind the big, middle and small kind grids; a click position indexes into the list
	 * that njpmNum names, and each list is replaced by the newest query result for its level.
	 */
	List<ArgkindsBean> listBig=new ArrayList<ArgkindsBean>();
	List<ArgkindsBean> listLittle=new ArrayList<ArgkindsBean>();
	List<ArgkindsBean> listNormal=new ArrayList<ArgkindsBean>();
	/**
	 * Length of the last clicked kind code, 0 until the first click.
	 */
	private int kindsCodeSize=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_bus_range_activity);
		share = new OptsharepreInterface(this);
		from = getIntent().getStringExtra("from");
		btnLoginSetSave = (Button) findViewById(R.id.btnLoginSetSaveBus);
		jobTypeGridview = (FitGridView) findViewById(R.id.bus_big_type_gridview);
		jobPlantGridview = (FitGridView) findViewById(R.id.bus_littile_type_gridview);		
		bus_normal_type_gridview = (FitGridView) findViewById(R.id.bus_normal_type_gridview);		
		initTitleNew();
		// First load runs with njpmNum 0 and fills the big kind grid.
		new getQueryResultKindsAsyncTask().execute();
	}
	
	private void initTitleNew() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("农机类型");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		
		if(from==null){
			titleBar.getRightTextView().setVisibility(View.GONE);//隐藏掉 
		}else{
			titleBar.getRightTextView().setVisibility(View.VISIBLE);
		}
		titleBar.setRightText("确定");
		titleBar.setRightTextViewStyle();
		titleBar.setLeftImage(R.drawable.back_orange_shaixuan);
		
		// 设置titlebar背景图
		titleBar.setBackgroundResource(R.drawable.bg_location_search);

		titleBar.setLeftButtonClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBar.setRightTextClick(new OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				// Only when started with a "from" extra is the picked code and name sent back as
				// the result; otherwise the click does nothing (and the text is hidden).
				if(from!=null){//若果是  筛选 进来的  则不存值  只跳回去
					Intent intent = new Intent();
					intent.putExtra("module_name", modleRangName);
					intent.putExtra("module_code", modleRangcode);
					intent.setClass(MyBusRangeActivity.this, QueryContionActivity.class);
					MyBusRangeActivity.this.setResult(Activity.RESULT_OK, intent);
					finish();
				}
			}
		});
	}
	


	/**
	 * 用户增加修改
	 */
	private void updateLocalUser() {
		// Each preference is written only when the joined values are non-empty, so an empty
		// selection keeps whatever was stored before.
		if (!TextUtils.isEmpty(selectValuetoStr(this.plantSelectlist, false))) {
			this.share.putPres("jobberplants", selectValuetoStr(this.plantSelectlist, false));
		}

		if (!TextUtils.isEmpty(selectValuetoStr(this.typeSelectlist, false))) {
			this.share.putPres("jobberworktypes", selectValuetoStr(this.typeSelectlist, false));
		}
	}
	
	/**
	 * 将选项内容转成字符串，按逗号分割
	 * @param list 选项列表
	 * @param isKey 是否是key值
	 * @return 逗号分割的字符串
	 */
	private String selectValuetoStr(List<KeyValueBean> list, boolean isKey) {
		// Example: values "A" and "B" give "A,B"; an empty list gives an empty string.
		StringBuffer itemsb = new StringBuffer();
		for (KeyValueBean mKeyValueBean : list) {
			int indexs = list.indexOf(mKeyValueBean);
			if (indexs != 0) {
				itemsb.append(",");
			}
			if (isKey) {
				itemsb.append(mKeyValueBean.getKeyStr());
			} else {
				itemsb.append(mKeyValueBean.getValue());
			}

		}
		return itemsb.toString();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLoginSetSaveBus:
			// Reveals the right-hand OK text view when the save button is clicked.
			TextView textLogin = (TextView) findViewById(R.id.iv_right_ok_znh);
			textLogin.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	
	
	 /**
	  * Binds one grid of kinds to check boxes that act as a single-choice group within that grid.
	  */
	 private class GridViewAdapter extends BaseAdapter{
			private List<ArgkindsBean> workTypeList = new ArrayList<ArgkindsBean>();
			private LayoutInflater inflater;
			private Context mContext;
			/**
			 * Every holder this adapter has created, so checkSelected can reset all check boxes of
			 * the grid.
			 */
			private HashSet<ViewHolder> allHolders;
			
			private GridViewAdapter(Context context ,List<ArgkindsBean> workTypeList){
				this.workTypeList.clear(); 
				mContext = context;
				// The adapter keeps the caller's list itself, so it shares the object stored in
				// listBig, listLittle or listNormal.
				this.workTypeList = workTypeList;
				inflater = LayoutInflater.from(context);
				allHolders = new HashSet<ViewHolder>();
			}
			@Override
			public int getCount() { 
				return workTypeList.size();
			}

			@Override
			public Object getItem(int position) { 
				return workTypeList.get(position);
			}

			@Override
			public long getItemId(int position) { 
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) { 
				ViewHolder holder = null;
				if(convertView==null){
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.popupwindow_gridview_item_other,null);
					holder.cb = (CheckBox) convertView.findViewById(R.id.cb_item_need);
					convertView.setTag(holder);
					// Recycled views reuse their holder, so each holder is added only once.
					allHolders.add(holder);
				}else{
					holder = (ViewHolder) convertView.getTag();
				}
				// A null kind name shows as empty text.
				holder.cb.setText(workTypeList.get(position).getKindsName()==null?"":workTypeList.get(position).getKindsName());
			
				// A fresh listener is set on every bind, so a recycled check box reports its
				// current position.
				holder.cb.setOnClickListener(new CbListener(position)); 
				return convertView;
			}
			
			class ViewHolder {
				CheckBox cb;
			}
			
			public class CbListener implements OnClickListener{
				private int mPosition;
				public CbListener(int position) {
					mPosition = position;
				}

				@Override
				public void onClick(View v) { 
					// Marks only the clicked box in this grid before the level is worked out.
					checkSelected(v, mPosition);
					if(v.isClickable()){
						// Either branch stores the clicked code's length, and the level follows
						// from it: a 5-character code sets njpmNum to 2. A length other than 3, 5
						// or 7 leaves njpmNum as it was.
						if(kindsCodeSize<workTypeList.get(mPosition).getKindsCode().length()){
							kindsCodeSize=workTypeList.get(mPosition).getKindsCode().length();
							if(kindsCodeSize==3){njpmNum=1;}
							else if(kindsCodeSize==5){njpmNum=2;}
							else if(kindsCodeSize==7){njpmNum=3;}
						}else if(kindsCodeSize!=0){
							kindsCodeSize=workTypeList.get(mPosition).getKindsCode().length();
							if(kindsCodeSize==3){njpmNum=1;}
							else if(kindsCodeSize==5){njpmNum=2;}
							else if(kindsCodeSize==7){njpmNum=3;}
						}
						// The level, not the grid clicked, chooses the list read at mPosition. A
						// 3-character code reads listBig, hides both lower grids, then reloads
						// with njpmNum 1 to fill the middle grid.
						if(njpmNum==1){
							findViewById(R.id.tv_little).setVisibility(View.GONE);
							jobPlantGridview.setVisibility(View.GONE);		
							findViewById(R.id.tv_normal).setVisibility(View.GONE);
							bus_normal_type_gridview.setVisibility(View.GONE);		
							modleRangcode=listBig.get(mPosition).getKindsCode();
							modleRangName=listBig.get(mPosition).getKindsName();
							new getQueryResultKindsAsyncTask().execute();
						}else if(njpmNum==2){
							findViewById(R.id.tv_normal).setVisibility(View.GONE);
							bus_normal_type_gridview.setVisibility(View.GONE);		
							// A middle kind records the selection, hides the small-kind grid and
							// reloads with njpmNum 2, which queries that kind's children.
							modleRangcode=listLittle.get(mPosition).getKindsCode();
							modleRangName=listLittle.get(mPosition).getKindsName();
							new getQueryResultKindsAsyncTask().execute();
						}else{
							// At level 3 the pick is only recorded and no further query is made.
							modleRangcode=listNormal.get(mPosition).getKindsCode();
							modleRangName=listNormal.get(mPosition).getKindsName();
						}
					}
				}
				
			}
			
			/**
			 * Checks the clicked box and gives it the clicked background; every other holder of
			 * this adapter is unchecked and given the normal background.
			 */
			@SuppressLint("NewApi") private void checkSelected(View v ,int position){
				Iterator<ViewHolder> holderIterator = allHolders.iterator();
				while(holderIterator.hasNext()){
					ViewHolder holder = holderIterator.next();
					if(v == holder.cb){
						holder.cb.setChecked(true);
						holder.cb.setBackground(getResources().getDrawable(R.drawable.radiobtn_click));
					}else{
						holder.cb.setBackground(getResources().getDrawable(R.drawable.radiobtn_normal));
						holder.cb.setChecked(false);
					}
				}
			}
		}
	
	/**
	 * Queries the kinds for the current njpmNum off the UI thread and shows them in the matching
	 * grid, with a progress dialog in the meantime.
	 */
	private class getQueryResultKindsAsyncTask extends AsyncTask<Void, Void, List<ArgkindsBean>>{
		SVProgressHUD pd =null;
		List<ArgkindsBean> getResultBeans=new ArrayList<ArgkindsBean>();
		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(MyBusRangeActivity.this);
			pd.showWithStatus("加载中...，请稍后", true);
			
		}

		@Override
		protected List<ArgkindsBean> doInBackground(Void... arg0) {
			try {
				IArgkindsService kindService = NaispWsContextEmc.getContext(
						"http://ws.example:9759/wsController/req").getManager(
						IArgkindsService.class, 10000);
				// A level other than 0, 1 or 2 runs no query and returns this empty list.
				getResultBeans.clear();
				// Level 0 is the first load, made before any kind is picked. Levels 1 and 2 pass
				// modleRangcode as the parent code, so the result holds that kind's children.
				if(njpmNum==0) {//为0执行     1为大类      2为中类     3为小类
					List<ArgkindsBean> getResultBig=new ArrayList<ArgkindsBean>();
					getResultBig.clear();
					ArgkindsBean kindbean=new ArgkindsBean();
					kindbean.setpCode("");
					kindbean.setKindsMark(1);
					getResultBig=kindService.query(kindbean);
					getResultBeans=getResultBig;
				}else if(njpmNum==1){
					List<ArgkindsBean> getResultLittle=new ArrayList<ArgkindsBean>();
					ArgkindsBean kindbean=new ArgkindsBean();
					kindbean.setpCode(modleRangcode);
					kindbean.setKindsMark(1);
					getResultLittle=kindService.query(kindbean);
					getResultBeans=getResultLittle;
				}else if(njpmNum==2){
					List<ArgkindsBean> getResultNormal=new ArrayList<ArgkindsBean>();
					ArgkindsBean kindbean=new ArgkindsBean();
					kindbean.setpCode(modleRangcode);
					kindbean.setKindsMark(1);
					getResultNormal=kindService.query(kindbean);
					getResultBeans=getResultNormal;
				}
			} catch (Exception e) {
				Log.wtf("***", ""+e.toString());
				return null;
			}
			return getResultBeans;
		}
		
		@Override
		protected void onPostExecute(List<ArgkindsBean> result) {
			if(pd!=null){
				pd.dismiss();
			}
			if(result!=null){
				if(result.size()>0){
					// njpmNum is read again here, so it must still be the level the query ran for.
					if(njpmNum==0){
						// Clearing the old list also empties the old adapter's data, since the two
						// share it; the new adapter replaces it at once.
						listBig.clear();
						GridViewAdapter adapter=new GridViewAdapter(MyBusRangeActivity.this, result);
						listBig=result;
						jobTypeGridview.setAdapter(adapter);
					}else if(njpmNum==1){
						listLittle.clear();
						findViewById(R.id.tv_little).setVisibility(View.VISIBLE);
						jobPlantGridview.setVisibility(View.VISIBLE);		
						GridViewAdapter adapter=new GridViewAdapter(MyBusRangeActivity.this, result);
						listLittle=result;
						jobPlantGridview.setAdapter(adapter);
					}else{
						listNormal.clear();
						findViewById(R.id.tv_normal).setVisibility(View.VISIBLE);
						bus_normal_type_gridview.setVisibility(View.VISIBLE);		
						GridViewAdapter adapter=new GridViewAdapter(MyBusRangeActivity.this, result);
						listNormal=result;
						bus_normal_type_gridview.setAdapter(adapter);
					}
				}else{
					UIUtil.showMsg(MyBusRangeActivity.this, "没有信息");
				}
			}else{
				UIUtil.showMsg(MyBusRangeActivity.this, "获取信息失败");
			}
		}

	}
	
}
