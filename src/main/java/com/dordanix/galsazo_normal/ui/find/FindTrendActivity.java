/*
 * Shows a paged list of posts from one subscribed organisation, in a fragment whose host activity
 * passes the subscription bean under the "title" extra and whose arguments carry the
 * "closeTitleBtn" flag. onCreateView sets up the title bar and popup menu, then toQuery starts
 * getTrendAsyncTask. That task fetches a page of 15 posts on a worker thread, then, on the UI
 * thread, reverses the page, merges it into dataList and has initUi rebuild the adapter.
 * Pull-to-refresh moves pageNumber forward, and that page is put in front of the rows already
 * shown. Popup items post messages to handler, which dials, shares or opens the unfollow dialog
 * that runs NolongerConcernedAsyncTask.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvonia.bean.RoleCode;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcDynamicManageWithGroupBean;
import com.cyvonia.galsazo.emc.key.EmcDynamicManageSelectKey;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcDynamicManageServiceI;
import com.cyvonia.galsazo.emc.util.UserJudgeUtil;
import com.cyvonia.ui.widget.ProgressDialogStyle;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.CustomDialog;
import com.dordanix.galsazo.modulepackage.share_lib.share.ShareSDKUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.MyTrendAdapter;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.widget.ActionItem;
import com.dordanix.galsazo_normal.widget.TitlePopup;
import com.dordanix.galsazo_normal.widget.XListViewNew;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 动态
 */
public class FindTrendActivity extends Fragment implements XListViewNew.IXListViewListener{
	/**
	 * Subscription read from the host activity's intent; its guid selects whose posts are fetched,
	 * and its name and number feed the title, call and share actions.
	 */
	private EmcSubscriptionInfoBean bean;
	private XListViewNew listView;
	private List<EmcDynamicManageWithGroupBean> dataList=new ArrayList<EmcDynamicManageWithGroupBean>();
	/**
	 * Count of posts loaded since the last reset; zero means the next result replaces the list
	 * instead of being put in front of it.
	 */
	private int startIndex=0;
	/**
	 * Size of the most recent non-empty page, which onRefresh uses to decide whether another page
	 * may exist.
	 */
	private int totalCount=0;
	MyTrendAdapter adapter;
	private OptsharepreInterface share;
	private TextView addTipInfonjq;
	private TitleBar titleBar;
	
	/* 微信 */
	protected IWXAPI api;
	private String companyKinds;// 企业分类标识，如:jxs,wxd
	
	/**
	 * One-based page requested from the service; raised before a refresh query and lowered again
	 * if that query fails.
	 */
	private int pageNumber=1;
	private TitlePopup titlePopup;
	private boolean closeTitleBtn;//是否关闭标题上的分享等按钮
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		share=new OptsharepreInterface(getActivity());
		
