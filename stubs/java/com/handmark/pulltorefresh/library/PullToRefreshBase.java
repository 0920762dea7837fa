// Small working replacement for the pull-to-refresh library: a frame around a scrolling view that
// calls its listener when the user drags down at the top (or up at the end, in BOTH mode).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /**
     * The library's Mode has more values, such as PULL_FROM_END and DISABLED. Only these two exist
     * here, so a pull up at the end works only in BOTH.
     */
    public enum Mode { PULL_FROM_START, BOTH }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public class LoadingLayoutProxy {
        public void setPullLabel(CharSequence label) {
            mPullLabel = label;
        }

        public void setReleaseLabel(CharSequence label) {
            mReleaseLabel = label;
        }

        public void setRefreshingLabel(CharSequence label) {
            mRefreshingLabel = label;
        }

        public void setLastUpdatedLabel(CharSequence label) {
            mLastUpdatedLabel = label;
        }
    }

    private final T mRefreshableView;
    final TextView mHeader;
    final TextView mFooter;
    private final LoadingLayoutProxy mProxy = new LoadingLayoutProxy();
    private final float mThreshold;
    private CharSequence mPullLabel = "下拉刷新", mReleaseLabel = "松开刷新", mRefreshingLabel = "正在刷新", mLastUpdatedLabel;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing, mAtTop, mAtEnd;
    private float mDownY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(0, 0, 0, 0);
        mThreshold = 64 * context.getResources().getDisplayMetrics().density;
        // The layout's attributes (divider, scrollbars...) are meant for the inner view.
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setId(View.NO_ID);
        mRefreshableView.setVisibility(View.VISIBLE);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHeader = label(context);
        mFooter = label(context);
        addHeaderLabel(mHeader);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected void addHeaderLabel(TextView header) {
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    private static TextView label(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 20, 0, 20);
        tv.setBackgroundColor(Color.parseColor("#EEEEEE"));
        tv.setVisibility(View.GONE);
        return tv;
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        return mProxy;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /** Starts a pull-down refresh as if the user had pulled. */
    public final void setRefreshing() {
        if (!mRefreshing) {
            refresh(true);
        }
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(View.GONE);
        mFooter.setVisibility(View.GONE);
    }

    /**
     * Pulling here only shows the header or footer label with its text. The inner view is not
     * dragged, and every event is still passed on to it. The library instead moves the content
     * with the finger and can take the touch for itself.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mRefreshing) {
            float dy = ev.getY() - mDownY;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    mAtTop = !mRefreshableView.canScrollVertically(-1);
                    mAtEnd = !mRefreshableView.canScrollVertically(1);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (pullsDown(dy)) {
                        show(mHeader, Math.abs(dy) < mThreshold ? mPullLabel : mReleaseLabel);
                    } else if (pullsUp(dy)) {
                        show(mFooter, Math.abs(dy) < mThreshold ? mPullLabel : mReleaseLabel);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    onRefreshComplete();
                    if (Math.abs(dy) >= mThreshold && (pullsDown(dy) || pullsUp(dy))) {
                        refresh(dy > 0);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    onRefreshComplete();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean pullsDown(float dy) {
        return dy > 0 && mAtTop;
    }

    private boolean pullsUp(float dy) {
        return dy < 0 && mAtEnd && mMode == Mode.BOTH;
    }

    private void refresh(boolean fromStart) {
        mRefreshing = true;
        show(fromStart ? mHeader : mFooter, mRefreshingLabel);
        if (mListener != null) {
            if (fromStart) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }

    private void show(TextView label, CharSequence text) {
        label.setText(mLastUpdatedLabel == null ? text : text + "\n" + mLastUpdatedLabel);
        label.setVisibility(View.VISIBLE);
    }
}
