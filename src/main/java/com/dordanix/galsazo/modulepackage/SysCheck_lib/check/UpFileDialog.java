/*
 * Inflates the upload dialog layout and exposes its date list and upload button; SysCheckInfo
 * embeds getView() in its own AlertDialog and wires the adapter and button through these getters.
 */
package com.dordanix.galsazo.modulepackage.SysCheck_lib.check;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.dordanix.galsazo.modulepackage.R;

/**
 * 上传错误文件dialog
 */
public class UpFileDialog extends Dialog {

	private String Title = "选择日期";
	private View view;
	private ListView dateListView;
	private Button upload;

	public UpFileDialog(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Window window = getWindow();
		window.setBackgroundDrawableResource(R.color.white);
		// Inflated without a parent, so the view can be attached by whichever dialog hosts it.
		view = inflater.inflate(R.layout.upfile_dialog, null);
		dateListView = (ListView) view.findViewById(R.id.dateListView);
		upload = (Button) view.findViewById(R.id.upload);
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public View getView() {
		return view;
	}

	/**
	 * The setters only swap references; they do not re-inflate or re-attach anything, and
	 * setOnUploadOnClickListener acts on whatever button is current.
	 */
	public void setView(View view) {
		this.view = view;
	}

	public ListView getDateListView() {
		return dateListView;
	}

	public void setDateListView(ListView dateListView) {
		this.dateListView = dateListView;
	}

	public Button getUpload() {
		return upload;
	}

	public void setUpload(Button upload) {
		this.upload = upload;
	}

	public void setOnUploadOnClickListener(View.OnClickListener upClickListene) {
		upload.setOnClickListener(upClickListene);
	}
}
