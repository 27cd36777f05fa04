/*
 * Tracks one level of nesting while a JSON stream is parsed: type 0 is the root, 1 an array and 2
 * an object, as the child factories and toString show. Each context keeps at most one child, which
 * is created on the first descent and then reused through reset, so walking down and back up via
 * parent allocates nothing after the first pass. Entry counting in advanceEntry and key checking
 * in setCurrentName, backed by an optional DupDetector, keep per-level state that reset clears
 * whenever the level is reused.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.io.CharTypes;
import com.fasterxml.jackson.core.json.DupDetector;

/**
 * JSON解析Context
 */
public final class JsonParseContext extends JsonStreamContext {

    /**
     * Null only for the root built by createRoot; final, so a context never moves under another
     * parent.
     */
    public final JsonParseContext parent; // 父Context
    /**
     * Cached child reused by both create methods; with a single slot, an array child and an object
     * child at the same depth share one instance.
     */
    public JsonParseContext child;  // 子Context
    /**
     * When null, duplicate keys are not checked at this level or in any child created from it.
     */
    public DupDetector dupDetector; // 重名键检测器
    public Object currentValue;     // 当前值
    public String currentName;        // 当前值的名字
    public int lineNr;                  // 所在行
    public int columnNr;               // 所在列

    /**
     * _index starts at -1 so that the first advanceEntry yields index 0.
     */
    public JsonParseContext(JsonParseContext parent, DupDetector dd, int type, int lineNr, int colNr) {
        this.parent = parent;
        this.dupDetector = dd;
        this._type = type;
        this.lineNr = lineNr;
        this.columnNr = colNr;
        _index = -1;
    }

    public static JsonParseContext createRoot(DupDetector duplicateDetector) {
        return new JsonParseContext(null, duplicateDetector, 0, 1, 0);
    }

    @Override
    public String getCurrentName() {
        return currentName;
    }

    @Override
    public void setCurrentValue(Object v) {
        currentValue = v;
    }

    @Override
    public Object getCurrentValue() {
        return currentValue;
    }

    /**
     * 校验重名键
     *
     * @param detector DupDetector
     * @param name     名字
     * @throws JsonProcessingException if duplicate names
     */
    public final void verifyNoDuplicate(DupDetector detector, String name) throws JsonProcessingException {
        if (detector.isDup(name)) {
            Object src = detector.getSource();
            // The parser is attached only when the detector's source is a JsonParser, so the error
            // can carry its location; otherwise the exception gets null.
            throw new JsonParseException((src instanceof JsonParser) ? ((JsonParser) src) : null,
                    "Duplicate field '" + name + "'");
        }
    }

    public JsonParseContext getParentContext() {
        return parent;
    }

    public JsonParseContext createChildArrayContext(int lineNr, int colNr) {
        JsonParseContext ctxt = child;
        if (ctxt == null) {
            // The child gets its own detector derived from this one, so key names are tracked per
            // object rather than across nesting levels.
            child = ctxt = new JsonParseContext(this, ((dupDetector == null) ? null : dupDetector.child()), 1, lineNr, colNr);
        } else {
            // Reusing the cached child wipes its index, name and detector state; any reference
            // still held to the old child sees the new values.
            ctxt.reset(1, lineNr, colNr);
        }
        return ctxt;
    }

    public JsonParseContext createChildObjectContext(int lineNr, int colNr) {
        JsonParseContext ctxt = child;
        if (ctxt == null) {
            child = ctxt = new JsonParseContext(this, ((dupDetector == null) ? null : dupDetector.child()), 2, lineNr, colNr);
        } else {
            ctxt.reset(2, lineNr, colNr);
        }
        return ctxt;
    }

    public boolean advanceEntry() {
        // the index advances even for the root context
        int next = ++_index;
        // True means a separator is expected before this entry: in an array, the second value
        // moves the index from 0 to 1 and returns true, the first returns false; the root always
        // returns false.
        return (_type != 0 && next > 0);
    }

    public DupDetector getDupDetector() {
        return dupDetector;
    }

    @Override
    public JsonParseContext getParent() {
        return parent;
    }

    public JsonLocation getStartLocation(Object srcRef) {
        // The character offset is not tracked here, so -1 is passed and only line and column are
        // recorded.
        return new JsonLocation(srcRef, -1L, lineNr, columnNr);
    }

    public void reset(int type, int lineNr, int colNr) {
        this._type = type;
        _index = -1;
        this.lineNr = lineNr;
        this.columnNr = colNr;
        // Cleared so getCurrentName and toString don't report a key from the previous use of this
        // instance.
        currentName = null;
        if (dupDetector != null) {
            dupDetector.reset();
        }
    }

    public void setCurrentName(String name) throws JsonProcessingException {
        // The name is stored before the check, so after a duplicate exception currentName already
        // holds the repeated key.
        currentName = name;
        if (dupDetector != null) {
            verifyNoDuplicate(dupDetector, name);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        // Renders one path step: "/" for the root, "[2]" for an array at index 2, {"key"} for an
        // object, or {?} before any key; other types give an empty string.
        switch (_type) {
            case 0:
                sb.append("/");
                break;
            case 1:
                sb.append('[');
                sb.append(getCurrentIndex());
                sb.append(']');
                break;
            case 2:
                sb.append('{');
                if (currentName != null) {
                    sb.append('"');
                    CharTypes.appendQuoted(sb, currentName);
                    sb.append('"');
                } else {
                    sb.append('?');
                }
                sb.append('}');
                break;
            default:
        }
        return sb.toString();
    }

    public JsonParseContext withDupDetector(DupDetector dupDetector) {
        // Replaces the detector for this level only; a cached child keeps the detector it was
        // created with.
        this.dupDetector = dupDetector;
        return this;
    }
}
