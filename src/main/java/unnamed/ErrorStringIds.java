/*
 * Holds two integer id constants, one for an error title and one for an error action.
 */
package unnamed;

public final class ErrorStringIds {
    public static final int errorTitleId = 2131964854;
    public static final int errorActionId = 2131966347;
}
