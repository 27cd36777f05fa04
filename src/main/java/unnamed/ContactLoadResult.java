/*
 * Holds the contacts from one load with changed and pending flags. The no-argument constructor
 * gives an empty, unchanged result; the list constructor turns null into an empty list and always
 * marks the result changed. toString reports the flag and the list size, counting a null list as
 * 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContactLoadResult
{
	public List<MobileContact> contacts;

	public boolean changed = false;
	public boolean pending = false;

	public ContactLoadResult()
	{
		this.contacts = new ArrayList<>(0);
	}

	public ContactLoadResult(List<MobileContact> list)
	{
		if(list == null)
			list = new ArrayList<>(0);
		this.changed = true;
		this.contacts = list;
	}

	@Override
	public String toString()
	{
		int i;
		StringBuilder g = new StringBuilder("ContactLoadResult changed:");
		g.append(this.changed);
		g.append(" size:");
		List<MobileContact> list = this.contacts;
		if(list == null)
			i = 0;
		else
			i = list.size();
		g.append(i);
		return g.toString();
	}
}
