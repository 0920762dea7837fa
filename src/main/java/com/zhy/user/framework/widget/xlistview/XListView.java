/*
 * ListView with a pull-down header and a load-more footer, both added in the constructor as
 * non-selectable rows. The header's layout height is driven by finger movement in onTouchEvent,
 * and its text follows that height and the refreshing flag. Releasing past refreshHeight sets
 * refreshing, parks the header at that height and calls onRefresh; an upward swipe ending at the
 * last row, or a tap on the footer, goes through startLoadMore. The busy flags keep refresh and
 * load-more from overlapping until the caller ends both with stop().
 */
package com.zhy.user.framework.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表。刷新头是第 0 行，所以数据行的 position 要减 1；
 * 拉过刷新高度松手回调 onRefresh，滑到底再上拉或点底部“查看更多”回调 onLoadMore，stop() 结束两者
 */
public class XListView extends ListView {
    private final TextView headerText;
    private final TextView footerText;
    private final int refreshHeight;
    private final int touchSlop;
    private IXListViewListener listener;
    /**
     * pullRefresh and pullLoad are caller switches; refreshing and loading are busy flags that
     * only stop() clears.
     */
    private boolean pullRefresh = true, pullLoad = true, refreshing, loading;
    private float lastY, downY;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Release threshold of 60 dp, e.g. 120 px at density 2.
        refreshHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        LinearLayout header = new LinearLayout(context);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        // Height 0 keeps the header hidden until a pull grows it.
        header.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        footerText.setText("查看更多");
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(footerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        footerText.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * 结束刷新和加载更多
     */
    public void stop() {
        refreshing = false;
        loading = false;
        setHeaderHeight(0);
        footerText.setText("查看更多");
    }

    private int headerHeight() {
        // The pulled height lives only in the header text's layout params and is read back from
        // there.
        return headerText.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        // Negative heights clamp to 0; the text checks refreshing first, then whether the new
        // height passed refreshHeight.
        headerText.getLayoutParams().height = Math.max(0, height);
        headerText.setText(refreshing ? "正在刷新..." : height > refreshHeight ? "松开刷新数据" : "下拉刷新");
        headerText.requestLayout();
    }

    private void startLoadMore() {
        // Needs load-more enabled, no load or refresh running and a listener, so taps while
        // loading are ignored.
        if (pullLoad && !loading && !refreshing && listener != null) {
            loading = true;
            footerText.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Pulls only at the top of the list; once the header is open, upward moves shrink
                // it again. Movement is divided by 1.8 for resistance: a 90 px drag adds 50 px of
                // header.
                if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (headerHeight() > 0 || dy > 0)) {
                    setHeaderHeight(headerHeight() + (int) (dy / 1.8f));
                    // Keeps the header row at the top while it grows; returning true stops the
                    // list scrolling under the finger.
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past the threshold the header settles at refreshHeight; otherwise it springs
                // closed. A refresh already running leaves the header alone.
                if (!refreshing && headerHeight() > refreshHeight && listener != null) {
                    refreshing = true;
                    setHeaderHeight(refreshHeight);
                    listener.onRefresh();
                } else if (!refreshing) {
                    setHeaderHeight(0);
                }
                // Needs an upward swipe longer than the slop from the down point while the last
                // row is visible; getCount includes header and footer, so that last row is the
                // footer.
                if (downY - ev.getRawY() > touchSlop && getLastVisiblePosition() >= getCount() - 1) {
                    startLoadMore();
                }
                break;
        }
        // Events outside a pull still reach ListView for normal scrolling, clicks and flings.
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
