/*
 * Lists car types as checkable rows, one box per bean drawn from its check flag. Tapping a row
 * only reports the position and the flag as it stood to the callback. Changing the selection and
 * refreshing the list are left to that callback.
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
import com.zhy.user.ui.home.park.bean.CarTypeBean;

/**
 * Description：车辆类型适配器
 */
public class CarTypeAdapter extends MyBaseAdapter<CarTypeBean> {
    /**
     * Stays null until setMyCallback is called, and taps do nothing before then.
     */
    private MyCallback callback;//item中的点击事件接口对象

    /**
     * item中的点击事件
     */
    public interface MyCallback {
        //选择
        void cb(int position, boolean flag);
    }
    public CarTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated only when no recycled view is given. The holder then lives in the view's
            // tag.
            convertView = View.inflate(getContext(), R.layout.item_park_cycle, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CarTypeBean bean = getItem(position);
        holder.tvName.setText(bean.getName());
        // Both states set an icon, so a recycled row shows this type's state and not that of the
        // last type bound.
        if(bean.isCheck()){
            holder.ivCheck.setImageResource(R.mipmap.select_checkbox_icon);
        }else{
            holder.ivCheck.setImageResource(R.mipmap.unselect_checkbox_icon);
        }
        //选中事件
        holder.rlCheck.setOnClickListener(new View.OnClickListener() {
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
        public TextView tvName;
        public ImageView ivCheck;
        public RelativeLayout rlCheck;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.ivCheck = (ImageView) rootView.findViewById(R.id.iv_check);
            this.rlCheck = (RelativeLayout) rootView.findViewById(R.id.rl_check);

        }
    }

    public void setMyCallback(MyCallback callback){
        this.callback = callback;
    }
}
