/*
 * Base for scopes that carry one fixed coroutine context, empty by default.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class CoroutineContextHolder(
    final override val context: CoroutineContext = EmptyCoroutineContext,
) : ContextAwareScope
