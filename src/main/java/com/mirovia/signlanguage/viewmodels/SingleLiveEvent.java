/*
 * Delivers each value to at most one observer call: setValue raises the shared pending flag, and
 * the wrapping observer passes a value on only if its compareAndSet clears that flag. An observer
 * that subscribes again gets no replay, and with several observers only the first to run receives
 * each value.
 */
package com.mirovia.signlanguage.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 每个值只交给观察者一次的 LiveData（请求结果不会在重新订阅时再次送达）
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}
