/*
 * Shows the images of one product in a grid and opens a full-screen pager when an image is tapped.
 * onCreate reads the product from the brandBean extra; without it, neither the grid nor the title
 * is set up. initView turns each image record into a full URL and wraps the URLs for the grid
 * adapter. The click handler then hands the same URL array and the tapped position to
 * ImagePagerActivity.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cyvonia.galsazo.emc.bean.EmcImgBean;
import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.ImageAndTextListAdapter;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.find.ImagePagerActivity;
import com.dordanix.galsazo_normal.util.ImageAndText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BrandGradViewPictureActivity extends BaseActivity {

	private GridView gridview;
	private EmcProductBean bean;
	private String title;
	private List<ImageAndText> listImageAndText;
	private ImageAndTextListAdapter adapter;
	private TitleBar titleBarUtils;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brand_gridview_picture);
		bean= (EmcProductBean) getIntent().getSerializableExtra("brandBean");
		if(bean!=null){
			initView();
			initTitle();
		}
	}

	private void initTitle() {
		TitleBar titleBar=(TitleBar) findViewById(R.id.titleBar);
		// The title joins the brand name, the model name and the word for pictures with no
		// separator between them.
		titleBar.setTitle(bean.getBrandName()+bean.getModelName()+"图片");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);

		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	private void initView() {
		gridview=(GridView) findViewById(R.id.gridview);
		final String urls[]=new String[bean.getImgBeans().size()];
		List<EmcImgBean> list=new ArrayList<EmcImgBean>();
		// The image collection is copied into a list so it can be read by index; URL order follows
		// the collection's iteration order.
		Iterator<EmcImgBean> it=bean.getImgBeans().iterator();
		while(it.hasNext()){
			list.add(it.next());
		}

		for(int i=0;i<bean.getImgBeans().size();i++){
			// Each stored image path is appended to a fixed base URL prefix.
			urls[i]="http://img-bucket.example/upload/emc/product/" + list.get(i).getImgUrl();

		}

		final List<ImageAndText> listImageAndText=new ArrayList<ImageAndText>();

		for (int i=0;i<urls.length;i++)
		{	ImageAndText iat=new ImageAndText(urls[i],"");
			listImageAndText.add(iat);
		}

		adapter=new ImageAndTextListAdapter(this, listImageAndText, gridview);

		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent();
				// The pager receives the tapped URL, the full URL list as a Serializable ArrayList
				// and the tapped position, which indexes the same image in that list.
				intent.putExtra("image", urls[position]);
				List<String> list=new ArrayList<String>();
				for (int i=0;i<urls.length;i++){
					list.add(urls[i]);
				}
				intent.putExtra("image_urls",(Serializable) list);
				intent.putExtra("image_index", position);
				intent.setClass(BrandGradViewPictureActivity.this, ImagePagerActivity.class);
				startActivity(intent);

			}
		});
	}



}
