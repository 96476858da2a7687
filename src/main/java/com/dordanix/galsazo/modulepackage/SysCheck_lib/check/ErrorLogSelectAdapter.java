/*
 * Backs the date list in the upload dialog: each row shows one date string with a checkbox, and
 * the checked dates are kept in a set that SysCheckInfo reads when the upload button is pressed.
 * Row views are recycled through a ViewHolder stored as the view's tag, and check state lives only
 * in the set, so it survives scrolling and view reuse.
 */
package com.dordanix.galsazo.modulepackage.SysCheck_lib.check;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ErrorLogSelectAdapter extends BaseAdapter {

	private Context context;
	private List<String> list = new ArrayList<String>();
	/**
	 * Holds date strings, not positions, so two equal dates in the list share one checked state.
	 */
	private HashSet<String> selectedItems;

	public ErrorLogSelectAdapter(Context context, List<String> list) {
		this.list = list;
		this.context = context;
		selectedItems = new HashSet<String>();
	}

	public HashSet<String> getSelectedItems() {
		return selectedItems;
	}

	public void setSelectedItems(HashSet<String> selectedItems) {
		this.selectedItems = selectedItems;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	LayoutInflater inflater;

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.dateitem, null);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.checkDate = (CheckBox) convertView
					.findViewById(R.id.checkBoxDate);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.date.setGravity(Gravity.CENTER_HORIZONTAL);
		holder.date.setText(list.get(position));
		// The listener is replaced before setChecked below, so on a recycled row the call updates
		// the set for this position and not for the row it showed before; since the state comes
		// from the set, the add or remove it triggers changes nothing.
		holder.checkDate
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							selectedItems.add(list.get(position));
						} else {
							selectedItems.remove(list.get(position));
						}
					}
				});
		holder.checkDate.setChecked(selectedItems.contains(list.get(position)));
		return convertView;
	}

	class ViewHolder {
		TextView date;
		CheckBox checkDate;
	}
}
