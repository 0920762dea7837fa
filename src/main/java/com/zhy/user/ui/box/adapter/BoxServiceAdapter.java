/*
 * Fills one category's grid of service cells and reports cell taps back through MyCallback,
 * tagging each event with the category position given at construction, the cell position and the
 * service id. The owner sets the edit mode, the own-services flag, the item list and the callback.
 * In edit mode, the own-services grid shows delete badges, while other grids show add or added
 * badges based on each entry's state. A grid built as the last one appends seven blank cells, and
 * a non-empty keyword highlights its first match in each name in red.
 */
package com.zhy.user.ui.box.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.CustomRoundAngleImageView;
import com.zhy.user.ui.box.bean.ServiceEntityBean;

public class BoxServiceAdapter extends MyBaseAdapter<ServiceEntityBean> {
    /**
     * 是否是编辑状态
     */
    private boolean isEdit;
    /**
     * 搜索的关键字
     */
    private String keyword;
    private boolean isMyServicer;
    private int width;
    private MyCallback callback;
    /**
     * 是否最后一个
     */
    private boolean isLast;
    private int superiorPosition;

    public BoxServiceAdapter(Context context, int isTitle, boolean isLast) {
        super(context);
        this.superiorPosition = isTitle;
        this.isLast = isLast;
        // Icon height in pixels, with integer division at every step: on a 1080 px screen where 90
        // dp is 270 px, 1080/4*3 = 810, minus 270 is 540, /3 = 180, /4 = 45, *3 = 135.
        width = (DensityUtil.getScreenWidth(context) / 4 * 3 - DensityUtil.dip2px(context, 90)) / 3 / 4 * 3;
    }

    @Override
    public int getCount() {
        // The last grid reports seven more cells than it has items, and getView draws those extra
        // positions as empty cells.
        return isLast ? getItemList().size() + 7 : getItemList().size();
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void isMyService(boolean isMyServicer) {
        this.isMyServicer = isMyServicer;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            //1.设置View
            view = View.inflate(ct, R.layout.item_service_content, null);
            holder = new ViewHolder(view);
            //2.把ViewHolder存储在View中
            view.setTag(holder);
        } else {//3.获得上次存储在View中的ViewHolder

            holder = (ViewHolder) view.getTag();
        }
        // The height is set on every bind, for new and recycled views alike, so all icons share
        // the computed size.
        ViewGroup.LayoutParams para = holder.ivIcon.getLayoutParams();
        para.height = width;
        holder.ivIcon.setLayoutParams(para);

        if (position < getItemList().size()) {
            final ServiceEntityBean bean = getItemList().get(position);
            // An entry without a url shows its local drawable; otherwise the image loads from the
            // url, with a square default picture.
            if (TextUtils.isEmpty(bean.url))
                holder.ivIcon.setImageResource(bean.res);
            else
                GlideUtils.loadLoding(ct, bean.url, holder.ivIcon, R.mipmap.ic_default_avatar_square);
            if (TextUtils.isEmpty(this.keyword))
                holder.tvName.setText(bean.name);
            else
                showRedKeyWord(holder.tvName, bean.name, keyword);
            // The badge is set in every branch because a recycled view may still carry the badge
            // and listener of another item.
            if (isEdit) {
                if (isMyServicer) {
                    holder.ivState.setImageResource(R.mipmap.ic_box_service_del);
                    holder.ivState.setVisibility(View.VISIBLE);
                    holder.ivState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //删除
                            if (callback != null)
                                callback.del(superiorPosition, position, bean.id);
                        }
                    });

                } else {//下部分
                    // State 0 means not yet added and offers an add badge; any other value shows
                    // the added badge with no click action.
                    if (bean.getState() == 0) {//没有添加
                        holder.ivState.setImageResource(R.mipmap.ic_box_service_add);
                        holder.ivState.setVisibility(View.VISIBLE);
                        holder.ivState.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //添加
                                if (callback != null)
                                    callback.add(superiorPosition, position, bean.id);
                            }
                        });
                    } else {//已经添加
                        holder.ivState.setImageResource(R.mipmap.ic_box_service_succ);
                        holder.ivState.setVisibility(View.VISIBLE);
                        holder.ivState.setOnClickListener(null);
                    }

                }
            } else {
                //默认隐藏
                holder.ivState.setVisibility(View.INVISIBLE);
            }

            // The whole cell reports taps in both edit and normal mode.
            holder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null)
                        callback.click(superiorPosition, position, bean.id);
                }
            });
        } else {
            // Padding positions past the list are cleared, so a recycled view shows no icon, text,
            // badge or click handler.
            holder.ivIcon.setImageDrawable(null);
            holder.tvName.setText("");
            holder.ivState.setVisibility(View.INVISIBLE);
            holder.ivState.setOnClickListener(null);
            holder.llAll.setOnClickListener(null);
        }

        return view;
    }

    class ViewHolder {
        public CustomRoundAngleImageView ivIcon;
        public TextView tvName;
        public LinearLayout llAll;
        public ImageView ivState;
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivIcon = (CustomRoundAngleImageView) rootView.findViewById(R.id.iv_icon);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.llAll = (LinearLayout) rootView.findViewById(R.id.ll_all);
            this.ivState = (ImageView) rootView.findViewById(R.id.iv_state);
        }
    }

    public void setMyCallback(MyCallback callback) {
        this.callback = callback;
    }

    public interface MyCallback {
        /**
         * 点击服务
         */
        void click(int superiorPosition, int position, String id);

        /**
         * 删除服务
         */
        void del(int superiorPosition, int position, String id);

        /**
         * 添加服务
         */
        void add(int superiorPosition, int position, String id);

    }

    /**
     * 搜索时显示红色关键字
     */
    public void showRedKeyWord(TextView textView, String name, String mKeyWord) {
        // The name is shown unchanged when it is null or lacks the keyword; an empty keyword
        // always counts as contained, which is why getView only calls this for a non-empty
        // keyword.
        if (name == null || !name.contains(mKeyWord)) {
            textView.setText(name);
            return;
        }
        // Only the first occurrence is highlighted: for the name "car wash car" and the keyword
        // "car", index is 0 and len is 3, so only the leading "car" turns red.
        int index = name.indexOf(mKeyWord);
        int len = mKeyWord.length();
        // Each piece is HTML-escaped before the match is wrapped in a font tag, so characters such
        // as < or & in a name display as text instead of markup.
        Spanned temp = Html.fromHtml(TextUtils.htmlEncode(name.substring(0, index)) + "<font color=#FF0000>"
                + TextUtils.htmlEncode(name.substring(index, index + len)) + "</font>"
                + TextUtils.htmlEncode(name.substring(index + len, name.length())));
        textView.setText(temp);
    }

}
