/*
 * Shows a help page of seven collapsible sections, each a header row with a content panel and an
 * arrow icon. Tapping a header toggles its section so that at most one is open at a time.
 * save_textview and save_imageview remember the open panel and its icon between taps.
 */
package com.zhy.user.ui.home.telephonefare.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.ui.home.telephonefare.presenter.RechargephoneHistoryPresenter;
import com.zhy.user.ui.home.telephonefare.view.RechargephoneHistoryView;

public class PhoneFareHelpActivity extends MvpSimpleActivity<RechargephoneHistoryView, RechargephoneHistoryPresenter> implements View.OnClickListener {

    /**
     * Panel now expanded, or null when every section is collapsed.
     */
    private LinearLayout save_textview;
    /**
     * Arrow icon of the expanded section, kept in step with save_textview.
     */
    private ImageView save_imageview;
    private LinearLayout content_01, content_02, content_03, content_04, content_05, content_06, content_07;
    private RelativeLayout rl01, rl02, rl03, rl04, rl05, rl06, rl07;
    private ImageView img1, img2, img3, img4, img5, img6, img7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_phonefare_help);
        initView();
    }

    private void initView() {
        rl01 = (RelativeLayout) findViewById(R.id.rl01);
        content_01 = (LinearLayout) findViewById(R.id.content_01);
        rl02 = (RelativeLayout) findViewById(R.id.rl02);
        content_02 = (LinearLayout) findViewById(R.id.content_02);
        rl03 = (RelativeLayout) findViewById(R.id.rl03);
        content_03 = (LinearLayout) findViewById(R.id.content_03);
        rl04 = (RelativeLayout) findViewById(R.id.rl04);
        content_04 = (LinearLayout) findViewById(R.id.content_04);
        rl05 = (RelativeLayout) findViewById(R.id.rl05);
        content_05 = (LinearLayout) findViewById(R.id.content_05);
        rl06 = (RelativeLayout) findViewById(R.id.rl06);
        content_06 = (LinearLayout) findViewById(R.id.content_06);
        rl07 = (RelativeLayout) findViewById(R.id.rl07);
        content_07 = (LinearLayout) findViewById(R.id.content_07);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img4 = (ImageView) findViewById(R.id.img4);
        img5 = (ImageView) findViewById(R.id.img5);
        img6 = (ImageView) findViewById(R.id.img6);
        img7 = (ImageView) findViewById(R.id.img7);
        for (View row : new View[]{rl01, rl02, rl03, rl04, rl05, rl06, rl07}) {
            row.setOnClickListener(this);
        }
    }

    /**
     * presenter层，此处不用修改
     */
    @Override
    public RechargephoneHistoryPresenter createPresenter() {
        return new RechargephoneHistoryPresenter();
    }

    @Override
    public void onClick(View view) {
        // Each case pairs one header with its own panel and icon, and always calls both helpers,
        // so the two saved fields always refer to the same section.
        switch (view.getId()) {
            case R.id.rl01:
                getLlShow(content_01);
                getImageChange(img1);
                break;
            case R.id.rl02:
                getLlShow(content_02);
                getImageChange(img2);
                break;
            case R.id.rl03:
                getLlShow(content_03);
                getImageChange(img3);
                break;
            case R.id.rl04:
                getLlShow(content_04);
                getImageChange(img4);
                break;
            case R.id.rl05:
                getLlShow(content_05);
                getImageChange(img5);
                break;
            case R.id.rl06:
                getLlShow(content_06);
                getImageChange(img6);
                break;
            case R.id.rl07:
                getLlShow(content_07);
                getImageChange(img7);
                break;

        }
    }

    /**
     * Opening a different panel hides the one saved before. Tapping the open panel hides it and
     * clears the saved field. Example: rl01 opens content_01; rl02 hides content_01 and opens
     * content_02; rl02 again leaves all closed.
     */
    public void getLlShow(LinearLayout linearLayout) {
        if (linearLayout != null && linearLayout != save_textview) {
            if (save_textview != null) {
                save_textview.setVisibility(View.GONE);
            }
            linearLayout.setVisibility(View.VISIBLE);
            save_textview = linearLayout;
        } else {
            if (linearLayout == save_textview) {
                save_textview.setVisibility(View.GONE);
                save_textview = null;
            }
        }
    }

    /**
     * Same toggle as getLlShow for the icon: the open section shows down_icon, and a section shows
     * ic_more_gray when it closes.
     */
    public void getImageChange(ImageView imageview) {
        if (imageview != null && imageview != save_imageview) {
            if (save_imageview != null) {
                save_imageview.setImageResource(R.mipmap.ic_more_gray);
            }
            imageview.setImageResource(R.mipmap.down_icon);
            save_imageview = imageview;
        } else {
            if (imageview == save_imageview) {
                save_imageview.setImageResource(R.mipmap.ic_more_gray);
                save_imageview = null;
            }
        }
    }
}
