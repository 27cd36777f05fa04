package unnamed;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import shark.HeapObject;

/**
 * Scope that gives query building blocks access to the heap via
 * {@link #getInstances()} and {@link #findClass(String)}.
 */
public interface HeapQueryScope {

    /** Returns the context of this query. */
    @NotNull
    HeapQueryContext getContext();

    /**
     * Returns the instances in this scope.
     */
    @NotNull
    Sequence<HeapObject.HeapInstance> getInstances();

    /**
     * Finds a loaded class by its fully qualified class name, or returns null.
     */
    @Nullable
    HeapObject.HeapClass findClass(@NotNull String name);

}
