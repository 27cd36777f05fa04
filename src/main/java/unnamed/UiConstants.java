package unnamed;

public final class UiConstants {

    /**
     * A boxed Integer, so it is unboxed at each int use.
     */
    public static final Integer DEFAULT_LEVEL = 4;

    /** The background of a link while it is pressed: the app's highlight colour. */
    public static final int LINK_PRESSED_BG_COLOR = UiConstants2.colorHighlight;

    /** The app's highlight colour (links, the privacy link mark). */
    public static final int colorHighlight = UiConstants2.colorHighlight;

    /** The app's accent colour (link text). */
    public static final int colorAccent = UiConstants2.colorAccent;

}
