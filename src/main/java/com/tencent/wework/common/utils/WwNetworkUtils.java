/*
 * Classifies the device's connection, carrier and local IPv4 address from Android system services,
 * and caches the results in static volatile fields. getNetworkType queries ConnectivityManager,
 * maps the type and subtype to a NetworkType, and stores the query time in shared preferences.
 * getNetworkTypeName builds a display string from that type and appends the SSID on WiFi. Both
 * read their cache without locking and recompute under lock; a DISCONNECTED or expired entry is
 * rebuilt rather than served. isNetworkConnected, isMobileNetwork and isWifiNetwork clear the
 * cache first, so they always query afresh, while getOperatorType keeps its own cache filled from
 * the SIM operator code.
 */
package com.tencent.wework.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import unnamed.SharedPrefsManager;
import unnamed.SensitiveInfoHook;

public class WwNetworkUtils {

	// 定义存储key
	private static final String mInfoPreferenceKey = "network_utils_info";

	// 定义存储属性
	private static final String mTimeMillisName = "network_update_time";
	/**
	 * Preferred-APN row of the telephony provider; isCtWapCarrier reads its user column.
	 */
	public static final Uri preferApnUri = Uri
			.parse("content://telephony/carriers/preferapn");

	/**
	 * Volatile so the unlocked fast paths see values written under lock; null means nothing is
	 * cached, and DISCONNECTED is stored but never served from the cache.
	 */
	public static volatile NetworkType cachedNetworkType;
	/**
	 * Display string from getNetworkTypeName, such as "4G" or "Wifi(" plus the SSID plus ")"; it
	 * is cleared together with cachedNetworkType.
	 */
	public static volatile String cachedNetworkName;

	/**
	 * Starts as NONE, not null. getOperatorType re-reads the SIM operator while the field is null
	 * or NONE.
	 */
	public static volatile OperatorType cachedOperatorType = OperatorType.NONE;

	// 网络缓存有效期为30分钟
	private static final long mExpiredTime = 1000 * 60 * 30;
	/**
	 * Guards clearing and rebuilding of both network caches; getOperatorType does not take it.
	 */
	public static final Object lock = new Object();

	/**
	 * 清除网络缓存信息
	 */
	public static void clearNetworkCache() {
		// Both fields are nulled under the lock, so a clear cannot interleave with a recompute in
		// getNetworkType or getNetworkTypeName.
		synchronized (lock) {
			cachedNetworkName = null;
			cachedNetworkType = null;
		}
	}

	/**
	 * 获取运营商类型
	 * 
	 * @return
	 */
	public static OperatorType getOperatorType() {
		// Once a value other than NONE is stored, it is returned for the life of the process and
		// the SIM operator is not read again.
		if (cachedOperatorType != null && cachedOperatorType != OperatorType.NONE) {
			return cachedOperatorType;
		}

		final TelephonyManager tm = (TelephonyManager) WwUtil.appContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A missing telephony service or an empty operator code leaves the cache unchanged, so the
		// caller gets NONE and the next call retries.
		if (tm == null) {
			return cachedOperatorType;
		}
		String operatorName = tm.getSimOperator();

		if (TextUtils.isEmpty(operatorName)) {
			return cachedOperatorType;
		}

		// The operator code is matched as an exact string against three fixed lists; any other
		// code becomes OTHER and is cached.
		if ("46000".equals(operatorName) || "46002".equals(operatorName)
				|| "46004".equals(operatorName) || "46007".equals(operatorName)
				|| "46008".equals(operatorName)) {
			//中国移动
			cachedOperatorType = OperatorType.CHINA_MOBLIE;
		} else if ("46001".equals(operatorName) || "46006".equals(operatorName)
				|| "46009".equals(operatorName)) {
			//中国联通
			cachedOperatorType = OperatorType.CHINA_UNICOM;
		} else if ("46003".equals(operatorName) || "46005".equals(operatorName)
				|| "46011".equals(operatorName)) {
			//中国电信
			cachedOperatorType = OperatorType.CHINA_TELECOM;
		} else {
			cachedOperatorType = OperatorType.OTHER;
		}
		return cachedOperatorType;
	}

	/**
	 * 判断用户网络是否已连接
	 * 
	 * @return
	 */
	public static boolean isNetworkConnected() {
		// Clearing first forces getNetworkType to query ConnectivityManager instead of answering
		// from a cache that may be up to thirty minutes old.
		clearNetworkCache();
		return getNetworkType() != NetworkType.DISCONNECTED ? true : false;
	}

