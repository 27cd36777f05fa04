/*
 * Holds two integer resource identifiers as compile-time constants.
 */
package unnamed;

/** Resource mapping */
public final class ResourceIds9 {

    public static final int primaryId = 2131103485;

    public static final int secondaryId = 2131105426;
}
