/*
 * Callbacks for the stages of a request run by an Executor2, each receiving that executor.
 * Responses, results and errors arrive through separate methods, and every method may throw.
 */
package unnamed;

public interface RequestCallback3
{
    public void onStart(Executor2 cb) throws Exception;
    public void onStop(Executor2 cb) throws Exception;
    public void onCancel(Executor2 cb) throws Exception;
    public void onReady(Executor2 cb, Response2 response) throws Exception;
    public void onComplete(Executor2 cb) throws Exception;
    public void onSuccess(Executor2 cb, Object result) throws Exception;
    public void onFailure(Executor2 cb, Throwable e) throws Exception;
    public void onResult(Executor2 cb, Object result) throws Exception;

}
