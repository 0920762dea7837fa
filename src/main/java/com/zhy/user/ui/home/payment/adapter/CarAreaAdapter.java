/*
 * Shows a fixed array of short strings as a grid of text cells. Null or empty entries are hidden
 * but keep their place, and the single digits 0 to 9 are drawn on a grey rounded background.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.StringUtil;

public class CarAreaAdapter extends BaseAdapter {
	private Context context;
	private String[] list;
	public CarAreaAdapter(Context context, String[] mlist) {
		this.context = context;
		this.list = mlist;
	}
	@Override
	public int getCount() {
		return list.length;
	}
	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the string stored at that position.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.gv_car_area, null);
			holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// INVISIBLE rather than GONE keeps the blank cell's space, so the remaining entries stay
		// in their grid columns.
		if (!StringUtil.isNotNull(list[position])) {
			convertView.setVisibility(View.INVISIBLE);
		} else {
			convertView.setVisibility(View.VISIBLE);
		}
		// Only a one-character digit string matches here, so "10" or a letter keeps the layout's
		// own background.
		if(list[position].equals("0")||list[position].equals("1")||
				list[position].equals("2")||list[position].equals("3")||
				list[position].equals("4")||list[position].equals("5")||
				list[position].equals("6")||list[position].equals("7")||
				list[position].equals("8")||list[position].equals("9")){
			holder.tv_number.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_bg_car_area_corner_gray));
		}
		holder.tv_number.setText(list[position]);
		return convertView;
	}
	class ViewHolder {
		TextView tv_number;
	}
}
