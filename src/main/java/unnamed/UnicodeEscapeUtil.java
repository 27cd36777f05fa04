/*
 * Formats a char as u plus four zero-padded lowercase hex digits, with no backslash.
 */
package unnamed;

public class UnicodeEscapeUtil
{
	public static StringBuffer toUnicodeEscape(char c)
	{
		StringBuffer unicodeBuf = new StringBuffer("u0000");
		String s = Integer.toHexString(c);
		// Hex digits overwrite the template from the right: 'A' gives "41", which fills positions
		// 3 and 4, so the result is u0041.
		for(int i = 0; i < s.length(); i++)
			unicodeBuf.setCharAt(unicodeBuf.length() - s.length() + i, s.charAt(i));
		return unicodeBuf;
	}
}
