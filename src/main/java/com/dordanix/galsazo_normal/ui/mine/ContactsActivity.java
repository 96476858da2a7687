/*
 * Shows the contact detail layout under a centered white title whose left button finishes the
 * activity.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;

public class ContactsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mine_wanglai_table);
		init();
	}

	private void init() {
		initTitle();
		initData();
	}

	private void initTitle() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("往来明细");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		// The back button only finishes this screen, which returns to the screen that opened it,
		// such as the contacts list.
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {

	}
}
