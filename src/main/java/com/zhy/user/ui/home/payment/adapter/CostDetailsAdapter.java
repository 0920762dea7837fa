/*
 * Shows payment entries, one row per PaymentEntitiesBean, with the month and year cut from the
 * payment time and the amount shown twice. Any entry whose payStatus is not 1 gets an unpaid
 * marker and an orange amount. All drawing happens in the ViewHolder's setData, which getView
 * calls on every bind.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.ui.home.payment.bean.property.PaymentEntitiesBean;

public class CostDetailsAdapter extends MyBaseAdapter<PaymentEntitiesBean> {

    public CostDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holde = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.adapter_costdetails, null);
            holde = new ViewHolder(convertView);
            convertView.setTag(holde);
        } else {
            holde = (ViewHolder) convertView.getTag();
        }
        holde.setData(position);

        return convertView;
    }

    public class ViewHolder {
        public ImageView img;
        public TextView month_tv;
        public TextView year_tv;
        public TextView price_tv;
        public TextView pay_pri_tv;

        public ViewHolder(View view) {
            img = (ImageView) view.findViewById(R.id.img);
            month_tv = (TextView) view.findViewById(R.id.month_tv);
            year_tv = (TextView) view.findViewById(R.id.year_tv);
            price_tv = (TextView) view.findViewById(R.id.price_tv);
            pay_pri_tv = (TextView) view.findViewById(R.id.pay_pri_tv);

        }

        public void setData(int position) {
            PaymentEntitiesBean bean = getItemList().get(position);
            // payStatus 1 hides the icon and uses black text; any other value, including 0, shows
            // the wj_icon marker and the orange colour.
            if (bean.getPayStatus() == 1) {
                img.setVisibility(View.GONE);
                pay_pri_tv.setTextColor(ct.getResources().getColor(R.color.font_black));
            } else {
                img.setVisibility(View.VISIBLE);
                img.setImageResource(R.mipmap.wj_icon);
                pay_pri_tv.setTextColor(ct.getResources().getColor(R.color.colorff6a27));
            }
            // Expects a year-first string laid out like yyyy-MM-dd: characters 5 and 6 give the
            // month and 0 to 3 give the year, so the row reads the month and then "/year". The
            // string must be at least seven characters long.
            if (StringUtil.isNotNull(bean.getPaymentTime())) {
                month_tv.setText(bean.getPaymentTime().substring(5, 7));
                year_tv.setText("/" + bean.getPaymentTime().substring(0, 4));
            } else {
                // Cleared so a recycled row does not keep the previous entry's month and year.
                month_tv.setText("");
                year_tv.setText("");

            }
            price_tv.setText(bean.getPaymentMoney() == null ? "" : bean.getPaymentMoney());
            pay_pri_tv.setText(bean.getPaymentMoney() == null ? "" : bean.getPaymentMoney());

        }
    }

}
