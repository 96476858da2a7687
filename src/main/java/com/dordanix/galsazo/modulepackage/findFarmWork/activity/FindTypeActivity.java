/*
 * Shows a grid of dictionary entries for the user to pick one, then returns the pick to the caller
 * as this activity's result. The from extra decides which cached list is shown (key 1001 or 1002
 * in shared preferences), the title, and which extras carry the choice back. When a list is not
 * cached, a DictionaryClassAsyncTask is started, and a receiver registered in initTitle rebuilds
 * the grid when a broadcast with loadComplete true arrives. Each time initUI builds the grid, it
 * puts a 全部 entry with code 0 before the loaded entries and hands the combined list to
 * GridViewAdapter.
 */
package com.dordanix.galsazo.modulepackage.findFarmWork.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dictionary_class_lib.DictionaryClassAsyncTask;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo.modulepackage.xzqh.widget.FitGridView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FindTypeActivity extends Activity{
	private Activity ac;
	private OptsharepreInterface share;
	TextView titleName;
	FitGridView contantsType;
    TitleBar titlebar;
    /**
     * Selects the title bar style; it is 0 when the extra is absent, which leaves the default
     * style.
     */
    private int whitchApp;
    /**
     * Rows shown in the grid: the leading 全部 entry followed by getList. The adapter is given this
     * same list object.
     */
    private List<EmcDictionaryBean> list =new ArrayList<EmcDictionaryBean>();
    /**
     * The last list parsed from preferences; a failed parse leaves the previous value in place.
     */
    private List<EmcDictionaryBean> getList =new ArrayList<EmcDictionaryBean>();
    /**
     * Value of the from extra; it chooses the dictionary key, the receiver and the result extras.
     */
    private String type;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_type);
		doinit();
	}

	/**
	 * Order matters: initParam sets type and share, which the later steps read, and initTitle
	 * registers the receivers before initDictionary starts any load.
	 */
	private void doinit() {
		initParam();
		initWidget();
		initTitle();
		
		initDictionary();
	}

	private void initParam() {
		whitchApp = getIntent().getIntExtra("whitchApp", 0);
		type = getIntent().getStringExtra("from");
		share = new OptsharepreInterface(this);
		ac = this;
	}

	private void initWidget() {
		contantsType = (FitGridView)findViewById(R.id.contantsType);
		titleName = (TextView)findViewById(R.id.titleName);
	}

	private void initTitle() {
		titlebar = (TitleBar) findViewById(R.id.titleBar);
		// With 1, the title is centered in white with an orange back icon; 2 and 3 change only the
		// back icon.
		int titlePosition = Gravity.CENTER;
		switch (whitchApp) {
		case 1:
			titlebar.setTitlePosi(titlePosition);
			titlebar.setTitleTextColor(Color.WHITE);
			titlebar.setLeftImage(R.drawable.title_back_organge);

			break;
		case 2:
			titlebar.setLeftImage(R.drawable.back_green);

			break;
		case 3:
			titlebar.setLeftImage(R.drawable.title_back_blue);

			break;
		default:
			break;
		}
		titlebar.setLeftButtonClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FindTypeActivity.this.finish();
			}

		});

		// Only these two from values register a receiver, and onDestroy unregisters with the same
		// test, so each registration is paired with one unregistration.
		if (type.equals("znh_zylx")) {
			titleName.setText("作业类别");
			titlebar.setTitle("作业类别");
			IntentFilter intentFliter = new IntentFilter("1001");
			ac.registerReceiver(receiver, intentFliter);
		}else if (type.equals("znh_zwzl")) {
			// 注册作物种类的广播接收器
			titleName.setText("作物种类");
			titlebar.setTitle("作物种类");
			IntentFilter intentFilter1 = new IntentFilter("1002");
			ac.registerReceiver(reeviver1, intentFilter1);
		}
	}
	
	/**
	 * Both keys are checked whatever the type: a missing key starts a load for that key, and a
	 * cached one is parsed and shown. When both are cached, initUI runs twice. For other from
	 * values initUI does not parse again, so the grid shows the list parsed last here, which is
	 * 1001 when it is cached and parses.
	 */
	private void initDictionary() {
		if (TextUtils.isEmpty(share.getPres("1002"))) {
			new DictionaryClassAsyncTask(ac, 1002, true, false).execute();
		} else {
			Gson gson = new Gson();
			try {
				getList = gson.fromJson(
						share.getPres("1002").trim(),
						new TypeToken<List<EmcDictionaryBean>>() {
						}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
			initUI();
		}

		if (TextUtils.isEmpty(share.getPres("1001"))) {
			new DictionaryClassAsyncTask(ac, 1001, true, false).execute();
		} else {
			Gson gson = new Gson();
			try {
				getList = gson.fromJson(
						share.getPres("1001").trim(),
						new TypeToken<List<EmcDictionaryBean>>() {
						}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
			initUI();
		}
	}
	
	/**
	 * Returns without touching the grid while the list for the current type is still missing.
	 * Otherwise it parses that list again, so the rows match type even if the caller just parsed
	 * the other key.
	 */
	private void initUI(){
		if (type.equals("znh_zylx") && TextUtils.isEmpty(share.getPres("1001"))
				|| type.equals("znh_zwzl") && TextUtils.isEmpty(share.getPres("1002"))) {
			return;
		}
		Gson gson = new Gson();
		if (type.equals("znh_zylx")) {
		try {
			getList = gson.fromJson(share
					.getPres("1001").trim(),
					new TypeToken<List<EmcDictionaryBean>>() {
					}.getType());
		} catch (Exception e) {

			e.printStackTrace();
		}
	} else if (type.equals("znh_zwzl")) {
		try {
			getList = gson.fromJson(share
					.getPres("1002").trim(),
					new TypeToken<List<EmcDictionaryBean>>() {
					}.getType());
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
		
	// Clearing first lets initUI run again, from initDictionary or a receiver, without duplicating
	// rows. Example: a cached list of 3 entries gives 4 rows, with 全部 at position 0 and code 0.
	list.clear();
	EmcDictionaryBean bean1 = new EmcDictionaryBean();
	bean1.setCode(0);
	bean1.setName("全部");
	list.add(bean1);
	
	for (int i = 0; i < getList.size(); i++) {
		list.add(getList.get(i));
	}
		// A new adapter is made on each call, bound to the same list object.
		GridViewAdapter adapter = new GridViewAdapter(this, list);
		contantsType.setAdapter(adapter);
	}
	@Override
	protected void onDestroy() {
		if (type.equals("znh_zylx")) {
			ac.unregisterReceiver(receiver);
		} else if (type.equals("znh_zwzl")) {
			ac.unregisterReceiver(reeviver1);
		}
		super.onDestroy();
	}

	/**
	 * Listens for action 1001. Only an intent whose loadComplete extra is true triggers a rebuild;
	 * other intents are ignored.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// 判断字典是否已加载完成
			if (intent.getBooleanExtra("loadComplete", false)) {

				Gson gson = new Gson();
				try {
					getList = gson.fromJson(share
							.getPres("1001").trim(),
							new TypeToken<List<EmcDictionaryBean>>() {
							}.getType());
				} catch (Exception e) {

					e.printStackTrace();
				}
				initUI();
			}
		}
	};
	
	/**
	 * Works like receiver, but for action and key 1002.
	 */
	private BroadcastReceiver reeviver1 = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// 判断字典是否已加载完成
			if (intent.getBooleanExtra("loadComplete", false)) {

				Gson gson = new Gson();
				try {
					getList = gson.fromJson(share
							.getPres("1002").trim(),
							new TypeToken<List<EmcDictionaryBean>>() {
							}.getType());
				} catch (Exception e) {

					e.printStackTrace();
				}
				initUI();
		
			}
						
		}
	};
	
	/**
	 * Binds each EmcDictionaryBean to a channel_item cell and turns a click into the activity's
	 * result.
	 */
	private class GridViewAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater inflater;
		private HashSet<ViewHolder> allHolders;

		private List<EmcDictionaryBean> workTypeListForBrand = new ArrayList<EmcDictionaryBean>();
		/**
		 * Sent back as gxcode for querysupplyanddemand. It stays 0 with the two-argument
		 * constructor, which is the one initUI uses.
		 */
		private int typeForGx;

		private GridViewAdapter(Context context,
				List<EmcDictionaryBean> workTypeListForBrand) {
			// This clears the field's initial empty list. The next line replaces it with the
			// caller's list, kept by reference.
			this.workTypeListForBrand.clear();
			this.mContext = context;
			this.workTypeListForBrand = workTypeListForBrand;
			this.inflater = LayoutInflater.from(context);
			allHolders = new HashSet<ViewHolder>();
		}

		private GridViewAdapter(Context context,
				List<EmcDictionaryBean> workTypeListForloachine, int type) {
			this.workTypeListForBrand.clear();
			this.mContext = context;
			this.workTypeListForBrand = workTypeListForloachine;
			typeForGx = type;
			this.inflater = LayoutInflater.from(context);
			allHolders = new HashSet<ViewHolder>();
		}

		

		@Override
		public int getCount() {
			return workTypeListForBrand.size();
		}

		@Override
		public Object getItem(int position) {
			return workTypeListForBrand.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup viewGroup) {
			final ViewHolder holder;

			// Inflates and tags a new cell only when no recycled view is passed; a recycled cell
			// reuses its tagged holder.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.channel_item, null);
				holder.tv_moudle = (TextView) convertView
						.findViewById(R.id.text_item);
				convertView.setTag(holder);
				allHolders.add(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();

			}
			holder.tv_moudle.setText(workTypeListForBrand.get(position)
					.getName());
			// Background and text color are reset on every bind so that a recycled cell does not
			// keep an earlier look.
			holder.tv_moudle.setBackgroundResource(R.drawable.radiobtn_normal);
			holder.tv_moudle.setTextColor(getResources().getColor(
					R.color.deepGray));
			
			// A new listener is set on each bind, with position captured as final, so a tap reads
			// the entry at that position.
			holder.tv_moudle.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent data = new Intent();
					// Extra names, and the field sent as the code, depend on type: the two
					// dictionary types send getCode as a string, and the others send getGuid.
					// Example: tapping 全部 under znh_zylx sends newsType "0" and newsTypeStr 全部. A
					// type with no match sends an intent with no extras.
					if (type.equals("znh_zylx")) {
						data.putExtra("newsType", ""
										+ workTypeListForBrand.get(position)
												.getCode());
						data.putExtra("newsTypeStr",
								workTypeListForBrand.get(position).getName());
					} else if (type.equals("znh_zwzl")) {
						data.putExtra("workType", ""
								+ workTypeListForBrand.get(position).getCode());
						data.putExtra("workTypeName", workTypeListForBrand
								.get(position).getName());
					}else if (type.equals("surroundingKinds")) {	
						data.putExtra("surrounding_code",workTypeListForBrand.get(position).getGuid());
						
						data.putExtra("surrounding_name", workTypeListForBrand.get(position).getName());
					}else if (type.equals("querysupplyanddemand")) {
						data.putExtra("surrounding_code",workTypeListForBrand.get(position).getGuid());
						
						data.putExtra("surrounding_name", workTypeListForBrand.get(position).getName());		
						data.putExtra("gxcode", "" + typeForGx);
					}else if (type.equals("findmachinist_module_range")) {
						data.putExtra("module_name",workTypeListForBrand.get(position).getName());
						
						data.putExtra("module_code", "" + workTypeListForBrand.get(position).getGuid());
					}else if (type.equals("findmachinist_service_range")) {
						data.putExtra("service_name",workTypeListForBrand.get(position).getName());
						
						data.putExtra("service_code", "" + workTypeListForBrand.get(position).getGuid());
					}
					data.setClass(FindTypeActivity.this, QueryContionActivity.class);
					// RESULT_OK with these extras goes back to the activity that started this one
					// for a result; finish then closes the grid.
					setResult(Activity.RESULT_OK, data);
					finish();
				}
			});
			
			return convertView;
		}

		class ViewHolder {
			TextView tv_moudle;
		}

	}
}
