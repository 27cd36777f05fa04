/*
 * On a worker thread, fetches the selected image paths through FileDownloadHelper's typed fetch
 * with type 2 and the pick's retryOnFail flag; TypedFetchCallback reports the result through this
 * task's handler and done runnable.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;

import java.util.List;

public class TypedFetchTask implements Runnable
{
	public final SelectionHandler handler;
	public final List paths;
	public final Runnable done;

	public TypedFetchTask(SelectionHandler handler, List imgList, Runnable showProgress)
	{
		this.handler = handler;
		this.paths = imgList;
		this.done = showProgress;
	}

	@Override
	public void run()
	{
		FileDownloadHelper.getInstance().fetchTyped(2, WwUtil.listToArray(paths),
			new TypedFetchCallback(this), handler.options.retryOnFail);
	}
}
