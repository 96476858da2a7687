/*
 * Holds the two-level title views and the image of one list row, so an adapter can cache them
 * instead of looking them up again. setNullToStr turns null text into an empty string before
 * display.
 */
package com.dordanix.galsazo_normal.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	private TextView tvTitle;
	private TextView tvTitleTop;
	private TextView tvTitleBootomLeft;
	private TextView tvTitleBottom;
	private TextView tvTitleBootomRight;
	private ImageView image;

	public TextView getTvTitle() {
		return tvTitle;
	}

	public void setTvTitle(TextView tvTitle) {
		this.tvTitle = tvTitle;
	}

	public TextView getTvTitleTop() {
		return tvTitleTop;
	}

	public void setTvTitleTop(TextView tvTitleTop) {
		this.tvTitleTop = tvTitleTop;
	}

	public TextView getTvTitleBootomLeft() {
		return tvTitleBootomLeft;
	}

	public void setTvTitleBootomLeft(TextView tvTitleBootomLeft) {
		this.tvTitleBootomLeft = tvTitleBootomLeft;
	}

	public TextView getTvTitleBottom() {
		return tvTitleBottom;
	}

	public void setTvTitleBottom(TextView tvTitleBottom) {
		this.tvTitleBottom = tvTitleBottom;
	}

	public TextView getTvTitleBootomRight() {
		return tvTitleBootomRight;
	}

	public void setTvTitleBootomRight(TextView tvTitleBootomRight) {
		this.tvTitleBootomRight = tvTitleBootomRight;
	}

	public ImageView getImage() {
		return image;
	}

	public void setImage(ImageView image) {
		this.image = image;
	}

	/**
	 * Returns "" for null and the same reference otherwise, so a caller can pass any field
	 * straight to setText without a null check.
	 */
	public String setNullToStr(String str) {
		String strText = "";
		if (null == str) {
			return strText;
		} else {
			return str;
		}
	}

}
