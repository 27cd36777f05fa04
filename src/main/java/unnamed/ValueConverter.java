/*
 * Generic one-method conversion from F to T, where both input and result may be null; equals is
 * redeclared as part of the contract.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.Nullable;

@GwtCompatible
public interface ValueConverter<F, T>
{
	@CanIgnoreReturnValue
	@Nullable
	T apply(@Nullable F input);

	@Override
	boolean equals(@Nullable Object obj);
}
