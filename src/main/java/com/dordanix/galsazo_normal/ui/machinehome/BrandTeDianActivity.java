/*
 * Shows a product's technical parameters as three aligned single-column tables: parameter name,
 * unit and value. initParam reads the product bean from the "brandBean" intent extra and must run
 * first, because initTitle builds the title from its brand and model names and the task uses its
 * guid. initData starts getParamsTask, which shows a loading dialog and fetches the key-value list
 * by product guid on a worker thread. On the UI thread it dismisses the dialog and calls
 * initWidget only with a non-null list, so a failed fetch leaves the tables empty.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.cyvonia.galsazo.emc.bean.EmcProductKeyValueBean;
import com.cyvonia.galsazo.emc.service.EmcProductServiceI;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import emc.client.NaispWsContextEmc;

import java.util.List;

/**
 * 规格参数
 */
public class BrandTeDianActivity extends BaseActivity{
	private TitleBar titleBar;
	ImageLoader imageLoader = ImageLoader.getInstance();
	private EmcProductBean bean;
	private EmcProductBean paramBean;
	private int width = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.njzj_canshu_activity);
		init();
	}
	
	private void init(){
		initParam();
		initTitle();
		initData();
	}
	
	private void initTitle(){
		titleBar = (TitleBar)findViewById(R.id.titleBar);
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setTitle(bean.getBrandName()+bean.getModelName()+"技术参数");
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	
	private void initData(){
		getParamsTask task=new getParamsTask();
		task.execute();
	}
	/**
	 * Builds three side-by-side tables (name, unit, value) that need the same row count so their
	 * rows line up. Row 0 is the header and row 1 is the first group title. Every later row shows
	 * item row-2, unless that item's group differs from fzName. In that case a group title row is
	 * added and row-- repeats the same item on the next pass. k is reset to 2 on every pass, so
	 * the k++ does not carry over. Example: groups A, A, B give header, A, item0, item1, B, item2,
	 * which is six rows from three items (3 + 2 + 1 group change). Row 1 reads list.get(0), so the
	 * list needs at least one entry.
	 */
	private void initWidget(List<EmcProductKeyValueBean> list){
		// fzName is shared by all three loops, but each loop sets it again from list.get(0) at row
		// 1. That is why the group titles fall on the same rows in every table.
		String fzName="";
// 固定第一列 参数名称
		TableLayout tableLayout =
				(TableLayout) findViewById(R.id.TableLayoutLeft);
// 设置TableLayout每列都自动伸展
		tableLayout.setStretchAllColumns(true);
		// The bound is checked again on each pass, and every group-change pass does row-- and so
		// adds one pass. The loop therefore runs list.size()+2 passes plus one per group change.
		for (int row = 0; row < (list.size()+2); row++) {
// 实例化表格行
			int k = 2;
			TableRow tableRow = new TableRow(this);
			if(row==1){
				tableRow.setBackgroundResource(R.drawable.shapeblue);
			}else{
				tableRow.setBackgroundResource(R.drawable.shapee);
			}
			// The column loop runs once, so each table holds a single column.
			for (int col = 0; col < 1; col++) {
// 实例化列
				TextView tView = new TextView(this);
				if(row == 0) {
					tView.setText("参数名称");
					tView.getPaint().setFakeBoldText(true);
				}
				else if(row == 1) {
					fzName = list.get(0).getGroupName();
					tView.setText(list.get(0).getGroupName());
					tView.setTextColor(getResources().getColor(R.color.white));
					tView.getPaint().setFakeBoldText(true);
				}
				else if(fzName.equals(list.get(row-k).getGroupName())){
					// On this branch k is still 2, since it only grows on the group-change branch,
					// so row-k and row-2 name the same item.
					tView.setText(list.get(row-k).getParamKeyName() == null ? "" : list.get(row-2).getParamKeyName());
				}else{
					// 分组变化时插入分组标题行，并重新处理当前数据
					tableRow.setBackgroundResource(R.drawable.shapeblue);
					fzName = list.get(row - k).getGroupName();
					row--;
					tView.setTextColor(getResources().getColor(R.color.white));
					tView.getPaint().setFakeBoldText(true);
					tView.setText(fzName);
					k++;
				}
// 文本选中 单行
				tView.setSingleLine(true);
// 横向半角 效果
				tView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
// 将每列数据，添加到表格行中
				tableRow.addView(tView);
			}
			// width*0 is always 0, and -2 is the WRAP_CONTENT value, so rows wrap their height and
			// setStretchAllColumns sizes their width.
			TableLayout.LayoutParams params = new TableLayout.LayoutParams(width * 0, -2);
// 每列数据添加到 TableLayout 中。
			tableLayout.addView(tableRow, params);
		}

// 固定第二列 参数单位
		TableLayout tableLayoutcenter =
				(TableLayout) findViewById(R.id.TableLayoutCenter);
//设置TableLayout每列都自动伸展
		tableLayoutcenter.setStretchAllColumns(true);
		for (int row = 0; row < (list.size()+2); row++) {
// 实例化表格行
			int k = 2;
			TableRow tableRow = new TableRow(this);
			// The drawable set inside the column loop below replaces this color on every row.
			tableRow.setBackgroundColor(Color.rgb(252, 252, 252));
			for (int col = 0; col < 1; col++) {
// 实例化列
				TextView tView = new TextView(this);
				if(row==1){
					tableRow.setBackgroundResource(R.drawable.shapeblue);
				}else{
					tableRow.setBackgroundResource(R.drawable.shapee);
				}
				if(row == 0) {
					tView.setText("参数单位");
					tView.getPaint().setFakeBoldText(true);
				}
				else if(row == 1) {
					fzName = list.get(0).getGroupName();
					tView.setText("");
				}
				else if(fzName.equals(list.get(row-k).getGroupName())){
					// A null or empty unit shows "-", so the cell is never blank on item rows.
					if(list.get(row-k).getParamValueUnit()==null||(list.get(row-k).getParamValueUnit()).equals("")){
						tView.setText("-");
					}else{
						tView.setText(list.get(row-k).getParamValueUnit() == null ? "" : list.get(row-2).getParamValueUnit());
					}

				}else{
					// On a group change this table shows an empty blue row instead of the title.
					// It still does row-- so its row count matches the left table.
					fzName = list.get(row-k).getGroupName();
					row--;
					k++;
					tableRow.setBackgroundResource(R.drawable.shapeblue);
					tView.setText("");
				}
// 文本选中 单行
				tView.setSingleLine(true);
// 将每列数据，添加到表格行中
				tableRow.addView(tView);
			}
			TableLayout.LayoutParams params = new TableLayout.LayoutParams(width * 0, -2);
// 每列数据添加到 TableLayout 中。
			tableLayoutcenter.addView(tableRow, params);
		}

// 固定第三列 参数值
		TableLayout tableLayoutright =
				(TableLayout) findViewById(R.id.TableLayoutRight);
//设置TableLayout每列都自动伸展
		tableLayoutright.setStretchAllColumns(true);
		for (int row = 0; row < (list.size()+2); row++) {
// 实例化表格行
			int k = 2;
			TableRow tableRow = new TableRow(this);
			if(row==1){
				tableRow.setBackgroundResource(R.drawable.shapeblue);
			}else{
				tableRow.setBackgroundResource(R.drawable.shapee);
			}
			for (int col = 0; col < 1; col++) {
// 实例化列
				TextView tView = new TextView(this);
				if(row == 0) {
					tView.setText("参数值");
					tView.getPaint().setFakeBoldText(true);
				}
				else if(row == 1) {
					fzName = list.get(0).getGroupName();
					tView.setText("");
				}
				else if(fzName.equals(list.get(row-k).getGroupName())){
					// A null or empty value shows "-", matching the unit column.
					if(list.get(row-k).getParamValueName()==null||(list.get(row-k).getParamValueName()).equals("")){
						tView.setText("-");
					}else{
						tView.setText(list.get(row-k).getParamValueName());
					}
				}else{
					fzName = list.get(row-k).getGroupName();
					row--;
					k++;
					tableRow.setBackgroundResource(R.drawable.shapeblue);
					tView.setText("");
				}
// 文本选中 单行
				tView.setSingleLine(true);
// 横向半角 效果
				tView.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
// 将每列数据，添加到表格行中
				tableRow.addView(tView);
			}
			TableLayout.LayoutParams params = new TableLayout.LayoutParams(width * 0, -2);
// 每列数据添加到 TableLayout 中。
			tableLayoutright.addView(tableRow, params);
		}

	}

	/**
	 * The placeholder bean is replaced at once by the intent extra. Without that extra, bean is
	 * null and initTitle fails.
	 */
	private void initParam(){
		bean = new EmcProductBean();
		bean=(EmcProductBean) getIntent().getSerializableExtra("brandBean");
		// The shared image loader is set up with the default configuration for this context.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		//获取屏幕分辨率
		DisplayMetrics dm = getResources().getDisplayMetrics();
		width = dm.widthPixels;
	}
	
	private class getParamsTask extends AsyncTask<Void, Void, List<EmcProductKeyValueBean>> {
		
		private List<EmcProductKeyValueBean> paramList;

		SVProgressHUD pd = null;

		@Override
		protected void onPreExecute() {
			// The progress dialog is created here on the UI thread before the fetch starts, and
			// onPostExecute dismisses it.
			pd = new SVProgressHUD(BrandTeDianActivity.this);
			pd.showWithStatus("加载中",true);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(List<EmcProductKeyValueBean> result) {
			if (pd != null)
				pd.dismiss();
			// A null result, from an exception or from the service itself, skips table building.
			if (result != null) {
				initWidget(result);
			}
		}

		@Override
		protected List<EmcProductKeyValueBean> doInBackground(Void... arg0) {
			List<EmcProductKeyValueBean> list = null;
			try {
				EmcProductServiceI service = NaispWsContextEmc.getContext("http://service.example/WebService/request")
						.getManager(EmcProductServiceI.class, 10000);
				// The service proxy is obtained and queried for every parameter of the product's
				// guid.
				paramList = service.findByProductGuid(bean.getGuid());
			} catch (Exception e) {
				// An exception returns null, and the caller treats that as no data.
				return list;
			}
			list = paramList;
			return list;
		}
	}
}
