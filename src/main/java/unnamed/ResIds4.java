/*
 * Holds one resource id constant, assigned in a static initializer.
 */
package unnamed;

public final class ResIds4 {

	public ResIds4() {
	}

	public static final int resId;

	static {
		resId = 2131166063;
	}
}