	/**
	 * 判断是否为移动网络
	 * 
	 * @return
	 */
	public static boolean isMobileNetwork() {
		clearNetworkCache();

		final NetworkType networkType = getNetworkType();
		// Nine types count as mobile: MOBILE, MOBILE_2G, MOBILE_3G and MOBILE_4G with their wap
		// variants, plus MOBILE_DUN; VPN, BLUETOOTH, ETHERNET, WIFI and OTHER do not.
		if (networkType == NetworkType.MOBILE
				|| networkType == NetworkType.MOBILE_WAP
				|| networkType == NetworkType.MOBILE_2G
				|| networkType == NetworkType.MOBILE_2G_WAP
				|| networkType == NetworkType.MOBILE_3G
				|| networkType == NetworkType.MOBILE_3G_WAP
				|| networkType == NetworkType.MOBILE_4G
				|| networkType == NetworkType.MOBILE_4G_WAP
				|| networkType == NetworkType.MOBILE_DUN) {
			return true;
		}
		return false;
	}

	/**
	 * 判断用户当前是否是wifi联网
	 * 
	 * @return
	 */
	public static boolean isWifiNetwork() {
		clearNetworkCache();

		return getNetworkType() == NetworkType.WIFI;
	}

	/**
	 * 解析wifi的IP地址信息
	 * 
	 * @param addr
	 * @return
	 */
	public static String formatIpAddress(long addr) {
		return ((int) (addr & 0xFF)) + "." + ((int) ((addr >> 8) & 0xFF))
				+ "." + ((int) ((addr >> 16) & 0xFF)) + "."
				+ ((int) ((addr >> 24) & 0xFF));

	}

