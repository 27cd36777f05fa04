/*
 * Adds text annotations to an OFDView, styled from the user's font preferences. Each method builds
 * a TextAnnotationStyle from the view's context and passes its font, color and decoration values
 * to the view. The scaled variants first set the view's line spacing and draw with a font size 1.5
 * smaller than the preference.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;

import com.dream.dorvador.ui.KtBaseActivity;
import com.solbetix.ofdview.OFDView;

/**
 * ofd 文本标注工具类
 *
 */
public class OfdTextAnnotationUtil {

    /**
     * 添加文字标注
     */
    public static void addTextAnnotation(OFDView ofdView, int page,int linkId, float score,float outlineThick, RectF pageRect, String content,String mode) {
        // The annotation text is style.text, which is the content passed in, sent together with
        // the caller's link id, score, outline thickness and mode.
        TextAnnotationStyle style = new TextAnnotationStyle(ofdView.getContext(), content);
        ofdView.addTextAnnotation(page, linkId,score,outlineThick, pageRect, style.text,
                style.fontName, style.fontSize,style.strokeColor, style.fillColor, style.bold, style.italic, style.underline, style.strikeThrough, mode);
    }

    /**
     * 添加文字标注，等比缩放
     *
     * @param ofdView    ofd视图
     * @param page       页码
     * @param pageRect   坐标
     * @param content   文本
     */
    public static int addScaledTextAnnotation(OFDView ofdView, int page, RectF pageRect, String content) {
        TextAnnotationStyle style = new TextAnnotationStyle(ofdView.getContext(), content);
        // Line spacing is set on the view before the call and is also passed as an argument.
        ofdView.setTextLinespacing(style.lineSpacing);
        // A preferred size of 16 is drawn at 14.5; the value the view returns is handed back
        // unchanged.
        return ofdView.addEqualScaleTextAnnotation(page, pageRect, content, style.fontName, style.fontSize - 1.5f, style.strokeColor,
                style.fillColor, style.bold, style.italic, style.underline, style.strikeThrough,
                style.lineSpacing);
    }

    /**
     * Same arguments and steps as addScaledTextAnnotation.
     */
    public static int addScaledTextAnnotationCopy(OFDView ofdView, int page, RectF pageRect, String content) {
        TextAnnotationStyle style = new TextAnnotationStyle(ofdView.getContext(), content);
        ofdView.setTextLinespacing(style.lineSpacing);
        return ofdView.addEqualScaleTextAnnotation(page, pageRect, content, style.fontName, style.fontSize - 1.5f, style.strokeColor,
                style.fillColor, style.bold, style.italic, style.underline, style.strikeThrough,
                style.lineSpacing);
    }

    /**
     * Bold, italic, underline and strike-through start as false and the fill starts as white; only
     * the font name, stroke color, size and spacing are read from preferences.
     */
    public static class TextAnnotationStyle {
        public String text;
        public String fontName;

        /**
         * This black default is replaced by the preferred color in the constructor.
         */
        public int strokeColor = Color.parseColor("#000000");

        public int fillColor = Color.parseColor("#ffffff");

        public boolean bold = false;

        public boolean italic = false;

        public boolean underline = false;

        public boolean strikeThrough = false;

        public float fontSize;
        public float lineSpacing;

        public TextAnnotationStyle(Context context, String text) {
            FontPreferences fontPreferences = new FontPreferences(context);
            fontName = fontPreferences.getFontName("\u6977\u4f53_GB2312");
            // The stored color value is turned into a color int by ColorUtil before use.
            strokeColor = ColorUtil.toColorInt(fontPreferences.getFontColor(4));
            fontSize = fontPreferences.getFontSize(KtBaseActivity.textDefaultSize);
            lineSpacing = fontPreferences.getFontSpace(0);
            this.text = text;
        }
    }
}
