/*
 * Counter of long values that can be added to, incremented by one and summed.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface LongCounter {
    void add(long l);
    long sum();
    void increment();
}
