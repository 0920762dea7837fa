/*
 * Binds repair order beans to item_order_repair rows and handles their actions. The constructor's
 * index fixes, for the whole list, which of six action buttons appear. setType picks whether the
 * service-type line comes from the small-type field ("1") or the type name ("2"). Cancel and
 * delete go out through the OnClickListerner callback with the position and the order id as a
 * string. Calling, rebooking, commenting, finishing and opening details are handled here, either
 * by showing a dialog or by starting activities through UIManager.
 */
package com.zhy.user.ui.mine.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.ui.home.repair.activity.WriteRepairInfoActivity;
import com.zhy.user.ui.mine.order.activity.CapturePayActivity;
import com.zhy.user.ui.mine.order.activity.RepairCommentActivity;
import com.zhy.user.ui.mine.order.activity.RepairOrderDetailsActivity;
import com.zhy.user.ui.mine.order.bean.RepaidOrdersBean;

/**
 * Description:维修订单
 */

public class RepaidOrderAdapter extends MyBaseAdapter<RepaidOrdersBean> {

	private OnClickListerner mListener;
	/**
	 * Set only in the constructor, so every row of one adapter shows the same button set. Values 0
	 * to 4 each pick a set; any other value hides all six.
	 */
	private int index;
	/**
	 * Read on every bind, so a change shows up only when rows are bound again. Only "1" and "2"
	 * pick a source; null or any other value leaves the service-type line empty.
	 */
	public String type;

