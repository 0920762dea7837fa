/*
 * Lists the user's cars by plate number, each with a check box drawn from its bean's flag. A tap
 * on the check area sends the position and the current flag to the callback, which owns any change
 * to the selection. The adapter only draws what the beans hold.
 */
package com.zhy.user.ui.home.park.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.park.bean.CarInfoBean;

public class MyCarAdapter extends MyBaseAdapter<CarInfoBean> {
    /**
     * Null until setMyCallback is called; until then taps on the check area have no effect.
     */
    private MyCallback callback;//item中的点击事件接口对象

    public interface MyCallback {
        void cb(int position, boolean check);
    }

    public MyCarAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Uses its own row layout. The holder keeps the plate text, the icon and the check
            // area.
            convertView = View.inflate(ct, R.layout.item_park_mysplate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CarInfoBean bean = getItem(position);
        holder.tvNum.setText(bean.getCarnum());
        // The icon is set in both branches so a recycled row shows this car's state.
        if (bean.isCheck()) {
            holder.ivCheck.setImageResource(R.mipmap.select_checkbox_icon);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.unselect_checkbox_icon);
        }
        // Bound again each time so the position names the car now shown in the row. The flag
        // passed is the state before the tap.
        holder.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.cb(position, bean.isCheck());
                }
            }
        });


        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public TextView tvNum;
        public ImageView ivCheck;
        public RelativeLayout llCheck;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvNum = (TextView) rootView.findViewById(R.id.tv_num);
            this.ivCheck = (ImageView) rootView.findViewById(R.id.iv_check);
            this.llCheck = (RelativeLayout) rootView.findViewById(R.id.ll_check);
        }
    }

    public void setMyCallback(MyCallback callback) {
        this.callback = callback;
    }
}
