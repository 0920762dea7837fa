/*
 * Lists repair reviews. Each row shows the star score both on a MyStarBar and as text, along with
 * a formatted post time, the review text and the reviewer's avatar. Rows inflate
 * item_repair_comment once and reuse a ViewHolder stored in the view tag.
 */
package com.zhy.user.ui.home.repair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.calendar.utils.DateUtil;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.MyStarBar;
import com.zhy.user.ui.home.repair.bean.RepairCommentBean;

public class RepairCommentAdapter extends MyBaseAdapter<RepairCommentBean> {
    public RepairCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_repair_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RepairCommentBean bean = getItemList().get(position);
        // Float.valueOf converts star_num for the bar, and the grade label shows the same value as
        // text.
        viewHolder.starBar.setStar(Float.valueOf(bean.getStar_num()));
        viewHolder.tvGrade.setText(bean.getStar_num()+"");
        // The time goes through the calendar package's DateUtil.castFreshTime, not the framework
        // DateUtil that the other adapters use.
        viewHolder.tvTime.setText(DateUtil.castFreshTime(bean.getPc_time()));
        // A null review shows blank, so a recycled row does not keep an older review's text.
        viewHolder.tvContent.setText(bean.getPc_content()==null?"":bean.getPc_content());

        // Loads the avatar through GlideUtils and passes ic_detault_square as the image resource
        // alongside the avatar value.
        GlideUtils.loadLoding(ct,bean.getAvatar(),viewHolder.ivIcon,R.mipmap.ic_detault_square);
        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public ImageView ivIcon;

        public MyStarBar starBar;
        public TextView tvGrade;
        public TextView tvTime;
        public TextView tvContent;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivIcon = rootView.findViewById(R.id.iv_icon);
            this.starBar = rootView.findViewById(R.id.starBar);
            this.tvGrade = rootView.findViewById(R.id.tv_grade);

            this.tvTime = rootView.findViewById(R.id.tv_time);
            this.tvContent = rootView.findViewById(R.id.tv_content);

        }


    }
}
