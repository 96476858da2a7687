/*
 * Shows one crop kind's operation figures for a province in a set of text fields, fetched in the
 * background. newInstance packs a kind code and a province into the arguments, onCreate reads them
 * back, and onCreateView binds the fields and marks the view prepared. A fetch starts once the
 * view is prepared and the fragment is visible, or when a picker activity returns a new kind and
 * province to onActivityResult. The background task stores the parsed JSON in a shared field. On
 * state "1", setData copies its values into the fields; otherwise nine fields show "-".
 */
package com.dordanix.galsazo_normal.ui.operationguid;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyvonia.ui.widget.ProgressDialogStyle;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.xzqh.bean.CityBean;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.Constants;
import com.dordanix.galsazo_normal.util.UIUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class CornFragment extends Fragment {

	private View view;
	private Context context;
	private int kinds;
	/**
	 * Static, so every CornFragment instance shares one province and the last write wins.
	 */
	public static String province;
	private EditText et_area,et_complete,et_start_time,et_end_time,et_bendi_count_machine_normal,et_count_machine,et_price,et_scale,et_all_area,et_waichu_count_machine_normal,et_bendi_jishou_price;
	private MyApp app;
	private OptsharepreInterface share;
	private Calendar c = null;
	private Dialog pd = null;
	private CityBean cityBean;
	/**
	 * Tracks whether the fragment is currently visible to the user, as set by setUserVisibleHint.
	 */
	private boolean isShowload = false;
	Bundle bundle;
	/**
	 * Becomes true only after the fields are bound, so lazyLoad never fills views that do not
	 * exist yet.
	 */
	private boolean isPrepared;
	

	/**
	 * onCreate overwrites kinds from the arguments, so a value set here before onCreate is lost.
	 */
	public  void setKinds(int kind){
		this.kinds = kind;
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must be non-null here; newInstance guarantees this by always setting a
		// Bundle.
		kinds = getArguments().getInt("kinds");
		province = getArguments().getString("province");
		app = (MyApp) getActivity().getApplicationContext();
		c = Calendar.getInstance();
		share = new OptsharepreInterface(getActivity());
		context=getActivity();



	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.cornfragment_info, null);

		initWidget();


		// If setUserVisibleHint(true) arrived before the view existed, lazyLoad skipped it; this
		// call makes up for that once the fields are bound.
		isPrepared = true;
		lazyLoad();
		return view;
	}


	/**
	 * Both flags are needed. For example, a visible hint before onCreateView leaves isPrepared
	 * false and nothing loads; the later call from onCreateView then finds both flags true and
	 * fetches.
	 */
	private void lazyLoad() {
		if(isPrepared && isShowload){
			getTask();

		}
	}

	private void getTask() {
		getInfoAsyncTask getinfoTask = new getInfoAsyncTask();
		getinfoTask.execute();
	}


	private void initWidget() {
		et_all_area = (EditText) view.findViewById(R.id.et_all_area);
		et_area = (EditText) view.findViewById(R.id.et_area);//适宜作业面积
		et_start_time = (EditText) view.findViewById(R.id.et_start_time);
		et_end_time = (EditText) view.findViewById(R.id.et_end_time);
		et_bendi_count_machine_normal = (EditText) view.findViewById(R.id.et_bendi_count_machine_normal);
		et_waichu_count_machine_normal = (EditText) view.findViewById(R.id.et_waichu_count_machine_normal);
		et_count_machine = (EditText) view.findViewById(R.id.et_count_machine_normal);
		et_bendi_jishou_price = (EditText) view.findViewById(R.id.et_bendi_jishou_price);
		et_price = (EditText) view.findViewById(R.id.et_price);
		et_complete = (EditText) view.findViewById(R.id.et_complete);
		et_scale = (EditText) view.findViewById(R.id.et_scale);//作业规模


	}

	@Override
	public void onResume() {
		super.onResume();
		context=getActivity();
		// Re-finds the fields in the current view so later setText calls hit the views now on
		// screen.
		initWidget();
		Log.wtf("onResume","onResume");

	}

	public static Fragment newInstance(int title, String province) {
		CornFragment fragment= new CornFragment();
		Bundle b= new Bundle();
		// title is an index into Constants.TITLEZYZN and must be within its bounds; the stored
		// value is the kind code at that index, not the index itself.
		b.putInt("kinds",Constants.TITLEZYZN[title]);
		b.putString("province",province);
		fragment.setArguments(b);
		return fragment;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// 选择页面未返回数据（如直接返回）时不处理
		if(data==null||data.getExtras()==null){
			return;
		}
		bundle = data.getExtras();
		// kinds comes back as a string, since LocProvince stores kinds+"". A non-numeric value
		// would throw NumberFormatException here.
		kinds =Integer.parseInt(bundle.getString("kinds"));//得到新Activity 关闭后返回的数据
		// Prefers the province name inside a returned CityBean; without one, it falls back to a
		// plain "province" string extra.
		if(bundle.getSerializable("citybean")==null){
			province = bundle.getString("province");
		}else{
			CityBean citybean = (CityBean) bundle.getSerializable("citybean");
			province=citybean.getProvinceName();
		}
		// Fetches right away, without checking isShowload, because the user just picked new
		// values.
		getTask();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			isShowload = true;
			lazyLoad();
		} else {
			isShowload = false;
		}
	}

	private class getInfoAsyncTask extends AsyncTask<Void,Void,String>{
		String outString;
		/**
		 * The task's own dialog, separate from the fragment's pd field, so onPostExecute dismisses
		 * exactly the dialog this run showed.
		 */
		Dialog pd=null;

		@Override
		protected void onPreExecute() {
			// Uses the context set in onCreate and refreshed in onResume.
			pd= ProgressDialogStyle.createLoadingDialog(context, "加载中...");
			pd.show();
		}

		@Override
		protected String doInBackground(Void...params) {
			try {
				URL url = new URL("");

				HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
				httpURLConnection.setRequestMethod("POST");
				httpURLConnection.setDoInput(true);
				httpURLConnection.setRequestProperty("Charset", "UTF-8");

				InputStream is = httpURLConnection.getInputStream();
				String srt = UIUtil.convertStreamToString(is);
				Log.wtf("InputStream", srt);
				is.close();

				// The whole response is kept in the fragment's jsonObject field so setData can
				// read it on the UI thread; only the state string is returned.
				jsonObject = new JSONObject(srt);
				outString = jsonObject.getString("state");



			}catch (Exception e){
				// On any failure, outString stays null, so onPostExecute takes the "-" branch.
				Log.e("getInfoAsyncTask", "fetch failed", e);
			}
			return outString;
		}

		@Override
		protected void onPostExecute(String result) {
			if(pd!=null){
				pd.dismiss();
			}
			// Only the state "1" counts as success; null and any other state both clear the fields
			// to "-".
			if(result!=null&&result.equals("1")){
				setData();
			}else{
				et_all_area.setText("-");
				et_area.setText("-");
				et_start_time.setText("-");
				et_end_time.setText("-");
				et_bendi_count_machine_normal.setText("-");
				et_waichu_count_machine_normal.setText("-");
				et_count_machine.setText("-");
				et_bendi_jishou_price.setText("-");
				et_scale.setText("-");
			}

		}

	}

	/**
	 * Written by the background task and read by setData after onPostExecute, so it always holds
	 * the latest response.
	 */
	JSONObject jsonObject=null;

	/**
	 * Each numeric value shows "-" when its string is exactly "0"; for example, plantArea "0"
	 * shows "-", while "120" shows as "120". A missing key makes getString throw JSONException,
	 * which skips the remaining assignments.
	 */
	private void setData(){
		initWidget();
		try {
			et_all_area.setText(jsonObject.getString("plantArea").equals("0")?"-":jsonObject.getString("plantArea"));
			et_area.setText(jsonObject.getString("suitableWorkArea").equals("0")?"-":jsonObject.getString("suitableWorkArea"));
			// The dates keep their first ten characters. A shorter or missing value throws, and
			// this inner catch sets both dates to "-" so the fields after them still get filled.
			try {
				et_start_time.setText(jsonObject.getString("StartTime").substring(0,10));
				et_end_time.setText(jsonObject.getString("EndTime").substring(0,10));
			}catch (Exception e){
				et_start_time.setText("-");
				et_end_time.setText("-");
			}

			et_bendi_count_machine_normal.setText(jsonObject.getString("locationMachineCount").equals("0")?"-":jsonObject.getString("locationMachineCount"));

			et_waichu_count_machine_normal.setText(jsonObject.getString("outMachineCount").equals("0")?"-":jsonObject.getString("outMachineCount"));

			et_count_machine.setText(jsonObject.getString("inMachineCount").equals("0")?"-":jsonObject.getString("inMachineCount"));

			et_bendi_jishou_price.setText(jsonObject.getString("avgPrice").equals("0")?"-":jsonObject.getString("avgPrice"));
			if(jsonObject.getString("completeArea")!=null) {
				et_scale.setText(jsonObject.getString("completeArea").equals("0")?"-":jsonObject.getString("completeArea"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


}
