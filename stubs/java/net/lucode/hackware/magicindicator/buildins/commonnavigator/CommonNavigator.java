// Small working replacement for the tab indicator library: a row of tab titles from the adapter
// with the adapter's indicator over them; scrolls sideways when the titles don't fit.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScroll;
    private final FrameLayout mContent;
    private final LinearLayout mTitles;
    private IPagerIndicator mIndicator;
    private boolean mAdjustMode, mIndicatorOnTop;
    private float mScrollPivotX = 0.5f;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        mScroll = new HorizontalScrollView(context);
        mScroll.setHorizontalScrollBarEnabled(false);
        mScroll.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitles = new LinearLayout(context);
        mContent.addView(mTitles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScroll.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** true: the titles share the width equally. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setIndicatorOnTop(boolean onTop) {
        mIndicatorOnTop = onTop;
    }

    /** Titles passed over while paging are not animated here. */
    public void setSkimOver(boolean skimOver) {
    }

    /** Where across the width the selected title is scrolled to (0 left .. 1 right). */
    public void setScrollPivotX(float pivotX) {
        mScrollPivotX = pivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        Context context = getContext();
        mTitles.removeAllViews();
        if (mIndicator != null) {
            mContent.removeView((View) mIndicator);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitles.addView((View) adapter.getTitleView(context, i), lp);
        }
        mIndicator = adapter.getIndicator(context);
        if (mIndicator != null) {
            mContent.addView((View) mIndicator, mIndicatorOnTop ? -1 : 0,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.min(mSelected, Math.max(0, adapter.getCount() - 1)));
    }

    public void onPageSelected(int position) {
        mSelected = position;
        if (position >= mTitles.getChildCount()) {
            return;
        }
        for (int i = 0; i < mTitles.getChildCount(); i++) {
            ((IPagerTitleView) mTitles.getChildAt(i)).setSelected(i == position);
        }
        final View title = mTitles.getChildAt(position);
        if (mIndicator != null) {
            // The indicator is handed only the selected title's view, so it moves once per
            // selection. In the library, the indicator gets every title's position data and
            // follows the pager's scroll offset while pages slide.
            mIndicator.onTitleSelected(title);
        }
        post(new Runnable() {
            @Override
            public void run() {
                int center = (title.getLeft() + title.getRight()) / 2;
                mScroll.smoothScrollTo((int) (center - mScroll.getWidth() * mScrollPivotX), 0);
            }
        });
    }
}
