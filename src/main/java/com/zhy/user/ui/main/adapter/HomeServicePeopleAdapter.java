/*
 * Binds repair worker entries to list rows. Each row shows an avatar with a placeholder, the type
 * name, the experience text, the distance, a star rating with its score, the accepted order count
 * and the praise count. Child views are found once per inflated row and cached in a ViewHolder
 * kept in the row's tag.
 */
package com.zhy.user.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.MyStarBar;
import com.zhy.user.ui.home.repair.bean.RepairListBean;

public class HomeServicePeopleAdapter extends MyBaseAdapter<RepairListBean> {

	public HomeServicePeopleAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(null == convertView){
			convertView = View.inflate(ct, R.layout.item_service_people_home, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		RepairListBean dataBean = getItemList().get(position);
		GlideUtils.loadLoding(ct,dataBean.getAvatar(),holder.ivPeople,R.mipmap.ic_detault_square);
		// A null type name or experience is replaced by an empty string before being set.
		holder.tvType.setText(dataBean.getType_name()==null?"":dataBean.getType_name());
		holder.tvDescribe.setText(dataBean.getRepairExperience()==null?"":dataBean.getRepairExperience());
		// Distances above 1 are shown in km. Anything up to and including 1 is multiplied by 1000
		// and shown in m, so 0.5 becomes 500 m and exactly 1 becomes 1000 m, each formatted by
		// CommonUtil.getTwoDecimal.
		if (dataBean.getDistance()>1){
			holder.tvDistance.setText("距离："+CommonUtil.getTwoDecimal(dataBean.getDistance())+"km");
		}else {
			holder.tvDistance.setText("距离："+CommonUtil.getTwoDecimal(dataBean.getDistance()*1000)+"m");
		}
		// The same star value feeds both the score text and the star bar, converted with
		// Float.valueOf for the bar.
		holder.tvGrade.setText(dataBean.getStar()+"分");
		holder.starBar.setStar(Float.valueOf(dataBean.getStar()));
		holder.tvTotal.setText("已接单:"+dataBean.getRepair_totle_num());
		holder.tvPraise.setText("好评数:"+dataBean.getAppraise());



		return convertView;
	}
	
	class ViewHolder {
		public View rootView;
		public ImageView ivPeople;
		public TextView tvType;
		public TextView tvDescribe;
		public TextView tvDistance;
		public MyStarBar starBar;
		public TextView tvGrade;
		public TextView tvTotal;
		public TextView tvPraise;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
			this.ivPeople = (ImageView) rootView.findViewById(R.id.iv_people);
			this.tvType = (TextView) rootView.findViewById(R.id.tv_type);
			this.tvDescribe = (TextView) rootView.findViewById(R.id.tv_describe);
			this.tvDistance = (TextView) rootView.findViewById(R.id.tv_distance);
			this.starBar = (MyStarBar) rootView.findViewById(R.id.starBar);
			this.tvGrade = (TextView) rootView.findViewById(R.id.tv_grade);
			this.tvTotal = (TextView) rootView.findViewById(R.id.tv_total);
			this.tvPraise = (TextView) rootView.findViewById(R.id.tv_praise);

		}

	}

}
