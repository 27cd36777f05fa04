package unnamed

import com.tencent.wework.common.web.api.MultiWindows_WindowUri

object ZipAppUrlHelper {
	fun toShareUrl(windowUri: MultiWindows_WindowUri, url: String): String {
		val urlToWrite =
			if (url.startsWith(ZipAppPaths.fileRootUrl)) url.replace(ZipAppPaths.fileRootUrl, "") else url.replace(
				ZipAppPaths.assetRootUrl, ""
			)
		return "zipapp://share$urlToWrite"
	}
	
	fun isLocalHostUrl(url: String): Boolean {
		return url.startsWith("zipapp://local.host")
	}
	
	fun isWindowUrl(windowUri: MultiWindows_WindowUri, url: String): Boolean {
		// Uses substring containment, so a partial URL also counts as a match.
		return windowUri.url.contains(url)
	}
	
	fun isShareUrl(url: String): Boolean {
		return url.startsWith("zipapp://share")
	}
	
	fun toAppIdUrl(url: String): String {
		return if (isShareUrl(url)) url.replace("zipapp://share/", "zipapp://appid.") else url
	}
	
	fun resolveLocalHostUrl(windowUri: MultiWindows_WindowUri, url: String): String {
		val host = windowUri.host
		// The local.host prefix is replaced by the window's host; other URLs pass through
		// unchanged.
		return if (url.startsWith("zipapp://local.host")) url.replace("zipapp://local.host", host) else url
	}
}
