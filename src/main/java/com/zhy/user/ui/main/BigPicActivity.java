/*
 * Builds the picture list from the intent once, in onCreate, and clamps the start index into
 * range. An inner PagerAdapter then creates one ImageView per page on demand. The page listener
 * and the initial call both go through showIndex, which keeps the counter label in step with the
 * visible page.
 */
package com.zhy.user.ui.main;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.FullscreenActivity;
import com.zhy.user.framework.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen pictures to swipe through. The pictures come as extra "list" (ArrayList), "array"
 * (String[]) or "pic" (one path); "index" is the first one shown. A tap closes the screen.
 */
public class BigPicActivity extends FullscreenActivity {

    private List<String> pics;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_big_pic);
        Bundle extras = getIntent().getExtras();
        pics = new ArrayList<>();
        if (extras != null) {
            // Only the first extra present is used: list wins over array, and array wins over pic.
            if (extras.getStringArrayList("list") != null) {
                pics.addAll(extras.getStringArrayList("list"));
            } else if (extras.getStringArray("array") != null) {
                pics.addAll(Arrays.asList(extras.getStringArray("array")));
            } else if (extras.getString("pic") != null) {
                pics.add(extras.getString("pic"));
            }
        }
        int index = getIntent().getIntExtra("index", 0);
        // An out-of-range index falls back to 0. For example, index 3 with two pictures, or any
        // index with no pictures, starts on page 0.
        if (index < 0 || index >= pics.size()) {
            index = 0;
        }
        tvIndex = (TextView) findViewById(R.id.tv_index);
        ViewPager vpPic = (ViewPager) findViewById(R.id.vp_pic);
        vpPic.setAdapter(new PicAdapter());
        vpPic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        vpPic.setCurrentItem(index);
        // Calling showIndex directly sets the label for the start page whether or not
        // setCurrentItem reports a page change.
        showIndex(index);
    }

    private void showIndex(int position) {
        // The label counts from 1 and stays empty for one picture or none. For example, position 2
        // of 5 pictures shows "3/5".
        tvIndex.setText(pics.size() > 1 ? (position + 1) + "/" + pics.size() : "");
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations removes the transition on every close, including a
        // close from a picture tap.
        overridePendingTransition(0, 0);
    }

    private class PicAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh ImageView is made on each instantiation, and destroyItem removes it again,
            // so pages are not cached.
            ImageView iv = new ImageView(BigPicActivity.this);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            GlideUtils.load(BigPicActivity.this, pics.get(position), iv);
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
