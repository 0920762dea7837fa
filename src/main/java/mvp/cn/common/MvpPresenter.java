/*
 * Presenter contract: attach a view, then detach it, passing a retain-instance flag.
 */
package mvp.cn.common;

public interface MvpPresenter<V extends MvpView>{
    void attachView(V view);
    void detachView(boolean retainInstance);
}
