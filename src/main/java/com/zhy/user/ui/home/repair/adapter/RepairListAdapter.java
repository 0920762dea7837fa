/*
 * Lists repair workers with type, experience text, distance, star score, order count and avatar.
 * It sends two kinds of taps out through OnClickListener: a tap on the row calls onDetails, and a
 * tap on tvCbat calls onChat. Both calls carry the same four values read from the row's bean. Taps
 * do nothing until setOnClickListener has supplied a listener.
 */
package com.zhy.user.ui.home.repair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.MyStarBar;
import com.zhy.user.ui.home.repair.bean.RepairListBean;

import java.math.BigDecimal;

public class RepairListAdapter extends MyBaseAdapter<RepairListBean> {
    public RepairListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_repair_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RepairListBean bean = getItemList().get(position);
        // Null names and experience texts show blank instead of leaving a recycled row's text.
        viewHolder.tvType.setText(bean.getType_name()==null?"":bean.getType_name());
        viewHolder.tvDescribe.setText(bean.getRepairExperience()==null?"":bean.getRepairExperience());


        // The distance is rounded to two decimals with HALF_UP before display, so 3.14159 becomes
        // 3.14 and shows as ">3.14千米".
        if (StringUtil.isNotNull(bean.getDistance() + "")) {
            BigDecimal bg = new BigDecimal(Double.valueOf(bean.getDistance()));
            double f1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            viewHolder.tvLength.setText(">" + f1 + "千米");
        }
        // The score shows as text with 分, so 4.5 reads "4.5分", and Float.valueOf converts it for
        // the star bar.
        if (StringUtil.isNotNull("" + bean.getStar())) {
            viewHolder.tvGrade.setText(bean.getStar() + "分");
            viewHolder.starBar.setStar(Float.valueOf(bean.getStar()));
        }

        // Shows the order count after the 已接单: label.
        viewHolder.tvTotal.setText("已接单:" + bean.getRepair_totle_num());
        GlideUtils.loadLoding(ct,bean.getAvatar(),viewHolder.ivPeople,R.mipmap.ic_detault_square);
        // A new listener is set on every bind, so the row captures the bean at its current
        // position rather than the one it showed before recycling.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    // Values are made into strings by appending "", so a null object would arrive
                    // as the text "null".
                    mListener.onDetails(bean.getRpty_id()+"", bean.getAvatar(), bean.getType_name(), bean.getFinancialNumber()+"");
                }
            }
        });
        // tvCbat gets its own listener, so a tap on it goes to onChat.
        viewHolder.tvCbat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onChat(bean.getRpty_id()+"", bean.getAvatar(), bean.getType_name(), bean.getFinancialNumber()+"");
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public ImageView ivPeople;

        public TextView tvType;
        public TextView tvLength;
        public TextView tvCbat;
        public TextView tvDescribe;

        public MyStarBar starBar;
        public TextView tvGrade;
        public TextView tvTotal;

        public TextView tvPraise;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivPeople = rootView.findViewById(R.id.iv_people);
            this.tvType = rootView.findViewById(R.id.tv_type);
            this.tvLength = rootView.findViewById(R.id.tv_length);
            this.tvCbat = rootView.findViewById(R.id.tv_cbat);
            this.tvDescribe = rootView.findViewById(R.id.tv_describe);

            this.starBar = rootView.findViewById(R.id.starBar);
            this.tvGrade = rootView.findViewById(R.id.tv_grade);
            this.tvTotal = rootView.findViewById(R.id.tv_total);
            this.tvPraise = rootView.findViewById(R.id.tv_praise);
        }


    }

    /**
     * Receives row and chat taps; when null, taps are ignored.
     */
    private OnClickListener mListener;

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }
    /**
     * Both callbacks take the bean's rpty_id, avatar, type name and financial number, all as
     * strings.
     */
    public interface OnClickListener{
        void onDetails(String usId,String avatar,String typeName,String number);

        void onChat(String usId,String avatar,String typeName,String number);
    }
}
