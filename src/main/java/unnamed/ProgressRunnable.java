/*
 * Shows a progress dialog with empty text on the pick's activity when it is a SuperActivity.
 * SelectionHandler schedules it after a delay and passes it to each task as its done runnable.
 */
package unnamed;

import com.tencent.wework.common.controller.SuperActivity;

public class ProgressRunnable implements Runnable
{
	public final SelectionHandler handler;

	public ProgressRunnable(SelectionHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void run()
	{
		if(this.handler.options.activityRef.get() instanceof SuperActivity)
		{
			((SuperActivity) this.handler.options.activityRef.get()).showProgress("");
		}
	}
}
