/*
 * Abstract contact-selection callback that turns the untyped result array given to onCallback into
 * one call to onSelectResult, whose flag is true only for a null or empty array. A one-dimensional
 * IContactItem array goes into the last argument, and a two-dimensional one is split into its
 * first two rows. Any exception is logged rather than thrown, and hasNext always reports false.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.contact.api.IContactItem;

public abstract class SelectResultCallback implements ContactSelectCallback2
{
	public abstract void onSelectResult(Activity activity, boolean z, IContactItem[] iContactItemArr,
			IContactItem[] iContactItemArr2);

	@Override
	public boolean hasNext()
	{
		return false;
	}

	@Override
	public final void onCallback(Activity activity, Object[] objArr)
	{
		try
		{
			if(objArr == null || objArr.length == 0)
			{
				onSelectResult(activity, true, null, null);
			}
			else if(objArr instanceof IContactItem[])
			{
				onSelectResult(activity, false, null, (IContactItem[]) objArr);
			}
			else if(objArr instanceof IContactItem[][])
			{
				IContactItem[][] iContactItemArr = (IContactItem[][]) objArr;
				onSelectResult(activity, false, iContactItemArr[0], iContactItemArr[1]);
			}
			else
			{
				onSelectResult(activity, false, null, null);
			}
		}
		catch(Exception e)
		{
			Logger3.error("SelectFactoryConstant", "onCallback onSelectReulst err: ", e);
		}
	}

	@Override
	public void onSelectReulst(Activity activity, boolean isDone, IContactItem[] list)
	{
	}
}
