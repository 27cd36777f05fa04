/*
 * Records an ordered mix of tree nodes and text strings, plus a depth for each node. addNode
 * appends the node to entries and stores its depth in levels under the node's identity key;
 * addText only appends. levelOf and toString read depths back through the same identity key. clear
 * empties both collections together so they stay in step.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class NodeTracker {

    
    /**
     * Shared boxed depths 1 to 10, so addNode reuses one Integer object for common depths instead
     * of allocating a new one.
     */
    public static final Integer VALUE_1 = new Integer(1);
    public static final Integer VALUE_2 = new Integer(2);
    public static final Integer VALUE_3 = new Integer(3);
    public static final Integer VALUE_4 = new Integer(4);
    public static final Integer VALUE_5 = new Integer(5);
    public static final Integer VALUE_6 = new Integer(6);
    public static final Integer VALUE_7 = new Integer(7);
    public static final Integer VALUE_8 = new Integer(8);
    public static final Integer VALUE_9 = new Integer(9);
    public static final Integer VALUE_10 = new Integer(10);

    
    /**
     * Nodes and strings in insertion order. toString separates them with instanceof String, so any
     * entry that is not a String is cast to TreeNode.
     */
    public final Vector entries = new Vector();

    
    public Hashtable levels = new Hashtable();

    
    // Nodes are keyed by identity, not by equals()
    public static Integer identityKey(TreeNode node) {
        return new Integer(System.identityHashCode(node));
    }

    
    public void addNode(TreeNode node, int depth) {
        entries.addElement(node);
        
        Integer value;
        // For example, depth 3 reuses VALUE_3, while depth 0 or 11 allocates a new Integer.
        switch (depth) {
            case 1:  value = VALUE_1; break;
            case 2:  value = VALUE_2; break;
            case 3:  value = VALUE_3; break;
            case 4:  value = VALUE_4; break;
            case 5:  value = VALUE_5; break;
            case 6:  value = VALUE_6; break;
            case 7:  value = VALUE_7; break;
            case 8:  value = VALUE_8; break;
            case 9:  value = VALUE_9; break;
            case 10: value = VALUE_10; break;
            default: value = new Integer(depth);
        }
        // Adding the same node twice appends a second entry but overwrites its single stored
        // depth.
        levels.put(identityKey(node), value);
    }

    
    public void addText(String text) {
        entries.addElement(text);
    }

    
    public Enumeration elements() {
        return entries.elements();
    }

    
    public int levelOf(TreeNode node) {
        // For a node never passed to addNode, the lookup returns null and intValue throws
        // NullPointerException.
        return ((Integer) levels.get(identityKey(node))).intValue();
    }

    
    public void clear() {
        entries.removeAllElements();
        levels.clear();
    }

    
    @Override
    public String toString() {
        // If describe() throws IOException, the whole result becomes that exception's text instead
        // of a partial listing.
        try {
            StringBuffer result = new StringBuffer("{ ");
            String entry;
            for (Enumeration enumeration = entries.elements(); enumeration.hasMoreElements();) {
                Object value = enumeration.nextElement();
                if(value instanceof String)
                    entry = new StringBuffer().append("String(").append(value).append(") ").toString();
                else {
                    TreeNode node = (TreeNode) value;
                    // Example output: "{ String(a) Node(x)[2] }" for text "a" followed by a node
                    // described as x at depth 2.
                    entry = new StringBuffer().append("Node(").append(node.describe()).append(")[").append(levels.get(identityKey(node))).append("] ").toString();
                }
                result.append(entry);
            }
            return result.append("}").toString();
        } catch (IOException e) {
            return e.toString();
        }
    }
}