	public RepaidOrderAdapter(Context context, int index) {
		super(context);
		this.index = index;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_order_repair, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final RepaidOrdersBean bean = getItemList().get(position);
		GlideUtils.loadLoding(ct, bean.getSmalltype_img(), holder.ivIcon, R.mipmap.ic_detault_square);
		// Each info line shows empty text when its field is null, instead of a label followed by
		// "null".
		holder.tvNum.setText(bean.getOrder_num() == null ? "" : "订  单  号：" + bean.getOrder_num());
		holder.tvPlace.setText(bean.getOrder_time() == null ? "" : "下单时间：" + bean.getOrder_time());
		if ("1".equals(type))
			holder.tvType.setText(bean.getSmalltype_type() == null ? "" : "服务类型：" + bean.getSmalltype_type());
		else if ("2".equals(type))
			holder.tvType.setText(bean.getType_name() == null ? "" : "服务类型：" + bean.getType_name());
		else
			holder.tvType.setText("");
		holder.tvAddress.setText(bean.getOrder_address() == null ? "" : "服务地址：" + bean.getOrder_address());
		holder.tvTime.setText(bean.getReserve_time() == null ? "" : "订单时间：" + bean.getReserve_time());

		// index decides which action buttons this list shows
		if (index == 0) {
			// Every branch sets all six buttons, so no button keeps the visibility from the layout
			// or from an earlier bind. For example, index 2 shows call and finish, index 3 shows
			// call and comment, and index 4 shows again and delete.
			holder.tvCancel.setVisibility(View.VISIBLE);
			holder.tvComment.setVisibility(View.GONE);
			holder.tvAgain.setVisibility(View.GONE);
			holder.tvCall.setVisibility(View.GONE);
			holder.tvDel.setVisibility(View.GONE);
			holder.tvFinish.setVisibility(View.GONE);
		} else if (index == 1) {
			holder.tvCancel.setVisibility(View.GONE);
			holder.tvComment.setVisibility(View.GONE);
			holder.tvAgain.setVisibility(View.GONE);
			holder.tvCall.setVisibility(View.VISIBLE);
			holder.tvDel.setVisibility(View.GONE);
			holder.tvFinish.setVisibility(View.GONE);
		} else if (index == 2) {
			holder.tvCancel.setVisibility(View.GONE);
			holder.tvComment.setVisibility(View.GONE);
			holder.tvAgain.setVisibility(View.GONE);
			holder.tvCall.setVisibility(View.VISIBLE);
			holder.tvDel.setVisibility(View.GONE);
			holder.tvFinish.setVisibility(View.VISIBLE);
		} else if (index == 3) {
			holder.tvCancel.setVisibility(View.GONE);
			holder.tvComment.setVisibility(View.VISIBLE);
			holder.tvAgain.setVisibility(View.GONE);
			holder.tvCall.setVisibility(View.VISIBLE);
			holder.tvDel.setVisibility(View.GONE);
			holder.tvFinish.setVisibility(View.GONE);
		} else if (index == 4) {
			holder.tvCancel.setVisibility(View.GONE);
			holder.tvComment.setVisibility(View.GONE);
			holder.tvAgain.setVisibility(View.VISIBLE);
			holder.tvCall.setVisibility(View.GONE);
			holder.tvDel.setVisibility(View.VISIBLE);
			holder.tvFinish.setVisibility(View.GONE);
		} else {
			holder.tvCancel.setVisibility(View.GONE);
			holder.tvComment.setVisibility(View.GONE);
			holder.tvAgain.setVisibility(View.GONE);
			holder.tvCall.setVisibility(View.GONE);
			holder.tvDel.setVisibility(View.GONE);
			holder.tvFinish.setVisibility(View.GONE);
		}

		// Each bind replaces the handlers, so the captured final bean and position always match
		// the item this row currently shows.
		holder.tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.cancelOrder(position, bean.getUo_id() + "");
				}
			}
		});

		holder.tvDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.delOrder(position, bean.getUo_id() + "");
				}
			}
		});

		holder.tvCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog shows the repair phone number. Only its confirm callback opens the
				// dialer; cancelling does nothing.
				new ContentDialog(ct, "拨打电话:" + bean.getRepair_phone(), "拨打", "取消", new ContentDialog.MyCallBack() {
					@Override
					public void onCommit() {
						// ACTION_DIAL opens the dialer with the number, so it needs no
						// CALL_PHONE permission.
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getRepair_phone()));
						ct.startActivity(intent);
					}
				}).show();
			}
		});

		holder.tvAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts a new repair request with no extras, so nothing from this order is passed
				// along.
				UIManager.turnToAct(ct, WriteRepairInfoActivity.class);
			}
		});

		holder.tvComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The order id is sent under the "uo_id" key as a string.
				bundle.putString("uo_id", bean.getUo_id() + "");
				UIManager.turnToAct(ct, RepairCommentActivity.class, bundle);
			}
		});

		holder.tvFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens CapturePayActivity without passing any order data.
				UIManager.turnToAct(ct, CapturePayActivity.class);
			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The detail screen gets the same "uo_id" key plus the order status under
				// "orderState", both converted to strings by concatenation.
				bundle.putString("uo_id", bean.getUo_id() + "");
				bundle.putString("orderState", bean.getOrder_status() + "");
				UIManager.turnToAct(ct, RepairOrderDetailsActivity.class, bundle);
			}
		});
		return convertView;
	}
	class ViewHolder {
		public View rootView;
		public ImageView ivIcon;
		public TextView tvNum;
		public TextView tvPlace;
		public TextView tvType;
		public TextView tvAddress;
		public TextView tvTime;
		public TextView tvCancel;
		public TextView tvComment;
		public TextView tvAgain;
		public TextView tvCall;
		public TextView tvDel;
		public TextView tvFinish;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			this.ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
			this.tvNum = (TextView) rootView.findViewById(R.id.tv_num);
			this.tvPlace = (TextView) rootView.findViewById(R.id.tv_place);
			this.tvType = (TextView) rootView.findViewById(R.id.tv_type);
			this.tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
			this.tvTime = (TextView) rootView.findViewById(R.id.tv_time);
			this.tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
			this.tvComment = (TextView) rootView.findViewById(R.id.tv_comment);
			this.tvAgain = (TextView) rootView.findViewById(R.id.tv_again);
			this.tvCall = (TextView) rootView.findViewById(R.id.tv_call);
			this.tvDel = (TextView) rootView.findViewById(R.id.tv_del);
			this.tvFinish = (TextView) rootView.findViewById(R.id.tv_finish);
		}
	}

	/**
	 * Only cancel and delete are delegated; the uop_id argument is getUo_id converted to a string.
	 */
	public interface OnClickListerner {
		void cancelOrder(int position, String uop_id);

		void delOrder(int position, String uop_id);
	}

	/**
	 * Replaces any earlier listener. While null, cancel and delete taps do nothing, but the other
	 * buttons still work because they do not use it.
	 */
	public void setOnClickListerner(OnClickListerner listener) {
		this.mListener = listener;
	}
}
