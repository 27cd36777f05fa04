/*
 * Reduces phone number strings to dial characters and strips leading prefixes so they can be
 * checked as 11-digit numbers. The static block fills the tables once: dial characters kept by
 * stripNonDialChars, five-character prefixes and country codes removed by normalize, and the
 * leading digit that extractPhoneNumber requires.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class PhoneNumbers {

    // 国家码前缀
    public static String[] countryCodePrefixes = new String[]{"0086", "86", "(+86)", "+86"};
    // 以特殊数字开头的电话号码
    public static Set<String> specialNumbers = new HashSet<String>();
    /**
     * Holds the digits and +, # and *; stripNonDialChars keeps only these.
     */
    public static final Set<Character> dialChars = new HashSet();
    // 合法的首位号码
    static public char leadingDigit = '1';

    static {
        String[] numbers = new String[]{
                "11808",
                "12520",
                "12583",
                "12593",
                "17900",
                "17901",
                "17909",
                "17911",
                "17950",
                "17951",
                "96139",
                "96688"
        };
        for (String number : numbers) {
            specialNumbers.add(number);
        }

        String allDialChars = "+0123456789#*";
        for (int i = 0, count = allDialChars.length(); i != count; ++i) {
            dialChars.add(allDialChars.charAt(i));
        }
    }

    /**
     * 正则化电话号码
     *
     * @param phoneNumber 电话号码
     * @param maxLen      最大长度
     * @return 正则化后的电话号码
     */
    static public String normalize(String phoneNumber, int maxLen) {
        if (phoneNumber == null) {
            return phoneNumber;
        }
        // E.g. "17951+86 138 0013 8000" strips to "17951+8613800138000", loses 17951 to
        // "+8613800138000", then loses "+86" to "13800138000".
        String dialPhoneNumber = stripNonDialChars(phoneNumber);
        try {
            // Fewer than six dial characters are returned as stripped, with no prefix removal.
            if (dialPhoneNumber.length() < 6) {
                return dialPhoneNumber;
            }
            String prefix = dialPhoneNumber.substring(0, 5);
            if (specialNumbers.contains(prefix)) {
                dialPhoneNumber = dialPhoneNumber.substring(5);
            }
            // Prefixes are tried in order and each match is removed, so "008686..." loses both
            // "0086" and "86".
            for (String pre : countryCodePrefixes) {
                if (dialPhoneNumber.startsWith(pre)) {
                    dialPhoneNumber = dialPhoneNumber.substring(pre.length());
                }
            }
        } finally {
            // A result still longer than maxLen is normalized again; the recursion stops once a
            // pass leaves the string unchanged.
            if (dialPhoneNumber.length() > maxLen && !dialPhoneNumber.equals(phoneNumber)) {
                dialPhoneNumber = normalize(dialPhoneNumber, maxLen);
            }
        }
        return dialPhoneNumber;
    }

    static public String normalize(String phoneNumber) {
        return normalize(phoneNumber, 11);
    }

    static public String extractPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        // Requires exactly 11 characters after normalizing with the default limit and a first
        // character equal to leadingDigit, else null.
        String number = normalize(stripNonDialChars(phoneNumber));
        if (number.length() != 11) {
            return null;
        }
        if (leadingDigit != number.charAt(0)) {
            return null;
        }
        return number;
    }

    static public String stripNonDialChars(String phoneNumber) {
        if (StringUtil.isEmpty(phoneNumber))
            return "";
        int length = phoneNumber.length();
        StringBuilder buffer = new StringBuilder();
        // Keeps kept characters in order, e.g. "(010) 1234-5678" gives "01012345678".
        for (int i = 0; i != length; ++i) {
            char charAt = phoneNumber.charAt(i);
            if (dialChars.contains(charAt)) {
                buffer.append(charAt);
            }
        }
        return buffer.toString();

    }

    public static boolean isPhoneNumber(String number) {
        if (number == null)
            return false;
        // Without flags \d matches only 0 to 9, so only strings of exactly 11 ASCII digits pass.
        Pattern pattern = Pattern.compile("^\\d{11}$");
        return pattern.matcher(number).matches();
    }


}
