package unnamed;

import java.util.Collection;

public class TextSplitter {
    public Collection<NamedItem2> split(CharSequence input) {
        throw null;
    }
}
