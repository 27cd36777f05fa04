/*
 * Declares a generic getter whose single get method returns a T; callers may discard its result.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@GwtCompatible
public abstract interface ValueProvider<T>
{
  @CanIgnoreReturnValue
  public abstract T get()
                 ;
}
