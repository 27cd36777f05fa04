/*
 * A JSON array tree node that keeps its child nodes in an ArrayList. It reads children by index,
 * writes them through a JsonGenerator and appends nodes with chainable add methods. Null children
 * may be stored, but serialization writes them as null nodes. addNodeOrNull and addText replace a
 * null argument with a null node before storing it.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Node that maps Json Array structures, which are similar to Java Lists in
 * that they are effectively containers for other node instances.
 * Note, too, that null entries are possible.
 */
public class JsonArrayNode
    extends ContainerJsonNode<JsonArrayNode>
{
    /**
     * List of child nodes this array node contains.
     */
    public final List<JsonTreeNode> _children = new ArrayList<JsonTreeNode>();

    public JsonArrayNode(JsonNodeFactory nc) {
        super(nc);
    }

    /*
    /**********************************************************
    /* Method overrides; configuration
    /**********************************************************
     */

    @Override
    public JsonNodeType getNodeType() {
        return JsonNodeType.ARRAY;
    }

    @Override
    public JsonToken asToken() {
        return JsonToken.START_ARRAY;
    }
    
    /*
    /**********************************************************
    /* Method overrides; extended API
    /**********************************************************
     */
    
    @Override
    public boolean isEmpty(SerializationProvider ctxt) {
        return _children.isEmpty();
    }
    
    @Override
    public int size() { return _children.size(); }

    @Override
    public Iterator<JsonTreeNode> elements() {
        return _children.iterator();
    }

    @Override
    public JsonTreeNode get(String fieldName) {
        // An array has no named fields, so lookup by name always gives null.
        return null;
    }
    
    @Override
    public JsonTreeNode get(int index)
    {
        // An index outside 0..size-1, such as -1 or size, returns null instead of throwing.
        if (index >= 0 && index < _children.size()) {
            return _children.get(index);
        }
        return null;
    }
    
    @Override
    public void serialize(JsonGenerator jg, SerializationProvider provider) throws IOException
    {
        // Children are written in list order, and a null entry is replaced by nullNode() first so
        // it appears as a JSON null.
        List<JsonTreeNode> c = _children;
        final int size = c.size();
        jg.j0(size);
        for (int i = 0; i < size; ++i) {
            JsonTreeNode n = c.get(i);
            if (n == null) {
                n = nullNode();
            }
            // Children that are SerializableJsonNode use that type's serialize; all others use the
            // JsonTreeNode one.
            if (n instanceof SerializableJsonNode) {
                ((SerializableJsonNode) n).serialize(jg, provider);
            } else {
                n.serialize(jg, provider);
            }
        }
        jg.G();
    }

    @Override
    public void serializeWithType(JsonGenerator jg, SerializationProvider provider,
            TypeInfoSerializer typeSer) throws IOException
    {
        // Every child must be a SerializableJsonNode here, since each one is cast to that type
        // before it is written between the type prefix and suffix.
        typeSer.writeTypePrefix(this, jg);
        for (JsonTreeNode n : _children) {
            if (n == null) {
                n = nullNode();
            }
            ((SerializableJsonNode) n).serialize(jg, provider);
        }
        typeSer.writeTypeSuffix(this, jg);
    }

    /*
    /**********************************************************
    /* Standard methods
    /**********************************************************
     */

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        // Arrays are equal when their child lists hold equal elements in the same order; nothing
        // else is compared.
        if (o instanceof JsonArrayNode) {
            return _children.equals(((JsonArrayNode) o)._children);
        }
        return false;
    }

    @Override
    public int hashCode() { return _children.hashCode(); }
    
    @Override
    public String toString()
    {
        // Starting capacity is 16 characters per child plus 16, e.g. 3 children give 64.
        // String.valueOf prints a null child as null.
        StringBuilder sb = new StringBuilder((size() << 4) + 16);
        sb.append('[');
        for (int i = 0, len = _children.size(); i < len; ++i) {
            if (i > 0) sb.append(',');
            sb.append(String.valueOf(_children.get(i)));
        }
        sb.append(']');
        return sb.toString();
    }
    
    /*
    /**********************************************************
    /* Public API, mutators
    /**********************************************************
     */
    
    public JsonArrayNode addNode(JsonTreeNode n) {
        // Stores the argument as is, so a null goes into the list as a null entry.
        _children.add(n);
        return this;
    }

    public JsonArrayNode addNodeOrNull(JsonTreeNode n) {
        addNode(n == null ? nullNode() : n);
        return this;
    }

    public JsonArrayNode addText(String v) {
        // A null string is stored as a null node, not as an empty text node.
        if (v == null) {
            addNull();
        } else {
            addNode(textNode(v));
        }
        return this;
    }
    
    public JsonArrayNode addNull() {
        addNode(nullNode());
        return this;
    }
}
