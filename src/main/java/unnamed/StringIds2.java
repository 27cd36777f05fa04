package unnamed;

/**
 * Integer ids of string resources, kept as compile-time constants.
 */
public final class StringIds2 {
    public static final int stringIdFirst = 2131970801;
    public static final int stringIdSecond = 2131970877;
    public static final int stringIdThird = 2131970878;
    public static final int stringIdFourth = 2131971008;

    /** Round 22 (kset): the storage page's clear-cache progress text. */
    public static final int clearCacheProgress = R.string.clear_cache_progress;
}
