/*
 * Fetches the selected images' paths on a worker thread through FileDownloadHelper, with type 101
 * and the pick's retryOnFail flag; FetchCallback then reports the result through this task's
 * handler and done runnable.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;

import java.util.List;

public class FetchTask implements Runnable
{
	public final SelectionHandler handler;
	public final List paths;
	public final Runnable done;

	public FetchTask(SelectionHandler handler, List imgList, Runnable showProgress)
	{
		this.handler = handler;
		this.paths = imgList;
		this.done = showProgress;
	}

	@Override
	public void run()
	{
		FileDownloadHelper.getInstance().fetch(101, WwUtil.listToArray(paths),
			new FetchCallback(this), handler.options.retryOnFail);
	}
}
