/*
 * Adapts an RxJava Observer to two callbacks: each emitted item goes to onSuccess, and an error
 * goes to onFailure. Subscription and completion are ignored, so the Disposable is not kept.
 */
package com.mirovia.signlanguage.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调：结果交给 onSuccess，网络或解析错误交给 onFailure。
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);
}
