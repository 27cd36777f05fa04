/*
 * Callback that receives the share link's error code, share code, URL, abstract and thumbnail.
 */
package unnamed

interface ShareUrlCallback {
  /**
   * 分享链接获取完成后的回调
   */
  fun onGetShareUrl(err: Int, shareCode: String, url: String, shareAbstract: String, thumbUrl: String)
}
