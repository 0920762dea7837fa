/*
 * Compound row view that inflates show_info into itself, reads its look from the ShowInfo
 * attributes, and applies them once in the constructor. Attributes are read by index, so each
 * index must match the attribute's position in the ShowInfo styleable. After construction only the
 * title and content text can change, through setTitle and setContent. The lines, the title icon
 * and the more arrow keep the state the XML gave them.
 */
package com.zhy.user.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;

public class ShowInfoView extends LinearLayout {
    private TextView tv_title;
    private TextView tv_content;

    private LinearLayout layout_info;
    private View top_outer;
    private View top_inside;
    private View bottom_inside;
    private View bottom_outer;
    private ImageView iv_title;
    private ImageView iv_more;

    private boolean topOuter;
    private boolean topInside;
    private boolean bottomOuter;
    private boolean bottomInside;
    private boolean showMore;//是否显示更多按钮

    private String titleText;
    private String content;
    private int infoBg;
    private int lineBg;
    private int titleImg;

    public ShowInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.show_info, this);

        // Indices follow the styleable order, not the order of the getters: content is index 7 and
        // the title image is 6. Missing attributes fall back to false, null, 0, white, and a
        // half-transparent grey (alpha 0x80) for the lines.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShowInfo);
        topOuter = typedArray.getBoolean(0, false);
        topInside = typedArray.getBoolean(1, false);
        bottomOuter = typedArray.getBoolean(2, false);
        bottomInside = typedArray.getBoolean(3, false);
        showMore = typedArray.getBoolean(4, false);
        titleText = typedArray.getString(5);
        content = typedArray.getString(7);
        titleImg = typedArray.getResourceId(6, 0);
        infoBg = typedArray.getColor(8, Color.WHITE);
        lineBg = typedArray.getColor(9, 0x80999999);
        typedArray.recycle();

        // initViews must run first, since setStyle uses the views it finds.
        initViews();
        setStyle();
    }

    public void initViews() {
        layout_info = (LinearLayout) findViewById(R.id.layout_info);
        top_outer = findViewById(R.id.top_outer);
        top_inside = findViewById(R.id.top_inside);
        bottom_inside = findViewById(R.id.bottom_inside);
        bottom_outer = findViewById(R.id.bottom_outer);
        iv_title = (ImageView) findViewById(R.id.iv_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        iv_more = (ImageView) findViewById(R.id.iv_more);
    }

    /**
     * Each option can only make a view VISIBLE or set text. When a flag is off or a text is empty,
     * the layout's own visibility or text stays.
     */
    private void setStyle() {
        //设置背景颜色
        layout_info.setBackgroundColor(infoBg);
        top_outer.setBackgroundColor(lineBg);
        top_inside.setBackgroundColor(lineBg);
        bottom_inside.setBackgroundColor(lineBg);
        bottom_outer.setBackgroundColor(lineBg);
        //标题
        if (!TextUtils.isEmpty(titleText)) {
            tv_title.setText(titleText);
        }
        //内容
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        //标题前的图片
        if (titleImg != 0) {
            iv_title.setVisibility(View.VISIBLE);
            iv_title.setImageResource(titleImg);
        }

        if (topOuter) {
            top_outer.setVisibility(View.VISIBLE);
        }
        if (topInside) {
            top_inside.setVisibility(View.VISIBLE);
        }
        if (bottomOuter) {
            bottom_outer.setVisibility(View.VISIBLE);
        }
        if (bottomInside) {
            bottom_inside.setVisibility(View.VISIBLE);
        }
        if (showMore) {
            iv_more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty or null input is ignored, so this method cannot clear the content.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    /**
     * Reads the text on screen, so it returns the XML content, a later setContent value, or the
     * layout's default text.
     */
    public String getContent() {
        String content = tv_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        return content;
    }
}
