/*
 * Builds a "发布" menu screen of three tappable rows (农机作业, 农资供需, 二手农机转让), each added to the
 * findLinear container by LayoutUtil.getLine and given a label, an icon and a 1-pixel bottom
 * divider. onCreate first derives sizes from the window dimensions, then calls initWidgets, which
 * reads margin, width and textSize, so that order must hold. Each row's click handler checks the
 * login state on the shared MyApp object. A logged-in user is sent to the matching post screen;
 * anyone else gets a "请先登录" message and is sent to LoginActivity.
 */
package com.dordanix.galsazo_normal.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvonia.ui.widget.EditorBase;
import com.cyvonia.ui.widget.ImgText;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.mine.LoginActivity;
import com.dordanix.galsazo_normal.util.ActivityUtil;
import com.dordanix.galsazo_normal.util.LayoutUtil;
import com.dordanix.galsazo_normal.util.UIUtil;

public class PostActivity extends BaseActivity{

	private LinearLayout linearLayout;
   	/**
   	 * Application object cast from getApplication(); its isLogin() decides, in each row's click
   	 * handler, whether to open the post screen or the login screen.
   	 */
   	private MyApp app;
	// 定义intent
private Intent intent;
	/**
	 * Created over linearLayout in initWidgets; each getLine call appends one row to that
	 * container, so rows appear in call order.
	 */
	private LayoutUtil mLayoutUtil;
	/**
	 * Sizes derived in onCreate: for a 1080-pixel-wide window, margin is (int)(1080*0.03)=32 and
	 * textSize is (int)(1080*0.05)=54, while Jjheight is 1% of the window height.
	 */
	private int width,height,margin,textSize,Jjheight;
	private RelativeLayout reLayoutNjzy,reLayoutNzgy,reLayoutNzqg,reLayoutEsqg,reLayoutEszr;
	private TextView tViewCleanEszr,tViewNzgy,tViewNzqg,tViewEsqg,tViewNjzy;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findv_activity);
		// 获取屏幕设置
		width = ActivityUtil.getWindowWidth(this);
		height =ActivityUtil.getWindowHeight(this);
		// Margin and text size scale with screen width so rows keep their proportions; they must
		// be set before initWidgets reads them.
		margin = (int) (width * 0.03);
		Jjheight = (int) (height * 0.01);
		textSize = (int) (width * 0.05);
		// 获取应用全局变量
		app = (MyApp) getApplication();
		// 初始化控件
		initWidgets();
	}
	@SuppressLint("NewApi")
	private void initWidgets(){
		// 顶端标题
		TextView textView = (TextView) findViewById(R.id.titleFirst);
		textView.setText("发布");
		// One Intent serves all three click handlers, and each handler retargets it with setClass
		// before starting it.
		intent = new Intent();
		LinearLayout.LayoutParams Maddlogparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		linearLayout = (LinearLayout) findViewById(R.id.findLinear);
		// Makes the container fill its parent in both directions before any rows are added.
		linearLayout.setLayoutParams(Maddlogparams);
		mLayoutUtil = new LayoutUtil(this, linearLayout);
		
		//农机作业
		final ImgText imgTextImgggtz = mLayoutUtil.getLine(0, margin, 0,
				EditorBase.ROUND_STYLE.NO, EditorBase.LINE_HEIGHT.HIGH,
				width, textSize, false, 
				1);
		View leftImgNjq =  imgTextImgggtz.getInputWidget();
		tViewNjzy = imgTextImgggtz.getLabel();
		tViewNjzy.setText("农机作业");
		tViewNjzy.setTextSize(15);
		reLayoutNjzy = imgTextImgggtz.getRelativeLayout();
		leftImgNjq.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.icon_njzy));
		reLayoutNjzy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (app.isLogin()) {
					intent.setClass(PostActivity.this,
							PostAgriOperateActivity.class);
					startActivity(intent);

				} else {
					// The handler shows the prompt and opens LoginActivity but does not open the
					// post screen itself, so the user has to tap the row again after logging in.
					UIUtil.showMsg(PostActivity.this, "请先登录", true);
					intent.setClass(PostActivity.this, LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		// 分割线布局参数
		RelativeLayout.LayoutParams paramsline1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		// The divider is 1 pixel high, pinned to the row's bottom and indented by margin*1.1
		// truncated: with margin 32, 32*1.1=35.2 gives 35 pixels.
		paramsline1.setMargins((int) (margin * 1.1), 0, 0, 0);
		paramsline1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		//设置分割线
		imgTextImgggtz.getBottomLine().setLayoutParams(paramsline1);
		imgTextImgggtz.getBottomLine().setVisibility(View.VISIBLE);
		imgTextImgggtz.getImageView().setVisibility(View.VISIBLE);

		
		//农资供需
		final ImgText imgTextImgLocation = mLayoutUtil.getLine(0, margin, 0,
				EditorBase.ROUND_STYLE.NO, EditorBase.LINE_HEIGHT.HIGH,
				width, textSize, true, 
				0, false);
		View leftImgLocation =  imgTextImgLocation.getInputWidget();
		
		tViewNzgy = imgTextImgLocation.getLabel();
		tViewNzgy.setText("农资供需");
		tViewNzgy.setTextSize(15);
		reLayoutNzgy = imgTextImgLocation.getRelativeLayout();
		reLayoutNzgy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (app.isLogin()) {
					intent.setClass(PostActivity.this,PostAgriGoodsActivity.class);
					startActivity(intent);
					
				} else {
					UIUtil.showMsg(PostActivity.this, "请先登录", true);
					intent.setClass(PostActivity.this, LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		RelativeLayout.LayoutParams paramsli = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		paramsli.setMargins((int) (margin * 1.1), 0, 0, 0);
		paramsli.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		imgTextImgLocation.getBottomLine().setLayoutParams(paramsli);
		imgTextImgLocation.getBottomLine().setVisibility(View.VISIBLE);
		imgTextImgLocation.getImageView().setVisibility(View.VISIBLE);
		leftImgLocation.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.icon_nzgx));

		//二手农机转让
		final ImgText imgTextImgRepair = mLayoutUtil.getLine(0, margin, 0,
				EditorBase.ROUND_STYLE.NO, EditorBase.LINE_HEIGHT.HIGH,
				width, textSize, true, 
				0, false);
		View leftImgRepair =  imgTextImgRepair.getInputWidget();
		tViewEsqg = imgTextImgRepair.getLabel();
		tViewEsqg.setText("二手农机转让");
		tViewEsqg.setTextSize(15);
		reLayoutEsqg = imgTextImgRepair.getRelativeLayout();
		reLayoutEsqg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (app.isLogin()) {
					intent.setClass(PostActivity.this,PostBuySaleUsedActivity.class);
					// Because the intent is shared, this flag=1 extra stays on it, and later
					// launches from the other two rows also carry it.
					intent.putExtra("flag", 1);
					startActivity(intent);
				} else {
					UIUtil.showMsg(PostActivity.this, "请先登录", true);
					intent.setClass(PostActivity.this, LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		RelativeLayout.LayoutParams paramsline = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		paramsline.setMargins((int) (margin * 1.1), 0, 0, 0);
		paramsline.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		imgTextImgRepair.getBottomLine().setLayoutParams(paramsline);
		imgTextImgRepair.getBottomLine().setVisibility(View.VISIBLE);
		imgTextImgRepair.getImageView().setVisibility(View.VISIBLE);
		
		leftImgRepair.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.icon_eszr));
		

	}
}
