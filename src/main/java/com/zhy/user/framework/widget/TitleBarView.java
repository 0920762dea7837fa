/*
 * Custom title bar that inflates titlebar_view into itself, reads colours, texts and icons from
 * the TitleBarView attributes, and applies them once in setTitleStyle. By default the left area
 * hides the soft keyboard and finishes the hosting Activity; setLeftListener replaces that. The
 * right area has no click handling until setRightListener or setRightOnLongListener is called.
 * Later setters change the views directly and do not update the fields read at construction.
 */
package com.zhy.user.framework.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;

/**
 * TitleBar自定义TitleBarView
 */

public class TitleBarView extends RelativeLayout {
    private int bgcolor;
    private int textColor;
    private String name;
    private int leftImage;
    private int leftCircleImage;
    private int rightImage;
    private String rightText;
    private int rightTextColor;

    private View titlebar_view;
    private TextView titlebar_name;
    private RelativeLayout titlebar_left;
    private ImageView titlebar_leftImage;
    private RelativeLayout titlebar_right;
    private ImageView titlebar_rightImage;
    private TextView titlebar_rightText;
    private Context context;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.titlebar_view, this);
        this.context = context;

        //读取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        // Values are read by index, so each index must match the attribute's position in the
        // TitleBarView styleable. Defaults are an opaque blue background, white title and right
        // text, and no icons or texts.
        bgcolor = typedArray.getColor(0, 0xff3596ff);
        name = typedArray.getString(1);
        textColor = typedArray.getColor(2, 0xffffffff);
        leftImage = typedArray.getResourceId(3, 0);
        leftCircleImage = typedArray.getResourceId(4, 0);
        rightImage = typedArray.getResourceId(5, 0);
        rightText = typedArray.getString(6);
        rightTextColor = typedArray.getColor(7, 0xffffffff);
        typedArray.recycle();

        // initViews must come first: it finds the views setTitleStyle uses and installs the
        // default left click.
        initViews();
        setTitleStyle();
    }

    //TitleBarView的控件初始化代码
    public void initViews() {
        titlebar_view = findViewById(R.id.titlebar_view);
        titlebar_name = (TextView) findViewById(R.id.titlebar_name);
        titlebar_left = (RelativeLayout) findViewById(R.id.titlebar_left);
        titlebar_leftImage = (ImageView) findViewById(R.id.titlebar_leftImage);
        titlebar_right = (RelativeLayout) findViewById(R.id.titlebar_right);
        titlebar_rightImage = (ImageView) findViewById(R.id.iv_rightImage);
        titlebar_rightText = (TextView) findViewById(R.id.titlebar_rightText);
        titlebar_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //finish（）关闭当前界面，关闭输入法
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The window token comes from this view, so the keyboard is hidden for the window
                // the bar sits in. When the context is not an Activity, such as a wrapped context,
                // only the keyboard is hidden and nothing is finished.
                imm.hideSoftInputFromWindow(TitleBarView.this.getWindowToken(), 0);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * A view holds one click listener, so this replaces the default hide-keyboard-and-finish
     * behaviour.
     */
    public void setLeftListener(OnClickListener l) {
        titlebar_left.setOnClickListener(l);
    }

    public void setRightListener(OnClickListener l) {
        titlebar_right.setOnClickListener(l);
    }

    public void setRightOnLongListener(OnLongClickListener l) {
        titlebar_right.setOnLongClickListener(l);
    }

    //TitleBarView的布局样式设置
    private void setTitleStyle() {
        // Views are only shown here, never hidden; anything not set keeps the layout's visibility.
        titlebar_view.setBackgroundColor(bgcolor);
        titlebar_name.setTextColor(textColor);
        if (!TextUtils.isEmpty(name)) {
            titlebar_name.setText(name);
        }
        if (leftImage != 0) {//左边按钮的资源文件
            titlebar_left.setVisibility(VISIBLE);
            titlebar_leftImage.setVisibility(VISIBLE);
            titlebar_leftImage.setImageResource(leftImage);
        }
        // leftCircleImage only makes the left area visible; it sets no image on it.
        if (leftCircleImage != 0) {//左边按钮的资源文件
            titlebar_left.setVisibility(VISIBLE);
        }
        if (rightImage != 0) {
            titlebar_right.setVisibility(VISIBLE);
            titlebar_rightImage.setVisibility(VISIBLE);
            titlebar_rightImage.setImageResource(rightImage);
        }
        // When both attributes are set, the right image and the right text are both shown.
        if (!TextUtils.isEmpty(rightText)) {
            titlebar_right.setVisibility(VISIBLE);
            titlebar_rightText.setVisibility(VISIBLE);
            titlebar_rightText.setText(rightText);
            titlebar_rightText.setTextColor(rightTextColor);
        }
    }

    //设置背景颜色
    public void setBgcolor(int bgcolor) {
        this.titlebar_view.setBackgroundColor(bgcolor);
    }

    //设置名称
    public void setTitleName(String titleName) {
        if (!TextUtils.isEmpty(titleName)) {
            titlebar_name.setText(titleName);
        }
    }

    //设置rightText
    public void setRightText(String rightText) {
        // Empty input is ignored, so the text cannot be cleared here. The colour stays whatever it
        // was before, such as rightTextColor from the XML.
        if (!TextUtils.isEmpty(rightText)) {
            titlebar_right.setVisibility(VISIBLE);
            titlebar_rightText.setVisibility(VISIBLE);
            titlebar_rightText.setText(rightText);
        }
    }

    //获取rightText
    public String getRightText() {
        String text = titlebar_rightText.getText().toString();
        return text;
    }

    //设置左边图片/图标
    public void setLiftImg(int drawableInt) {
        // Shows the left area and sets the image, but leaves the left image view's own visibility
        // as it was.
        titlebar_left.setVisibility(VISIBLE);
        titlebar_leftImage.setImageResource(drawableInt);
    }

    public void setRightImg(int drawableInt) {
        // Switches the right area to image only by setting the text to GONE.
        titlebar_right.setVisibility(VISIBLE);
        titlebar_rightImage.setImageResource(drawableInt);
        titlebar_rightImage.setVisibility(VISIBLE);
        titlebar_rightText.setVisibility(GONE);
    }

    public ImageView getImageView() {
        // Gives callers the left icon view so they can change it directly.
        return titlebar_leftImage;
    }

    public void setRightHidden() {
        // INVISIBLE keeps the right area's space in the layout; a later setRightText or
        // setRightImg makes it visible again.
        titlebar_right.setVisibility(INVISIBLE);
    }

}
