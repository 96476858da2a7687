/*
 * A custom title bar that inflates a fixed layout into itself, holding a left image, a title, a
 * right text and two right images, and styles those parts from XML attributes. The constructor
 * only reads the attributes into fields. onFinishInflate then looks up the child views and applies
 * those fields, hiding any part whose text is empty or whose drawable is null. Every public setter
 * writes straight to a child view cached in onFinishInflate, so it can be called only after that
 * method has run. setTitle, setRightText and the image setters also make their view visible again.
 */
package com.dordanix.galsazo.modulepackage.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.UIUtil;

public class TitleBar extends RelativeLayout {

	private ImageView iv_left;
	private ImageView iv_right_one;
	private ImageView iv_right_two;
	private RelativeLayout rl;
	private TextView tv_title;
	private TextView tv_right;

	private String title;
	private int titleTextColor;
	private int titleGravity;
	private float titleTextSize;
	private Drawable leftImage;

	private Drawable rightImageOne;

	private Drawable rightImageTwo;

	private String rightText;

	private int rightTextColor;

	private float rightTextSize;

	/**
	 * Inflates custom_title with attachToRoot true, so its views become children of this bar
	 * before onFinishInflate looks them up. Both text colours are always deepGray here, because no
	 * colour attribute is read.
	 */
	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.custom_title, this, true);
		TypedArray arr = context.obtainStyledAttributes(attrs,
				R.styleable.TitleBarLayout);

		title = arr.getString(R.styleable.TitleBarLayout_titleText);
		titleTextColor = context.getResources().getColor(R.color.deepGray);
		// 1 is the value of Gravity.CENTER_HORIZONTAL, so by default setTitlePosi centres the
		// title horizontally across the bar.
		titleGravity = 1;
		
		// getDimension returns pixels, so the value is divided by scaledDensity to give sp, which
		// setTextSize(float) expects. The default is 16sp.
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		titleTextSize = arr.getDimension(R.styleable.TitleBarLayout_titleTextSize, 16 * scaledDensity) / scaledDensity;

		leftImage = arr.getDrawable(R.styleable.TitleBarLayout_leftImage);
		leftImage = context.getResources().getDrawable(R.drawable.title_back_green);

		rightImageOne = arr
				.getDrawable(R.styleable.TitleBarLayout_rightImageOne);
		rightImageTwo = arr
				.getDrawable(R.styleable.TitleBarLayout_rightImageTwo);

		rightText = arr.getString(R.styleable.TitleBarLayout_rightText);
		rightTextColor = context.getResources().getColor(R.color.deepGray);
		// This uses the same pixel-to-sp conversion as the title. For example, a 20sp attribute on
		// a screen with scaledDensity 2 comes back as 40px and is stored as 20.
		rightTextSize = arr.getDimension(R.styleable.TitleBarLayout_rightTextSize, 16 * scaledDensity) / scaledDensity;
		
		// Recycling hands the TypedArray back to the system, so it must come after the last read
		// from arr.
		arr.recycle();
	}

	/**
	 * Runs once the children exist. It caches them, then shows or hides each part according to the
	 * fields filled in by the constructor.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_right_one = (ImageView) findViewById(R.id.iv_right_one);
		iv_right_two = (ImageView) findViewById(R.id.iv_right_two);
		tv_title = (TextView) findViewById(R.id.tv_title);
		rl = (RelativeLayout) findViewById(R.id.rl);
		tv_right = (TextView) findViewById(R.id.tv_right);
		
		// TextUtils.isEmpty treats null and "" alike, so a missing title attribute leaves the
		// title view GONE.
		if (!TextUtils.isEmpty(title)) {
			setTitle(title);
			setTitleTextColor(titleTextColor);
			setTitlePosi(titleGravity);
		}else{
			tv_title.setVisibility(View.GONE);
		}
		
		if (!TextUtils.isEmpty(rightText)) {
			setRightText(rightText);
		}else{
			tv_right.setVisibility(View.GONE);
		}
		
		if (leftImage != null) {
			iv_left.setImageDrawable(leftImage);
		}else {
			iv_left.setVisibility(View.GONE);
		}
		setTitlePosi(titleGravity);
		
		if (rightImageOne != null) {
			iv_right_one.setImageDrawable(rightImageOne);
		}else {
			iv_right_one.setVisibility(View.GONE);
		}
		
		if (rightImageTwo != null) {
			iv_right_two.setImageDrawable(rightImageTwo);
		}else {
			iv_right_two.setVisibility(View.GONE);
		}
		
		// The background goes on the inner rl layout, not on this bar itself.
		rl.setBackgroundResource(R.drawable.bg_title_new_ms);
		
		// These calls run whether or not the parts above were hidden, so a later setTitle or
		// setRightText shows its text already in the configured colour and size.
		setTitlePosi(titleGravity);
		setTitleTextColor(titleTextColor);
		setTitleTextSize(titleTextSize);
		setRightTextColor(rightTextColor);
		setRightTextSize(rightTextSize);
	}

	@SuppressLint("NewApi")
	public void setLeftImage(int leftImageResId) {
		iv_left.setImageResource(leftImageResId);
		iv_left.setVisibility(View.VISIBLE);
	}

	public void setTitle(String title) {
		tv_title.setText(title);
		tv_title.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Replaces the title's layout params with MATCH_PARENT in both directions, which drops any
	 * rules the layout gave it. The title then spans the whole bar and only the gravity places the
	 * text; for example, Gravity.CENTER would centre it both ways.
	 */
	public void setTitlePosi(int titleGravity){
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		tv_title.setLayoutParams(params);
		tv_title.setGravity(titleGravity);
	}

	public void setTitleTextColor(int titleTextColor) {
		tv_title.setTextColor(titleTextColor);
	}

	/**
	 * setTextSize(float) reads the value as sp, which matches the converted values stored by the
	 * constructor.
	 */
	public void setTitleTextSize(float titleTextSize) {
		tv_title.setTextSize(titleTextSize);
	}

	public void setRightText(String rightText) {
		tv_right.setText(rightText);
		tv_right.setVisibility(View.VISIBLE);
	}

	public void setRightTextColor(int rightTextColor) {
		tv_right.setTextColor(rightTextColor);
	}

	public void setRightTextSize(float rightTextSize) {
		tv_right.setTextSize(rightTextSize);
	}

	/**
	 * Each image setter loads a resource id and makes its view visible, undoing the GONE that was
	 * applied when no drawable was given at inflation.
	 */
	@SuppressLint("NewApi")
	public void setRightImageTwo(int rightOneImageResId) {
		iv_right_two.setImageResource(rightOneImageResId);
		iv_right_two.setVisibility(View.VISIBLE);
	}

	@SuppressLint("NewApi")
	public void setRightImageOne(int rightTwoImageResId) {
		iv_right_one.setImageResource(rightTwoImageResId);
		iv_right_one.setVisibility(View.VISIBLE);
	}

	/**
	 * The click setters attach listeners straight onto the cached child views.
	 */
	public void setLeftButtonClick(OnClickListener onClickListener) {
		iv_left.setOnClickListener(onClickListener);
	}

	public void setRightButtonOneClick(OnClickListener onClickListener) {
		iv_right_one.setOnClickListener(onClickListener);
	}

	public void setRightButtonTwoClick(OnClickListener onClickListener) {
		iv_right_two.setOnClickListener(onClickListener);
	}

	public void setRightTextClick(OnClickListener onClickListener) {
		tv_right.setOnClickListener(onClickListener);
	}

	/**
	 * Exposes the right text view so callers can restyle it beyond what these setters offer.
	 */
	public TextView getRightTextView() {
		return tv_right;
	}
	
	/**
	 * 设置右边字体的样式，闭合的按钮样式
	 */
	public void setRightTextViewStyle(){
		// Overrides the colour and size set in onFinishInflate. The size uses COMPLEX_UNIT_PX
		// because getDimension already returns pixels, unlike the sp values used elsewhere.
		tv_right.setTextColor(getResources().getColor(R.color.white));
		tv_right.setGravity(Gravity.CENTER);
		tv_right.setHeight((int) getResources().getDimension(R.dimen.smallButtonHeight));
		tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.main_list_size));
		
		// The cast assumes tv_right sits in a RelativeLayout. The margins are written into its
		// existing params in the order left, top, right, bottom.
		RelativeLayout.LayoutParams layoutParams = (LayoutParams) tv_right
				.getLayoutParams();
		layoutParams.setMargins(0,
				(int)getResources().getDimension(R.dimen.paddingSmall), 
				(int)getResources().getDimension(R.dimen.paddingMore), 
				(int)getResources().getDimension(R.dimen.paddingSmall));
	}
}
