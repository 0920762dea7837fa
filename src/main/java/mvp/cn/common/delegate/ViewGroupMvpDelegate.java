/*
 * Window attach and detach hooks that a view group forwards to its MVP delegate.
 */
package mvp.cn.common.delegate;

import mvp.cn.common.MvpPresenter;
import mvp.cn.common.MvpView;

public interface ViewGroupMvpDelegate<V extends MvpView,P extends MvpPresenter<V>> {
    void onAttachedToWindow();

    void onDetachedFromWindow();
}
