/*
 * Abstract base for one set of attribute changes tied to a view id, a state id and an optional tag
 * pattern. Subclasses report the attribute names they touch, read their values from XML attributes
 * in parseAttributes, and write them into AttributeTrack maps through applyTo. copyFrom and clone
 * let a copy carry the shared identity fields. The toX helpers accept either the boxed value or
 * any object whose string form parses.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ConstraintDelta {
    public HashMap<String, ConstraintAttribute> customAttributes;
    public int stateId;
    public String tag;
    /**
     * Marks viewId and stateId as not yet assigned.
     */
    public static int UNSET = -1;
    public int viewId;
    public int visibility;

    public ConstraintDelta() {
        this.viewId = ConstraintDelta.UNSET;
        this.stateId = ConstraintDelta.UNSET;
        this.tag = null;
    }

    public abstract void addAttributeNames(HashSet<String> names);

    public void addIntValues(HashMap<String, Integer> values) {
    }

    public abstract void applyTo(HashMap<String, AttributeTrack> tracks);

    @Override
    public abstract ConstraintDelta clone();

    /**
     * Copies the map reference, so both objects share one customAttributes map.
     */
    public ConstraintDelta copyFrom(ConstraintDelta c) {
        this.viewId = c.viewId;
        this.stateId = c.stateId;
        this.tag = c.tag;
        this.visibility = c.visibility;
        this.customAttributes = c.customAttributes;
        return this;
    }

    /**
     * The tag is treated as a regular expression that must match the whole string; a null tag or
     * null input gives false.
     */
    public boolean matchesPattern(String str) {
        return this.tag == null || str == null ? false : str.matches(this.tag);
    }

    public abstract void parseAttributes(Context context, AttributeSet attrs);

    public void setViewId(int id) {
        this.viewId = id;
    }

    public ConstraintDelta setStateId(int id) {
        this.stateId = id;
        return this;
    }

    public boolean toBoolean(Object object) {
        // A null argument ends in a NullPointerException from toString, and an unparsable string
        // makes toInt and toFloat throw NumberFormatException.
        return object instanceof Boolean ? ((Boolean)object).booleanValue() : Boolean.parseBoolean(object.toString());
    }

    public float toFloat(Object object) {
        return object instanceof Float ? ((Float)object).floatValue() : Float.parseFloat(object.toString());
    }

    public int toInt(Object object) {
        return object instanceof Integer ? ((Integer)object).intValue() : Integer.parseInt(object.toString());
    }
}
