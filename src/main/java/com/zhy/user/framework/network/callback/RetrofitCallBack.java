package com.zhy.user.framework.network.callback;

import rx.Subscriber;

/**
 * onComplete runs after a failure too, so callers close their dialogs only there.
 */
public abstract class RetrofitCallBack<T> extends Subscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onPostFail(Throwable e);

    public abstract void onComplete();

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onPostFail(e);
        onComplete();
    }

    @Override
    public void onCompleted() {
        onComplete();
    }
}
