/*
 * Confirms a scanned code for a login on a computer. The token from the intent is posted, together
 * with the guid stored in preferences at login, to a portal page. The screen then closes, whatever
 * the reply. Only an exact "success" reply closes it silently; anything else shows a timeout
 * message first.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.util.HttpUtils;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.UIUtil;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于扫一扫电脑端登录
 *
 */
public class LoginForComputerActivity extends BaseActivity {
	/**
	 * Read once in initParam from the "token" extra and sent unchanged in the POST body.
	 */
	private String token; // 电脑端登录二维码获取的标识码
	private OptsharepreInterface share;
	private Button btnLoginforPicture, btnCancalLoginforPicture;
	private LinearLayout close_linear;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_for_computer_activity);
		initParam();
		initWdiget();
	}

	private void initParam() {
		share = new OptsharepreInterface(this);
		token = getIntent().getStringExtra("token");
	}

	private void initWdiget() {
		btnLoginforPicture = (Button) findViewById(R.id.btnLoginforPicture);
		btnCancalLoginforPicture = (Button) findViewById(R.id.btnCancalLoginforPicture);
		close_linear = (LinearLayout) findViewById(R.id.close_linear);
		btnLoginforPicture.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 立即登录网页
				new LoginForComputerTask().execute();
			}
		});
		close_linear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnCancalLoginforPicture.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private class LoginForComputerTask extends AsyncTask<Void, Void, String> {
		String outString;
		Dialog pd = null;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(Void... arg0) {
			try {
				Map<String, String> kv = new HashMap<String, String>();
				kv.put("token", token);
				// The guid comes from the preferences that LoginActivity fills after a successful
				// login with a known role.
				kv.put("guid", share.getPres("guid"));
				URL url = new URL("http://portal.service.example/appToken.jspx");
				outString = HttpUtils.submitPostData(kv, "UTF-8", url); // 获取返回的静态页面字符串
			} catch (Exception e) { // 异常
				// On any exception the error text becomes the result, so it is reported as a
				// timeout rather than a success.
				outString = e.getMessage();
			}
			return outString;

		}

		@Override
		protected void onPostExecute(String result) {
			if (!TextUtils.isEmpty(result)) {
				// Newlines are removed before the compare, so a "success\n" reply still counts.
				// Empty, null or other replies show the timeout message.
				if (!(result.replace("\n", "").equals("success"))) {
					UIUtil.showMsg(LoginForComputerActivity.this, "登录超时", true);
				}
			} else {
				UIUtil.showMsg(LoginForComputerActivity.this, "登录超时", true);
			}
			// The screen closes in every case, success or failure.
			finish();
		}
	}
}
