/*
 * Stores string, int and boolean settings in a per-account Preferences DataStore, AES-encoding
 * each value with the key from NativeUtil.getLogFileKey() before writing it and decoding it when
 * read. Reads flow data() → PrefStringReader → AesDecoder → a type mapper, so a missing key
 * becomes an empty string and then the caller's default. Writes go through updateDataAsync with
 * PrefWriter, and the resulting Single is remapped to the plaintext value passed in. Int and
 * boolean values are stored as their toString() text, so they share the string encoding path.
 */
package com.tencent.qqmail.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder
import androidx.datastore.rxjava2.RxDataStore
import com.google.gson.Gson
import com.tencent.qqmail.utilities.encryptionalgorithm.Aes
import com.tencent.qqmail.utilities.nativeutil.NativeUtil
import com.tencent.wework.common.utils.WwUtil
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Key-value settings backed by a preferences DataStore; every value is stored as an AES-encoded string.
 */
abstract class EncryptKVSettings {
    protected val dataStore: RxDataStore<Preferences>

    companion object {
        private val gson by lazy {
            Gson()
        }
    }

    /**
     * Account id 0 selects the shared "global_settings" file; any other id gets its own file, e.g.
     * 7 uses "7_settings".
     */
    constructor(accountId: Int) {
        dataStore = if (accountId == 0) {
            RxPreferenceDataStoreBuilder(WwUtil.appContext, "global_settings").build()
        } else {
            RxPreferenceDataStoreBuilder(WwUtil.appContext, "${accountId}_settings").build()
        }
    }

    private class PrefStringReader(private val key: Preferences.Key<String>) :
            Function<Preferences, String> {
        override fun apply(prefs: Preferences): String {
            // A missing key yields "" rather than null, which the decoder and type mappers treat
            // as "not set".
            return prefs[key] ?: ""
        }
    }

    private class AesDecoder : Function<String, String> {
        companion object {
            val instance = AesDecoder()
        }

        override fun apply(it: String): String {
            // Empty input skips Aes.decode, so an unset key reaches the mappers as "" and they
            // fall back to their default.
            if (it.isEmpty()) {
                return ""
            }
            return Aes.decode(it, NativeUtil.getLogFileKey())
        }
    }

    fun getStringValue(key: String): Flowable<String> {
        val readerKey = stringPreferencesKey(key)
        // data() emits the current preferences and again after each update, so this Flowable
        // re-emits the decoded value on every change to the store.
        return dataStore.data()
                .map(PrefStringReader(readerKey))
                .map(AesDecoder.instance)
    }

    private class PrefValueReader<T>(private val key: Preferences.Key<T>) :
            Function<Preferences, T> {
        override fun apply(it: Preferences): T? {
            return it[key]
        }
    }

    private class PrefWriter<T>(private val key: Preferences.Key<T>, private val value: T) :
            Function<Preferences, Single<Preferences>> {
        override fun apply(prefsIn: Preferences): Single<Preferences> {
            // Preferences are immutable, so the write copies them, sets the key and hands the copy
            // back for updateDataAsync to persist.
            val prefsOut = prefsIn.toMutablePreferences()
            prefsOut[key] = value
            return Single.just(prefsOut)
        }
    }

    fun <T> setValueInner(key: Preferences.Key<T>, value: T): Single<T> {
        // After the write commits, the stored value is read back from the updated preferences; for
        // the encoding setters this is the ciphertext.
        return dataStore.updateDataAsync(PrefWriter(key, value))
                .map(PrefValueReader(key))
    }

    private class ConstantStringMapper(private val value: String) : Function<String, String> {
        override fun apply(it: String): String {
            return value
        }
    }

    fun setStringValueEncode(key: String, value: String): Single<String> {
        val writerKey = stringPreferencesKey(key)
        return setValueInner(writerKey, Aes.encode(value, NativeUtil.getLogFileKey()))
                .map(ConstantStringMapper(value))
    }


    class BooleanMapper(private val defaultValue: Boolean) : Function<String, Boolean> {
        override fun apply(it: String): Boolean {
            if (it.isEmpty()) {
                return defaultValue
            }
            // toBoolean gives true only for "true" ignoring case; any other non-empty text gives
            // false, not the default.
            return it.toBoolean()
        }
    }

    class IntMapper(private val defaultValue: Int) : Function<String, Int> {
        override fun apply(it: String): Int {
            if (it.isEmpty()) {
                return defaultValue
            }
            // Decoded text that isn't a valid integer throws NumberFormatException, which surfaces
            // as an error in the Flowable.
            return it.toInt()
        }
    }

    fun getIntValue2(key: String, defaultValue: Int): Flowable<Int> {
        return getStringValue(key).map(IntMapper(defaultValue))
    }

    private class ConstantIntMapper(private val value: Int) : Function<String, Int> {
        override fun apply(it: String): Int {
            return value
        }
    }

    fun setIntValue(key: String, value: Int): Single<Int> {
        // Stored as decimal text, e.g. 42 becomes "42", which IntMapper turns back into 42.
        return setStringValueEncode(key, value.toString())
                .map(ConstantIntMapper(value))
    }


    fun getBooleanValue2(key: String, defaultValue: Boolean): Flowable<Boolean> {
        return getStringValue(key).map(BooleanMapper(defaultValue))
    }

    private class ConstantBooleanMapper(private val value: Boolean) : Function<String, Boolean> {
        override fun apply(it: String): Boolean {
            return value
        }
    }

    fun setBooleanValue(key: String, value: Boolean): Single<Boolean> {
        val writerKey = stringPreferencesKey(key)
        // Encodes the same way setStringValueEncode does, so getBooleanValue2 reads "true" or
        // "false" back.
        return setValueInner(writerKey, Aes.encode(value.toString(), NativeUtil.getLogFileKey()))
                .map(ConstantBooleanMapper(value))
    }


}
