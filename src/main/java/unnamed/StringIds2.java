/*
 * Collects string resource identifiers: four literal integers, then aliases of R.string entries
 * grouped by the screen that uses them.
 */
package unnamed;

public final class StringIds2 {
    /**
     * These four are fixed literals, so unlike the R.string aliases below, they do not follow
     * resource ids when the generated R class changes.
     */
    public static final int stringIdFirst = 2131970801;
    public static final int stringIdSecond = 2131970877;
    public static final int stringIdThird = 2131970878;
    public static final int stringIdFourth = 2131971008;

    /** The storage page's clear-cache progress text. */
    public static final int clearCacheProgress = R.string.clear_cache_progress;

    /** The favorite app and gesture app pages. */
    public static final int favorite_app_title = R.string.favorite_app_title;
    /**
     * Each alias holds the same value as its R.string field, so either name can be passed where a
     * string resource id is expected.
     */
    public static final int favorite_app_done = R.string.favorite_app_done;
    public static final int favorite_app_submit_failed = R.string.favorite_app_submit_failed;
    public static final int no_favorite_app_tips = R.string.no_favorite_app_tips;
    public static final int gesture_app_list_title = R.string.gesture_app_list_title;
    public static final int network_unavailable = R.string.network_unavailable;

    /** The hour picker's default title and row format (an hour number). */
    public static final int hour_picker_title = R.string.hour_picker_title;
    public static final int hour_picker_format = R.string.hour_picker_format;

    /** The device rename page (SettingDeviceEditActivity). */
    public static final int device_edit_title = R.string.device_edit_title;
    public static final int device_edit_save = R.string.device_edit_save;
    public static final int device_name_hint = R.string.device_name_hint;
    public static final int device_alias_save_failed = R.string.device_alias_save_failed;
    public static final int device_alias_saved = R.string.device_alias_saved;
}
