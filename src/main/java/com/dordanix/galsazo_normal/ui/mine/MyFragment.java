/*
 * A fragment that shows a pull-to-refresh XListView of strings. onCreateView inflates the layout
 * and registers the fragment as the list's refresh and load-more listener. It then reads the int
 * argument "KEY" into type (default 1) and calls initData, which fills the list with five fixed
 * entries through the inner adapter. onRefresh does nothing, onLoadMore only shows a "no more"
 * message depending on startIndex, and the other lifecycle overrides just log.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.cyvonia.util.UIUtil;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.widget.XListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MyFragment extends Fragment implements  XListView.IXListViewListener{
    private View loadlayout;
    /**
     * Paging offset read by onLoadMore; nothing in this class assigns it, so it stays 0.
     */
    private int startIndex;
    private int totalCount;
    private int type;
    private XListView listView;
    private String TAG = "MyFragment";
    private MyAdapter adapter;
    private ArrayList<String> dataList;

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView");

        View contet = inflater.inflate(R.layout.activity_my_favor_list, container, false);
        listView = (XListView) contet.findViewById(R.id.listView);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);

        // getArguments returns null when the fragment was created without a Bundle, and this call
        // would then throw, so the fragment must be given arguments.
        type = getArguments().getInt("KEY", 1);
        Log.wtf("type",""+type);
        // initData uses listView, so it has to run after the list is found above.
        initData();
        return contet;
    }

    private void initData(){
        dataList = new ArrayList<String>();
        dataList.add("张三");
        dataList.add("张三");
        dataList.add("张三");
        dataList.add("张三");
        dataList.add("张三");
        // This name resolves to the inner MyAdapter below, which takes a list of strings, not the
        // package-level map adapter.
        MyAdapter adapter = new MyAdapter(getActivity(),dataList);
        listView.setAdapter(adapter);


    }

    /**
     * Adapter for the string list. Each row uses list_item_myfavor, shows the string in myFavor
     * and hides the phone button.
     */
    class MyAdapter extends BaseAdapter{
        private List<String> collectionBeanList;
        private LayoutInflater flater;
        private Context context;

        public MyAdapter(Context context, List<String> items) {
            this.context = context;
            this.collectionBeanList = items;
            flater = LayoutInflater.from(context);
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so the row gets default layout params from the
                // list.
                convertView = flater.inflate(R.layout.list_item_myfavor, null);

                TextView textTop = (TextView) convertView.findViewById(R.id.myFavor);
                Button rightPhone = (Button) convertView.findViewById(R.id.myfavor_phone);

                holder.tvTitleTop = textTop;
                holder.btRightPhone = rightPhone;

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 将控件设置成隐藏
            holder.btRightPhone.setVisibility(View.GONE);

            // The text is set on every bind, so a recycled row never shows an older entry.
            holder.tvTitleTop.setText(collectionBeanList.get(position));
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }

        class ViewHolder {
            private TextView tvTitleTop;
            private Button btRightPhone;
        }
    }



    @Override
    public void onResume(){
        super.onResume();
        Log.e(TAG, "onResume");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView");
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The message appears only when startIndex is not a multiple of 15: 20 shows it, while 0
        // or 30 do nothing. No data is loaded in either case.
        if (this.startIndex % 15 != 0){
            UIUtil.showMsg(getActivity(), "没有更多信息");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
