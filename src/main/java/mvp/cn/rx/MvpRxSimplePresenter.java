package mvp.cn.rx;

import mvp.cn.common.MvpPresenter;
import mvp.cn.common.MvpView;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter that holds its view and the requests it started; detaching drops the view and
 * unsubscribes every request, so no callback reaches a view that has gone.
 */
public class MvpRxSimplePresenter<V extends MvpView> implements MvpPresenter<V> {

    private V view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(V view) {
        this.view = view;
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
    }

    public V getView() {
        return view;
    }

    /**
     * The observable comes with its schedulers already set (RetrofitUtils.getObservable).
     */
    public void getNetWork(Observable observable, Subscriber subscriber) {
        subscriptions.add(observable.subscribe(subscriber));
    }

    @Override
    public void detachView(boolean retainInstance) {
        view = null;
        subscriptions.unsubscribe();
    }
}
