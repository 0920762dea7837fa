/*
 * Shows the user's chosen services as icon-and-name cells, one per item with no padding. In edit
 * mode, each cell shows a delete badge whose tap calls MyCallback.del with the service id and the
 * cell position; outside edit mode, the badge is hidden. The setter for the edit flag only changes
 * what later getView calls draw.
 */
package com.zhy.user.ui.box.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.CustomRoundAngleImageView;
import com.zhy.user.ui.box.bean.ServiceEntityBean;

public class MyServiceAdapter extends MyBaseAdapter<ServiceEntityBean> {
    /**
     * 是否是编辑状态
     */
    private boolean isEdit;
    private int width;
    private MyCallback callback;

    public MyServiceAdapter(Context context) {
        super(context);
        // Icon height in pixels, with integer division: for a 1080 px screen where 100 dp is 300
        // px, (1080-300)/5 = 156, /6 = 26, *5 = 130.
        width=(DensityUtil.getScreenWidth(context)-DensityUtil.dip2px(context,100))/5/6*5;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            //1.设置View
            view = View.inflate(getContext(), R.layout.item_service_home, null);
            holder = new ViewHolder(view);
            //2.把ViewHolder存储在View中
            view.setTag(holder);
        } else {//3.获得上次存储在View中的ViewHolder

            holder = (ViewHolder) view.getTag();
        }
        ViewGroup.LayoutParams para = holder.ivIcon.getLayoutParams();
        para.height=width;
        holder.ivIcon.setLayoutParams(para);
        final ServiceEntityBean bean=getItemList().get(position);
        if (TextUtils.isEmpty(bean.url))
            holder.ivIcon.setImageResource(bean.res);
        else
            GlideUtils.loadLoding(ct,bean.url,holder.ivIcon,R.mipmap.ic_default_avatar_square);
        holder.tvName.setText(bean.name);
        // The badge image is always the delete icon; edit mode only decides whether it is visible
        // and clickable.
        holder.ivState.setImageResource(R.mipmap.ic_box_service_del);
        if (isEdit) {
            holder.ivState.setVisibility(View.VISIBLE);
            holder.ivState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arguments come as id then position, the reverse of the order used by
                    // BoxServiceAdapter's callback.
                    if (callback!=null)
                        callback.del(bean.id,position);
                }
            });
        } else {
            // INVISIBLE keeps the badge's space, so cells keep the same size in both modes.
            holder.ivState.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    class ViewHolder {
        public CustomRoundAngleImageView ivIcon;
        public TextView tvName;
        public ImageView ivState;
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivIcon = (CustomRoundAngleImageView) rootView.findViewById(R.id.iv_icon);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.ivState = (ImageView) rootView.findViewById(R.id.iv_state);
        }
    }

    public void setMyCallback(MyCallback callback) {
        this.callback = callback;
    }

    public interface MyCallback {
        /**
         * 删除服务
         */
        void del(String id, int position);

    }
}
