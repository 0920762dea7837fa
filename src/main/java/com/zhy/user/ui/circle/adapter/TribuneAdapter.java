/*
 * Shows a list of tribune entries, each as a square round icon with a name, plus an optional
 * trailing add cell when showAdd is true. Every icon is sized from the screen width, and rows are
 * recycled through a ViewHolder kept in the view tag. Taps go to MyCallback: add() for the
 * trailing cell and details(position) for a regular entry; with no callback set, taps do nothing.
 */
package com.zhy.user.ui.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.CircleImageView;
import com.zhy.user.ui.circle.bean.TribuneBean;

import java.util.List;

public class TribuneAdapter extends BaseAdapter {

    private Context mContext;
    private List<TribuneBean> mList;
    private MyCallback callback;
    private int width;
    private boolean showAdd;

    public TribuneAdapter(Context context, List<TribuneBean> list, boolean showAdd) {
        this.mContext = context;
        this.mList = list;
        this.showAdd = showAdd;
        // Icon side is a quarter of the screen width left after 160dp, in whole pixels: a 1080px
        // screen at density 3 gives (1080 - 480) / 4 = 150px. It is computed once here, not on
        // each bind.
        width = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 160)) / 4;
    }

    @Override
    public int getCount() {
        // The extra slot, at index mList.size(), is the add cell; with an empty list and showAdd
        // the adapter shows only that cell.
        return showAdd ? mList.size() + 1 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_circle_tribune, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Size is set on every bind so a recycled view always gets the square icon size.
        ViewGroup.LayoutParams para = holder.ivIcon.getLayoutParams();
        para.width = width;
        para.height = width;
        holder.ivIcon.setLayoutParams(para);

        // This index is reached only when showAdd is true, because otherwise getCount stops at
        // mList.size() - 1.
        if (position == mList.size()) {
            // 最后一个
            GlideUtils.loadLoding(mContext, "", holder.ivIcon, R.mipmap.ic_add_tribune);
            holder.tvName.setText("新增");
            // The listener is replaced on each bind so a recycled row never reports the position
            // it had before.
            holder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.add();
                    }
                }
            });
        } else {
            // tribuneBean
            TribuneBean bean = mList.get(position);
            // 头像
            GlideUtils.loadLoding(mContext, bean.getTribuneImg(), holder.ivIcon, R.mipmap.ic_detault_tribune);
            // 群名
            holder.tvName.setText(bean.getTribuneName());
            holder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.details(position);
                    }
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public CircleImageView ivIcon;
        public TextView tvName;
        public LinearLayout llAll;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivIcon = (CircleImageView) rootView.findViewById(R.id.iv_icon);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.llAll = (LinearLayout) rootView.findViewById(R.id.ll_all);
        }

    }

    /**
     * The callback is read at click time, so it may be set after the adapter is attached.
     */
    public void setMyCallback(MyCallback callback) {
        this.callback = callback;
    }

    public interface MyCallback {
        void add();

        void details(int position);
    }

}
