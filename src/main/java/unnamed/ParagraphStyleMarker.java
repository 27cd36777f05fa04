package unnamed;

import android.text.style.ParagraphStyle;

/**
 * 仅作标记用的段落样式，本身没有内容
 */
public class ParagraphStyleMarker implements ParagraphStyle {
}
