/*
 * Bridges a native weather assistant module to Java. Asynchronous calls either serialize a Weather
 * protobuf request or pass raw bytes and primitives, and they hand the caller's callback straight
 * to native code without any adapter in between. Synchronous calls either return bytes that are
 * parsed here into Weather messages, with parse failures logged and turned into null, or return
 * model objects built natively. Click-flag methods update or read state kept on the native side.
 * Every call depends on mNativeHandle, which the constructor sets and finalize resets to zero.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback2;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.callback.ICommonThreeStringCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.RoutePath;
import com.tencent.wework.foundation.model.WeatherCardMessage;
import com.tencent.wework.foundation.model.WeatherSetting;
import com.tencent.wework.foundation.model.pb.Weather;

import unnamed.Logger3;

public class WeatherAssistantService extends NativeHandleHolder {

	private static final String TAG = "WeatherAssistantService";

	/**
	 * Any Throwable raised while walking the profile chain is logged and turned into null, so
	 * callers must handle a null service.
	 */
	public static WeatherAssistantService getService() {
		try {
			return Application.getInstance().GetProfileManager()
					.GetCurrentProfile().getServiceManager()
					.getWeatherAssistantService();
		} catch (Throwable ex) {
			Logger3.s(TAG, "WeatherAssistantService.getService", ex);

			return null;
		}
	}

	public WeatherAssistantService(long nativeHandle) {
		// Check.checkTrue is given the condition nativeHandle != 0 before the handle is stored.
		Check.checkTrue(nativeHandle != 0, "");
		mNativeHandle = nativeHandle;
	}

	@Override
	public void finalize() {
		mNativeHandle = 0;
	}

	public void FetchRecommondItems(double getlatitude, double getlongitude,
			String refer, ICommonResultDataISBsCallback callback) {
		// The caller's callback goes directly to native code, so the shape of the result is set by
		// ICommonResultDataISBsCallback rather than by this class.
		nativeFetchRecommondedItems(mNativeHandle, getlatitude, getlongitude,
				refer, callback);
	}

	public void FetchSetting(ICommonResultDataISBsCallback callback) {
		nativeFetchSetting(mNativeHandle, callback);
	}

	public void SetSetting(
			com.tencent.wework.foundation.model.pb.Weather.SetWeatherPushVidSettingReq vid_setting,
			ICommonResultDataISBsCallback callback) {
		// A null request returns silently, so the callback is never invoked and no result ever
		// arrives.
		if (vid_setting == null) {
			return;
		}

		byte[] data = MessageNano.toByteArray(vid_setting);
		nativeSetSetting(mNativeHandle, data, callback);
	}

	public void FetchPresetSetting(ICommonResultDataCallback2 callback) {
		nativeFetchPresetSetting(mNativeHandle, callback);
	}

	public void fetchWeatherCardMainTextInfo(
			com.tencent.wework.foundation.model.pb.Weather.WeatherInfoReq weather_info,
			ICommonThreeStringCallback weather_info_callback) {
		// The request is serialized up front, and only the bytes cross into native code.
		byte[] data = MessageNano.toByteArray(weather_info);
		nativeFetchWeatherCardMainTextInfo(mNativeHandle, data,
				weather_info_callback);
	}

	public void getCacheWeatherCardInfo(byte[] weather_card_info,
			ICommonResultDataISBsCallback callback) {

		// weather_card_info is passed through as raw bytes, so the caller must supply data already
		// encoded in whatever form the native side expects.
		nativeGetCacheWeatherCardInfo(mNativeHandle, weather_card_info,
				callback);
	}

	public void getWeatherCardInfo(byte[] tag_list,
			ICommonResultDataISBsCallback callback) {

		nativeGetWeatherCardInfo(mNativeHandle, tag_list, callback);
	}

	public void FetchPathDetail(
			com.tencent.wework.foundation.model.pb.Weather.GetWeatherPathNewReq req) {
		// No callback is taken, so the only visible effect of this call is the native request
		// itself. A null request is ignored.
		if (req == null)
			return;

		byte[] data = com.google.protobuf.nano.MessageNano.toByteArray(req);

		nativeFetchPathDetail(mNativeHandle, data);
	}

	public void fetchFullTransitRoute(long start_Gcj, long start_Wgs,
			long dest_Gcj, long dest_Wgs, int route_strategy_type,
			int max_route_cnt, ICommonResultDataISBsCallback callback) {
		// All four long values and both ints go through unchanged, so no coordinate conversion or
		// range check happens in Java.
		nativeFetchFullTransitRoute(mNativeHandle, start_Gcj, start_Wgs,
				dest_Gcj, dest_Wgs, route_strategy_type, max_route_cnt,
				callback);
	}

	public void FetchBusRealTime(
			com.tencent.wework.foundation.model.pb.Weather.BusRealTimeReq req,
			ICommonResultDataISBsCallback callback) {
		nativeFetchBusRealTime(mNativeHandle, MessageNano.toByteArray(req),
				callback);
	}

	public com.tencent.wework.foundation.model.pb.Weather.GetWeatherPathRsp buildTransitBusRouteLocalTag(
			com.tencent.wework.foundation.model.pb.Weather.GetWeatherPathRsp.BusRsp.Bus[] bus_list,
			int from_local_gcj_lat) {
		com.tencent.wework.foundation.model.pb.Weather.GetWeatherPathRsp rsp = null;
		// A null or empty list returns null without a native call. Otherwise each Bus is
		// serialized into its own row of a jagged array, so three buses produce a byte[3][] with
		// three independent encodings.
		if (null != bus_list && bus_list.length > 0) {
			byte[][] bus_byte_array = new byte[bus_list.length][];
			for (int i = 0; i < bus_list.length; i++) {
				bus_byte_array[i] = MessageNano.toByteArray(bus_list[i]);
			}

			byte[] rsp_byte = nativeBuildTransitBusRouteLocalTag(mNativeHandle,
					bus_byte_array, from_local_gcj_lat);

			// A reply that fails to parse is logged with its message, and the method returns null
			// just as it does for an empty input.
			try {
				rsp = com.tencent.wework.foundation.model.pb.Weather.GetWeatherPathRsp
						.parseFrom(rsp_byte);
			} catch (Exception e) {
				Logger3.m(TAG, "buildTransitBusRouteLocalTag", e.getMessage());
			}
		}

		return rsp;
	}

	public Weather.WeatherTransitRouteSummaryMeseage parseTransitBusInfoToSummary(
			com.tencent.wework.foundation.model.pb.Weather.GetWeatherPathRsp.BusRsp.Bus bus_path) {
		com.tencent.wework.foundation.model.pb.Weather.WeatherTransitRouteSummaryMeseage summary = null;
		// A null path returns null before anything is serialized or sent to native code.
		if (null == bus_path) {
			return null;
		}

		byte[] bus_path_bytes = MessageNano.toByteArray(bus_path);
		byte[] summary_message = nativeParseTransitBusInfoToSummary(
				mNativeHandle, bus_path_bytes);

		// Parsing exceptions are logged and swallowed, so a null return can mean either no input
		// or an unreadable native reply.
		try {
			summary = com.tencent.wework.foundation.model.pb.Weather.WeatherTransitRouteSummaryMeseage
					.parseFrom(summary_message);
		} catch (Exception e) {
			Logger3.m(TAG, e.getMessage());
		}

		return summary;
	}

	public com.tencent.wework.foundation.model.pb.Weather.WeatherPushSetting GetCacheSetting() {
		// Reads the cached push setting synchronously. Any Exception from parsing the native bytes
		// is logged and ends in a null return.
		try {
			return com.tencent.wework.foundation.model.pb.Weather.WeatherPushSetting
					.parseFrom(nativeGetCacheSetting(mNativeHandle));
		} catch (Exception e) {
			Logger3.m(TAG, e.getMessage());
		}

		return null;
	}

	public void setAndroidSelfPushLocationInfo(
			long uint64_select_push_vid,
			com.tencent.wework.foundation.model.pb.Weather.WeatherPushLocationInfo android_self_push_location_info) {
		// Only whether the location info is present is logged, not its contents.
		Logger3.h(TAG, "setAndroidSelfPushLocationInfo",
				android_self_push_location_info != null);
		if (null == android_self_push_location_info) {
			return;
		}

		// The selected vid and the serialized location info are stored natively together in one
		// call.
		nativeSetAndroidSelfPushLocationInfo(mNativeHandle,
				uint64_select_push_vid,
				MessageNano.toByteArray(android_self_push_location_info));
	}

	public void clearDidClickWeatherInMeTab() {
		// Clears the natively stored flag that didClickWeatherInMeTab sets. The two calls form a
		// pair on the same native state.
		nativeClearDidClickWeatherInMeTab(mNativeHandle);

		return;
	}

	public void didClickWeatherInMeTab() {
		nativeDidClickWeatherInMeTab(mNativeHandle);

		return;
	}

	public boolean showRedPointInMeTab() {
		return false;
	}

	public void clearDidClickWeatherCellInMeTab() {
		// Clears the cell-level flag set by didClickWeatherCellInMeTab, which is separate from the
		// tab-level flag above.
		nativeClearDidClickWeatherCellInMeTab(mNativeHandle);

		return;
	}

	public void didClickWeatherCellInMeTab() {
		nativeDidClickWeatherCellInMeTab(mNativeHandle);

		return;
	}

	public boolean showRedPointInMeTabCell() {
		// The flag is read from native state on every call, and nothing is cached in Java.
		return nativeShowRedPointInMeTabCell(mNativeHandle);
	}

	public void GetCacheTimeLitsCardInfo(ICommonResultDataISBsCallback callback) {

		// The result comes only through the callback, and the trailing return has no effect.
		nativeGetCacheTimeLitsCardInfo(mNativeHandle, callback);
		return;
	}

	public void GetWeatherCardMsg(ICommonResultDataISBsCallback callback) {
		nativeGetWeatherCardMsg(mNativeHandle, callback);
	}
	
	public int GetCardTypeRecvCount(int iCardType) {
		// The count for the given card type comes directly from native code, and no range check is
		// applied to iCardType here.
		return nativeGetCardTypeRecvCount(mNativeHandle, iCardType);
	}
	
	public WeatherCardMessage GetCardMessageModel() {
		// These model getters return objects constructed by native code. This class does not parse
		// them, wrap them or keep them.
		return nativeGetCardMessageModel(mNativeHandle);
	}
	
	public WeatherSetting GetWeatherSettingModel() {
		return nativeGetWeatherSettingModel(mNativeHandle);
	}
	
	public RoutePath GetRoutePathModel() {
		return nativeGetRoutePathModel(mNativeHandle);
	}

	private native void nativeFetchRecommondedItems(long nativeHandle,
			double getlatitude, double getlongitude, String refer,
			ICommonResultDataISBsCallback callback);

	private native void nativeFetchSetting(long nativeHandle,
			ICommonResultDataISBsCallback callback);

	private native void nativeSetSetting(long nativeHandle, byte[] data,
			ICommonResultDataISBsCallback callback);

	private native void nativeFetchPresetSetting(long nativeHandle,
			ICommonResultDataCallback2 callback);

	private native void nativeFetchWeatherCardMainTextInfo(long nativeHandle,
			byte[] format, ICommonThreeStringCallback weather_info_callback);

	private native void nativeGetCacheWeatherCardInfo(long nativeHandle,
			byte[] format, ICommonResultDataISBsCallback callback);

	private native void nativeGetWeatherCardInfo(long nativeHandle,
			byte[] format, ICommonResultDataISBsCallback callback);

	private native void nativeFetchPathDetail(long nativeHandle, byte[] data);

	private native void nativeFetchFullTransitRoute(long nativeHandle,
			long start_Gcj, long start_Wgs, long dest_Gcj, long dest_Wgs,
			int routeType, int maxCount, ICommonResultDataISBsCallback callback);

	private native void nativeFetchBusRealTime(long nativeHandle,
			byte[] byte_realtime_request, ICommonResultDataISBsCallback callback);

	/**
	 * This is a synchronous native call that returns serialized GetWeatherPathRsp bytes, one input
	 * row per Bus.
	 */
	private native byte[] nativeBuildTransitBusRouteLocalTag(
			long nativeHandle,
			byte[][] busAndRailPath,
			int from_gcj_lat);

	private native byte[] nativeParseTransitBusInfoToSummary(long nativeHandle,
			byte[] transit_bus_route_path);

	private native byte[] nativeGetCacheSetting(long nativeHandle);

	private native void nativeSetAndroidSelfPushLocationInfo(
			long nativeHandle,
			long selected_push_vid,
			byte[] android_self_push_location_info);

	private native boolean nativeShowRedPointInMeTab(long nativeHandle);

	private native void nativeClearDidClickWeatherInMeTab(long nativeHandle);

	private native void nativeDidClickWeatherInMeTab(long nativeHandle);

	private native boolean nativeShowRedPointInMeTabCell(long nativeHandle);

	private native void nativeClearDidClickWeatherCellInMeTab(long nativeHandle);

	private native void nativeDidClickWeatherCellInMeTab(long nativeHandle);

	private native void nativeGetCacheTimeLitsCardInfo(long nativeHandle,
			final ICommonResultDataISBsCallback callback);
	
	private native void nativeGetWeatherCardMsg(long nativeHandle, final ICommonResultDataISBsCallback callback);
	
	private native WeatherCardMessage nativeGetCardMessageModel(long nativeHandle);
	
	private native RoutePath nativeGetRoutePathModel(long nativeHandle);
	
	private native int nativeGetCardTypeRecvCount(long nativeHandle, int iCardType);
	
	private native WeatherSetting nativeGetWeatherSettingModel(long nativeHandle);

}
