/*
 * Bottom dialog listing strings in a ListView above a cancel view. Picking a row dismisses the
 * dialog first and then hands the click, position included, to the listener unchanged; cancel only
 * dismisses. The constructor without a list supplies two default entries.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zhy.user.R;

/**
 * 底部选择框：默认两项“拍照”“从手机相册选取”，也可传入选项；点一项后关闭并回调其位置
 */
public class SelectDialog extends Dialog {

    public SelectDialog(Activity activity, SelectDialogListener listener) {
        this(activity, new String[]{"拍照", "从手机相册选取"}, listener);
    }

    public SelectDialog(Activity activity, String[] names, final SelectDialogListener listener) {
        super(activity, R.style.dialog_style);
        View view = View.inflate(activity, R.layout.dialog_select, null);
        setContentView(view);
        ListView lvSelect = (ListView) view.findViewById(R.id.lv_select);
        lvSelect.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The listener must not be null; the position is the index into names.
                listener.onItemClick(parent, view, position, id);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Set after setContentView; bottom gravity and a full-width layout pin the dialog to the
        // bottom edge across the screen.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
