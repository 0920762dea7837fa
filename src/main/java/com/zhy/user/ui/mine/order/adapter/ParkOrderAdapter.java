/*
 * Binds park order beans to item_order_park rows, showing the order number and car number and
 * picking the action buttons from the status string. getView recycles a tagged ViewHolder, then
 * wires the whole row, the cancel button and the pay button to the one listener set through
 * setOnClickListener. Each callback gets only the row position. With no listener set, taps do
 * nothing.
 */
package com.zhy.user.ui.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.mine.order.bean.ParkOrderBean;

/**
 * Description:停车订单
 */

public class ParkOrderAdapter extends MyBaseAdapter<ParkOrderBean> {

	private OnClickListener mListener;
	
	public ParkOrderAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_order_park, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ParkOrderBean bean = getItemList().get(position);
		holder.tvOrderNum.setText("订单号："+bean.getOrdernum());
		holder.tvCarnum.setText("车辆："+bean.getCarnum());
		// Comparing from the literal side means a null status falls to the else branch instead of
		// throwing. "2" shows only pay, "3" shows only cancel, and "1" or any other value hides
		// the whole action bar.
		if ("1".equals(bean.getStatus())) {
			holder.llState.setVisibility(View.GONE);
		} else if ("2".equals(bean.getStatus())) {
			holder.llState.setVisibility(View.VISIBLE);
			holder.tvPay.setVisibility(View.VISIBLE);
			holder.tvCancel.setVisibility(View.GONE);
		} else if ("3".equals(bean.getStatus())) {
			holder.llState.setVisibility(View.VISIBLE);
			holder.tvPay.setVisibility(View.GONE);
			holder.tvCancel.setVisibility(View.VISIBLE);
		} else {
			holder.llState.setVisibility(View.GONE);
		}
		
		// All three handlers are rebound on every call, so a recycled row always reports the
		// position it currently shows.
		holder.llAll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListener!=null) {
					mListener.dateils(position);
				}
			}
		});
		
		holder.tvCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListener!=null) {
					mListener.cancelOrder(position);
				}
			}
		});
		
		holder.tvPay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListener!=null) {
					mListener.payOrder(position);
				}
			}
		});
		
		return convertView;
	}

	class ViewHolder {
		public View rootView;
		public TextView tvOrderNum;
		public TextView tvCarnum;
		public TextView tvCancel;//取消订单
		public TextView tvPay;//立即支付
		public LinearLayout llState;
		public LinearLayout llAll;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			this.tvOrderNum = (TextView)rootView.findViewById(R.id.tv_orderNum);
			this.tvCarnum = (TextView)rootView.findViewById(R.id.tv_carnum);
			this.tvCancel = (TextView)rootView.findViewById(R.id.tv_cancel);
			this.tvPay = (TextView)rootView.findViewById(R.id.tv_pay);
			this.llState = (LinearLayout)rootView.findViewById(R.id.ll_state);
			this.llAll = (LinearLayout)rootView.findViewById(R.id.ll_all);
		}
	}

	/**
	 * Callbacks carry only the list position, not the bean itself.
	 */
	public interface OnClickListener{
		void dateils(int position);
		void cancelOrder(int position);
		void payOrder(int position);
	}

	/**
	 * Replaces any earlier listener; null makes all three taps no-ops.
	 */
	public void setOnClickListener(OnClickListener listener) {
		this.mListener=listener;
	}
}
