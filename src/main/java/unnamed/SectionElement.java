/*
 * A document element made of an attribute map and four layout values, where NaN marks a value as
 * unset. The getters ending in Or then fall back to the value the caller supplies. process hands
 * the element to an ElementVisitor and turns a DocumentException into false.
 */
package unnamed;

import com.itextpdf.text.DocumentException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SectionElement implements ElementProcessor {

    /**
     * String attributes under the keys content and title are read by getContent and getTitle.
     */
    public HashMap<String, Object> attributes = new HashMap<>();

    /**
     * NaN means unset here and in the three layout fields below.
     */
    public float spacingBefore = Float.NaN;

    public float spacingAfter = Float.NaN;

    public float indentLeft = Float.NaN;

    public float indentRight = Float.NaN;

    public int elementType;

    /**
     * The copy shares the source's attribute map, so an attribute change through either element
     * shows in both.
     */
    public SectionElement(SectionElement sectionElement) {
        this.elementType = sectionElement.elementType;
        this.attributes = sectionElement.attributes;
        this.spacingBefore = sectionElement.spacingBefore;
        this.spacingAfter = sectionElement.spacingAfter;
        this.indentLeft = sectionElement.indentLeft;
        this.indentRight = sectionElement.indentRight;
    }

    public int getElementType() {
        return elementType;
    }

    public HashMap<String, Object> getAttributes() {
        return attributes;
    }

    public String getContent() {
        // A missing content attribute gives an empty string; a value that is not a String throws
        // ClassCastException on the cast.
        String value = (String) this.attributes.get("content");
        if (value == null) {
            value = "";
        }
        return value;
    }

    public float getSpacingBefore() {
        return spacingBefore;
    }

    /**
     * Example: with spacingBefore still NaN, getSpacingBeforeOr(6) returns 6; after setLayout(12,
     * ...) it returns 12.
     */
    public float getSpacingBeforeOr(float or) {
        if (Float.isNaN(spacingBefore)) {
            return or;
        }
        return spacingBefore;
    }

    public float getSpacingAfter() {
        return spacingAfter;
    }

    public float getSpacingAfterOr(float or) {
        if (Float.isNaN(spacingAfter)) {
            return or;
        }
        return spacingAfter;
    }

    @Override
    public List<TextChunk> getChunks() {
        // Returns a new empty list on each call.
        return new ArrayList<>();
    }

    /**
     * Passing NaN for a value marks it unset again, so its Or getter falls back once more.
     */
    public void setLayout(float spacingBefore, float spacingAfter, float indentLeft, float indentRight) {
        this.spacingBefore = spacingBefore;
        this.spacingAfter = spacingAfter;
        this.indentLeft = indentLeft;
        this.indentRight = indentRight;
    }

    public String getTitle() {
        // A missing title attribute gives an empty string, in the same way as getContent.
        String value = (String) this.attributes.get("title");
        if (value == null) {
            value = "";
        }
        return value;
    }

    public float getIndentLeft() {
        return indentLeft;
    }

    public float getIndentLeftOr(float or) {
        if (Float.isNaN(indentLeft)) {
            return or;
        }
        return indentLeft;
    }

    public float getIndentRight() {
        return indentRight;
    }

    public float getIndentRightOr(float or) {
        if (Float.isNaN(indentRight)) {
            return or;
        }
        return indentRight;
    }


    @Override
    public boolean process(ElementVisitor elementVisitor) {
        try {
            // Returns whatever the visitor reports, and false when the visitor throws a
            // DocumentException.
            return elementVisitor.addElement(this);
        } catch (DocumentException ex) {
            return false;
        }
    }

    @Override
    public boolean isContent() {
        return true;
    }

    @Override
    public boolean isNestable() {
        return true;
    }

    @Override
    public int type() {
        return 29;
    }

}
