/*
 * Renders a row of numbered step markers. Each item gets a dot labelled with its 1-based position,
 * a name shown in one of two text views chosen by position parity, and left and right connector
 * lines. The item's value picks a gray or blue style, and for blue items its num decides which
 * right-hand connectors turn blue. Every cell is sized to an equal share of the screen width, so
 * all items fit across one row. Views are recycled through ViewHolder, so any property a bind
 * leaves unset keeps the value from the row's previous item.
 */
package com.zhy.user.ui.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.ui.home.repair.bean.HoriListBean;

public class HoriListAdapter extends MyBaseAdapter<HoriListBean> {
    String pos;

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public HoriListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // View.inflate is static, so calling it through the null convertView reference does
            // not throw; it inflates a fresh row with no parent.
            convertView = convertView.inflate(ct, R.layout.item_horilist, null);
            holder = new ViewHolder();
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.rl_1 = (RelativeLayout) convertView.findViewById(R.id.rl_1);
            holder.ivline_left = (ImageView) convertView.findViewById(R.id.iv_line_left);
            holder.ivline_right = (ImageView) convertView.findViewById(R.id.iv_line_right);
            holder.ln_1 = (LinearLayout) convertView.findViewById(R.id.ln_1);
            holder.tv_content1 = (TextView) convertView.findViewById(R.id.tv_content1);
            holder.dot_tv = (TextView) convertView.findViewById(R.id.dot_tv);

            // The holder is stored as the view's tag so recycled rows reuse these lookups in the
            // else branch instead of calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HoriListBean bean = getItem(position);
        // Both text views always get the same name; the parity check below decides which one is
        // visible.
        holder.content.setText(bean.getName());
        holder.tv_content1.setText(bean.getName());

        // The last item hides its right connector, e.g. with 5 items only position 4 does; with a
        // single item this and the next check hide both connectors.
        if (position == getItemList().size() - 1) {
            holder.ivline_right.setVisibility(View.INVISIBLE);
        } else {
            holder.ivline_right.setVisibility(View.VISIBLE);
        }

        // Position 0 hides its left connector and every other position shows it, so the line never
        // starts before the first dot.
        if (getItemList().size() != 0 && position == 0) {
            holder.ivline_left.setVisibility(View.INVISIBLE);
        } else {
            holder.ivline_left.setVisibility(View.VISIBLE);
        }

        // Labels alternate by parity: position 0 shows content, 1 shows tv_content1, 2 shows
        // content again, and the other view is made invisible but keeps its space.
        if (position % 2 == 0) {
            holder.tv_content1.setVisibility(View.INVISIBLE);
            holder.content.setVisibility(View.VISIBLE);
        } else {
            holder.tv_content1.setVisibility(View.VISIBLE);
            holder.content.setVisibility(View.INVISIBLE);
        }

        // Only values 0 and 1 restyle the item; any other value leaves backgrounds, text colours
        // and the dot number as the recycled view last had them.
        switch (bean.getValue()) {
            case 0:
                holder.rl_1.setBackgroundResource(R.mipmap.iv_gray_dot);
                holder.ivline_left.setBackgroundResource(R.mipmap.iv_gray_line);
                holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);
                // The dot number is 1-based, so position 2 shows "3"; value 0 draws gray dot and
                // lines with black labels.
                holder.dot_tv.setText(position + 1 + "");
                holder.dot_tv.setTextColor(convertView.getResources().getColor(R.color.white));
                holder.tv_content1.setTextColor(convertView.getResources().getColor(R.color.black));
                holder.content.setTextColor(convertView.getResources().getColor(R.color.black));
                break;

            case 1:
                holder.rl_1.setBackgroundResource(R.mipmap.iv_blue_dot);
                holder.ivline_left.setBackgroundResource(R.mipmap.iv_blue_line);

                // For a blue item the right connector is blue exactly when position is below num -
                // 1, over positions 0 to 4: num 3 makes positions 0 and 1 blue and 2 to 4 gray,
                // and num 1 makes all of them gray. A num outside 1 to 5, or a position above 4,
                // sets no right-connector background here.
                if (bean.getNum() == 1) {
                    if (position == 0) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);
                    } else if (position == 1) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);

                    } else if (position == 2) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);

                    } else if (position == 3) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);

                    } else if (position == 4) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);
                    }
                } else if (bean.getNum() == 2) {
                    if (position == 0) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_blue_line);
                    } else if (position == 1) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);

                    } else if (position == 2) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);

                    } else if (position == 3) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);

                    } else if (position == 4) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);
                    }
                } else if (bean.getNum() == 3) {
                    if (position == 0) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_blue_line);
                    } else if (position == 1) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_blue_line);

                    } else if (position == 2) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);

                    } else if (position == 3) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);

                    } else if (position == 4) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);
                    }
                } else if (bean.getNum() == 4) {
                    if (position == 0) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_blue_line);
                    } else if (position == 1) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_blue_line);

                    } else if (position == 2) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_blue_line);

                    } else if (position == 3) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);

                    } else if (position == 4) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);
                    }
                } else if (bean.getNum() == 5) {
                    if (position == 0) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_blue_line);
                    } else if (position == 1) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_blue_line);

                    } else if (position == 2) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_blue_line);

                    } else if (position == 3) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_blue_line);

                    } else if (position == 4) {
                        holder.ivline_right.setBackgroundResource(R.mipmap.iv_gray_line);
                    }
                }

                holder.dot_tv.setText(position + 1 + "");
                holder.dot_tv.setTextColor(convertView.getResources().getColor(R.color.white));
                holder.tv_content1.setTextColor(convertView.getResources().getColor(R.color.blue));
                holder.content.setTextColor(convertView.getResources().getColor(R.color.blue));

                break;

        }
        // Cell width is the screen width divided by the item count in integer maths, e.g. 1080 / 4
        // = 270 and 1080 / 7 = 154 with the remainder dropped; the existing layout params object
        // is changed in place.
        holder.ln_1.getLayoutParams().width = DensityUtil.getScreenWidth(ct) / getItemList().size();

        return convertView;
    }

    /**
     * Caches a row's child views once per inflated row; its fields are filled only in getView.
     */
    public class ViewHolder {
        RelativeLayout rl_1;
        ImageView ivline_left;
        ImageView ivline_right;
        TextView dot_tv;
        TextView content;
        LinearLayout ln_1;
        TextView tv_content1;
    }

}
