/*
 * RxJava Observable transformer whose input and output element types are the same.
 */
package mvp.cn.rx.scheduler;

import rx.Observable;

public interface SchedulerTransformer<T> extends Observable.Transformer<T, T> {
}
