/*
 * Immutable holder for fid and four nullable URL strings: thumbnail, preview, download and share.
 */
package unnamed

data class FtnXmailInfo(
    val fid: String?,
    val thumbnailUrl: String?,
    val previewUrl: String?,
    val downloadUrl: String?,
    val shareUrl: String?,
)
