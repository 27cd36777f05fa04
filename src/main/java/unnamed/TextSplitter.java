package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public class TextSplitter {
    private Pattern pattern;

    /** A splitter that cuts the text at each match of the regular expression. */
    public static TextSplitter byPattern(String regex) {
        TextSplitter splitter = new TextSplitter();
        splitter.pattern = Pattern.compile(regex);
        return splitter;
    }

    /** The pieces between the matches, empty ones included (an empty text is one empty piece). */
    public List<String> splitToList(CharSequence input) {
        return Arrays.asList(pattern.split(input, -1));
    }

    public Collection<NamedItem2> split(CharSequence input) {
        throw null;
    }
}
