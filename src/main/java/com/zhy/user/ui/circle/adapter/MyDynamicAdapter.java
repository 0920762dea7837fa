/*
 * Lists the user's own posts with creation time, text and an inner picture grid, and in edit mode
 * lets rows be ticked. The checked state lives on each DynamicBean. The adapter only draws that
 * state and reports taps through OnCallback, so a tick changes only after the bean's flag changes
 * and the list is redrawn. setEdit just stores the flag, and the change shows when rows are next
 * bound.
 */
package com.zhy.user.ui.circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.ui.circle.activity.DynamicPicAdapter;
import com.zhy.user.ui.circle.bean.DynamicBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My posts in a tribune. In edit mode each row shows a tick box and a tap reports the position.
 */
public class MyDynamicAdapter extends MyBaseAdapter<DynamicBean> {

    /**
     * Given at construction and may be null; the row click handler checks it.
     */
    private OnCallback callback;
    private boolean isEdit;

    public MyDynamicAdapter(Context context, OnCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The ViewHolder is stored as the row's tag, so recycled rows skip the findViewById
        // lookups.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_my_dynamic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DynamicBean bean = getItem(position);
        holder.tvTime.setText(DateUtil.getStandardDate(bean.getCreateTime()));
        holder.tvContent.setText(bean.getContent());
        // Null or empty text hides the TextView so no blank line is left. It is made visible again
        // for rows with text, because views are recycled.
        holder.tvContent.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);

        // Type 3 shows every image; a video post (type 2) shows its thumbnail only.
        List<String> pics = new ArrayList<>();
        // Other types, or an empty imgs string, leave pics empty. For type 2, "thumb.jpg,clip.mp4"
        // yields only index 0. For type 3, "a,b,c" yields three pictures.
        if (!TextUtils.isEmpty(bean.getImgs()) && (bean.getType() == 2 || bean.getType() == 3)) {
            String[] imgs = bean.getImgs().split(",");
            pics.addAll(bean.getType() == 2 ? Arrays.asList(imgs[0]) : Arrays.asList(imgs));
        }
        if (pics.isEmpty()) {
            holder.gvPic.setVisibility(View.GONE);
        } else {
            holder.gvPic.setVisibility(View.VISIBLE);
            // Exactly four pictures get a 2x2 grid; any other count uses three columns, so five
            // pictures fill rows of 3 and 2.
            holder.gvPic.setNumColumns(pics.size() == 4 ? 2 : 3);
            // A new inner adapter is built on every bind, so none of the recycled row's pictures
            // carry over.
            DynamicPicAdapter picAdapter = new DynamicPicAdapter(getContext());
            picAdapter.setItemList(pics);
            holder.gvPic.setAdapter(picAdapter);
        }

        if (isEdit) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.ivCheck.setImageResource(bean.isCheck() ? R.mipmap.select_checkbox : R.mipmap.unselect_checkbox);
            // In edit mode the whole row takes the tap and reports its position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.cb(position);
                    }
                }
            });
        } else {
            holder.ivCheck.setVisibility(View.GONE);
            // setOnClickListener(null) leaves the row clickable, so setClickable(false) is also
            // needed. A clickable row would keep consuming taps before the list's own item click
            // sees them.
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }
        return convertView;
    }

    /**
     * pos is the adapter position of the tapped row.
     */
    public interface OnCallback {
        void cb(int pos);
    }

    class ViewHolder {
        ImageView ivCheck;
        TextView tvTime;
        TextView tvContent;
        GridView gvPic;

        ViewHolder(View v) {
            ivCheck = (ImageView) v.findViewById(R.id.iv_check);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvContent = (TextView) v.findViewById(R.id.tv_content);
            gvPic = (GridView) v.findViewById(R.id.gv_pic);
        }
    }
}
