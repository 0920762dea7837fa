/*
 * Turns a list of image URL strings into square thumbnails in the iv_icon view of item_dymaic_pic,
 * loaded through GlideUtils. The side length is recomputed on every getView from the list size.
 */
package com.zhy.user.ui.circle.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.GlideUtils;

public class DynamicPicAdapter extends MyBaseAdapter<String> {

    /**
     * Total span in pixels that one row of thumbnails shares, computed once in the constructor by
     * passing 76 through DensityUtil.dip2px.
     */
    private int width;


    public DynamicPicAdapter(Context context) {
        super(context);
        width = DensityUtil.dip2px(getContext(), 76);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_dymaic_pic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams para = holder.iv_icon.getLayoutParams();
        // Exactly four images get two per row and any other count three per row; the 4 or 8
        // subtracted is room for gaps. Example: if dip2px yields 152 for 76 and 8 for 4, four
        // images get (152-8)/2 = 72 pixels. If it yields 16 for 8, other counts get (152-16)/3 =
        // 45 after integer division.
        if (getItemList().size()==4){
            para.width = (width - DensityUtil.dip2px(getContext(), 4)) / 2;
            para.height = (width - DensityUtil.dip2px(getContext(), 4)) / 2;
        } else {
            para.width = (width - DensityUtil.dip2px(getContext(), 8)) / 3;
            para.height = (width - DensityUtil.dip2px(getContext(), 8)) / 3;
        }
        holder.iv_icon.setLayoutParams(para);

        GlideUtils.load(getContext(), getItem(position), holder.iv_icon);
        return convertView;
    }

    public static class ViewHolder {
        public View rootView;
        public ImageView iv_icon;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.iv_icon = (ImageView) rootView.findViewById(R.id.iv_icon);
        }

    }

}
