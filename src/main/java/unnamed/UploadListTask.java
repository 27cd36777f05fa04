/*
 * On a worker thread, uploads the image list left after the size filter through UploadUtil with
 * the pick's keepOriginal and retryOnFail flags. The list is turned into an array first, and
 * UploadListCallback reports the result through this task's handler and done runnable.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.utils.UploadUtil;

import java.util.List;

public class UploadListTask implements Runnable
{
	public final SelectionHandler handler;
	public final List paths;
	public final Runnable done;

	public UploadListTask(SelectionHandler handler, List imgList, Runnable showProgress)
	{
		this.handler = handler;
		this.paths = imgList;
		this.done = showProgress;
	}

	@Override
	public void run()
	{
		UploadUtil.uploadImage(WwUtil.listToArray(paths), new UploadListCallback(this),
			handler.options.keepOriginal, handler.options.retryOnFail);
	}
}
