/*
 * Static helpers for XmlPullParser code: a linear lookup of an attribute by name, and tests of
 * whether the current event is a start or end tag, optionally with a given element name. None of
 * them moves the parser.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParserUtil
{
    public XmlParserUtil() {
    }

    /**
     * Names are compared exactly and namespaces are ignored. Returns the first match, or null when
     * the attribute is absent.
     */
    public static String getAttribute(XmlPullParser parser, String name) {
        for(int index = 0; index < parser.getAttributeCount(); ++index) {
            if(name.equals(parser.getAttributeName(index))) {
                return parser.getAttributeValue(index);
            }
        }

        return null;
    }

    public static boolean isEndTag(XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == 3;
    }

    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        // The event check runs first, so getName is read only on a matching tag event.
        return XmlParserUtil.isEndTag(parser) && parser.getName().equals(name);
    }

    public static boolean isStartTag(XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == 2;
    }

    public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return XmlParserUtil.isStartTag(parser) && parser.getName().equals(name);
    }
}
