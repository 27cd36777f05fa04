/*
 * Resolves shared color values once, at class load, from the application context, and keeps the
 * system double-tap timeout, a count and a set of URI schemes. The link and pressed-link colors
 * reuse the accent and highlight values.
 */
package unnamed;

import android.view.ViewConfiguration;

import com.tencent.wework.common.utils.WwUtil;

import java.util.HashSet;
import java.util.Set;

public class UiConstants2 
{
    public static final int colorAccent = WwUtil.appContext.getResources().getColor(ColorIds.accent);
    public static final int colorHighlight = WwUtil.appContext.getResources().getColor(ColorIds.highlight);
    /** The highlight under a pressed link of a light text. */
    public static final int colorLightText = colorHighlight;
    /** A link's text, and its background while pressed. */
    public static final int linkColor = colorAccent;
    public static final int linkPressedColor = colorHighlight;
    public static final int colorDivider = WwUtil.appContext.getResources().getColor(ColorIds.divider);
    /**
     * In milliseconds, as ViewConfiguration reports it.
     */
    public static final long doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    public static int maxCount = 7;
    public static Set<String> allowedSchemes;

    static
    {
        // Five schemes go in; the set is public and mutable, so other code can add to it.
        allowedSchemes = new HashSet<String>();
        allowedSchemes.add("tel");
        allowedSchemes.add("mailto");
        allowedSchemes.add("http");
        allowedSchemes.add("https");
        allowedSchemes.add("zipapp");
    }
}
