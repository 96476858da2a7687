/*
 * Builds configured form-row widgets from a shared widget library, each bound to the Context and
 * LinearLayout given at construction. Every public method fills a fresh Param with row height,
 * paddings and round style (plus line height for some), constructs one widget from the context,
 * that Param and the container, and calls the widget's getters. Most methods then set sizes,
 * margins and alignment rules on the widget's child views, scaled from a width argument or the
 * window width. Fields keep the most recently built widget of each kind, so each call replaces
 * what the previous call of that method stored.
 */
package com.dordanix.galsazo_normal.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cyvonia.ui.widget.EditorBase.LINE_HEIGHT;
import com.cyvonia.ui.widget.EditorBase.Param;
import com.cyvonia.ui.widget.EditorBase.ROUND_STYLE;
import com.cyvonia.ui.widget.EditorEditText;
import com.cyvonia.ui.widget.EditorTextViewThird;
import com.cyvonia.ui.widget.EditorTextViewThird1;
import com.cyvonia.ui.widget.EditorTexttwoEditText;
import com.cyvonia.ui.widget.ImgText;
import com.cyvonia.ui.widget.ImgTextImg;
import com.cyvonia.ui.widget.TextLineText;
import com.dordanix.galsazo_normal.R;

import java.util.Calendar;

@SuppressLint("ResourceAsColor")
public class LayoutUtil {
	private Context context;
	/**
	 * Passed to every widget constructor, so all widgets built by one instance share this
	 * container.
	 */
	private LinearLayout MaddlogLinearlayout;

	/**
	 * Each of these holds only the last widget its builder method created and is overwritten on
	 * the next call.
	 */
	private EditorTextViewThird mEditorTowTextImage;
	private EditorTexttwoEditText mEditorTexttwoEditText;
	private EditorEditText mWordContentEditorEditText;
	private TextLineText tat;
	private ImgText imgText;
	private ImgTextImg imgTextImg;
	private Calendar c;

	/**
	 * Record the width and textSize of the latest getSettingLine or getLine call; the calculations
	 * use the parameters, not these fields.
	 */
	private int width ;
	private int textSize ;
	public LayoutUtil(Context context, LinearLayout MaddlogLinearlayout ) {
		this.context = context;
		this.MaddlogLinearlayout = MaddlogLinearlayout;
		c = Calendar.getInstance();
	}

	/**
	 * Row whose right-hand image is sized from the caller's width. paddingZY takes heightEditText
	 * and paddingSX takes Jjheight, the same mapping every builder here uses.
	 */
	public EditorTextViewThird getCompanyNotifyDataLayout(int height, int heightEditText, int Jjheight, ROUND_STYLE top, int width){
		Param param = new Param();
		param.height = height;
		param.paddingZY = heightEditText;
		param.paddingSX = Jjheight;
		param.round_style = top;

		mEditorTowTextImage = new EditorTextViewThird(context, param,
				MaddlogLinearlayout);
		mEditorTowTextImage.getInputWidget();

		mEditorTowTextImage.getLabel();
		ImageView mEditorTowImage = mEditorTowTextImage.getRightWidget();
		// The image is 6.5% of width wide and exactly one row tall; with width 1080 and height 90,
		// (int)(70.2) gives a 70×90 px box.
		LayoutParams mEditorTowImageparams = new LayoutParams((int) (width * 0.065),
				height);
		mEditorTowImageparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mEditorTowImageparams.addRule(RelativeLayout.CENTER_VERTICAL);
		mEditorTowImage.setLayoutParams(mEditorTowImageparams);
		// Right padding reuses the horizontal padding value, so the icon sits inset by the same
		// amount as the row content.
		mEditorTowImage.setPadding(0, 0, heightEditText, 0);
		return mEditorTowTextImage;
	}
	
	
	/**
	 * Same shape as getCompanyNotifyDataLayout, but the right image is sized from
	 * ActivityUtil.getWindowWidth(context) rather than the width argument; a 720 px window gives
	 * (int)39.6 = 39 wide and (int)28.8 = 28 high.
	 */
	public EditorTextViewThird1 getCompanyNotifyToRightLayout(int height, int heightEditText, int Jjheight, ROUND_STYLE top, int width){
		Param param = new Param();
		param.height = height;
		param.paddingZY = heightEditText;
		param.paddingSX = Jjheight;
		param.round_style = top;

		EditorTextViewThird1 mEditorTextviewImage = new EditorTextViewThird1(context, param,
				MaddlogLinearlayout);
		mEditorTextviewImage.getInputWidget();

		mEditorTextviewImage.getLabel();
		ImageView mEditorTowImage = mEditorTextviewImage.getRightWidget();
		LayoutParams mEditorTowImageparams = new LayoutParams((int) (ActivityUtil.getWindowWidth(context) * 0.055),
				(int)(ActivityUtil.getWindowWidth(context) * 0.04));
		mEditorTowImageparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mEditorTowImageparams.addRule(RelativeLayout.CENTER_VERTICAL);
		mEditorTowImage.setLayoutParams(mEditorTowImageparams);
		mEditorTowImage.setPadding(0, 0, heightEditText, 0);
		return mEditorTextviewImage;
	}