	/**
	 * 获取WiFi连接时本地IP地址
	 * 
	 * @return
	 */
	public static String getWifiIpAddress() {
		WifiManager wifiManager = (WifiManager) WwUtil.appContext.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			WifiInfo wifiinfo = SensitiveInfoHook.getConnectionInfo(wifiManager);
			return formatIpAddress(SensitiveInfoHook.getIpAddress(wifiinfo));
		}
		return "0.0.0.0";
	}

	/**
	 * 获取网络连接本地IP地址
	 * 
	 * @return
	 */
	public static String getLocalIpv4Address() {
		try {
			// Returns the first non-loopback IPv4 address in interface enumeration order, so with
			// several active interfaces that order decides the result; IPv6 addresses are skipped.
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface network = en.nextElement();
				for (Enumeration<InetAddress> ipAddr = network
						.getInetAddresses(); ipAddr.hasMoreElements();) {
					InetAddress inetAddress = ipAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (Exception ex) {
		}
		// Reached when no interface has a non-loopback IPv4 address or when enumeration throws.
		return "0.0.0.0";
	}

	/**
	 * 获取当前网络连接本地IP地址
	 * 
	 * @return
	 */
	public static String getCurrentIpAddress() {
		final ConnectivityManager connMgr = (ConnectivityManager) WwUtil.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		String ipAddress = "";
		try {
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected()) {
				// Mobile and ethernet take the address from interface enumeration, while WiFi
				// takes it from WifiManager.
				if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					ipAddress = getLocalIpv4Address();
				} else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					ipAddress = getWifiIpAddress();
				} else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
					ipAddress = getLocalIpv4Address();
				}
			}
		} catch (Exception e) {
		}
		return ipAddress;
	}

	/**
	 * 判断网络缓存是否过期，过期时清除缓存
	 */
	public static boolean isNetworkCacheExpired() {
		boolean result = false;
		SharedPreferences mInfoPreference = SharedPrefsManager.getPrefs(mInfoPreferenceKey);
		final long nowTime = System.currentTimeMillis();
		// A missing timestamp reads as 0, so the cache counts as expired until getNetworkType has
		// recomputed once.
		long workTime = mInfoPreference.getLong(mTimeMillisName, 0);

		// The cache expires once 30 * 60 * 1000 = 1,800,000 ms have passed since the last
		// recompute, and expiry also clears both cached fields as a side effect.
		if (nowTime - workTime >= mExpiredTime) {
			clearNetworkCache();
			result = true;
		}
		return result;
	}

	/**
	 * 判断飞行模式是否开启
	 * 
	 * @param context
	 * @return
	 */
	@TargetApi(17)
	public static boolean isAirplaneModeOn(Context context) {
		// Reads AIRPLANE_MODE_ON from Settings.System with a default of 0, and only the value 1
		// counts as on.
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) == 1;
	}

	public static String getNetworkTypeName() {
		// Fast path without the lock. The expiry check runs last and, when it fires, clears the
		// cache so the locked branch rebuilds it.
		if (null != cachedNetworkName
				&& !cachedNetworkName.equals(NetworkType.DISCONNECTED
						.getTypeName()) && !isNetworkCacheExpired()) {
			return cachedNetworkName;
		}
		synchronized (lock) {
			// Checked again under the lock because another thread may have rebuilt the name
			// between the fast path and here.
			if (null != cachedNetworkName
					&& !cachedNetworkName.equals(NetworkType.DISCONNECTED
							.getTypeName())) {
				return cachedNetworkName;
			} else {
				// getNetworkType may recompute and take the same lock again, which Java's
				// reentrant monitors allow.
				final NetworkType networkType = getNetworkType();
				cachedNetworkName = networkType.getTypeName();
				if (networkType == NetworkType.WIFI) {
					final WifiManager wifiMgr = (WifiManager) WwUtil.appContext
							.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
					try {
						final WifiInfo wifiInfo = SensitiveInfoHook.getConnectionInfo(wifiMgr);
						final String wifiName = SensitiveInfoHook.getSsid(wifiInfo);
						// Any failure reading the SSID is swallowed, and the name stays the bare
						// type name "Wifi".
						cachedNetworkName += "(" + wifiName + ")";
					} catch (Throwable e) {
					}
				}
				return cachedNetworkName;
			}
		}
	}

	public static NetworkType getNetworkType() {
		// Served from the cache only when the value is set, is not DISCONNECTED and has not
		// expired, so a disconnected state is queried again on every call.
		if (null != cachedNetworkType
				&& cachedNetworkType != NetworkType.DISCONNECTED
				&& !isNetworkCacheExpired()) {
			return cachedNetworkType;
		}
		synchronized (lock) {
			if (null != cachedNetworkType
					&& cachedNetworkType != NetworkType.DISCONNECTED) {
				return cachedNetworkType;
			} else {
				// The timestamp is written before the query, so isNetworkCacheExpired measures
				// from this recompute; apply writes it asynchronously.
				SharedPrefsManager.getEditor(mInfoPreferenceKey)
						.putLong(mTimeMillisName, System.currentTimeMillis())
						.apply();

				NetworkInfo mNetWorkInfo = null;
				try {
					final ConnectivityManager mConnectivityManager = (ConnectivityManager) WwUtil.appContext
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					mNetWorkInfo = mConnectivityManager.getActiveNetworkInfo();

					// A null active network info throws here. That throw and the explicit throw
					// for a connection that is not connected both end in the catch as
					// DISCONNECTED.
					if (mNetWorkInfo.isConnected()) {
						final int nType = mNetWorkInfo.getType();
						final int nSubType = mNetWorkInfo.getSubtype();
						// Order matters: WiFi is tested first, then the 2G, 3G and 4G subtypes,
						// then the type-based fallbacks. A mobile connection whose subtype appears
						// in none of the lists, such as NETWORK_TYPE_NR, becomes MOBILE.
						if (nType == ConnectivityManager.TYPE_WIFI)
							// wif网络，OK
							cachedNetworkType = NetworkType.WIFI;
						else if (isMobile2GSubtype(nSubType))
							// 2G移动网络，看是否走cmwap通道
							cachedNetworkType = isWapNetwork(mNetWorkInfo) ? NetworkType.MOBILE_2G_WAP
									: NetworkType.MOBILE_2G;
						else if (isMobile3GSubtype(nSubType))
							// 3G移动网络，看是否走cmwap通道
							cachedNetworkType = isWapNetwork(mNetWorkInfo) ? NetworkType.MOBILE_3G_WAP
									: NetworkType.MOBILE_3G;
						else if (isMobile4GSubtype(nSubType))
							// 4G移动网络，看是否走cmwap通道
							cachedNetworkType = isWapNetwork(mNetWorkInfo) ? NetworkType.MOBILE_4G_WAP
									: NetworkType.MOBILE_4G;
						else if (nType == ConnectivityManager.TYPE_MOBILE)
							// 移动网络，看是否走cmwap通道
							cachedNetworkType = isWapNetwork(mNetWorkInfo) ? NetworkType.MOBILE_WAP
									: NetworkType.MOBILE;
						else if (nType == ConnectivityManager.TYPE_MOBILE_DUN)
							// 移动网络，DUN
							cachedNetworkType = NetworkType.MOBILE_DUN;
						else if (nType == ConnectivityManager.TYPE_VPN)
							cachedNetworkType = NetworkType.VPN;
						else if (nType == ConnectivityManager.TYPE_BLUETOOTH)
							cachedNetworkType = NetworkType.BLUETOOTH;
						else if (nType == ConnectivityManager.TYPE_ETHERNET)
							cachedNetworkType = NetworkType.ETHERNET;
						else
							cachedNetworkType = NetworkType.OTHER;
					} else
						throw new RuntimeException();
				} catch (Throwable e) {
					// Any failure, including a missing ConnectivityManager, is recorded as
					// DISCONNECTED.
					cachedNetworkType = NetworkType.DISCONNECTED;
				}
				return cachedNetworkType;
			}
		}
	}

	/**
	 * 判断是否2G网络
	 * 
	 * @return
	 */
	public static boolean isMobile2GSubtype(int networkType) {
		// Subtypes listed here become MOBILE_2G or MOBILE_2G_WAP in getNetworkType; any other
		// value returns false.
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return true;
		}
		return false;
	}

	/**
	 * 判断是否3G网络
	 * 
	 * @return
	 */
	public static boolean isMobile3GSubtype(int networkType) {
		// Nine subtypes count as 3G; getNetworkType tests them after the 2G list and before LTE.
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return true;
		}
		return false;
	}

	/**
	 * 判断是否是4G网络
	 * 
	 * @param networkType
	 * @return
	 */
	public static boolean isMobile4GSubtype(int networkType) {
		// Only LTE counts as 4G; every other subtype falls through to the type checks in
		// getNetworkType.
		return networkType == TelephonyManager.NETWORK_TYPE_LTE;
	}

	public static boolean isWapNetwork(NetworkInfo mNetWorkInfo) {
		// True when the APN extra info names a wap APN or when the preferred APN user starts with
		// "ctwap"; getNetworkType calls it only in the mobile-generation branches.
		return (isWapApn(mNetWorkInfo) || isCtWapCarrier());
	}

	/**
	 * ct的wap是特殊carrier
	 * 
	 * @return
	 */
	public static boolean isCtWapCarrier() {
		boolean isct = false;
		Cursor cursor = null;
		try {
			// Any failure, such as a null cursor, an empty result or a missing user column,
			// returns false after closing the cursor if one exists.
			cursor = SensitiveInfoHook.queryContent(WwUtil.appContext.getContentResolver(), preferApnUri, null,
					null, null, null);
			cursor.moveToFirst();
			String user = cursor.getString(cursor.getColumnIndex("user"));
			// Only the first row is read, and a null or empty user leaves the result false.
			if (!TextUtils.isEmpty(user) && user.startsWith("ctwap"))
				isct = true;
		} catch (Throwable e) {
			if (cursor != null)
				cursor.close();
			return false;
		}

		if (cursor != null)
			cursor.close();
		return isct;
	}

	/**
	 * 判断该连接是否为wap连接
	 * 
	 * @param mNetWorkInfo
	 * @return
	 */
	public static boolean isWapApn(NetworkInfo mNetWorkInfo) {
		String extraInfo = mNetWorkInfo.getExtraInfo();
		// Case-insensitive exact match against three APN names; a null or empty extra info does
		// not count as wap.
		if (!TextUtils.isEmpty(extraInfo)) {
			if (extraInfo.equalsIgnoreCase("cmwap")
					|| extraInfo.equalsIgnoreCase("3gwap")
					|| extraInfo.equalsIgnoreCase("uniwap"))
				return true;
		}
		return false;
	}

	/**
	 * 运营商类型
	 * 
	 */
	public enum OperatorType {
		/**
		 * Values assigned by getOperatorType: NONE is the initial and no-SIM state, and OTHER
		 * covers operator codes outside the three lists.
		 */
		CHINA_MOBLIE("china_moblie"), //中国移动
		CHINA_UNICOM("china_unicom"), //中国联通
		CHINA_TELECOM("china_telecom"), //中国电信
		NONE("none"), OTHER("other"), NO_PERMISSION("no_permission");

		private String mTypeName;

		private OperatorType(String typeName) {
			mTypeName = typeName;
		}

		public String getTypeName() {
			return mTypeName;
		}
	}

	/**
	 * 网络类型
	 * 
	 */
	public enum NetworkType {
		/**
		 * Type names double as display text in getNetworkTypeName, which compares against
		 * DISCONNECTED's name to spot a disconnected cache.
		 */
		DISCONNECTED("Disconnect"),

		MOBILE_2G("2G"), MOBILE_2G_WAP("2G/wap"),

		MOBILE_3G("3G"), MOBILE_3G_WAP("3G/wap"),

		MOBILE_4G("4G"), MOBILE_4G_WAP("4G/wap"),

		MOBILE("Moblie"), MOBILE_WAP("Mobile/wap"),

		MOBILE_DUN("Moblie_DUN"),

		WIFI("Wifi"),

		VPN("VPN"),

		BLUETOOTH("BlueTooth"),

		ETHERNET("Ethernet"),

		OTHER("Other");

		private String mTypeName;

		private NetworkType(String typeName) {
			mTypeName = typeName;
		}

		public String getTypeName() {
			return mTypeName;
		}
	}
}
