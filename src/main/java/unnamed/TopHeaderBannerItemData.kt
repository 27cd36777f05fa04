/*
 * Holds two nullable text lines, and as a data class it compares, hashes and copies by value.
 */
package unnamed

data class TopHeaderBannerItemData(val firstLine: String?, val secondLine: String?)