		api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WEIXIN_APP_ID",
				false);
		api.registerApp("YOUR_WEIXIN_APP_ID");
		
		// The extra must be present, because a null bean throws on the next line.
		bean=(EmcSubscriptionInfoBean) getActivity().getIntent().getSerializableExtra("title");
		// The first matching role wins; if no role matches, companyKinds stays null.
		if (UserJudgeUtil.isCompany(bean.getType(), RoleCode.Cooper.getCode())) {
			companyKinds = "hzs";
		} else if(UserJudgeUtil.isCompany(bean.getType(), RoleCode.Factory.getCode())) {
			companyKinds = "sccs";
		} else if(UserJudgeUtil.isCompany(bean.getType(), RoleCode.Repair.getCode())) {
			companyKinds = "wxd";
		} else if(UserJudgeUtil.isCompany(bean.getType(), RoleCode.Dealer.getCode())) {
			companyKinds = "jxs";
		}
		
		// getArguments() must be non-null; a missing key reads as false, so the menu button is
		// shown.
		closeTitleBtn=getArguments().getBoolean("closeTitleBtn");
		
		View view=inflater.inflate(R.layout.replay_fragment_listview, null, false);
		titlePopup=new TitlePopup(getActivity(), -2, -2);
		
		listView=(XListViewNew) view.findViewById(R.id.replay_xlistview);
		addTipInfonjq=(TextView) view.findViewById(R.id.addTipInfonjq);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		titleBar=(TitleBar)view.findViewById(R.id.titleBar);
		titleBar.setTitle(bean.getDesName());
		 titleBar.setTitlePosi(Gravity.CENTER);
		 titleBar.setTitleTextColor(-1);
		 titleBar.setLeftImage(R.drawable.title_back_organge);
		 // Back opens the organisation list activity and finishes the host, instead of popping
		 // back to the previous screen.
		 titleBar.setLeftButtonClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent();
					intent.setClass(getActivity(), FindNjqListNewActivity.class);
					
					startActivity(intent);
					getActivity().finish();
				}
			});
		 
		// Popup items are only added when the button is shown; InitListener below still runs
		// either way.
		if(!closeTitleBtn) {
			titleBar.setRightImageOne(R.drawable.sandian);
			titleBar.setRightButtonOneClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					titlePopup.show(v);
					
				}
			});
			
			initData();
		}
		
		InitListener();
		
		// The first load runs with startIndex 0 and pageNumber 1.
		toQuery();
		return view;
	}
	
	private void toQuery() {
		getTrendAsyncTask task=new getTrendAsyncTask();
		task.execute();
	}
	
	/**
	 * One request cycle: a dialog before the call, a network call off the UI thread, and the merge
	 * into dataList afterwards.
	 */
	private class getTrendAsyncTask extends AsyncTask<Void, Void, Boolean>{
		Dialog pd = null;
		List<EmcDynamicManageWithGroupBean> getResultBeans=new ArrayList<EmcDynamicManageWithGroupBean>();
		@Override
		protected void onPreExecute() {
			pd = ProgressDialogStyle.createLoadingDialog(getActivity(), "加载中...，请稍后");
			pd.setCanceledOnTouchOutside(true);
			pd.show();

			// A fresh load swaps in a new empty list; the adapter keeps the old one until initUi
			// installs the new list.
			if(startIndex==0){
				dataList=new ArrayList<EmcDynamicManageWithGroupBean>();
			}
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			try{
				EmcDynamicManageServiceI serviceI=NaispWsContextEmc.getContext("http://emc.agri-portal.example/WebService/request").getManager(EmcDynamicManageServiceI.class, 10000);
				EmcDynamicManageSelectKey key=new EmcDynamicManageSelectKey();
				key.setPageSize(15);
				key.setPageNO(pageNumber);
				List<String> lisStr = new ArrayList<>();
				lisStr.add(bean.getDesGuid());
				key.setCompanyGuid(lisStr);
				getResultBeans.clear();
				// If the service returns null, the size() call below throws, is caught, and the
				// task reports failure.
				getResultBeans=serviceI.selectByKeyClient(key);
				Log.wtf("dede", ""+getResultBeans.size());
			}catch(Exception e){
				// Any exception ends up here, and onPostExecute then shows the failure message and
				// rolls back pageNumber.
				return false;
			}
			return true;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			if(pd!=null){
				pd.dismiss();
			}
			listView.stopRefresh();
			if(result){
				if(getResultBeans.size()>0){
					addTipInfonjq.setVisibility(android.view.View.GONE);
					listView.setVisibility(android.view.View.VISIBLE);
					Collections.reverse(getResultBeans);//翻转集合
					// Worked case: a page [a,b,c] is reversed to [c,b,a], and each element is then
					// inserted at index 0, so the list begins a,b,c followed by the earlier rows.
					// On a fresh load the reversed [c,b,a] is appended as it is.
					if(startIndex!=0 && (pageNumber)!=1){
						for(int i=0;i<getResultBeans.size();i++){
							dataList.add(0, getResultBeans.get(i));
						}
					}else{
						dataList.addAll(getResultBeans);
					}
					// After two full pages, startIndex is 30 and totalCount is 15.
					startIndex=startIndex+getResultBeans.size();
					totalCount=getResultBeans.size();
					// Each successful load builds a new adapter over the whole list.
					initUi(dataList);
				}else{
					// The message is only shown while the fragment is still attached to an
					// activity.
					if(getActivity() != null && getResultBeans.size()==0){
						UIUtil.showMsg(getActivity(), "没有信息");
					}
					
					if(dataList.isEmpty()){
						addTipInfonjq.setVisibility(android.view.View.VISIBLE);
						listView.setVisibility(android.view.View.GONE);
					}
				}
			}else{
				UIUtil.showMsg(getActivity(), "获取信息失败");
				// Rolling back means the next pull asks for the same page again; page 1 is never
				// lowered.
				if(pageNumber>1){
					pageNumber--;
				}
			}
		}
	}

	
	
	/**
	 * 显示不再关注确认dialog
	 * @param title
	 */
	private void showCusmDialog(final String title) {
		// Confirming runs NolongerConcernedAsyncTask in mode 3, which removes the current user's
		// subscription to this organisation.
		CustomDialog.Builder nickbuilder = new CustomDialog.Builder(getActivity());
		nickbuilder.setTitle("不再关注"+title+"后将不再收到其下发的消息");
		nickbuilder.setTvTitle("不再关注");
		nickbuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		nickbuilder.setPositiveButton("不再关注",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						NolongerConcernedAsyncTask asyncTask=new NolongerConcernedAsyncTask(3);
						asyncTask.execute();
					}
				});
		nickbuilder.create().show();
	}
	
	/**
	 * Mode 2 looks up the organisation's user id for a share link; mode 3 deletes the
	 * subscription. Results travel as strings, with "false" as the failure marker.
	 */
	private class NolongerConcernedAsyncTask extends AsyncTask<Void, Void, String> {
		Dialog pd = new ProgressDialogStyle(getActivity());
		String out;
		int whitchOne;//2拉取分享链接，3不再关注
		public NolongerConcernedAsyncTask(int i) {
			this.whitchOne=i;
		}
		
		@Override
		protected void onPreExecute() {
			pd = ProgressDialogStyle.createLoadingDialog(getActivity(), "操作中...，请稍后");
			pd.show();
		}
		
		@Override
		protected String doInBackground(Void... params) {
			try {
				switch(whitchOne){
				case 2:
					// Failure is reported when no user is found or the user has an empty user id.
					EmcUserCenterServiceI service=NaispWsContextEmc.getContext("http://emc.agri-portal.example/WebService/request").getManager(EmcUserCenterServiceI.class, 10000);
					Tuser beanOut=service.findByUserGuid(bean.getDesGuid());
					if(beanOut != null){
						if(!TextUtils.isEmpty(beanOut.getUserId())){
							out=beanOut.getUserId();
						}else{
							out="false";
						}
					}else{
						out="false";
					}
					break;
				case 3:
					EmcSubscriptionServiceI serviceI=NaispWsContextEmc.getContext("http://emc.agri-portal.example/WebService/request").getManager(EmcSubscriptionServiceI.class, 10000);
					// The current user's guid comes from stored preferences; if it is missing,
					// toString() throws and the catch turns that into "false".
					boolean result=serviceI.deleteSubscriptionByDesGuidAndAddPersonGuid(bean.getDesGuid(), share.getPres("guid").toString());
					if(result){
						out="true";
					}else{
						out="false";
					}
					break;
				}
			} catch (Exception e) {
				out="false";
			}
			return out;
		}
		
		@Override
		protected void onPostExecute(String result) {
			if(pd!=null){
				pd.dismiss();
			}
			switch(whitchOne){
			case 2:
				// Any value other than "false" is taken to be the user id and joined with
				// companyKinds to form the share link.
				if(!result.equals("false")){
					
					String newLink="http://zone.agri-portal.example/"+companyKinds+"/"+result;
					new ShareSDKUtil().shareMethod(getActivity(), "", newLink, "N", !TextUtils.isEmpty(bean.getDesName())?bean.getDesName():"农机直通车");
				}else{
					UIUtil.showMsg(getActivity(), "获取分享内容失败", false);
				}
				
				break;
			case 3:
				// After unfollowing, the user is sent to the organisation list and this screen
				// closes, so the unfollowed feed is not left open.
				if(result.equals("true")){
					UIUtil.showMsg(getActivity(), "已取消关注", false);
					
					Intent intent=new Intent();
					intent.setClass(getActivity(), FindNjqListNewActivity.class);
					
					startActivity(intent);
					getActivity().finish();
				}else{
					UIUtil.showMsg(getActivity(), "操作失败");
				}
				break;
			}
		}
	}
	
	/**
	 * 初始化监听事件
	 */
	private void InitListener() {
		// Popup position p becomes message p+1, and this only works because initData adds the
		// items in the order call, share, unfollow.
		titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {

			@Override
			public void onItemClick(ActionItem item, int position) {
				Log.wtf("titlePopup - position", ""+position);
				switch (position) {
				case 0:
					handler.sendEmptyMessage(1);
					break;
				case 1:
					handler.sendEmptyMessage(2);
					break;
				case 2:
					handler.sendEmptyMessage(3);
					break;

				default:
					break;
				}
			}
		});
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the fragment, so the
	 * actions run on that thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				UIUtil.tryToDial(getActivity(), bean.getDesMobileNumber(), "尊敬的用户，正在为您接通:");
				break;
			case 2:
				// The link is keyed by the organisation guid, and the share title falls back to a
				// fixed default when the name is empty.
				new ShareSDKUtil().shareMethod(getActivity(), "", "http://www.agri-portal.example/SYS.jspx?id=" + bean.getDesGuid(), "N", !TextUtils.isEmpty(bean.getDesName())?bean.getDesName():"农机直通车");
				
				break;
			case 3:
				showCusmDialog(bean.getDesName());
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * The order of these calls fixes the popup positions that InitListener maps to handler
	 * messages.
	 */
	private void initData(){
		
		titlePopup.addAction(new ActionItem(getActivity(), "呼叫", R.drawable.mm_title_btn_compose_normal));
		titlePopup.addAction(new ActionItem(getActivity(), "分享", R.drawable.fenxiang));
		titlePopup.addAction(new ActionItem(getActivity(), "不再关注", R.drawable.mm_title_btn_keyboard_normal));
		
	}
	
	
	/**
	 * 进行界面加载
	 * @param dataList
	 */
	private void initUi(List<EmcDynamicManageWithGroupBean> dataList){
		// The list passed in is the field dataList itself, so later merges change what this
		// adapter holds.
		adapter=new MyTrendAdapter(getActivity(), 0, dataList);
		listView.setAdapter(adapter);
		onLoad();
	}
	
	private void onLoad() {
		if(startIndex==0){
			// This branch runs only while nothing is loaded; with totalCount 0 the selection is
			// position 0.
			listView.setSelection(startIndex-totalCount);//让其不变，已经翻转了
		}else{
			// With startIndex 30 after two pages of 15, position 30 is selected.
			listView.setSelection(startIndex);//加载更多的时候，让其直接到加载完毕展示的第一条
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		
		listView.setRefreshTime(DateUtil.getTimeStamp(new Date(), "MM/dd HH:mm:ss"));
	}
	
	@Override
	public void onRefresh() {
		// A full page of 15 suggests more may exist, so the next page is requested. A short page,
		// for example 9 rows, ends paging with a message. A totalCount of 0 also passes the check,
		// so an empty feed still queries.
		if(totalCount%15==0){
			pageNumber++;
			toQuery();
		}else{
			UIUtil.showMsg(getActivity(), "没有更多");
			onLoad();
		}
	}
	
	public void setFootHintText(){
	}
	
	@Override
	public void onLoadMore() {
	}
	
	/**
	 * 进行更新抽到这里，供外部使用
	 * @param clubname
	 */
	public void updataUI(String clubname){
		// Resets to first-page mode, so the next result replaces the list instead of being put in
		// front of it.
		startIndex=0;
		pageNumber=1;
		toQuery();
	}
}
