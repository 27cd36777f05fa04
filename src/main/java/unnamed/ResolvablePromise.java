/*
 * A jdeferred Promise that can also be settled: resolve and reject return it for chaining, and
 * promise gives the plain Promise view.
 */
package unnamed;

import org.jdeferred.Promise;

public interface ResolvablePromise<D, F, P> extends Promise<D, F, P> {

    Promise<D, F, P> promise();

    ResolvablePromise<D, F, P> resolve(D result);

    ResolvablePromise<D, F, P> reject(F error);
}
