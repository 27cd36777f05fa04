/*
 * Background task that asks the GamePlaySDK singleton to load every named image for one item,
 * passing true each time, then returns true. The raw AsyncTask overrides cast their Object
 * arguments and forward to the typed methods.
 */
package unnamed;

import android.os.AsyncTask;

import com.tencent.ttpic.gameplaysdk.GamePlaySDK;

import java.util.List;

public class GamePlayImageLoadTask extends AsyncTask
{
	public String itemName;
	public List<String> imageNames;

	public GamePlayImageLoadTask(String str, List<String> list)
	{
		this.itemName = str;
		this.imageNames = list;
	}

	public Boolean loadItemImages(Void... voidArr)
	{
		List<String> list = this.imageNames;
		// A null image list loads nothing but still returns true.
		if(list != null)
		{
			for(String str : list)
			{
				GamePlaySDK.getInstance().loadItemImage(this.itemName, str, true);
			}
		}
		return Boolean.valueOf(true);
	}

	public void handleCancelled(Boolean bool)
	{
		super.onCancelled(bool);
	}

	@Override
	public Object doInBackground(Object[] objArr)
	{
		return loadItemImages((Void[]) objArr);
	}

	@Override
	public void onCancelled(Object obj)
	{
		handleCancelled((Boolean) obj);
	}
}