	/**
	 * Always uses ROUND_STYLE.MIDDLE, so this row gets no caller-chosen corner style.
	 */
	public EditorTexttwoEditText getCompanyHour(int height, int heightEditText, int Jjheight , int width){
		Param EditorTexttwoEditparam = new Param();
		EditorTexttwoEditparam.height = height;
		EditorTexttwoEditparam.paddingZY = heightEditText;
		EditorTexttwoEditparam.paddingSX = Jjheight;
		EditorTexttwoEditparam.round_style = ROUND_STYLE.MIDDLE;
		
		mEditorTexttwoEditText = new EditorTexttwoEditText(context,
				EditorTexttwoEditparam, MaddlogLinearlayout);
		mEditorTexttwoEditText.getInputWidget();

		mEditorTexttwoEditText.getLabel();
		mEditorTexttwoEditText.getEditText();
		return mEditorTexttwoEditText;
	}
	
	/**
	 * Like the other builders but also sets line_height from the LINE_HEIGHT argument; no child
	 * view is resized afterwards.
	 */
	public EditorEditText getCompanyWorkContent(int height, int heightEditText,int Jjheight,ROUND_STYLE top,LINE_HEIGHT high){
		Param WordContentparam = new Param();
		WordContentparam.paddingSX = Jjheight;
		WordContentparam.paddingZY = heightEditText;
		WordContentparam.line_height = high;
		WordContentparam.height = height;
		WordContentparam.round_style = top;
		
		mWordContentEditorEditText = new EditorEditText(context, WordContentparam, MaddlogLinearlayout);
		mWordContentEditorEditText.getInputWidget();
		mWordContentEditorEditText.getLabel();
		
		return mWordContentEditorEditText;
	}
	public TextLineText getExcelContent(int height, int heightEditText,int Jjheight,ROUND_STYLE top,LINE_HEIGHT high){
		Param WordContentparam = new Param();
		WordContentparam.paddingSX = Jjheight;
		WordContentparam.paddingZY = heightEditText;
		WordContentparam.line_height = high;
		WordContentparam.height = height;
		WordContentparam.round_style = top;
		
		tat = new TextLineText(context,WordContentparam, MaddlogLinearlayout);
		tat.getInputWidget();
		// Centers the label text inside its own bounds; this relies on getLabel returning a
		// non-null TextView.
		tat.getLabel().setGravity(Gravity.CENTER);
		
		return tat;
	}
	/**
	 * Builds an image-text-image row with all sizes derived from width and heightEditText. With
	 * width 1080 and heightEditText 20, the row is (int)151.2 = 151 px tall with a 30 px top
	 * margin and 26/20/20/20 padding; the left image is 1080/13 = 83 by 1080/14 = 77, and the
	 * right image is 1080/35 = 30 by 1080/22 = 49, using integer division.
	 */
	public ImgTextImg getSettingLine(int height, int heightEditText,int Jjheight,ROUND_STYLE top,LINE_HEIGHT high,int width,int textSize){
		this.width = width;
		this.textSize = textSize;
		 Param WordContentparam = new Param();
		 WordContentparam.paddingSX = Jjheight;
		 WordContentparam.paddingZY = heightEditText;
		 WordContentparam.line_height = high;
		 WordContentparam.height = height;
		 WordContentparam.round_style = top;			
		 
		 imgTextImg = new ImgTextImg(context, WordContentparam, MaddlogLinearlayout);	         
		 
		 View leftImg = imgTextImg.getInputWidget();
	     TextView tView = imgTextImg.getLabel();
	     ImageView rightImg = imgTextImg.getImageView();
	     RelativeLayout rela = imgTextImg.getRelativeLayout();
	     

	     // The outer RelativeLayout gets LinearLayout params, which Android requires to match the
	     // type of its parent layout.
	     LinearLayout.LayoutParams paramsRe = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(width * 0.14));
	     paramsRe.setMargins(0, (int)(heightEditText *1.5), 0, 0);
	     rela.setLayoutParams(paramsRe);
	     rela.setPadding((int)(heightEditText*1.3), heightEditText, heightEditText, heightEditText);	     
	     
