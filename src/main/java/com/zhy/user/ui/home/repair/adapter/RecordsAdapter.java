/*
 * Renders repair and maintenance records with date, weekday, price, type and address.
 * DateUtil.parseDate splits each row's order time into fields: index 1 feeds the month, index 2
 * the day, and getWeek turns index 3 into a weekday label. The first two fields are also compared
 * with the previous record, so consecutive records sharing them show the month header only once.
 */
package com.zhy.user.ui.home.repair.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.ui.home.repair.bean.RepairRecordsBean;

/**
 * 展示维修保养的记录
 */
public class RecordsAdapter extends MyBaseAdapter<RepairRecordsBean>{


    public RecordsAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_maintain_records, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getItem from the base adapter supplies the record for this position.
        RepairRecordsBean repairRecordsBean = getItem(position);

        // 设置时间数据
        if (!TextUtils.isEmpty(repairRecordsBean.getOrderTime())) {

            String[] times = DateUtil.parseDate(repairRecordsBean.getOrderTime());
            // With fields M at index 1 and D at index 2, the time reads "M月D日" and the header
            // reads "M月".
            viewHolder.tvTime.setText(times[1] + "月" + times[2]+"日");
            viewHolder.tvMonth.setText(times[1] + "月");
            String tvWeek = getWeek(times[3]);
            viewHolder.tvWeek.setText(TextUtils.isEmpty(tvWeek)?"":tvWeek);

            // The header is hidden when this record shares its first two parsed fields with the
            // one above; rows whose fields read A/B, A/B, A/C show it on rows 0 and 2 only.
            if(position>0){
                String[] oldTimes = DateUtil.parseDate(getItem(position-1).getOrderTime());

                if(times[0].equals(oldTimes[0]) && times[1].equals(oldTimes[1])){
                    viewHolder.tvMonth.setVisibility(View.GONE);
                }else{
                    viewHolder.tvMonth.setVisibility(View.VISIBLE);
                }
            }else{
                // The first row always shows its month header because no record comes before it.
                viewHolder.tvMonth.setVisibility(View.VISIBLE);
            }

        } else {
            // Blank texts clear values left by a recycled row when the record has no order time.
            viewHolder.tvTime.setText("");
            viewHolder.tvMonth.setText("");
            viewHolder.tvWeek.setText("");
        }

        // Empty fields show blank text; an amount "120" shows as "¥120".
        viewHolder.tvPrice.setText(TextUtils.isEmpty(repairRecordsBean.getOrderMoney()) ? "" : "¥" + repairRecordsBean.getOrderMoney());
        viewHolder.tvType.setText(TextUtils.isEmpty(repairRecordsBean.getSmalltypeType()) ? "" : repairRecordsBean.getSmalltypeType());
        viewHolder.tvContent.setText(TextUtils.isEmpty(repairRecordsBean.getOrderAddress()) ? "" : repairRecordsBean.getOrderAddress());

        return convertView;
    }

    /**
     * Maps "0" through "6" to 周日 through 周六; any other input, null included, returns null, which
     * getView shows as an empty label.
     */
    public String getWeek(String s) {
        if ("0".equals(s)) {
            return "周日";
        } else if ("1".equals(s)) {
            return "周一";
        } else if ("2".equals(s)) {
            return "周二";
        } else if ("3".equals(s)) {
            return "周三";
        } else if ("4".equals(s)) {
            return "周四";
        } else if ("5".equals(s)) {
            return "周五";
        } else if ("6".equals(s)) {
            return "周六";
        }
        return null;
    }

    /**
     * Built once per inflated row, so the findViewById lookups run only on inflation.
     */
    class ViewHolder {
        public View rootView;
        public TextView tvMonth;

        public TextView tvWeek;
        public TextView tvTime;

        public TextView tvPrice;
        public TextView tvType;
        public TextView tvContent;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvMonth = rootView.findViewById(R.id.tv_month);

            this.tvWeek = rootView.findViewById(R.id.tv_week);
            this.tvTime = rootView.findViewById(R.id.tv_time);

            this.tvPrice = rootView.findViewById(R.id.tv_price);
            this.tvType = rootView.findViewById(R.id.tv_type);
            this.tvContent = rootView.findViewById(R.id.tv_content);

        }


    }

}
