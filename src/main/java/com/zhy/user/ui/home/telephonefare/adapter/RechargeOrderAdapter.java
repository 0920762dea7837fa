/*
 * Fills each row of the phone top-up history with date labels, amount, description and payment
 * icon, and opens the payment receipt screen when a row is tapped. getView recycles rows through a
 * ViewHolder stored in the view tag and hands binding to ViewHolder.setData. A date header shows
 * on the first row and wherever a row's day differs from the row just above it. Grouping therefore
 * only joins adjacent rows, and same-day items that are split apart each get their own header.
 */
package com.zhy.user.ui.home.telephonefare.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.calendar.utils.DateUtil;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.ui.home.telephonefare.bean.RechargephoneResponse;
import com.zhy.user.ui.pay.activity.PaySuccessActivity;

/*
 * 充值历史记录适配器
 */
public class RechargeOrderAdapter extends MyBaseAdapter<RechargephoneResponse.RechargePhoneListBean> {


    public RechargeOrderAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_rechargeorder, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // setData also replaces the click listener, so a recycled row always opens the receipt of
        // the bean it now shows.
        holder.setData(position,convertView);
        return convertView;
    }

    public class ViewHolder {
        TextView month_tv, tv_week, tv_date, tv_money, tv_content,tv_explain;
        ImageView iv_type;

        public ViewHolder(View view) {
            month_tv = (TextView) view.findViewById(R.id.month_tv);
            tv_week = (TextView) view.findViewById(R.id.tv_week);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            iv_type = (ImageView) view.findViewById(R.id.iv_type);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_explain = (TextView) view.findViewById(R.id.tv_explain);
        }

        public void setData(int position,View view) {
            final RechargephoneResponse.RechargePhoneListBean bean = getItemList().get(position);
            // This raw rp_time text is replaced with the getMonth label when the header is shown,
            // and hidden otherwise.
            month_tv.setText(bean.getRp_time() == null ? "" : bean.getRp_time());
            // Week and day labels come from rp_time and are cleared when it is empty.
            if (StringUtil.isNotNull(bean.getRp_time())){
                tv_week.setText(DateUtil.getWeekByDateStr(bean.getRp_time()));//为空处理
                tv_date.setText(DateUtil.formatMMdd(bean.getRp_time()));//为空处理
            } else {
                tv_week.setText("");
                tv_date.setText("");
            }
            tv_money.setText(bean.getTotal_money()== null ? "" : bean.getTotal_money());
            // Builds text from money and phone, for example "充值50元-" followed by the phone number.
            tv_content.setText("充值"+bean.getMoney()+"元-"+bean.getPhone());

            if (StringUtil.isNotNull(bean.getRp_time())){
                if (position == 0) {
                    month_tv.setVisibility(View.VISIBLE);
                    month_tv.setText(DateUtil.getMonth(bean.getRp_time()));
                } else {
                    // The key compared is the full yyyyMMdd date, not the month. Two rows on the
                    // 3rd share one header, but a row on the 3rd followed by one on the 4th shows
                    // a second header even in the same month.
                    if (DateUtil.formatyyyyMMdd(bean.getRp_time()).equals(
                            DateUtil.formatyyyyMMdd(getItem(position - 1).getRp_time()))) {
                        month_tv.setVisibility(View.GONE);
                    } else {
                        month_tv.setVisibility(View.VISIBLE);
                        month_tv.setText(DateUtil.getMonth(bean.getRp_time()));
                    }
                }
            } else {
                // With no rp_time the header is hidden, even on the first row.
                month_tv.setVisibility(View.GONE);
            }

            // Code 1 is WeChat Pay, 2 Alipay, 3 UnionPay and 4 account balance. Other values
            // clear the image.
            if (bean.getPay_type()==1){
                iv_type.setImageResource(R.mipmap.weixin_icon1);
            }else if (bean.getPay_type()==2){
                iv_type.setImageResource(R.mipmap.ic_pay_alipay);
            }else if (bean.getPay_type()==3){
                iv_type.setImageResource(R.mipmap.ic_pay_unionpay);
            }else if (bean.getPay_type()==4){
                iv_type.setImageResource(R.mipmap.balance_icon);
            }else {
                // Clears an icon left over from a recycled row.
                iv_type.setImageDrawable(null);
            }

            // The receipt reads orderNum, pay_money, pay_way (pay_type 4/1/2 → "1"/"2"/"3") and
            // pay_type "2" (phone top-up).
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNum", bean.getOrder_num());
                    bundle.putString("pay_money", bean.getTotal_money());
                    // Any other code, including 3 (UnionPay), sends an empty pay_way string.
                    bundle.putString("pay_way", bean.getPay_type() == 4 ? "1" : bean.getPay_type() == 1 ? "2" : bean.getPay_type() == 2 ? "3" : "");
                    bundle.putString("pay_type", "2");
                    UIManager.turnToAct(ct, PaySuccessActivity.class, bundle);
                }
            });
        }
    }

}
