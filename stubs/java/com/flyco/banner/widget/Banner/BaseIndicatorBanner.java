// Small working replacement for the banner library: pages through its items (views made by the
// subclass) in a ViewPager, with a row of dots for the current page and optional auto-scroll.
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.banner.anim.select.ZoomInEnter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends FrameLayout {
    private static final long SCROLL_DELAY = 5000;

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final TextView mTitle;
    private final float mDensity;
    private float mDotWidth = 6, mDotHeight = 6, mDotGap = 8, mDotRadius = 3;
    private Class<? extends ZoomInEnter> mSelectAnim;
    private boolean mScrolling;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mDatas.size());
            }
            postDelayed(this, SCROLL_DELAY);
        }
    };

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mDensity = context.getResources().getDisplayMetrics().density;
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The subclasses' page titles are kept here but not shown.
        mTitle = new TextView(context);
        mTitle.setVisibility(View.GONE);
        addView(mTitle);
        mDots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * mDensity);
        addView(mDots, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public abstract void onTitleSlect(TextView tv, int position);

    public abstract View onCreateItemView(int position);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setIndicatorWidth(float dp) {
        mDotWidth = dp;
        return self();
    }

    public T setIndicatorHeight(float dp) {
        mDotHeight = dp;
        return self();
    }

    public T setIndicatorGap(float dp) {
        mDotGap = dp;
        return self();
    }

    public T setIndicatorCornerRadius(float dp) {
        mDotRadius = dp;
        return self();
    }

    public T setSelectAnimClass(Class<? extends ZoomInEnter> anim) {
        mSelectAnim = anim;
        return self();
    }

    public T setSource(List<E> list) {
        mDatas = list == null ? new ArrayList<E>() : list;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View item = onCreateItemView(position);
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mDots.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    (int) (mDotWidth * mDensity), (int) (mDotHeight * mDensity));
            lp.leftMargin = i == 0 ? 0 : (int) (mDotGap * mDensity);
            mDots.addView(new View(mContext), lp);
        }
        if (!mDatas.isEmpty()) {
            select(0);
        }
        return self();
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPager.addOnPageChangeListener(listener);
    }

    public void startScroll() {
        pauseScroll();
        mScrolling = true;
        postDelayed(mNext, SCROLL_DELAY);
    }

    public void pauseScroll() {
        mScrolling = false;
        removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mScrolling) {
            startScroll();
        }
    }

    private void select(int position) {
        onTitleSlect(mTitle, position);
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setCornerRadius(mDotRadius * mDensity);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            mDots.getChildAt(i).setBackground(dot);
        }
        if (mSelectAnim != null && position < mDots.getChildCount()) {
            try {
                mSelectAnim.newInstance().play(mDots.getChildAt(position));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
