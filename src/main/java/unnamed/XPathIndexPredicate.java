/*
 * Positional XPath predicate that holds a fixed integer index; toString writes 3 as "[3]", and
 * accept passes this object to the matching visitor overload.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public class XPathIndexPredicate extends PredicateNode {
    public final int index;

    public XPathIndexPredicate(int idx) {
        this.index = idx;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public String toString() {
        return "[" + this.index + "]";
    }

    @Override
    public void accept(PredicateVisitor v) throws XPathException {
        v.visit(this);
    }
}
