/*
 * Handles the video flow when uploadMode is 3: on a worker thread it uploads only the first
 * selected path through FileDownloadHelper with upload type 17, and VideoUploadCallback continues
 * the flow.
 */
package unnamed;

public class SendImageTask implements Runnable
{
	public final SelectionHandler handler;
	public final String[] paths;
	public final Runnable done;

	public SendImageTask(SelectionHandler handler, String[] paths, Runnable done)
	{
		this.handler = handler;
		this.paths = paths;
		this.done = done;
	}

	@Override
	public void run()
	{
		FileDownloadHelper.getInstance().upload(FileDownloadHelper.getUploadType(17),paths[0], new VideoUploadCallback(this), handler.options.retryOnFail);
	}
}
