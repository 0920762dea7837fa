/*
 * Lists four fixed household types, each with a check box whose starting state comes from the
 * boolean array at the same index. Tapping a row flips its check box and reports the row, the new
 * state and a number to the registered OnCallBack. The row count is the array length, while labels
 * exist only for positions 0 to 3.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;

public class FamilyTypeAdapter extends BaseAdapter {

	private Context context;
	/**
	 * One flag per row; it is read when the row is bound and is not changed by taps in this
	 * adapter.
	 */
	private boolean[] bls;

	public FamilyTypeAdapter(Context mcontext, boolean[] bls) {
		this.context = mcontext;
		this.bls = bls;
	}

	@Override
	public int getCount() {
		return bls.length;
	}
	
	@Override
	public Object getItem(int position) {
		return bls[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_family_type, null);
			holder.cb_selsect = (CheckBox) convertView.findViewById(R.id.cb_selsect);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.layout_select = (LinearLayout) convertView.findViewById(R.id.layout_select);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Labels are tied to position, so the caller's array has to follow this same order.
		switch (position) {
		case 0:
			holder.tv_name.setText("我家");
			break;
		case 1:
			holder.tv_name.setText("父母");
			break;
		case 2:
			holder.tv_name.setText("朋友");
			break;
		case 3:
			holder.tv_name.setText("其他");
			break;
		default:
			break;
		}
		if (bls[position] == true) {
			holder.cb_selsect.setChecked(true);
		} else {
			holder.cb_selsect.setChecked(false);
		}
		// A final copy is needed so the click listener can reach this row's views.
		final ViewHolder holder1 = holder;
		holder.layout_select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (holder1.cb_selsect.isChecked()) {
					holder1.cb_selsect.setChecked(false);
					// Unchecking reports num 0 (no choice) and checking reports position + 1, so the third
					// row reports 3. Other rows are left alone, so several can be checked at once.
					callBack.callback(position,false,0);
				} else {
					holder1.cb_selsect.setChecked(true);
					callBack.callback(position,true,position+1);
				}
			}
		});
		return convertView;
	}
	class ViewHolder {
		CheckBox cb_selsect;
		LinearLayout layout_select;
		TextView tv_name;
	}
	/**
	 * Called on every row tap, so it has to be set before the list can be tapped.
	 */
	private OnCallBack callBack;
	
	public interface OnCallBack {
		public void callback(int position, boolean isCheked, int num);
	}

	public void setOnCallBack(OnCallBack callBack) {
		this.callBack = callBack;
	}
}
