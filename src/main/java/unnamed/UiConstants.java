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

    /** A link's text colour (SpanEditText), as MessageItemTextView gives it. */
    public static final int DEFAULT_LINK_COLOR = UiConstants2.linkColor;

    /** The links found in a text besides its own auto-link mask (SpanEditText), as MessageItemTextView adds them. */
    public static final int EXTRA_AUTO_LINK_MASK = UiConstants2.maxCount;

    /** The window after a span click in which a second one cancels both. */
    public static final long DOUBLE_TAP_TIMEOUT = UiConstants2.doubleTapTimeout;

    /** The link schemes that a span click opens. */
    public static final java.util.Set<String> CLICKABLE_SCHEMES = UiConstants2.allowedSchemes;

}
