/*
 * Hosts a three-tab screen for one subscription, which is passed in the "title" extra. It swaps
 * three fragments in fragment_container and lets the user send typed text to that subscription as
 * feedback. onCreate wires the views, adds the first fragment and starts a background call that
 * records the current time as the user's last visit. The field k tracks the open tab:
 * ButtonClickListener sets it before replacing the fragment, and onAttachFragment relies on it to
 * bind mListener to the reply fragment. After a successful send, SendMessageAsyncTask notifies
 * mListener only while the reply tab is open.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean;
import com.cyvonia.galsazo.emc.bean.feedBack.EmcFeedBackAllBean;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.cyvonia.galsazo.emc.service.feedBack.EmcFeedBackAllServiceI;
import com.cyvonia.ui.widget.ProgressDialogStyle;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo_normal.R;

import emc.client.NaispWsContextEmc;

import java.util.Date;
import java.util.UUID;

public class FindNjqTrendSummActivity extends FragmentActivity {


	LinearLayout button1, layout, button2, btn_replay;
	private EditText et_contents;




	Button buttonsay;
	private EmcSubscriptionInfoBean emsbInfoBean;
	private OptsharepreInterface share;
	private TextView dtTv, jjTv, tv_replay;
	/**
	 * The buttonsay handler treats false as layout_bottom showing and true as layout_bottom2
	 * showing, and flips the flag after each swap.
	 */
	private boolean sayTrue = false;
	private Button btn_fs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.njq_trend_summer);
		layout = (LinearLayout) findViewById(R.id.layout_bottom);
		manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		f1 = new FindTrendActivity();
		f2 = new FindNjqTrendActivity();
		f3 = new FindReplyActivity();
		// May be null when the extra is missing; the hdPoint check guards against that, and both
		// background tasks then throw inside their try blocks and report failure.
		emsbInfoBean = (EmcSubscriptionInfoBean) getIntent().getSerializableExtra(
				"title");
		// The hdPoint marker flags existing feedback for this subscription and is hidden again
		// once the reply tab is opened.
		if(emsbInfoBean!=null && emsbInfoBean.getFeedBackCount()>0){
			findViewById(R.id.hdPoint).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.hdPoint).setVisibility(View.GONE);
		}
		share = new OptsharepreInterface(this);
		btn_fs = (Button) findViewById(R.id.btn_fs);
		et_contents = (EditText) findViewById(R.id.etContents);
		button1 = (LinearLayout) findViewById(R.id.button1);
		button2 = (LinearLayout) findViewById(R.id.button2);
		btn_replay = (LinearLayout) findViewById(R.id.btn_replay);
		buttonsay = (Button) findViewById(R.id.buttonsay);

		dtTv = (TextView) findViewById(R.id.dttv);
		jjTv = (TextView) findViewById(R.id.jjtv);
		tv_replay = (TextView) findViewById(R.id.tv_replay);

		button1.setOnClickListener(new ButtonClickListener());
		button2.setOnClickListener(new ButtonClickListener());
		btn_replay.setOnClickListener(new ButtonClickListener());

		buttonsay.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				if (sayTrue) {
					findViewById(R.id.layout_bottom).setVisibility(
							View.VISIBLE);
					findViewById(R.id.layout_bottom2).setVisibility(
							View.GONE);
					buttonsay.setBackground(getResources().getDrawable(
							R.drawable.shang));
				} else {
					findViewById(R.id.layout_bottom2).setVisibility(
							View.VISIBLE);
					findViewById(R.id.layout_bottom).setVisibility(View.GONE);
					buttonsay.setBackground(getResources().getDrawable(
							R.drawable.xia));
				}
				// Flips the flag so the next click reverses the swap; for example, from false a
				// click shows layout_bottom2 with the xia drawable, and the flag becomes true.
				sayTrue = !sayTrue ?true:false;

			}
		});
		// Any non-empty "flag" extra starts the first fragment with type "3" instead of "1";
		// either way the added fragment is f1 and k stays 1.
		Bundle args = new Bundle();
		if (getIntent().getStringExtra("flag") != null
				&& !getIntent().getStringExtra("flag").equals("")) {
			args.putString("type", "3");
			f1.setArguments(args);
			transaction.add(R.id.fragment_container, f1);
			transaction.commit();
		} else {

			args.putString("type", "1");
			f1.setArguments(args);
			transaction.add(R.id.fragment_container, f1);
			transaction.commit();

		}
		btn_fs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empty input only shows a prompt, and no request is sent.
				if(!TextUtils.isEmpty(et_contents.getText().toString())){
					new SendMessageAsyncTask().execute();
				}else{
					UIUtil.showMsg(FindNjqTrendSummActivity.this, "请输入信息");
				}
			}
		});
		// Runs once per onCreate, after all listeners are set, to record the visit time on the
		// server.
		new getQueryResultAsyncTask().execute();

	}

	/**
	 * Shows a loading dialog and calls updateLastTime with the current date, the subscription's
	 * desGuid and the stored "guid" preference, then shows a failure message when the call returns
	 * false or throws.
	 */
	private class getQueryResultAsyncTask extends AsyncTask<Void, Void, Boolean> {
		Dialog pd = new ProgressDialogStyle(FindNjqTrendSummActivity.this);
		boolean result = false;

		@Override
		protected void onPreExecute() {
			pd = ProgressDialogStyle.createLoadingDialog(
					FindNjqTrendSummActivity.this, "加载中...，请稍后");
			pd.show();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				EmcSubscriptionServiceI serviceI = NaispWsContextEmc.getContext(
						"http://service.example/WebService/request").getManager(
								EmcSubscriptionServiceI.class, 10000);
				// A null emsbInfoBean or any service error lands in the catch and yields false, so
				// onPostExecute shows the connection-failure message.
				result = serviceI.updateLastTime(new Date(), emsbInfoBean.getDesGuid(), share.getPres("guid"));
			} catch (Exception e) {
				result = false;
				return false;
			}

			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (!result) {
				UIUtil.showMsg(FindNjqTrendSummActivity.this, "连接服务器失败");
			}
		}
	}

	/**
	 * Builds an EmcFeedBackAllBean and posts it together with the typed text. On success it clears
	 * the input and, while the reply tab is open, tells the reply fragment through mListener.
	 */
	private class SendMessageAsyncTask extends AsyncTask<Void, Void, Boolean> {

		Dialog pd = new ProgressDialogStyle(FindNjqTrendSummActivity.this);
		boolean out;
		String contentss;

		@Override
		protected void onPreExecute() {
			pd = ProgressDialogStyle.createLoadingDialog(
					FindNjqTrendSummActivity.this, "提交中...，请稍后");
			pd.show();
			// The text is read here on the UI thread, so doInBackground never touches the
			// EditText.
			contentss = et_contents.getText().toString();
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			try {
				EmcFeedBackAllServiceI service = NaispWsContextEmc.getContext("http://service.example/WebService/request")
						.getManager(EmcFeedBackAllServiceI.class, 10000);
				EmcFeedBackAllBean beanI = new EmcFeedBackAllBean();
				// Each send gets a fresh random GUID, so sending the same text twice creates two
				// separate records.
				beanI.setGuid(UUID.randomUUID().toString());
				beanI.setCreateDate(new Date());
				beanI.setFeedBackType("2");
				beanI.setFeedBackTypeName("产品反馈");
				beanI.setTitle("订阅号互动");
				beanI.setInfoFrom(Integer.valueOf(3));
				// A missing or non-numeric "roleid" makes parseInt throw, and the catch turns that
				// into a failed send.
				beanI.setPersonType(Integer.parseInt(share.getPres("roleid")));
				beanI.setCompanyGuid(emsbInfoBean.getDesGuid());
				beanI.setPersonGuid(share.getPres("guid"));
				beanI.setState(1);
				service.addFeedBackAll(beanI, contentss);
			} catch (Exception e) {
				return false;
			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (pd != null) {
				pd.dismiss();
			}
			if (result) {
				com.dordanix.galsazo_normal.util.UIUtil.showMsg(FindNjqTrendSummActivity.this,
						"信息发送成功", false);
				et_contents.setText("");
				// mListener is bound only when a fragment attaches while k is 3, so the callback
				// fires only on the reply tab.
				if (k == 3) {
					mListener.onArticleSelected(true);
				}
			} else {
				UIUtil.showMsg(FindNjqTrendSummActivity.this, "操作失败");
			}
		}

	}

	FragmentManager manager;
	/**
	 * Open tab: 1, 2 or 3 for f1, f2 and f3. It starts at 1 because onCreate always adds f1.
	 */
	private int k = 1;
	Fragment f1, f2, f3;

	class ButtonClickListener implements View.OnClickListener {

		FragmentTransaction transaction;

		@Override
		@SuppressLint("NewApi")
		public void onClick(View v) {
			// Each case does nothing when its tab is already open, so repeated taps don't rebuild
			// the fragment. Otherwise it recolors the labels, sets k, gives the fragment a fresh
			// "type" argument and replaces the container.
			switch (v.getId()) {
			case R.id.button1:
				if (k == 1) {

				} else {
					k = 1;
					dtTv.setTextColor(getResources().getColor(
							R.color.themeColor));
					jjTv.setTextColor(getResources().getColor(
							R.color.news_list_color));
					tv_replay.setTextColor(getResources().getColor(
							R.color.news_list_color));
					transaction = manager.beginTransaction();
					Bundle args1 = new Bundle();
					args1.putString("type", "1");
					f1.setArguments(args1);
					transaction.replace(R.id.fragment_container, f1);
					transaction.commit();
				}
				break;

			case R.id.button2:
				if (k == 2) {

				} else {
					k = 2;
					dtTv.setTextColor(getResources().getColor(
							R.color.news_list_color));
					tv_replay.setTextColor(getResources().getColor(
							R.color.news_list_color));
					jjTv.setTextColor(getResources().getColor(
							R.color.themeColor));
					Bundle args2 = new Bundle();
					args2.putString("type", "2");
					f2.setArguments(args2);
					transaction = manager.beginTransaction();
					transaction.replace(R.id.fragment_container, f2);
					transaction.commit();
				}
				break;
			case R.id.btn_replay:
				// Unlike the other two tabs, the reply tab resets the label colors even when it is
				// already open.
				dtTv.setTextColor(getResources().getColor(
						R.color.news_list_color));
				tv_replay.setTextColor(getResources().getColor(
						R.color.themeColor));
				jjTv.setTextColor(getResources().getColor(
						R.color.news_list_color));
				if (k == 3) {

				} else {
					// k is set before commit, so onAttachFragment, which runs when the transaction
					// executes, sees 3 and binds f3 as mListener.
					k=3;
					findViewById(R.id.hdPoint).setVisibility(View.GONE);
					Bundle args2 = new Bundle();
					args2.putString("type", "3");
					f3.setArguments(args2);
					transaction = manager.beginTransaction();
					transaction.replace(R.id.fragment_container, f3);
					transaction.commit();
				}
				break;

			default:
				break;
			}

		}
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		// The attaching fragment is cast only while k is 3. A fragment that does not implement the
		// interface makes the activity throw ClassCastException.
		if (k == 3) {
			try {
				mListener = (OnArticleSelectedListener) fragment;
			} catch (ClassCastException e) {
				throw new ClassCastException(fragment.toString()
						+ " must implement OnResolveTelsCompletedListener");
			}
		}
		super.onAttachFragment(fragment);
	}

	OnArticleSelectedListener mListener;

	/**
	 * Implemented by the reply fragment; isOut is passed as true after a successful send.
	 */
	public interface OnArticleSelectedListener {
		public void onArticleSelected(boolean isOut);
	}

	/**
	 * Replaces the listener bound in onAttachFragment, and a later attach on the reply tab
	 * overwrites it again.
	 */
	public void setOnClickListener(OnArticleSelectedListener _clickListener) {
		mListener = _clickListener;

	}
}
