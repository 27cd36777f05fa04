/*
 * Parses the item list of an IMAP FETCH response into FetchItem objects. The constructor takes the
 * response text of an existing parser, skips two tokens, requires '(' and then reads items one by
 * one. parseItem chooses an item class by the item's first letter, and matchKeyword checks the
 * keyword and moves index past it. Each item constructor then reads its own value from this shared
 * buffer and index. getItem looks up a parsed item by its type afterwards.
 */
package unnamed;

import com.tencent.moai.mailsdk.exception.MessageException;

import java.util.ArrayList;

public class FetchResponse extends ImapResponseParser {

  public ArrayList<FetchItem> items = new ArrayList<FetchItem>();

  public FetchResponse(ImapResponseParser p) throws MessageException {
    super(p.getResponse());
    parseItems();
  }

  private void parseItems() throws MessageException {
    // The two tokens before the list are skipped without checking what they hold.
    skipToken();

    skipToken();

    if (buffer[index] != '(') {
      throw new MessageException(2, "error in FETCH parsing, missing '(':" + getResponse());
    }

    FetchItem item;

    // Each pass steps over the '(' or separator before the next item; the loop stops at ')' or
    // when fewer than two bytes remain, and items that parseItem returns null for are dropped.
    do {
      index++;
      item = parseItem();
      if (item != null) {
        items.add(item);
      }
    } while (index + 1 < length && buffer[index] != ')');

    index++;

  }

  /**
   * Returns an item from the list, or null if it isn't included in the FETCH
   * response
   */
  public <T extends FetchItem> T getItem(Class<T> clazz) {
    // Returns the first item of the requested type, so a duplicate later in the response is never
    // returned.
    for (int i = 0; i < items.size(); i++) {
      if (clazz.isInstance(items.get(i))) {
        return clazz.cast(items.get(i));
      }
    }

    return null;
  }

  /**
   * Only the buffer byte is upper-cased, so the keyword must already be upper case to match; on a
   * mismatch index stays where it was, and on a match it advances by the keyword length.
   */
  public final boolean matchKeyword(char[] keyword) {
    int len = keyword.length;
    int i = index;
    for (int j = 0; j < len; j++) {
      if (Character.toUpperCase((char) buffer[i++]) != keyword[j]) {
        return false;
      }
    }

    index += len;

    return true;
  }

  public final FetchItem parseItem() throws MessageException {
    switch (buffer[index]) {
      case 'U':
      case 'u':
        if (matchKeyword(FetchUidItem.KEYWORD)) {
          return new FetchUidItem(this);
        }

        return null;

      case 'F':
      case 'f':
        if (matchKeyword(SearchQueryParser.flagChars)) {
          return new SearchQueryParser(this);
        }

        return null;
      case 'B':
      case 'b':
        if (matchKeyword(FetchBodySectionItem.KEYWORD)) {
          return new FetchBodySectionItem(this, null);
        } else if (matchKeyword(FetchEnvelopeItem.KEYWORD)) {
          // After the second keyword, a following '[' selects FetchEnvelopeItem; otherwise the
          // item is read as a FetchBodySectionItem.
          if (buffer[index] == '[') {
            return new FetchEnvelopeItem(this);
          }

          return new FetchBodySectionItem(this, null);
        }

        return null;
      case 'R':
      case 'r':
        if (matchKeyword(FetchRfc822Item.KEYWORD)) {
          return new FetchRfc822Item(this);
        }

        return null;
      case 'E':
      case 'e':
        if (matchKeyword(FetchBodyItem.KEYWORD)) {
          return new FetchBodyItem(this);
        }

        return null;
      case 'I':
      case 'i':
        if (matchKeyword(FetchInternalDateItem.KEYWORD)) {
          return new FetchInternalDateItem(this);
        }

        return null;

      default:
        return null;
    }
  }

}
