/*
 * Lets a driver view and change two multi-select lists, crop types and work types, and save them
 * to a remote driver record. On creation, getJobberServiceTask loads the driver's current
 * selections into plantSelectlist and typeSelectlist and copies them into preferences. It then
 * loads the two option dictionaries, from local JSON files if both exist, otherwise through
 * GetEmcListTask, and initData turns them into grid rows. Grid clicks toggle entries in the
 * selection lists. The save button runs UpdateInfoTask, which writes the selected ids to the
 * server, updates preferences on success and closes the screen.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.dirver.EmcDriverBean;
import com.cyvonia.galsazo.emc.service.dirver.EmcDriverServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.dordanix.galsazo.bean.KeyValueBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo.modulepackage.xzqh.widget.FitGridView;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.GridViewRadioAdapter;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.UIUtil;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置（种类）
 */
public class SettingServiceRangeActivity extends BaseActivity implements
		View.OnClickListener {
	private View btnLoginSetSave;
	private FitGridView jobTypeGridview;
	private FitGridView jobPlantGridview;
	/**
	 * Used for preference writes and for the guid read during saving; share, a second instance on
	 * the same context, supplies the guid for the initial load.
	 */
	private OptsharepreInterface sharePre;
	/**
	 * Dictionary entries for work types; replaced either by JSON parsed from the cached file or by
	 * the remote lookup before initData runs.
	 */
	List<EmcDictionaryBean> typelist = new ArrayList<EmcDictionaryBean>();
	List<EmcDictionaryBean> plantlist = new ArrayList<EmcDictionaryBean>();
	/**
	 * Grid rows built by initData from the dictionaries, with the dictionary guid as key and its
	 * name as value; the click handlers index into them by grid position.
	 */
	private List<KeyValueBean> typedataList;
	private List<KeyValueBean> plantDataList;

	/**
	 * Intent extra: when absent, the title bar's right text is hidden; when present, the save
	 * button is hidden.
	 */
	private String from;
	private OptsharepreInterface share;
	private String name;
	/**
	 * Current selections, filled first from the server record and then toggled by grid clicks; the
	 * same instances are handed to the adapters and read when saving.
	 */
	List<KeyValueBean> typeSelectlist = new ArrayList<KeyValueBean>();
	List<KeyValueBean> plantSelectlist = new ArrayList<KeyValueBean>();

	/**
	 * Views are looked up before initTitleNew, because initTitleNew may hide btnLoginSetSave; the
	 * load task is started last, so its callbacks find the views and preferences ready.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_service_range_activity);
		share = new OptsharepreInterface(this);
		from = getIntent().getStringExtra("from");
		btnLoginSetSave = (Button) findViewById(R.id.btnLoginSetSave);
		jobTypeGridview = (FitGridView) findViewById(R.id.job_type_gridview);
		jobPlantGridview = (FitGridView) findViewById(R.id.job_plant_gridview);

		initTitleNew();
		sharePre = new OptsharepreInterface(this);
		setListener();
		new getJobberServiceTask().execute();
	}

	/**
	 * 统一titlebar
	 */
	private void initTitleNew() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("我的服务");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		if (from == null) {
			titleBar.getRightTextView().setVisibility(View.GONE);
		} else {
			btnLoginSetSave.setVisibility(View.GONE);
		}
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setBackgroundColor(getResources().getColor(
				R.color.themeOrangeNew_new));
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				SettingServiceRangeActivity.this.finish();
			}
		});
	}

	private void setListener() {
		btnLoginSetSave.setOnClickListener(this);

	}

	/**
	 * 校验数据
	 */
	public boolean validate() {
		return true;

	}

	/**
	 * 初始化化数据
	 */
	private void initData() {
		// Must run only after typelist and plantlist are filled; each dictionary entry becomes one
		// grid row, e.g. guid "g1" with name "Rice" gives key "g1" and value "Rice".
		typedataList = new ArrayList<KeyValueBean>();
		for (int i = 0; i < typelist.size(); i++) {
			KeyValueBean bean = new KeyValueBean();
			bean.setKeyStr(typelist.get(i).getGuid());
			bean.setValue(typelist.get(i).getName());
			typedataList.add(bean);
		}
		plantDataList = new ArrayList<KeyValueBean>();
		for (int i = 0; i < plantlist.size(); i++) {
			KeyValueBean bean = new KeyValueBean();
			bean.setKeyStr(plantlist.get(i).getGuid());
			bean.setValue(plantlist.get(i).getName());
			plantDataList.add(bean);
		}
		setAdapter();

	}

	/**
	 * Each adapter gets the selection list that its click handler edits, so both work on the same
	 * selection state.
	 */
	private void setAdapter() {
		jobPlantGridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		final GridViewRadioAdapter adapter = new GridViewRadioAdapter(
				this, plantDataList, true, plantSelectlist);
		jobPlantGridview.setAdapter(adapter);
		jobPlantGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// 点击改变该item的选择状态，并同步已选列表
				adapter.changeState(position);
				KeyValueBean bean = plantDataList.get(position);
				// Toggles by matching on value (name), not key: with selections [A, B], clicking C
				// checks A, then reaches the last index at B without a match and appends a copy of
				// C; clicking B instead removes it and stops.
				if (plantSelectlist.size() > 0) {

					for (int i = 0; i < plantSelectlist.size(); i++) {
						if (plantSelectlist
								.get(i)
								.getValue()
								.equals(plantDataList.get(position).getValue())) {
							plantSelectlist.remove(i);
							break;
						} else if (i == plantSelectlist.size() - 1) {
							KeyValueBean beanNew = new KeyValueBean();
							beanNew.setValue(plantDataList.get(position)
									.getValue());
							beanNew.setKeyStr(plantDataList.get(position)
									.getKeyStr());
							plantSelectlist.add(beanNew);
							break;
						}
					}
				} else {
					// With no selections the loop cannot run, so the row bean itself is added
					// rather than a copy.
					plantSelectlist.add(bean);
				}
			}
		});

		jobTypeGridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		final GridViewRadioAdapter adaptertype = new GridViewRadioAdapter(
				this, typedataList, true, typeSelectlist);
		jobTypeGridview.setAdapter(adaptertype);
		jobTypeGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// 点击改变该item的选择状态，并同步已选列表
				adaptertype.changeState(position);
				KeyValueBean bean = typedataList.get(position);

				// Same toggle rule as the crop grid: remove on a name match, otherwise append a
				// copy once the last entry has been checked.
				if (typeSelectlist.size() > 0) {
					for (int i = 0; i < typeSelectlist.size(); i++) {
						if (typeSelectlist
								.get(i)
								.getValue()
								.equals(typedataList.get(position).getValue())) {
							typeSelectlist.remove(i);
							break;
						} else if (i == typeSelectlist.size() - 1) {
							KeyValueBean beanNew = new KeyValueBean();
							beanNew.setValue(typedataList.get(position)
									.getValue());
							beanNew.setKeyStr(typedataList.get(position)
									.getKeyStr());
							typeSelectlist.add(beanNew);
							break;
						}
					}
				} else {
					typeSelectlist.add(bean);
				}

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLoginSetSave:
			// validate always returns true, so every click starts a save.
			if (validate()) {
				new UpdateInfoTask().execute();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 修改完后，更新本地保存的服务种类和作业类型
	 */
	private void updateLocalUser() {
		// Writes happen only when the name string is non-empty, so a list with no selections
		// leaves the stored values unchanged.
		if (!TextUtils.isEmpty(selectValuetoStr(plantSelectlist, false))) {
			sharePre.putPres("jobberplants",
					selectValuetoStr(plantSelectlist, false));
			sharePre.putPres("jobberplantids",
					selectValuetoStr(plantSelectlist, true));
		}
		if (!TextUtils.isEmpty(selectValuetoStr(typeSelectlist, false))) {
			sharePre.putPres("jobberworktypes",
					selectValuetoStr(typeSelectlist, false));
			sharePre.putPres("jobberworktypeids",
					selectValuetoStr(typeSelectlist, true));
		}
	}

	/**
	 * 集合转为逗号分隔的字符串
	 */

	private String selectValuetoStr(List<KeyValueBean> list, boolean isKey) {
		StringBuffer buffer = new StringBuffer();
		for (KeyValueBean bean : list) {
			// A comma goes before every item whose indexOf result is not 0; e.g. entries named
			// Rice and Wheat give "Rice,Wheat", and an empty list gives "".
			int i = list.indexOf(bean);
			if (i != 0) {
				buffer.append(",");
			}
			if (isKey) {
				buffer.append(bean.getKeyStr());
			} else {
				buffer.append(bean.getValue());
			}
		}
		return buffer.toString();
	}

	/** 获取机手服务信息的异步任务 **/
	class getJobberServiceTask extends
			AsyncTask<String, Integer, EmcDriverBean> {
		SVProgressHUD pd = null;
		EmcDriverBean list;

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(SettingServiceRangeActivity.this);
			pd.showWithStatus("加载中...", true);
		}

		@Override
		protected EmcDriverBean doInBackground(String... params) {
			try {

				EmcDriverServiceI service = NaispWsContextEmc
						.getContext("http://api.service.example/WebService/request")
						.getManager(EmcDriverServiceI.class, 10000);

				// Any exception, including a failed call, makes this method return null, and
				// onPostExecute then skips the record step.
				list = service.findDriverByUserGuid(share.getPres("guid"));
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return list;
		}

		@Override
		protected void onPostExecute(EmcDriverBean result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (result != null) {

				if (result.getCropTypeNames() != null) {
					sharePre.putPres("jobberplants",
							result.getCropTypeNames());
					sharePre.putPres("jobberplantids",
							result.getCropTypes());

					// Names and ids are split on commas and paired by position, so the i-th name
					// gets the i-th id.
					String[] stringArrCropName = result.getCropTypeNames()
							.split(",");
					String[] stringArrCropId = result.getCropTypes().split(",");
					for (int i = 0; i < stringArrCropName.length; i++) {

						KeyValueBean bean = new KeyValueBean();
						bean.setKeyStr(stringArrCropId[i]);
						bean.setValue(stringArrCropName[i]);
						plantSelectlist.add(bean);
					}
				}
				if (result.getWorkTypeNames() != null) {
					sharePre.putPres("jobberworktypes",
							result.getWorkTypeNames());
					sharePre.putPres("jobberworktypeids",
							result.getWorkTypes());

					String[] stringArrWorkTypeName = result.getWorkTypeNames()
							.split(",");
					String[] stringArrWorkTypeId = result.getWorkTypes().split(
							",");
					for (int i = 0; i < stringArrWorkTypeName.length; i++) {

						KeyValueBean bean = new KeyValueBean();
						bean.setKeyStr(stringArrWorkTypeId[i]);
						bean.setValue(stringArrWorkTypeName[i]);
						typeSelectlist.add(bean);
					}

				}
				// Stored whenever a record was returned, even if both type fields were null.
				sharePre.putPres("JobberGuid", result.getDriverUserGuid());
			}
			//如果有本地数据，不再请求
			if (UIUtil.readFile("zylx") != null
					&& UIUtil.readFile("zwzl") != null) {
			// Runs after the record handling whether or not a record was returned; zylx holds the
			// work-type list and zwzl the crop list, both as JSON arrays of dictionary beans.
			String json = UIUtil.readFile("zylx");
			Gson gson = new Gson();
			typelist = gson.fromJson(json.trim(),
					new TypeToken<List<EmcDictionaryBean>>() {
					}.getType());
			String jsonzwzl = UIUtil.readFile("zwzl");
			Gson gsonzwzl = new Gson();
			plantlist = gsonzwzl.fromJson(jsonzwzl.trim(),
					new TypeToken<List<EmcDictionaryBean>>() {
					}.getType());
			initData();
			}else{
			// Reached when either cache file is missing; both dictionaries are then fetched again.
			new GetEmcListTask().execute();
			}

		}

	}

	/***
	 * 访问emc请求服务类别，作业类型的数据
	 * 
	 */
	class GetEmcListTask extends AsyncTask<Void, Void, String> {
		SVProgressHUD pd = null;

		protected void onPreExecute() {
			super.onPreExecute();
			pd = new SVProgressHUD(SettingServiceRangeActivity.this);
			pd.showWithStatus("加载中...", true);
		}

		@Override
		protected String doInBackground(Void... params) {

			try {
				EmcUserCenterServiceI serviceI = NaispWsContextEmc
						.getContext("http://api.service.example/WebService/request").getManager(
								EmcUserCenterServiceI.class, 10000);

				// Assigns the activity's fields from the background thread; onPostExecute reads
				// them after this returns.
				typelist = serviceI.findByMarkEmc(1001);
				plantlist = serviceI.findByMarkEmc(1002);
			} catch (Exception e) {
				e.printStackTrace();
				return "error";
			}
			return "success";
		}

		@Override
		protected void onPostExecute(String result) {
			if (pd != null) {
				pd.dismiss();
			}

			if (result.equals("success")) {
				// Each list is cached only if its file is absent, so a file that already exists
				// keeps its current content.
				if (UIUtil.readFile("zylx") == null) {
					Gson gson = new Gson();
					String nodeListsNew = gson.toJson(typelist);
					UIUtil.saveJsonToLocal(nodeListsNew, "zylx");
				}
				if (UIUtil.readFile("zwzl") == null) {
					Gson gsonzwzl = new Gson();
					String nodeListsNewzwzl = gsonzwzl.toJson(plantlist);
					UIUtil.saveJsonToLocal(nodeListsNewzwzl, "zwzl");
				}

				// initData runs only on success; on error the grids stay without adapters and only
				// a message is shown.
				initData();
			} else {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(
						SettingServiceRangeActivity.this, "请求服务器异常");
			}

		}
	}

	/***
	 * 保存服务类别、服务种类至服务器
	 * 
	 */
	class UpdateInfoTask extends AsyncTask<String, Integer, Boolean> {
		SVProgressHUD pd;
		boolean out = false;

		@Override
		protected void onPreExecute() {
			pd = new SVProgressHUD(SettingServiceRangeActivity.this);

			pd.showWithStatus("正在保存，请稍后", true);
		}

		@Override
		protected Boolean doInBackground(String... arg0) {
			try {

				EmcDriverServiceI service = NaispWsContextEmc
						.getContext("http://api.service.example/WebService/request").getManager(
								EmcDriverServiceI.class, 10000);

				// The current record is fetched again here, so only the two type fields below
				// change and the other fields come from the server copy.
				EmcDriverBean bean = service.findDriverByUserGuid(sharePre.getPres("guid"));
				List<KeyValueBean> plantSelectlistNew = new ArrayList<KeyValueBean>();
				// Entries with an empty key or value are collected first and removed in a second
				// pass, so no index shifts while the list is being scanned.
				for (int i = 0; i < plantSelectlist.size(); i++) {
					if (TextUtils.isEmpty(plantSelectlist.get(i).getKeyStr())
							|| TextUtils.isEmpty(plantSelectlist.get(i)
									.getValue())) {
						plantSelectlistNew.add(plantSelectlist.get(i));
					}
				}
				for (int i = 0; i < plantSelectlistNew.size(); i++) {
					plantSelectlist.remove(plantSelectlistNew.get(i));
				}
				List<KeyValueBean> typeSelectlistNew = new ArrayList<KeyValueBean>();
				for (int i = 0; i < typeSelectlist.size(); i++) {
					if (TextUtils.isEmpty(typeSelectlist.get(i).getKeyStr()) || TextUtils
							.isEmpty(typeSelectlist.get(i).getValue())) {
						typeSelectlistNew.add(typeSelectlist.get(i));
					}
				}
				for (int i = 0; i < typeSelectlistNew.size(); i++) {
					typeSelectlist.remove(typeSelectlistNew.get(i));
				}
				// Only ids are sent, joined by commas; a null record from the lookup makes this
				// line throw, and the catch turns that into false.
				bean.setCropTypes(selectValuetoStr(plantSelectlist, true));
				bean.setWorkTypes(selectValuetoStr(typeSelectlist, true));
				// The result of updateDriver becomes the task's result and decides which message
				// onPostExecute shows.
				out = service.updateDriver(bean);// 更新用户信息
			} catch (Exception e) {
				e.printStackTrace();
				out = false;
			}
			return out;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (result) {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(
						SettingServiceRangeActivity.this, "设置成功", false);
				// Runs after the blank entries were stripped in doInBackground, so the preferences
				// get the same cleaned lists that were sent.
				updateLocalUser();
			} else {
				com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(
						SettingServiceRangeActivity.this, "设置失败");
			}
			// Local preferences are updated only when the server update succeeded; the screen
			// closes either way.
			finish();
		}
	}
}
