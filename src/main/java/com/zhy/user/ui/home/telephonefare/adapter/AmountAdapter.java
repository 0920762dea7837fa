/*
 * Shows recharge amount choices as labels, each with a fare in yuan, and highlights the one option
 * held in amountBean. Rows are recycled through a ViewHolder kept in the view tag. The selection
 * is only read inside getView, so a change shows up as rows are next bound.
 */
package com.zhy.user.ui.home.telephonefare.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.telephonefare.bean.RechargeTypeResponse;

/*
 * 充值金额选择
 */
public class AmountAdapter extends MyBaseAdapter<RechargeTypeResponse.UserBean> {
    /**
     * Starts as a fresh UserBean. UserBean does not override equals, so this matches no list item,
     * and nothing is highlighted until a list element is passed to setAmountBean.
     */
    RechargeTypeResponse.UserBean amountBean = new RechargeTypeResponse.UserBean();

    public AmountAdapter(Context context) {
        super(context);

    }

    public RechargeTypeResponse.UserBean getAmountBean() {
        return amountBean;
    }

    public void setAmountBean(RechargeTypeResponse.UserBean amountBean) {
        this.amountBean = amountBean;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.adapter_amount, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RechargeTypeResponse.UserBean bean = getItemList().get(position);
        // Fare is an int, so a fare of 50 shows as "50元".
        holder.money_tv.setText(bean.getFare() + "元");
        try {
            // This is Object.equals, so only the very same instance from the list is highlighted.
            // A null selection throws here, and the catch paints the unselected style.
            if (getAmountBean().equals(getItemList().get(position))) {
                holder.money_tv.setBackgroundResource(R.drawable.bg_frame_solid_blue);
                holder.money_tv.setTextColor(ct.getResources().getColor(R.color.white));
            } else {
                holder.money_tv.setBackgroundResource(R.mipmap.blue_line_btn);
                holder.money_tv.setTextColor(ct.getResources().getColor(R.color.blue));
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.money_tv.setBackgroundResource(R.mipmap.blue_line_btn);
            holder.money_tv.setTextColor(ct.getResources().getColor(R.color.blue));
        }

        return convertView;
    }

    public class ViewHolder {
        TextView money_tv;

        public ViewHolder(View view) {
            money_tv = (TextView) view.findViewById(R.id.money_tv);
        }
    }

}
