/*
 * Binds product order beans to item_myorder_product rows. Each row shows an image loaded through
 * GlideUtils with a square placeholder, the product name, the item count and the total price. A
 * tap on a row calls item() on the single OnItemClick callback with no argument, so the call
 * itself does not say which row was tapped.
 */
package com.zhy.user.ui.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.mine.order.bean.ProductsOderInfoBean;

/**
 * Description:商品订单adapter
 */

public class ProductOrdeAdapter extends MyBaseAdapter<ProductsOderInfoBean> {

	/**
	 * Public and also settable through setItemClick; while null, row taps are ignored.
	 */
	public OnItemClick itemClick;
	
	public ProductOrdeAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.item_myorder_product, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ProductsOderInfoBean bean = getItemList().get(position);
		GlideUtils.loadLoding(ct, bean.getImg(), holder.ivIcon, R.mipmap.ic_detault_square);
		// A null name shows as empty text rather than the word "null" that concatenation would
		// produce.
		holder.tvName.setText(bean.getProductName()==null?"":bean.getProductName());
		holder.tvNum.setText("共"+bean.getNumber()+"件商品");
		holder.tvPrice.setText("￥"+bean.getAllPrice());
		// The listener goes on the recycled root view itself and is replaced on each bind.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClick !=null){
					itemClick.item();
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		public View rootView;
		public ImageView ivIcon;
		public TextView tvName;
		public TextView tvNum;
		public TextView tvPrice;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			this.ivIcon = (ImageView)rootView.findViewById(R.id.iv_icon);
			this.tvName = (TextView)rootView.findViewById(R.id.tv_name);
			this.tvNum = (TextView)rootView.findViewById(R.id.tv_num);
			this.tvPrice = (TextView)rootView.findViewById(R.id.tv_price);
		}
	}

	public void setItemClick(OnItemClick listener) {
		this.itemClick=listener;
	}
	public interface OnItemClick{
		void item();
	}
}
