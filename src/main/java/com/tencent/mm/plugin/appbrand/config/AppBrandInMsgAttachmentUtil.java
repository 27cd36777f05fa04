/*
 * Keeps an in-process cache that maps each share ticket to its ShareTicketInfo, in insertion
 * order. Deleting stores the shared DEL marker instead of removing the key, and a lookup of an
 * unknown ticket also returns DEL, so get never returns null. clear drops every entry whose info
 * weakly refers to the given runtime.
 */
package com.tencent.mm.plugin.appbrand.config;

import com.tencent.mm.plugin.appbrand.AppBrandRuntime;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import unnamed.Logger3;

/**
 * shareTicket 到 ShareTicketInfo 的缓存
 */
public class AppBrandInMsgAttachmentUtil {
	private static final String TAG  = "AppBrandInMsgAttachmentUtil";
	private static final LinkedHashMap<String, ShareTicketInfo> ticketCache = new LinkedHashMap<>(512);
	private static final ShareTicketInfo DEL = new ShareTicketInfo(null);

	public static void add(ShareTicketInfo ticketInfo) {
		ticketCache.put(ticketInfo.shareTicket, ticketInfo);
	}



	public static void del(String shareTicket) {
		ticketCache.put(shareTicket, DEL);
	}

	public static ShareTicketInfo get(String shareTicket) {
		ShareTicketInfo ticketInfo = ticketCache.get(shareTicket);
		if (ticketInfo == null) {
			ticketInfo = DEL;
		}
		return ticketInfo;
	}

	/**
	 * Keys are gathered first and removed in a second pass, because removing from the map while
	 * iterating its entrySet would throw ConcurrentModificationException. Any error is only
	 * logged.
	 */
	public static void clear(AppBrandRuntime context) {
		try {
			LinkedList<String> removes = new LinkedList<>();
			for (Map.Entry<String, ShareTicketInfo> entry : ticketCache.entrySet()) {
				WeakReference<AppBrandRuntime> weakReference = entry.getValue().contextRef;
				if (weakReference != null && weakReference.get() == context) {
					removes.add(entry.getKey());
				}
			}

			for (String key : removes) {
				ticketCache.remove(key);
			}
		} catch (Exception e) {
			Logger3.debug(TAG, "clear err:", e);
		}
	}
}
