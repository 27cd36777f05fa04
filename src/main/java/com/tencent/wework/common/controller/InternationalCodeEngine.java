/*
 * Holds the app's table of country calling codes as a singleton enum, built from a string-array
 * resource and cached per locale. initData must run before get, getByNationCode and verifyLength,
 * which read the maps without a null check. Until then getList returns null and search returns an
 * empty list. The data is rebuilt only when the locale object changes or a cache is missing, and
 * the list is kept sorted by display name for the selector screen.
 */
package com.tencent.wework.common.controller;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.CountryArrays;
import unnamed.CountryCode;
import unnamed.LocaleUtil2;

public enum InternationalCodeEngine {
    INSTANCE;

    private static final String LOG_TAG_KROSS = "InternationalCodeEngine:kross";
    public static final String DEFAULT_INTERNATIONAL_CODE = "86";

    /**
     * Lookups by country number and by nation code. When two array entries share a key, the later
     * one wins.
     */
    private HashMap<String, CountryCode> mCountryNumberMap = null;
    private HashMap<String, CountryCode> mNationCodeMap = null;
    /**
     * Holds the same entries as the maps, in name order. getList returns this list itself, so a
     * caller's changes alter the cache.
     */
    private ArrayList<CountryCode> mCountryNumberList = null;


    private Locale currentLocale = null;

    /**
     * Null, empty or whitespace-only input falls back to the default code. Anything else is
     * returned untrimmed, so " 44" stays " 44".
     */
    public static String getValidInternationalCode(String internationalCode) {
        if (internationalCode == null || internationalCode.trim().equals("")) {
            return DEFAULT_INTERNATIONAL_CODE;
        }
        return internationalCode;
    }

    public CountryCode get(String countryNumber) {
        return mCountryNumberMap.get(countryNumber);
    }

    public CountryCode getByNationCode(String nationCode) {
        return mNationCodeMap.get(nationCode);
    }

    public ArrayList<CountryCode> getList() {
        return this.mCountryNumberList;
    }

    public void initData(Context context) {
        // Compared by identity, so an equal but distinct Locale object from LocaleUtil2.current()
        // still forces a rebuild.
        if (this.currentLocale != null && this.currentLocale == LocaleUtil2.current()) {
            if (mCountryNumberList == null ||
                    mCountryNumberMap == null ||
                    mNationCodeMap == null) {
                // Will Rebuilt data
            }
            else {
                // Use cached data
                return;
            }
        }

        this.currentLocale = LocaleUtil2.current();
        mCountryNumberMap = new HashMap<>();
        mNationCodeMap = new HashMap<>();
        mCountryNumberList = new ArrayList<>();

        // Each array entry is one country record, in the form CountryCode.parse reads.
        String[] countryCodes = context.getResources().getStringArray(CountryArrays.COUNTRY_CODES);
        for (String country: countryCodes) {
            CountryCode code = CountryCode.parse(country);
            mCountryNumberMap.put(code.getCountryNumber(), code);
            mNationCodeMap.put(code.getNationCode(), code);
            mCountryNumberList.add(code);
        }
        // Case-insensitive sort on getName, using the names as resolved when this initData ran.
        Collections.sort(mCountryNumberList, new Comparator<CountryCode>() {
            @Override
            public int compare(CountryCode o1, CountryCode o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
    }

    /**
     * Builds a subsequence pattern: each key character, quoted so regex symbols stay literal,
     * joined by .*. Key "cn" gives .*\Qc\E.*\Qn\E.*, which matches any text with a c followed
     * later by an n; an empty key gives .* and matches everything. CountryCode.matches decides
     * which text is tested.
     */
    public ArrayList<CountryCode> search(String key) {
        StringBuilder sb = new StringBuilder();
        sb.append(".*");
        for (int i = 0; i < key.length(); ++i) {
            sb.append(Pattern.quote(key.substring(i, i + 1)));
            sb.append(".*");
        }
        ArrayList<CountryCode> result = new ArrayList<>();
        if (mCountryNumberList != null) {
            for (CountryCode code: mCountryNumberList) {
                if (code.matches(sb.toString())) {
                    result.add(code);
                }
            }
        }
        return result;
    }


    /**
     * True only when the phone number's length equals one of the lengths listed for the country.
     * An unknown country or a null argument throws inside the try, and no matching length ends the
     * loop; both cases return false.
     */
    public boolean verifyLength(String countryNumber, String phoneNumber) {
        try {
            int[] expectedLengths = mCountryNumberMap.get(countryNumber).getLengths();
            for (int length: expectedLengths) {
                if (phoneNumber.length() == length) {
                    return true;
                }
            }
        } catch (Throwable err) {
        }
        return false;
    }
}
