/*
 * Renders each order category as a row with a name header and up to five sub-entries, each showing
 * a state text and an icon taken from the bean's list. getView reuses a tagged ViewHolder and
 * fills the header. It then handles the five slots in turn: slot k is shown and wired only when
 * the list has more than k entries; otherwise it is hidden and its click handler is cleared. Every
 * click goes to the single listener set through setOnItemClickListerner, as the row position plus
 * one (as a string) and a slot index. With no listener set, clicks do nothing.
 */
package com.zhy.user.ui.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.mine.order.bean.OrderCategoryBean;

/**
 * Description:订单分类
 */

public class OrderCategoryAdapter extends MyBaseAdapter<OrderCategoryBean> {

	/**
	 * Receives every header and slot click. It stays null until setOnItemClickListerner is called,
	 * and each handler checks for null only at click time, so the listener can be set after rows
	 * are already bound.
	 */
	private OnItemClickListerner mListerner;
	
	public OrderCategoryAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are recycled: the first inflation stores the holder as the view's tag and later
		// calls read it back, so the findViewById lookups run once per inflated row instead of on
		// every bind.
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_order_category, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final OrderCategoryBean bean = getItem(position);
		holder.tvName.setText(bean.getName());
		// The header reports the row as a one-based string with index 0; position 0 becomes "1"
		// and position 4 becomes "5".
		holder.rlOrder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListerner != null) {
					mListerner.click((position+1)+"",0);
				}
			}
		});
		// A null list and an empty list both take the else branch, so such a row shows only its
		// header. The same size test repeats with thresholds 0 to 4. A list of three entries
		// therefore shows slots one to three and hides four and five. Entries past the fifth are
		// never shown.
		if (bean.getList()!=null&&bean.getList().size()>0) {
			holder.tvCategory1.setText(bean.getList().get(0).getState());
			holder.ivCategory1.setImageResource(bean.getList().get(0).getRes());
			holder.rlCategory1.setVisibility(View.VISIBLE);
			holder.rlCategory1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (mListerner != null) {
						// Slot one reports index 0, the same arguments the header click sends for
						// this row.
						mListerner.click((position+1)+"",0);
					}
				}
			});
		} else {
			// Hiding alone would leave the handler from whatever item this recycled view showed
			// before, so the listener is cleared as well.
			holder.rlCategory1.setVisibility(View.GONE);
			holder.rlCategory1.setOnClickListener(null);
		}
		if (bean.getList()!=null&&bean.getList().size()>1) {
			holder.tvCategory2.setText(bean.getList().get(1).getState());
			holder.ivCategory2.setImageResource(bean.getList().get(1).getRes());
			holder.rlCategory2.setVisibility(View.VISIBLE);
			holder.rlCategory2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (mListerner != null) {
						mListerner.click((position+1)+"",1);
					}
				}
			});
		} else {
			holder.rlCategory2.setVisibility(View.GONE);
			holder.rlCategory2.setOnClickListener(null);
		}
		if (bean.getList()!=null&&bean.getList().size()>2) {
			holder.tvCategory3.setText(bean.getList().get(2).getState());
			holder.ivCategory3.setImageResource(bean.getList().get(2).getRes());
			holder.rlCategory3.setVisibility(View.VISIBLE);
			holder.rlCategory3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (mListerner != null) {
						mListerner.click((position+1)+"",2);
					}
				}
			});
		} else {
			holder.rlCategory3.setVisibility(View.GONE);
			holder.rlCategory3.setOnClickListener(null);
		}
		if (bean.getList()!=null&&bean.getList().size()>3) {
			holder.tvCategory4.setText(bean.getList().get(3).getState());
			holder.ivCategory4.setImageResource(bean.getList().get(3).getRes());
			holder.rlCategory4.setVisibility(View.VISIBLE);
			holder.rlCategory4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (mListerner != null) {
						mListerner.click((position+1)+"",3);
					}
				}
			});
		} else {
			holder.rlCategory4.setVisibility(View.GONE);
			holder.rlCategory4.setOnClickListener(null);
		}
		if (bean.getList()!=null&&bean.getList().size()>4) {
			holder.tvCategory5.setText(bean.getList().get(4).getState());
			holder.ivCategory5.setImageResource(bean.getList().get(4).getRes());
			holder.rlCategory5.setVisibility(View.VISIBLE);
			holder.rlCategory5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (mListerner != null) {
						mListerner.click((position+1)+"",4);
					}
				}
			});
		} else {
			holder.rlCategory5.setVisibility(View.GONE);
			holder.rlCategory5.setOnClickListener(null);
		}
		return convertView;
	}

	/**
	 * Caches the header views and the five image, text and container triples looked up in
	 * item_order_category. Each container is cast to LinearLayout, so the rl_category ids must be
	 * LinearLayouts (or subclasses) or the cast throws.
	 */
	class ViewHolder {
		public View rootView;
		public TextView tvName;
		public RelativeLayout rlOrder;
		
		public ImageView ivCategory1, ivCategory2, ivCategory3, ivCategory4, ivCategory5;
		public TextView tvCategory1, tvCategory2, tvCategory3, tvCategory4, tvCategory5;
		public LinearLayout rlCategory1, rlCategory2, rlCategory3, rlCategory4, rlCategory5;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
			this.rlOrder = (RelativeLayout) rootView.findViewById(R.id.rl_order);
			
			this.ivCategory1 = (ImageView) rootView.findViewById(R.id.iv_category1);
			this.tvCategory1 = (TextView) rootView.findViewById(R.id.tv_category1);
			this.rlCategory1 = (LinearLayout) rootView.findViewById(R.id.rl_category1);
			this.ivCategory2 = (ImageView) rootView.findViewById(R.id.iv_category2);
			this.tvCategory2 = (TextView) rootView.findViewById(R.id.tv_category2);
			this.rlCategory2 = (LinearLayout) rootView.findViewById(R.id.rl_category2);
			this.ivCategory3 = (ImageView) rootView.findViewById(R.id.iv_category3);
			this.tvCategory3 = (TextView) rootView.findViewById(R.id.tv_category3);
			this.rlCategory3 = (LinearLayout) rootView.findViewById(R.id.rl_category3);
			this.ivCategory4 = (ImageView) rootView.findViewById(R.id.iv_category4);
			this.tvCategory4 = (TextView) rootView.findViewById(R.id.tv_category4);
			this.rlCategory4 = (LinearLayout) rootView.findViewById(R.id.rl_category4);
			this.ivCategory5 = (ImageView) rootView.findViewById(R.id.iv_category5);
			this.tvCategory5 = (TextView) rootView.findViewById(R.id.tv_category5);
			this.rlCategory5 = (LinearLayout) rootView.findViewById(R.id.rl_category5);
		}
	}

	public interface OnItemClickListerner{
		/**
		 * orderType is the one-based row position as a string; index is 0 for the header and 0 to
		 * 4 for the slots.
		 */
		void click(String orderType,int index);
	}

	/**
	 * Replaces any earlier listener; passing null turns every click into a no-op.
	 */
	public void setOnItemClickListerner(OnItemClickListerner listerner) {
		this.mListerner=listerner;
	}
}
