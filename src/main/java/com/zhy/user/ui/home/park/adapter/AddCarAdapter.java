/*
 * Binds one editable row per car, showing type, colour and area labels, a plate-number field and a
 * delete button. Plate input is filtered to ASCII letters and digits and written straight into the
 * row's bean as it is typed, so the item list holds the latest numbers. Picking a type, colour or
 * area and deleting a car are not done here. Each of those taps is passed, with the row position,
 * to the callback set through setMyCallback.
 */
package com.zhy.user.ui.home.park.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.park.bean.AuthCarBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AddCarAdapter extends MyBaseAdapter<AuthCarBean> {
    /**
     * Null until setMyCallback is called, and taps on a row do nothing meanwhile.
     */
    private MyCallback callback;//item中的点击事件接口对象

    /**
     * 点击事件
     */
    public interface MyCallback {
        //选择车辆类型
        void selectType(int position);

        //选择颜色
        void selectColor(int position);

        //选择地址
        void selectArea(int position);

        //删除
        void del(int position);
    }

    public AddCarAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are reused: the holder is made once per inflated view and kept in its tag.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_authentication_addcar, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AuthCarBean bean = getItem(position);
        // Every label is reset on each bind, even to empty text, so a reused row never shows the
        // previous car's type, colour or area.
        if (bean.getCartype() != null && !TextUtils.isEmpty(bean.getCartype().getName())) {
            holder.tvType.setText(bean.getCartype().getName());
        } else {
            holder.tvType.setText("");
        }

        if (bean.getCarcolor() != null && !TextUtils.isEmpty(bean.getCarcolor().getName())) {
            holder.tvColor.setText(bean.getCarcolor().getName());
        } else {
            holder.tvColor.setText("");
        }

        if (!TextUtils.isEmpty(bean.getArea())) {
            holder.tvArea.setText(bean.getArea());
        } else {
            // An empty area shows the "请选择" prompt rather than a blank label.
            holder.tvArea.setText("请选择");
        }
        // Row 0 never shows its delete button, so the first car cannot be deleted from this list.
        if (position == 0) {
            holder.llDel.setVisibility(View.GONE);
        } else {
            holder.llDel.setVisibility(View.VISIBLE);
        }
        //车牌号输入框
        // One watcher per row: the one a reused row kept for the car it showed before goes.
        holder.etNum.removeTextChangedListener(holder.watcher);
        // The text is loaded after the old watcher is removed and before the new one is added.
        // Loading therefore fires neither watcher and cannot write this car's number into another
        // car's bean.
        holder.etNum.setText(bean.getCarnum());
        // Captures this row's holder and bean. It stays attached until the next bind of this view
        // removes it.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //过滤车牌号中特殊字符
                String strs = holder.etNum.getText().toString();
                String str = stringFilter(strs.toString());
                // Setting the filtered text re-enters this method; the second pass finds nothing
                // to strip and stops. For example, "ab-1 2" becomes "ab12", and the cursor is
                // moved to the end because setText resets it.
                if (!strs.equals(str)) {
                    holder.etNum.setText(str);
                    // 设置新的光标所在位置
                    holder.etNum.setSelection(str.length());
                }
                // The bean is updated on every change, whether or not filtering altered the text.
                bean.setCarnum(holder.etNum.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.etNum.addTextChangedListener(holder.watcher);
        //选择类型
        holder.llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.selectType(position);
                }
            }
        });
        //选择车身颜色
        holder.llColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.selectColor(position);
                }
            }
        });
        //选择地址
        holder.tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.selectArea(position);
                }
            }
        });
        //删除
        holder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.del(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views plus the watcher currently on etNum, which is what lets the next bind
     * remove it.
     */
    class ViewHolder {
        public View rootView;
        public TextView tvType;
        public LinearLayout llType;
        public TextView tvColor;
        public LinearLayout llColor;
        public TextView tvArea;
        public LinearLayout llArea;
        public EditText etNum;
        public LinearLayout llDel;
        public TextWatcher watcher;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvType = (TextView) rootView.findViewById(R.id.tv_type);
            this.llType = (LinearLayout) rootView.findViewById(R.id.ll_type);
            this.tvColor = (TextView) rootView.findViewById(R.id.tv_color);
            this.llColor = (LinearLayout) rootView.findViewById(R.id.ll_color);
            this.tvArea = (TextView) rootView.findViewById(R.id.tv_area);
            this.llArea = (LinearLayout) rootView.findViewById(R.id.ll_area);
            this.etNum = (EditText) rootView.findViewById(R.id.et_num);
            this.llDel = (LinearLayout) rootView.findViewById(R.id.ll_del);
        }
    }

    public void setMyCallback(MyCallback callback) {
        this.callback = callback;
    }

    /**
     * 过滤车牌号中特殊字符
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母和数字
        String regEx = "[^a-zA-Z0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Deletes every character outside a–z, A–Z and 0–9, including spaces and non-Latin
        // letters. Empty input gives an empty string.
        return m.replaceAll("").trim();
    }

}
