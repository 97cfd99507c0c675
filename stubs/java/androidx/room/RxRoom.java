/*
 * Stand-in for room-rxjava2's RxRoom, which Maven Central does not serve here: the one member the
 * app's DAO _Impl classes call. The Flowable runs the query once when subscribed and again each
 * time Room's InvalidationTracker reports a change to one of the named tables, on the database's
 * query (or transaction) executor.
 */
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {

    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        final Scheduler scheduler = Schedulers.from(
                inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
        Flowable<Boolean> changes = Flowable.create(emitter -> {
            final FlowableEmitter<Boolean> out = emitter.serialize();
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    out.onNext(Boolean.TRUE);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            out.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            out.onNext(Boolean.TRUE);
        }, BackpressureStrategy.LATEST);
        return changes.subscribeOn(scheduler).observeOn(scheduler).map(changed -> callable.call());
    }
}
