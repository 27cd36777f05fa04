/*
 * On a worker thread, uploads every selected video path through UploadUtil with the pick's
 * keepOriginal and retryOnFail flags; UploadImagesCallback reports the result through this task's
 * handler and done runnable.
 */
package unnamed;

import com.tencent.weworklocal.foundation.utils.UploadUtil;

public class UploadImagesTask implements Runnable
{
	public final SelectionHandler handler;
	public final String[] paths;
	public final Runnable done;

	public UploadImagesTask(SelectionHandler handler, String[] paths, Runnable done)
	{
		this.handler = handler;
		this.paths = paths;
		this.done = done;
	}

	@Override
	public void run()
	{
		UploadUtil.uploadImage(paths, new UploadImagesCallback(this), handler.options.keepOriginal, handler.options.retryOnFail);
	}
}
