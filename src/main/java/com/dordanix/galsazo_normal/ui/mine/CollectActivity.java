/*
 * Shows the collections saved by the user whose guid is stored in preferences, in a
 * pull-to-refresh list that a remote service fills fifteen items at a time. initData builds a
 * query key from that guid and the current page number, then runs QueryCollectionLists. The task's
 * callback appends the page to mList and rebuilds the adapter through initListview, and onLoad
 * then positions the list and sets the footer. totalCount (the size of the last page) and
 * startIndex (the number of items received so far) are shared by onLoadMore, onLoad and
 * setFootHintText to decide whether another page can exist. Refresh, load-more and restart each
 * reset or advance these counters before calling initData again.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.EmcCollectionBean;
import com.cyvonia.galsazo.emc.key.EmcCollectionSelectKey;
import com.cyvonia.galsazo.emc.service.EmcCollectionServiceI;
import com.cyvonia.galsazo.emc.util.Pagination;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.widget.XListView;

import emc.client.NaispWsContextEmc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 我的收藏
public class CollectActivity extends BaseActivity implements XListView.IXListViewListener {

	/**
	 * Rebuilt by initData for every request, with the user guid, page size and page number.
	 */
	EmcCollectionSelectKey key;

	// 最近一次请求的序号，旧请求的结果被丢弃
	private int requestSeq;

	// 声明列表对象
	private XListView listView;

	/**
	 * Backing list shared with MyAdapter: results are appended here in page order, and onRefresh
	 * clears it in place so the adapter sees the change.
	 */
	private List<EmcCollectionBean> mList;

	// 声明标题部分对象
	private ImageView iv_back;

	/**
	 * Replaced by a new instance each time a page arrives, because initListview builds a fresh
	 * adapter over mList.
	 */
	private MyAdapter adapter;

	// 下载的数据库的条数的总和
	private int totalCount;
	// 数据库起始位置
	private int startIndex;
	/**
	 * 1-based page number sent in the key; onLoadMore derives it from startIndex, e.g. startIndex
	 * 30 gives page 30 / 15 + 1 = 3.
	 */
	private int pagerNumber;
	/**
	 * Preference store that supplies the user guid for every query.
	 */
	private OptsharepreInterface share;

	// 标识是否是第一次进入这个页面
	private boolean isFirstComeIn;
	// 当前页条目数
	private int showItemsCount;
	// 临时的数据集
	private ArrayList<String> dataList;
	// 表识 => 1清空列表 0不清空
	private int clearPending;

	/**
	 * Row badge text and type code are written by MyAdapter.getView for each row it binds; as
	 * activity fields they only hold the values of the most recently bound row.
	 */
	private String collectionId;

	private int collectionType;

	/**
	 * Starts at page 1 with empty counters, so the first initData call requests the first fifteen
	 * items.
	 */
	public CollectActivity() {
		mList = new ArrayList<EmcCollectionBean>();
		key = new EmcCollectionSelectKey();

		totalCount = 0;
		startIndex = 0;
		pagerNumber = 1;
		isFirstComeIn = true;
		showItemsCount = 0;
		clearPending = 0;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.look_news);
		share = new OptsharepreInterface(this);

		// share must already be assigned here, because initData reads the guid from it.
		doInit();
	}

	private void doInit() {
		initTitle();
		initParam();
		initData();
	}

	private void initTitle() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle("我的收藏");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	/**
	 * Each call creates a new key and tags the request with a fresh sequence number; when requests
	 * overlap, only the newest one's callback updates the list.
	 */
	private void initData() {

		key = new EmcCollectionSelectKey();
		key.setAddPersonGuid(share.getPres(("guid")));
		key.setPageSize(15);
		key.setPageNO(pagerNumber);
		final int seq = ++requestSeq;

		new QueryCollectionLists(CollectActivity.this, key, new ITaskFinish() {
			@Override
			public void taskFinished(List<EmcCollectionBean> result) {
				if (seq != requestSeq) {
					return;
				}
				// startIndex grows by the number of items received, while totalCount keeps only
				// this page's size; two pages of 15 leave startIndex 30 and totalCount 15.
				startIndex = startIndex + result.size();
				totalCount = result.size();
				// Set by onRestart, so the items already shown are discarded only once the
				// replacement page has arrived.
				if (clearPending == 1) {
					mList.clear();
					clearPending = 0;
				}
				mList.addAll(result);

				// 初始化列表
				initListview();

			}
		}).execute();
	}

	/**
	 * Must run before initData, because the task callback and onLoad use listView.
	 */
	private void initParam() {
		// 实例化列表
		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);

		listView.setXListViewListener(this);
	}

	// 初始化列表内容
	private void initListview() {

		adapter = new MyAdapter(CollectActivity.this, mList);
		listView.setAdapter(adapter);

		onLoad();

	}

	@Override
	protected void onRestart() {
		Log.e("CollectActivity", "onRestart");
		super.onRestart();
		// Returning to the screen reloads from page 1: the list is swapped for a new one, and
		// clearPending makes the callback drop anything added in between before it appends.
		totalCount = 0;
		startIndex = 0;
		pagerNumber = 1;
		mList = new ArrayList<EmcCollectionBean>();
		clearPending = 1;
		initData();

	}

	@Override
	public void onRefresh() {
		// 刷新清空当前数据
		totalCount = 0;
		startIndex = 0;
		pagerNumber = 1;
		// Clearing in place and notifying keeps the visible adapter consistent while the new first
		// page is loading.
		mList.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		initData();
		listView.setListFooteState(XListView.ListFooteState.nomal);
		listView.showNoData();
	}

	@Override
	public void onLoadMore() {

		// A last page of 0 items, or of a size not divisible by 15 (e.g. 7), means nothing more is
		// available; only a full page of 15 allows another request.
		if (totalCount == 0 || totalCount % 15 != 0) {
			UIUtil.showMsg(CollectActivity.this, "没有更多");
			onLoad();

		} else {
			pagerNumber = startIndex / 15 + 1;
			initData();
		}
	}

	private void onLoad() {

		if (totalCount != 0) {
			// Scrolls to the first item of the page just added; with startIndex 30 and totalCount
			// 15 that is position 15.
			listView.setSelection(startIndex - totalCount);
			listView.setRefreshTime(DateUtil.getTimeStamp(new Date(),
					"MM/dd HH:mm:ss"));
		}
		listView.stopRefresh();
		listView.stopLoadMore();

		setFootHintText();
	}

	/**
	 * 设置foot显示内容
	 */
	public void setFootHintText() {
		// Uses the same rule as onLoadMore: an empty last page shows no-data, a partial page shows
		// no-more-data, and a full page keeps the normal load-more state.
		if (totalCount == 0) {
			listView.setListFooteState(XListView.ListFooteState.noData);
		} else {
			if (totalCount % 15 != 0) {
				listView.setListFooteState(XListView.ListFooteState.noMoreData);
			} else {
				listView.setListFooteState(XListView.ListFooteState.nomal);
			}
		}
		listView.showNoData();
	}

	// 自定义适配器

	class MyAdapter extends BaseAdapter {

		private Context context;
		/**
		 * Holds the list it was given by reference, so later changes to that same list show up
		 * after notifyDataSetChanged.
		 */
		private List<EmcCollectionBean> collectionBeanList;
		private LayoutInflater flater;

		public MyAdapter(Context context,
						 List<EmcCollectionBean> collectionBeanList) {
			this.context = context;
			this.collectionBeanList = collectionBeanList;
			this.flater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return collectionBeanList.size();
		}

		@Override
		public Object getItem(int position) {
			return collectionBeanList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// The three text views are inflated and cached in a ViewHolder, stored as the view's
			// tag, only when no recycled view is supplied; recycled views reuse their holder.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = flater.inflate(R.layout.myfavor_list_item_new,
						null);
				TextView textTop = (TextView) convertView
						.findViewById(R.id.myFavor);

				TextView rightPhone = (TextView) convertView
						.findViewById(R.id.myfavor_phone);

				TextView tv_jiancheng = (TextView) convertView
						.findViewById(R.id.tv_jiancheng);

				holder.tvTitleTop = textTop;
				holder.btRightPhone = rightPhone;
				holder.tv_jiancheng = tv_jiancheng;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Listeners are set on every bind rather than at inflation, so that a recycled view
			// acts on the row position it now shows.
			holder.btRightPhone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (TextUtils.isEmpty(collectionBeanList.get(position)
							.getTel())) {
						UIUtil.showMsg(CollectActivity.this, "没有获取到联系电话",
								true);
					} else {
						UIUtil.tryToDial(
								CollectActivity.this,
								collectionBeanList.get(position).getTel()
										.trim());
					}
				}
			});

			// Maps the collection type to a one-character badge, e.g. 22 gives "厂"; any code not
			// listed shows "---".
			collectionType = collectionBeanList.get(position)
					.getCollectionType();
			switch (collectionType) {
			case 21:
				collectionId = "合";
				break;
			case 22:
				collectionId = "厂";
				break;
			case 23:
				collectionId = "经";
				break;
			case 24:
				collectionId = "修";
				break;
			case 62:
				collectionId = "手";
				break;
			default:
				collectionId = "---";
			}
			// A null name is shown as an empty string.
			holder.tvTitleTop.setText(collectionBeanList.get(position)
					.getCollectionName() == null ? ""
					: collectionBeanList.get(position).getCollectionName());

			holder.tv_jiancheng.setText(collectionId);

			// Opens the detail screen with the row's bean under the "bean" extra; the cast
			// requires the bean to be Serializable.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							CollectDetailActivityOld.class);
					intent.putExtra("bean",
							(Serializable) collectionBeanList.get(position));
					startActivity(intent);
				}
			});

			return convertView;

		}

		class ViewHolder {
			private TextView tvTitleTop;
			private TextView btRightPhone;
			private TextView tv_jiancheng;
		}
	}

	/**
	 * QueryCollectionLists calls this from onPostExecute to hand a page back to the activity on
	 * the main thread.
	 */
	private interface ITaskFinish {
		void taskFinished(List<EmcCollectionBean> result);
	}

	// 从网络获取数据，更新列表
	private class QueryCollectionLists extends
			AsyncTask<Void, Void, List<EmcCollectionBean>> {
		private Context mContext;
		private EmcCollectionSelectKey mKey;
		private ITaskFinish mTaskFinished;
		/**
		 * Set in doInBackground and read in onPostExecute to choose how the result is reported.
		 */
		private int list_state = 0;// 0，查询成功并有信息，1，没有信息，2，获取信息列表失败
		List<EmcCollectionBean> cLists = null;
		private SVProgressHUD pb;

		public QueryCollectionLists(Context context,
				EmcCollectionSelectKey key, ITaskFinish taskFinish) {

			cLists = new ArrayList<EmcCollectionBean>();

			this.mContext = context;
			this.mKey = key;
			this.mTaskFinished = taskFinish;
		}

		@Override
		protected void onPreExecute() {
			// The loading dialog stays up for the whole request, and onPostExecute dismisses it in
			// every outcome.
			pb = new SVProgressHUD(mContext);
			pb.showWithStatus("请求中...", true);
		}

		@Override
		protected List<EmcCollectionBean> doInBackground(Void... arg0) {
			cLists.clear();
			Pagination<EmcCollectionBean> plist = null;

			try {
				EmcCollectionServiceI serviceI = NaispWsContextEmc.getContext(
						"http://service.example/WebService/request").getManager(
						EmcCollectionServiceI.class, 60 * 1000);
				plist = serviceI.selectCollectionBeans(mKey);
				// A null or empty page is replaced by an empty list, so the callback still runs
				// and totalCount becomes 0.
				cLists = plist.getList();
				if (null == cLists || cLists.size() == 0) {

					list_state = 1;
					cLists = new ArrayList<EmcCollectionBean>();

				}

			} catch (Exception e) {
				// Any exception, including the one raised when the page object itself is null,
				// returns null and skips the callback.
				list_state = 2;
				cLists = null;
			}
			return cLists;
		}

		@Override
		protected void onPostExecute(List<EmcCollectionBean> result) {

			if (pb != null) {
				pb.dismiss();
			}
			// Only states 0 and 1 reach taskFinished; on failure onLoad is called directly, so the
			// refresh and load-more indicators still stop and the counters stay unchanged.
			if (list_state == 0) {

				mTaskFinished.taskFinished(result);
			} else if (list_state == 1) {

				mTaskFinished.taskFinished(result);
				UIUtil.showMsg(mContext, "没有信息");
			} else {
				UIUtil.showMsg(mContext, "获取信息列表失败");
				onLoad();
			}
		}
	}
}
