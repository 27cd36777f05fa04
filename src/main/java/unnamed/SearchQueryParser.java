/*
 * Turns the string list read from an IMAP response into flags and keywords handed to
 * SearchTokenHandler. Tokens starting with a backslash are matched as system flags by their first
 * letter, or the first two for D, and most other tokens become keywords.
 */
package unnamed;

import java.util.ArrayList;

public class SearchQueryParser extends SearchTokenHandler implements FetchItem {
    public static final char[] flagChars = {'F', 'L', 'A', 'G', 'S'};

    public SearchQueryParser() {
    }

    public SearchQueryParser(ImapResponseParser imapResponseParser) {
        imapResponseParser.skipSpace();
        ArrayList<String> tokens = imapResponseParser.readStringList();
        // A null list leaves the handler with no flags or keywords.
        if (tokens == null) {
            return;
        }
        for (int i = 0; i < tokens.size(); i++) {
            String str = tokens.get(i);
            // Tokens shorter than two characters or without a leading backslash, such as Junk or a
            // lone backslash, are keywords.
            if (str.length() < 2 || str.charAt(0) != '\\') {
                addKeyword(str);
            } else {
                // Only the letter after the backslash is checked, case-insensitively, so \Foo
                // counts as FLAGGED and both \Seen and \S as SEEN.
                char upperCase = Character.toUpperCase(str.charAt(1));
                if (upperCase != '*') {
                    if (upperCase == 'A') {
                        addFlag(SearchTokenHandler.SearchFlagType.ANSWERED);
                    } else if (upperCase == 'D') {
                        // \D alone becomes a keyword; \D followed by a third letter other than E
                        // or R adds nothing at all.
                        if (str.length() >= 3) {
                            char charAt = str.charAt(2);
                            if (charAt == 'E' || charAt == 'e') {
                                addFlag(SearchTokenHandler.SearchFlagType.DELETED);
                            } else if (charAt == 'R' || charAt == 'r') {
                                addFlag(SearchTokenHandler.SearchFlagType.DRAFT);
                            }
                        } else {
                            addKeyword(str);
                        }
                    } else if (upperCase == 'F') {
                        addFlag(SearchTokenHandler.SearchFlagType.FLAGGED);
                    } else if (upperCase == 'R') {
                        addFlag(SearchTokenHandler.SearchFlagType.RECENT);
                    } else if (upperCase != 'S') {
                        addKeyword(str);
                    } else {
                        addFlag(SearchTokenHandler.SearchFlagType.SEEN);
                    }
                } else {
                    addFlag(SearchTokenHandler.SearchFlagType.WILDCARD);
                }
            }
        }
    }
}
