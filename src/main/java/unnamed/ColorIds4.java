/*
 * Holds color resource ids as int constants: four written as literal numbers and two taken from
 * the app's generated color resources.
 */
package unnamed;

public final class ColorIds4 {
    public static final int ID_2131100173 = 2131100173;
    public static final int ID_2131101908 = 2131101908;
    public static final int ID_2131101910 = 2131101910;
    public static final int ID_2131102213 = 2131102213;
    public static final int hintColor = R.color.collection_hint_color;
    public static final int textColor = R.color.collection_text_color;
}
