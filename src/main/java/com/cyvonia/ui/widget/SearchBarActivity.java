/*
 * Sample screen for SearchBar. It puts a bar with a right button into a stub, closes the activity
 * from that button, and answers each search with a background task that waits three seconds and
 * fills the list with made-up results. The search bar's progress bar is shown while the task runs;
 * the list adapter is cleared at the start and replaced at the end.
 */
package com.cyvonia.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordanix.uilib.R;

import java.util.ArrayList;

public class SearchBarActivity extends Activity {

	private SearchBar searchBar;
	private XListView listview;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doinit();
	}

	/*
	 * -- doinit
	 */
	private void doinit() {
		this.initParam();
		this.initWidgets();
		this.initListener();
		this.initUI();
	}

	private void initParam() {

	}

	private void initWidgets() {
		// The layout must be set first so that the stub and the list can be found; the stub is
		// then replaced by the inflated bar.
		this.setContentView(R.layout.search_bar_sample_activity);
		View searchStub = this.findViewById(R.id.searchBarStub);
		searchBar = SearchBar.createSearchBarWithRightButton(searchStub);
		searchBar.setOnSearchListener(new SearchBar.onSearchListener() {

			@Override
			public void onSearch(String key, View v) {
				docallback(key, v);
			}
		});
		searchBar.getBtnRight().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		listview = (XListView) this.findViewById(R.id.listView);
		listview.setPullRefreshEnable(false);
		listview.setPullLoadEnable(false);
	}

	private void initListener() {

	}

	/**
	 * The work runs off the UI thread through AsyncTask; the UI changes happen in onPreExecute and
	 * onPostExecute, which run on the main thread.
	 */
	protected void docallback(String key, View v) {
		new MyAsync().execute(key);
	}

	/*
	 * -- inner classes
	 */
	private class MyAsync extends AsyncTask<String, Void, ArrayList<String>> {

		@Override
		protected void onPreExecute() {
			searchBar.setProgressBarVisible(true);
			listview.setAdapter(null);
		}

		@Override
		protected ArrayList<String> doInBackground(String... params) {
			ArrayList<String> result = new ArrayList<String>();
			try {
				// An empty query falls back to "Test". The loop then yields 19 items, e.g. key
				// "ab" gives "ab1" to "ab19".
				String key = "";
				if (TextUtils.isEmpty(params[0])) {
					key = "Test";
				} else {
					key = params[0];
				}

				Thread.sleep(3000);
				for (int i = 1; i < 20; i++) {
					result.add(key + i);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {
			searchBar.setProgressBarVisible(false);
			listview.setAdapter(new MyListAdapter(result));
		}
	}

	/*
	 * -- private
	 */
	private class MyListAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private ArrayList<String> data;

		public MyListAdapter(ArrayList<String> data) {
			this.data = data;
			inflater = LayoutInflater.from(SearchBarActivity.this);
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// Rows are inflated once and then reused; the ViewHolder kept in the tag avoids
			// repeated findViewById calls on recycled rows.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.listview_item, null);

				holder = new ViewHolder();

				holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
				holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String title = data.get(position);
			holder.tvTitle.setText(title);
			return convertView;
		}

		class ViewHolder {
			public TextView tvTitle;
			public TextView tvDate;
		}

	}

	private void initUI() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 隐藏软键盘
		Window window = getWindow();
		int softInputMode = window.getAttributes().softInputMode;
		// Hides the keyboard only when the window's soft-input state bits are unspecified, and
		// only if some view still has focus.
		if ((softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE) == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			View focus = SearchBarActivity.this.getCurrentFocus();
			if (focus != null) {
				imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

}
