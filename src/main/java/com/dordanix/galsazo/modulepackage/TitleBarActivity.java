/*
 * Demo screen that configures three TitleBar widgets from its layout to show the bar's modes. The
 * first has a title, a back button and clickable right text. The second has a title and two right
 * image buttons. The third has a right text view that is styled and given its own background. All
 * setup happens in initView, and onCreate only defers to BaseActivity.
 */
package com.dordanix.galsazo.modulepackage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dordanix.galsazo.modulepackage.base.BaseActivity;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

/**
 * 标题栏
 */

public class TitleBarActivity extends BaseActivity
{

    TitleBar titleBar;
    TitleBar titleBar2;
    TitleBar titleBar3;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.title_bar_demo;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) $(R.id.toolbar);
        titleBar.setTitle("我是标题");
        // The left button closes this screen.
        titleBar.setLeftButtonClick(
				new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				TitleBarActivity.this.finish();
			}
		});

        titleBar.setRightText("筛选");
        titleBar.setRightTextClick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// mContext is inherited from BaseActivity, and LENGTH_LONG keeps the toast up for
				// the longer standard duration.
				Toast.makeText(mContext, "不要点我", Toast.LENGTH_LONG).show();
			}
		});

        titleBar2 = (TitleBar) $(R.id.titlebar);
        titleBar2.setTitle("我是标题");
        titleBar2.setRightImageOne(R.drawable.add_orange);
        titleBar2.setRightImageTwo(R.drawable.add_green);
        titleBar2.setRightButtonOneClick(
				new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
        titleBar2.setRightButtonTwoClick(
				new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
        
        titleBar3 = (TitleBar) $(R.id.titlebar3);
        // The reference to the right text view is taken before the text and style are set, and it
        // is used again below for the background.
        TextView textView = titleBar3.getRightTextView();
        titleBar3.setRightText("历史");
        titleBar3.setRightTextViewStyle();
        // The background is applied last, after setRightTextViewStyle, so it is the final change
        // made to that view.
        textView.setBackground(getResources().getDrawable(R.drawable.ok_up_green));
    }

    @Override
    public void initData() {
    }

}
