package unnamed;

public final class UiConstants {

    /**
     * A boxed Integer, so it is unboxed at each int use.
     */
    public static final Integer DEFAULT_LEVEL = 4;

}
