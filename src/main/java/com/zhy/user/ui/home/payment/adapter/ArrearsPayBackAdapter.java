/*
 * Lists unpaid parking records from the adapter's item list, one recycled row per record, filled
 * by the ViewHolder's setDate. Each bind wires two actions. The pay button reports the row
 * position and the record's paId to the registered setClick callback. A tap elsewhere on the row
 * opens ArrearsPayBackDetailsActivity with the whole record in a Bundle under "bean". The callback
 * is optional and can be set at any time, since it is read only when the button is pressed.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.ui.home.payment.activity.parking.ArrearsPayBackDetailsActivity;
import com.zhy.user.ui.home.payment.bean.ArrearageListResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ArrearsPayBackAdapter extends MyBaseAdapter<ArrearageListResponse.DataBean> {
    /**
     * Optional receiver for pay-button taps; while it is null, those taps do nothing.
     */
    setClick setClick;

    public interface setClick {
        void OnClicItem(int location, String paId);
    }

    public setClick getSetClick() {
        return setClick;
    }

    public void setSetClick(setClick setClick) {
        this.setClick = setClick;
    }

    public ArrearsPayBackAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holde = null;
        // A fresh row is inflated and its holder stored as the tag, while a recycled row reuses
        // its holder, so the child views are looked up once per row rather than on every bind.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.adapter_areasrspayback, null);
            holde = new ViewHolder(convertView);
            convertView.setTag(holde);
        } else {
            holde = (ViewHolder) convertView.getTag();
        }
        holde.setDate(position, convertView);

        return convertView;
    }

    public class ViewHolder {
        TextView order_time_tv;
        TextView license_plate_tv;// 车牌号
        TextView parking_position_tv;// 车位号
        TextView einlass_tv;// 入场时间
        TextView current_time_tv;
        TextView parking_duration_tv;
        TextView pay_money_tv;
        TextView pau_btn;

        public ViewHolder(View view) {
            order_time_tv = (TextView) view.findViewById(R.id.order_time_tv);
            license_plate_tv = (TextView) view.findViewById(R.id.license_plate_tv);
            parking_position_tv = (TextView) view.findViewById(R.id.parking_position_tv);
            einlass_tv = (TextView) view.findViewById(R.id.einlass_tv);
            current_time_tv = (TextView) view.findViewById(R.id.current_time_tv);
            parking_duration_tv = (TextView) view.findViewById(R.id.parking_duration_tv);
            pay_money_tv = (TextView) view.findViewById(R.id.pay_money_tv);
            pau_btn = (TextView) view.findViewById(R.id.pau_btn);

        }

        /**
         * Every field is rewritten on each bind and null bean values become empty text, so a
         * recycled row never keeps text from the record it showed before.
         */
        public void setDate(final int position, View view) {
            final ArrearageListResponse.DataBean bean = getItemList().get(position);
            order_time_tv.setText(bean.getStartTime() == null ? "" : bean.getStartTime());// 下单时间
            license_plate_tv.setText(bean.getPlateNum() == null ? "" : bean.getPlateNum());
            parking_position_tv.setText(bean.getSpaceName() == null ? "" : bean.getSpaceName());
            // The entry-time view shows the same start time as the order-time view above it.
            einlass_tv.setText(bean.getStartTime() == null ? "" : bean.getStartTime());

            // The current time is taken when the row is bound, so it stays fixed until the row is
            // drawn again rather than ticking.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
            String currentTime = formatter.format(curDate);
            current_time_tv.setText(currentTime);// 当前时间

            parking_duration_tv.setText(bean.getPeriod() == null ? "" : bean.getPeriod());
            pay_money_tv.setText(bean.getMoney() == null ? "" : bean.getMoney());
            // Both listeners are set again on every bind so they capture this row's bean and
            // position instead of those of the record the view held earlier.
            pau_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setClick != null) {
                        // paId is turned into a String by concatenation before it is handed to the
                        // callback.
                        setClick.OnClicItem(position, bean.getPaId() + "");
                    }
                }
            });
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The record is passed whole, so it has to be Serializable to go into the
                    // Bundle under the key "bean".
                    bundle.putSerializable("bean", bean);
                    UIManager.turnToAct(ct, ArrearsPayBackDetailsActivity.class, bundle);
                }
            });
        }
    }

}
