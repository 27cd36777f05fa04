/*
 * An element that processes itself through a visitor; it counts as content, cannot be nested, and
 * reports a fixed type code.
 */
package unnamed;

import com.itextpdf.text.DocumentException;

import java.util.ArrayList;
import java.util.List;

public class TextChunkElement implements Element3, ElementProcessor {
    public float spacing = 0.0f;

    @Override
    public List<TextChunk> getChunks() {
        List<TextChunk> list = new ArrayList<>();
        // Returns a new single-chunk list on each call, holding this element with the flag true.
        list.add(new TextChunk(this, true));
        return list;
    }

    @Override
    public boolean process(ElementVisitor elementVisitor) {
        try {
            return elementVisitor.visit(this);
        } catch (DocumentException exception) {
            // A DocumentException from the visitor is reported as false instead of being thrown.
            return false;
        }
    }

    @Override
    public boolean isContent() {
        return true;
    }

    @Override
    public boolean isNestable() {
        return false;
    }

    @Override
    public int type() {
        return 55;
    }
}