	     // Integer division truncates, so widths under 13 or 14 px would give a zero-sized left
	     // image.
	     RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / 13, width / 14);
	     params.setMargins(0, 0, (int) (heightEditText*0.8), 0);
	     params.addRule(RelativeLayout.CENTER_VERTICAL);
	     leftImg.setLayoutParams(params);
	     
	     RelativeLayout.LayoutParams paramsImg = new RelativeLayout.LayoutParams(width / 35, width / 22);
	     paramsImg.setMargins(0, 0, (int) (heightEditText * 0.6), 0);
	     paramsImg.addRule(RelativeLayout.CENTER_VERTICAL);
	     // The right image is pinned to the parent's right edge and centered vertically; its right
	     // margin is 0.6 × heightEditText.
	     paramsImg.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
	     rightImg.setLayoutParams(paramsImg);
	     
	     tView.setTextColor(context.getResources().getColor(R.color.widget_left_Color));
	     // COMPLEX_UNIT_PX means textSize is taken as raw pixels, not scaled sp, so callers must
	     // pass a size already converted for the screen.
	     tView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		return imgTextImg;
		
	}
	/**
	 * The NewApi suppression covers the View.setBackground call below, which needs API level 16.
	 */
	@SuppressLint("NewApi")
	public ImgText getLine(int height, int heightEditText,int Jjheight,ROUND_STYLE top,LINE_HEIGHT high,int width,int textSize,boolean boo,int which,boolean pad){
		this.width = width;
		this.textSize = textSize;
		 Param WordContentparam = new Param();
		 WordContentparam.paddingSX = Jjheight;
		 WordContentparam.paddingZY = heightEditText;
		 WordContentparam.line_height = high;
		 WordContentparam.height = height;
		 WordContentparam.round_style = top;			
		 
		 imgText = new ImgText(context, WordContentparam, MaddlogLinearlayout);	         
		 
		 ImageView leftImg = imgText.getInputWidget();
	     TextView tView = imgText.getLabel();
	     ImageView rightImg = imgText.getImageView();
	     RelativeLayout rela = imgText.getRelativeLayout();
	     
	     RelativeLayout relaall = imgText.getRelativeLayout_rela_all();
	     
	     imgText.getImageViewBeiYong();
	     imgText.getBottomLine();
	     
	     LinearLayout.LayoutParams paramsRe11 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(width * 0.13));
	     
	     if( boo) {
	    	 paramsRe11.setMargins(0, (int)(heightEditText *0.75), 0, 0);
	     }
	     // Params are applied after the optional margin so the margin set above takes effect.
	     relaall.setLayoutParams(paramsRe11);
	     if(pad) {
	     relaall.setPadding((int)(heightEditText*0.5), 0, 0, 0);
	     }
	     
	     RelativeLayout.LayoutParams paramsRe = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(width * 0.14));
	     rela.setLayoutParams(paramsRe);
	    
	     RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	     // The left image wraps its drawable and is scaled with FIT_CENTER. The left margin of 1.3
	     // × heightEditText sets the row's visual left inset.
	     params.setMargins((int)(heightEditText*1.3), 0, (int) (heightEditText*0.6), 0);
	     params.addRule(RelativeLayout.CENTER_VERTICAL);
	     leftImg.setLayoutParams(params);
	     leftImg.setScaleType(ScaleType.FIT_CENTER);
	     
	     RelativeLayout.LayoutParams paramsImg = new RelativeLayout.LayoutParams(width / 35, width / 22);
	     paramsImg.setMargins((int) (heightEditText * 0.6), 0, (int) (heightEditText * 1.5), 0);
	     paramsImg.addRule(RelativeLayout.CENTER_VERTICAL);
	     paramsImg.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
	     rightImg.setLayoutParams(paramsImg);
	     
	     // The right text and the right image both align to the parent's right edge with the same
	     // 1.5 × heightEditText right margin, so they occupy the same horizontal slot. Both are
	     // width / 22 tall.
	     RelativeLayout.LayoutParams paramsRightTv = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, width / 22);
	     paramsRightTv.setMargins((int) (heightEditText * 0.8), 0, (int) (heightEditText * 1.5), 0);
	     paramsRightTv.addRule(RelativeLayout.CENTER_VERTICAL);
	     paramsRightTv.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
	     imgText.getRightText().setLayoutParams(paramsRightTv);
	     // The right image always shows the new_right_tip drawable as its background, whatever its
	     // source content.
	     rightImg.setBackground(context.getResources().getDrawable(R.drawable.new_right_tip));
	     
	     tView.setTextColor(context.getResources().getColor(R.color.widget_left_Color));
	     tView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		return imgText;
		
	}
	@SuppressLint("NewApi")
	public ImgText getLine(int height, int heightEditText,int Jjheight,ROUND_STYLE top,LINE_HEIGHT high,int width,int textSize,boolean boo,int which){
		this.width = width;
		this.textSize = textSize;
		 Param WordContentparam = new Param();
		 WordContentparam.paddingSX = Jjheight;
		 WordContentparam.paddingZY = heightEditText;
		 WordContentparam.line_height = high;
		 WordContentparam.height = height;
		 WordContentparam.round_style = top;			
		 
		 imgText = new ImgText(context, WordContentparam, MaddlogLinearlayout);	         
		 
		 ImageView leftImg = imgText.getInputWidget();
	     TextView tView = imgText.getLabel();
	     ImageView rightImg = imgText.getImageView();
	     RelativeLayout rela = imgText.getRelativeLayout();
	     
	     RelativeLayout relaall = imgText.getRelativeLayout_rela_all();
	     
	     imgText.getImageViewBeiYong();
	     imgText.getBottomLine();
	     
	     LinearLayout.LayoutParams paramsRe11 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(width * 0.13));
	     
	     if( boo) {
	    	 paramsRe11.setMargins(0, (int)(heightEditText *0.75), 0, 0);
	     }
	     relaall.setLayoutParams(paramsRe11);
	     
	     RelativeLayout.LayoutParams paramsRe = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(width * 0.14));
	     rela.setLayoutParams(paramsRe);
	    
	     RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	     params.setMargins((int)(heightEditText*1.3), 0, (int) (heightEditText*0.6), 0);
	     params.addRule(RelativeLayout.CENTER_VERTICAL);
	     leftImg.setLayoutParams(params);
	     leftImg.setScaleType(ScaleType.FIT_CENTER);
	     
	     RelativeLayout.LayoutParams paramsImg = new RelativeLayout.LayoutParams(width / 35, width / 22);
	     paramsImg.setMargins((int) (heightEditText * 0.6), 0, (int) (heightEditText * 1.5), 0);
	     paramsImg.addRule(RelativeLayout.CENTER_VERTICAL);
	     paramsImg.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
	     rightImg.setLayoutParams(paramsImg);
	     
	     RelativeLayout.LayoutParams paramsRightTv = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, width / 22);
	     paramsRightTv.setMargins((int) (heightEditText * 0.8), 0, (int) (heightEditText * 1.5), 0);
	     paramsRightTv.addRule(RelativeLayout.CENTER_VERTICAL);
	     paramsRightTv.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
	     imgText.getRightText().setLayoutParams(paramsRightTv);
	     // Reloads the drawable from resources on every call, so each row gets its own background
	     // instance.
	     rightImg.setBackground(context.getResources().getDrawable(R.drawable.new_right_tip));
	     
	     tView.setTextColor(context.getResources().getColor(R.color.widget_left_Color));
	     tView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		return imgText;
		
	}
}
