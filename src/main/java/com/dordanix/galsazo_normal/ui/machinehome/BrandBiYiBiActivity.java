/*
 * Builds a side-by-side comparison screen for the products the current user has saved for
 * comparison. initParam loads the saved entries for the guid preference and the screen width, then
 * initWidget draws two tables: a left label column taken from the first product's value list and a
 * right grid with one column per product. Rows 0 to 4 are fixed headers for the title, name,
 * brand, model and price. Later rows walk the value list and insert an extra blue row whenever the
 * group name changes.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.ForeignCollection;
import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.dordanix.galsazo.bean.BrandCompareBean;
import com.dordanix.galsazo.bean.BrandCompareValueBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.db.BrandCompareBeanHelper;

import java.util.ArrayList;
import java.util.List;

public class BrandBiYiBiActivity extends Activity {
	private TitleBar titleBar;
	private BrandCompareBeanHelper dbHelper;
	private OptsharepreInterface share;
	private EmcProductBean bean;
	private int width;
	/**
	 * Saved comparison entries for the current user, filled once in initParam; element 0 supplies
	 * the row labels for the left table.
	 */
	private List<BrandCompareBean> getList = new ArrayList<BrandCompareBean>();
	/**
	 * Copy of the first entry's value list, read in order so that rows can address values by
	 * index.
	 */
	private List<BrandCompareValueBean> listValue = new ArrayList<BrandCompareValueBean>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brand_biyibi_activity);
		// Created before init because initParam reads the guid through it.
		share=new OptsharepreInterface(this);
		init();
	}

	/**
	 * 初始化
	 * */
	private void init() {
		// Must run first, because initWidget reads getList and width, which are only filled here.
		initParam();
		initTitle();
		initWidget();
	}

	/**
	 * 标题
	 * */
	private void initTitle() {
		titleBar = (TitleBar) this.findViewById(R.id.titleBar);
		titleBar.setTitle("比一比");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);

		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 
	 * 控件
	 * */
	private void initWidget() {
		TableLayout tableLayout = (TableLayout) findViewById(R.id.TableLayoutLeftBiyiBi);
		tableLayout.setStretchAllColumns(true);
		// With no saved entries, neither table gets any rows.
		if (getList.isEmpty()) return;
		ForeignCollection<BrandCompareValueBean> list=getList.get(0).getValuelist();
		CloseableIterator<BrandCompareValueBean> iterator=list.closeableIterator();
		while(iterator.hasNext()){
			listValue.add(iterator.next());
		}
		TableRow tableRow;
		TextView tView;
		try {
		// k counts the group header rows emitted so far; each one shifts later value indexes back
		// by one and extends the loop by one row.
		int k = 0;
		String fzName = "";
		int size = 0;
		size = getList.get(0).getValuelist().size();

		// With values [A:x, A:y, B:z], size is 3: i=5 shows header A (k=1), i=6 shows x, i=7 shows
		// y, i=8 shows header B (k=2) and i=9 shows z. The loop then stops at i=10 = 3+5+2, giving
		// five fixed rows, three values and two group headers.
		for (int i = 0; i < size + 5+k; i++) {
			tableRow = new TableRow(this);
			tableRow.setBackgroundColor(getResources().getColor(
					R.color.bgCanvas_gjhf));
			for (int j = 0; j < 1; j++) {
				tView = new TextView(this);
				tView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				tView.setSingleLine(true);

				if (i == 0) {
					tView.setText("产品参数对比");
					tView.setBackgroundResource(R.drawable.shapee_title);
					tView.getPaint().setFakeBoldText(true);
				} else if (i == 1) {
					tView.setText("产品名称");
					tView.setBackgroundResource(R.drawable.shapee);
				} else if (i == 2) {
					tView.setText("产品品牌");
					tView.setBackgroundResource(R.drawable.shapee);
				} else if (i == 3) {
					tView.setText("产品型号");
					tView.setBackgroundResource(R.drawable.shapee);
				} else if (i == 4) {
					tView.setText("指导价格");
					tView.setBackgroundResource(R.drawable.shapee);
				} else {
					// When the group repeats, the row shows the parameter name. Otherwise the row
					// becomes a blue group header, and because k is raised, the same value index
					// is shown as a parameter on the next row.
					if(TextUtils.equals(fzName, listValue.get(i-5-k).getGroupName())){
						tView.setText(listValue.get(i-5-k).getParamKeyName()==null?"":listValue.get(i-5-k).getParamKeyName());
						tView.setBackgroundResource(R.drawable.shapee);
					}else{
						fzName=listValue.get(i-5-k).getGroupName();
						tView.setText(listValue.get(i-5-k).getGroupName()==null?"":listValue.get(i-5-k).getGroupName());
						tView.setBackgroundResource(R.drawable.shapeblue);
						k++;
					}
				}

				tableRow.addView(tView);
			}

			tableLayout.addView(tableRow);
		}
		
		
		
		
	TableLayout tableLayoutright= (TableLayout) findViewById(R.id.TableLaRightBiyiBi);
	tableLayoutright.setStretchAllColumns(true);
	
	String rightfzName = "";
	// rightK plays the role of k for the right grid; the right rows line up with the left labels
	// while each product's value list has the same group sequence as the first product's.
	int rightK=0;
	boolean bolean=false;
	for (int i = 0; i < size + 5+rightK; i++) {
		tableRow=new TableRow(this);
		tableRow.setBackgroundColor(Color.rgb(222, 220, 210));
		tableRow.setBackgroundColor(getResources().getColor(
				R.color.bgCanvas_gjhf));
		bolean = false;
		for (int j = 0; j < getList.size(); j++) {
			if (!bolean) {
				bolean = true;
			} else {
				bolean = false;
			}
			tView=new TextView(this);
			tView.setGravity(Gravity.CENTER);
			tView.setSingleLine(true);
			tView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			if (i == 0) {
				tView.setText("");
				tView.setBackgroundResource(R.drawable.shapee_title);
			} else if (i == 1) {
				tView.setBackgroundResource(R.drawable.shapee);
				tView.setText(getList.get(j).getName());
			} else if (i == 2) {
				tView.setBackgroundResource(R.drawable.shapee);
				tView.setText(getList.get(j).getBrandName());
			} else if (i == 3) {
				tView.setBackgroundResource(R.drawable.shapee);
				tView.setText(getList.get(j).getModleName());
			} else if (i == 4) {
				tView.setBackgroundResource(R.drawable.shapee);
				tView.setText(getList.get(j).getPrice());
			} else {
				// Each product's value list is read again for every cell, so that index i-5-rightK
				// picks that product's value for this row.
				CloseableIterator<BrandCompareValueBean> iteratorRight=	getList.get(j).getValuelist().closeableIterator();
				List<BrandCompareValueBean> listValueRight=new ArrayList<BrandCompareValueBean>();
				while(iteratorRight.hasNext()){
					listValueRight.add(iteratorRight.next());
				}
				if(TextUtils.equals(rightfzName, listValueRight.get(i-5-rightK).getGroupName())){
					tView.setBackgroundResource(R.drawable.shapee);
					String str="";
					// The unit is appended only when it is present; an empty value name is shown
					// as a dash.
					if(!TextUtils.isEmpty(listValueRight.get(i-5-rightK).getParamValueUnit()))
					str=listValueRight.get(i-5-rightK).getParamValueUnit();
					if(TextUtils.isEmpty(listValueRight.get(i-5-rightK).getParamValueName())){
						tView.setText("-");
					}else{
					tView.setText(listValueRight.get(i-5-rightK).getParamValueName()+str);
					}
				}else{
					tView.setBackgroundResource(R.drawable.shapeblue);
					// Only the last column updates the group name and rightK, so every column of a
					// header row compares against the same previous group and is drawn as a blank
					// blue cell.
					if(j==getList.size()-1){
					rightfzName=listValueRight.get(i-5-rightK).getGroupName();
					rightK++;
					}
				}
				
			}

			// Each cell is a third of the screen width in pixels; -2 is WRAP_CONTENT for the
			// height.
			tableRow.addView(tView, width/3,-2);
		}

		tableLayoutright.addView(tableRow, new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT));
	}
		} catch (Exception e) {
			// Any exception raised while building ends table drawing, leaving the rows already
			// added on screen; it is only logged.
			e.printStackTrace();
		}
	}

	/**
	 * 参数
	 * */
	private void initParam() {
		dbHelper=new BrandCompareBeanHelper(this);
		// Loads the entries stored under the guid held in preferences.
		getList.addAll(dbHelper.queryAllByUserGuid(share.getPres("guid")));
		width = getResources().getDisplayMetrics().widthPixels;
	}
}
