/*
 * Passes each open helper that the delegate factory creates to a new TransactionOpenHelper,
 * together with the queryCallback and executor given to the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.concurrent.Executor;

public final class TransactionOpenHelperFactory implements SqlOpenHelper.Factory {
    public final SqlOpenHelper.Factory delegate;
    public final RoomDatabase.e queryCallback;
    public final Executor executor;

    public TransactionOpenHelperFactory(@NonNull final SqlOpenHelper.Factory delegate, @NonNull final RoomDatabase.e queryCallback, @NonNull final Executor executor) {
        this.delegate = delegate;
        this.queryCallback = queryCallback;
        this.executor = executor;
    }

    @Override
    @NonNull
    public SqlOpenHelper create(@NonNull final SqlOpenHelper.Config config) {
        // The delegate creates the helper from the config first; this factory adds only the
        // wrapping.
        return new TransactionOpenHelper(this.delegate.create(config), this.queryCallback, this.executor);
    }
}
