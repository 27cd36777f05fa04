/*
 * Gives two view id resources shorter constant names.
 */
package unnamed;

public final class ResourceIdConstants {

    public static final int firstResId = R.id.tag_item_popup_service;

    public static final int secondResId = R.id.tag_popup_window_service;

}
