/*
 * Lets the user pick a province from a grid and returns the choice to the caller. init reads
 * kinds, year and a CityBean list from the launching intent and shows that list through MyAdapter.
 * Tapping an entry with level 0 shows a no-data message. Any other entry is returned with kinds as
 * a string under RESULT_OK, and the activity finishes; these are the "citybean" and "kinds" keys
 * that CornFragment.onActivityResult reads. getProvinceforInfo builds the same kind of list from a
 * JSON "root" array and reports an empty or failed result.
 */
package com.dordanix.galsazo_normal.ui.operationguid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.cyvonia.ui.widget.ProgressDialogStyle;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo.modulepackage.xzqh.bean.CityBean;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.Constants;
import com.dordanix.galsazo_normal.util.UIUtil;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 选择省份
* */
public class LocProvince extends BaseActivity {
	private List<CityBean> cities_zzq;
	private List<CityBean> cities_zxs;
	private List<CityBean> cities_province;
	private GridView gv_pro;
	private String[] provinces;
	private TitleBar titleBar;
	private String year;
	private int kinds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loc_province);
		init();
	}


	private void init() {
		// kinds defaults to 0 when the intent has no extra.
		kinds = getIntent().getIntExtra("kinds",0);
		year = getIntent().getStringExtra("year");
		// The caller must supply "cityList", because the adapter calls size on it.
		cities_zzq = (List<CityBean>) getIntent().getSerializableExtra("cityList");
		initTitle();
		initwidget();
		findViewById(R.id.tv_zyzn).setVisibility(View.VISIBLE);//显示
		findViewById(R.id.view_zyzn).setVisibility(View.VISIBLE);//显示
		MyAdapter adapter = new MyAdapter(this, cities_zzq);
		gv_pro.setAdapter(adapter);

	}


	private void initwidget() {
		gv_pro = (GridView) findViewById(R.id.gv_pro);


	}

	private void initTitle(){
		titleBar=(TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("选择城市");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
	}

	/**
	 * Binds one TextView per CityBean showing its province name, and reuses rows through a
	 * ViewHolder stored in the view tag.
	 */
	public class MyAdapter extends BaseAdapter {
		private List<CityBean> mCities = new ArrayList<CityBean>();
		private Context mContext;
		private LayoutInflater inflater;

		public MyAdapter(Context context, List<CityBean> lists) {
			this.mContext = context;
			this.mCities = lists;
			this.inflater = LayoutInflater.from(mContext);//获取布局充气器
		}

		@Override
		public int getCount() {
			return mCities.size();
		}

		@Override
		public Object getItem(int arg0) {
			return mCities.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		class ViewHolder {
			TextView tv_province;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			ViewHolder holder = null;
			// Inflates and finds the TextView only for a fresh row; a recycled row already carries
			// its holder in its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.channel_item, null);//获取指定布局
				holder.tv_province = (TextView) convertView
						.findViewById(R.id.text_item);
				holder.tv_province.setPadding(5, 0, 5, 0);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv_province.setText(mCities.get(position).getProvinceName());

			// The listener is replaced on every bind because a recycled row now stands for a new
			// position, and the captured final position must match it.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Level 0 means no data for that province, so only a message is shown and the
					// picker stays open.
					if(mCities.get(position).getLevel()==0){
						UIUtil.showMsg(LocProvince.this, "暂无数据", true);
					}else {
						Intent intent = null;
						intent = new Intent();
						Bundle bundle = null;
						bundle = new Bundle();
						bundle.putSerializable("citybean", (Serializable) mCities.get(position));
						// Stored as a string; the receiver turns it back into an int with
						// Integer.parseInt.
						bundle.putString("kinds", kinds+"");
						intent.putExtras(bundle);
						setResult(Activity.RESULT_OK, intent);
						LocProvince.this.finish();
					}
				}
			});

			return convertView;
		}

	}


	/**
	 * doInBackground returns the number of provinces, or -1 for any exception, and onPostExecute
	 * branches on above zero, zero, and negative.
	 */
	private class getProvinceforInfo extends AsyncTask<Void,Void,Integer> {
		String outString;
		Dialog pd=null;
		JSONArray jsonArray = null;
		String kindsString = "";

		@Override
		protected void onPreExecute() {
			pd= ProgressDialogStyle.createLoadingDialog(LocProvince.this, "加载中...");
			pd.show();
		}

		@Override
		protected Integer doInBackground(Void...params) {
			try {
				URL url = new URL("");
				Log.wtf("get_province",url+year);
				HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
				httpURLConnection.setRequestMethod("POST");
				httpURLConnection.setDoInput(true);
				httpURLConnection.setRequestProperty("Charset", "utf-8");

				InputStream is = httpURLConnection.getInputStream();
				String srt = UIUtil.convertStreamToString(is);
				is.close();

				Log.wtf("InputStream - LocProvince", srt);
				JSONObject jsonObject = new JSONObject(srt);
				jsonArray = jsonObject.getJSONArray("root");
				// jsonArray is kept in a field so onPostExecute can build beans from it after this
				// returns the count.
				return jsonArray.length();

			}catch (Exception e){
				return -1;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			if(pd!=null){
				pd.dismiss();
			}
			// Replaces the list with new beans that carry only a province name, then sets a fresh
			// adapter on the grid.
			if(result>0){
				findViewById(R.id.tv_zyzn).setVisibility(View.VISIBLE);//显示
				findViewById(R.id.view_zyzn).setVisibility(View.VISIBLE);//显示
				cities_zzq = new ArrayList<CityBean>();
				for (int i = 0; i < jsonArray.length(); i++) {
					CityBean cityBean = new CityBean();
					try {
						// Each array element's string form becomes the province name.
						cityBean.setProvinceName(jsonArray.get(i).toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					cities_zzq.add(cityBean);
				}
				MyAdapter adapter = new MyAdapter(LocProvince.this, cities_zzq);
				gv_pro.setAdapter(adapter);
			}else if(result==0){
				findViewById(R.id.tv_zyzn).setVisibility(View.VISIBLE);//显示
				for(int i=0;i<Constants.TITLEZYZN.length;i++){
					if(kinds==Constants.TITLEZYZN[i]){
						kindsString = Constants.TITLEZYZNNAME[i];
					}
				}
				((TextView)findViewById(R.id.tv_zyzn)).setText(year+"年"+kindsString+"暂无上报省份");
				findViewById(R.id.view_zyzn).setVisibility(View.VISIBLE);//显示
				UIUtil.showMsg(LocProvince.this, year+"年"+kindsString+"暂无上报省份", true);
			}else{
				// Reached for -1, which doInBackground returns on any failure.
				UIUtil.showMsg(LocProvince.this, "获取省份信息失败", true);
			}

		}

	}

}
