/*
 * Stores unified-publish match configuration per project alias in DualConfigStore, as Base64
 * strings of serialized protobuf messages. saveConfig and saveMatches stage writes and raise a
 * shared volatile dirty flag. Nothing is committed until flushIfDirty calls commitVersion, so
 * callers flush after a batch of saves. getConfig reads the stored response back.
 */
package unnamed

import android.text.TextUtils
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwUnifiedpublish

class CommonConfigStorageHelper(private val storage: DualConfigStore) {

    @Volatile
    private var dirty = false

    fun encodeBytes(data: ByteArray): String {
        return Base64Utils.encode(data)
    }

    /**
     * For alias "abc", the response is kept under "rsp_abc" and the two match lists under
     * "common_matches_abc" and "matches_abc".
     */
    fun responseKey(key: String): String = "rsp_$key"

    fun commonMatchesKey(key: String): String = "common_matches_$key"

    fun matchesKey(key: String): String = "matches_$key"

    /**
     * A null or empty list encodes to "". Any other list is wrapped in a UniPub_MatchConfigReq so
     * it serializes as one message.
     */
    fun encodeMatches(matches: Array<WwUnifiedpublish.UniPub_Match>?): String {
        if (matches.isNullOrEmpty()) {
            return ""
        } else {
            val matchReq = WwUnifiedpublish.UniPub_MatchConfigReq()
            matchReq.matches = matches
            return encodeBytes(MessageNano.toByteArray(matchReq))
        }
    }

    /**
     * A missing key gives null, and so does any error while decoding or parsing, after it is
     * logged.
     */
    fun getConfig(projectAlias: String): WwUnifiedpublish.UniPub_MatchConfigRsp? {
        return try {
            val raw = storage.getString(responseKey(projectAlias), null)
            if (raw != null) {
                WwUnifiedpublish.UniPub_MatchConfigRsp.parseFrom(Base64Utils.decode(raw))
            } else {
                null
            }
        } catch (t: Throwable) {
            Logger3.warn("CommonConfigStorageHelper", "getConfig err", t)
            null
        }
    }

    /**
     * The key is used exactly as given, so callers pass an already prefixed key. It writes only
     * when the encoded value differs from the stored one, where a missing value counts as "". A
     * null list with nothing stored therefore leaves dirty unchanged.
     */
    fun saveMatches(key: String, matches: Array<WwUnifiedpublish.UniPub_Match>?) {
        val encoded = encodeMatches(matches)
        if (!TextUtils.equals(storage.getString(key, ""), encoded)) {
            storage.beginEdit().put(key, encoded)
            dirty = true
            Logger3.info("CommonConfigStorageHelper", "save matches,matches is changed:$key")
        }
    }

    fun saveConfig(
        rsp: WwUnifiedpublish.UniPub_MatchConfigRsp,
        commonMatches: Array<WwUnifiedpublish.UniPub_Match>?,
        matches: Array<WwUnifiedpublish.UniPub_Match>?
    ) {
        val projectAlias = ByteStringUtil.bytesToString(rsp.projectAlias)
        // Statuses 2, 3 and 5 overwrite the response and both match lists unconditionally. Status
        // 4 only logs and stores nothing. Any other status keeps the stored response and updates
        // each match list only if it changed.
        when (rsp.status) {
            2, 3, 5 -> {
                val transaction = storage.beginEdit()
                transaction.put(responseKey(projectAlias), encodeBytes(MessageNano.toByteArray(rsp)))
                storage.beginEdit().put(commonMatchesKey(projectAlias), encodeMatches(commonMatches))
                storage.beginEdit().put(matchesKey(projectAlias), encodeMatches(matches))

                dirty = true
            }

            4 -> {
                Logger3.warn("CommonConfigStorageHelper", "project req err", projectAlias, rsp.errorMsg)
            }

            else -> {
                Logger3.info(
                    "CommonConfigStorageHelper",
                    "ignore status",
                    rsp.status,
                    projectAlias
                )
                saveMatches(commonMatchesKey(projectAlias), commonMatches)
                saveMatches(matchesKey(projectAlias), matches)
            }
        }
    }

    /**
     * The flag is cleared before committing, so a save that sets it during the commit is left for
     * the next flush instead of being dropped.
     */
    fun flushIfDirty() {
        if (dirty) {
            dirty = false
            storage.commitVersion()
        }
    }
}
