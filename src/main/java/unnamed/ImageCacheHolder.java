/*
 * Fetches the ApiImageCacheEngine service through MK.service on every call; nothing is cached
 * here.
 */
package unnamed;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.ApiImageCacheEngine;

public final class ImageCacheHolder {

	public static ApiImageCacheEngine getImageCache() {
		return MK.service(ApiImageCacheEngine.class);
	}
}
