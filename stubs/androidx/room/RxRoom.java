// Stand-in for Room's RxJava 2 bridge (androidx.room:room-rxjava2, which no registry here serves):
// the class Room's annotation processor asks for before it generates DAOs that return RxJava types,
// with the one member the generated code calls. The observable emits the query's result on
// subscribing and again each time Room's invalidation tracker reports a change to its tables.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class RxRoom {

    private RxRoom() {
    }

    public static <T> Observable<T> createObservable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        Observable<Object> changes = Observable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tableNames);
        });
        return changes
                .observeOn(Schedulers.from(inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor()))
                // a query that finds no row gives null: that emission is skipped
                .flatMapMaybe(tables -> Maybe.fromCallable(callable));
    }
}
