/*
 * Runs local database work on RxJava's io scheduler and hands the result back on the Android main
 * thread. The Flowable overload keeps only the first emission, so the consumer fires at most once.
 * The Completable overload calls the action once the operation completes.
 */
package com.mirovia.signlanguage.repository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 本地数据库操作：在 io 线程执行，在主线程回调
 */
public class CustomDisposable {

    /**
     * 查询当前数据，回调 consumer 一次后结束订阅（页面需要新数据时再次查询）
     */
    public static <T> void addDisposable(Flowable<T> flowable, Consumer<T> consumer) {
        flowable.take(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 插入、删除，完成后回调 action
     */
    public static void addDisposable(Completable completable, Action action) {
        completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }
}
