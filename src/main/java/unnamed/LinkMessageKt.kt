/*
 * Passes the link and image URLs of a link message through the extranet-URL delegate when the
 * caller asks for it, and can then serialize the message to bytes.
 */
package unnamed

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LinkMessageProto

fun ByteArray.resolveUrlBytes(): ByteArray {
    val address: String = ByteStringUtil.bytesToString(this)
    // Bytes whose text lacks an HTTP prefix are returned unchanged, as the same array.
    if (WwUtil.isHttpPrefixed(address)) {
        return WwUtil.IWWUTIL_DELEGATE.getExtranetUrl(address).toByteArray(Charsets.UTF_8)
    }
    return this
}

fun LinkMessageProto.LinkMessage?.resolveLinkUrls(isHttpsUrl: Boolean) {
    if (this == null) return

    val data = this

    if (!isHttpsUrl) return

    data.let {
        it.linkUrl = it.linkUrl.resolveUrlBytes()
        it.imageUrl = it.imageUrl.resolveUrlBytes()
    }
}

/**
 * The passed message is changed in place before it is serialized; a null message gives null.
 */
fun LinkMessageProto.LinkMessage?.toResolvedBytes(isHttpsUrl: Boolean): ByteArray? {
    val data = this ?: return null

    data.resolveLinkUrls(isHttpsUrl)
    return MessageNano.toByteArray(data)
}
