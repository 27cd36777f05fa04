/*
 * Extends AntTaskBase with a public createResourceCollection method declared to throw
 * BuildException.
 */
package unnamed;

import org.apache.tools.ant.BuildException;

public class AntTaskBase2 extends AntTaskBase
{
	public ResourceCollection createResourceCollection()
			throws BuildException
	{
		throw null;
	}
}
