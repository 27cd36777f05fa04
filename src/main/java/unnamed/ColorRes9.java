package unnamed;

/**
 * Colours of the customer tag screens, each the R colour of the same name.
 */
public final class ColorRes9 {
    public static final int empty_tips_text_color = R.color.empty_tips_text_color;
    public static final int tag_header_background = R.color.tag_header_background;
    public static final int tag_header_text_color = R.color.tag_header_text_color;

    private ColorRes9() {
    }
}
