/*
 * Sends client network reports. reportClientInfoIfDue throttles itself to once every four hours
 * and runs an asynchronous request on a worker thread. A non-null result from that request is
 * stored in traceRoute and then sent by reportNetworkEnv, together with the Wi-Fi identifiers.
 */
package unnamed;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.model.pb.CustomMessage;
import com.tencent.wework.statistics.SS;

@Deprecated
public class LifecycleReportUtil {
	public static String traceRoute = "";
	/**
	 * Starts at 0, so the first due check goes ahead; it is set before the asynchronous work
	 * starts.
	 */
	public static long lastReportMillis = 0;

	public static String setTraceRoute(final String traceRoute) {
		LifecycleReportUtil.traceRoute = traceRoute;
		return traceRoute;
	}

	public static void reportNetworkEnv(final int scene) {
		final CustomMessage.ReportNetworkEnvReq req = new CustomMessage.ReportNetworkEnvReq();
		req.bssid = NetworkUtil.getBssid().getBytes();
		req.ssid = NetworkUtil.getWifiSsid().getBytes();

		if (null != traceRoute) {
			req.tracert = traceRoute.getBytes();
		}

		req.scene = scene;

		Logger3.logDetail("LifecycleReportUtil", "onTraceRoutResult doReportClientInfo", req.toString());
		Application.getInstance().reportReportNetworkStruct(MessageNano.toByteArray(req));
	}

	public static void reportClientInfoIfDue() {
		final long currentMs = System.currentTimeMillis();

		// Four hours is 14,400,000 ms; calls within that window return at once.
		if (currentMs - lastReportMillis < 4 * 3600 * 1000) {
			return;
		}

		lastReportMillis = currentMs;

		ThreadUtil.executor.execute(new Runnable() {

			@Override
			public void run() {

				try {
					final HttpRequester requester = new HttpRequester(WwUtil.appContext);
					// A non-null result is stored first, because reportNetworkEnv reads it from
					// the static field, and is then reported with scene 3.
					requester.send("tracert.example", 7, new ResponseCallback() {

						@Override
						public void onResponse(final int responseCode, final String traceRoute) {
							if (null != traceRoute) {
								setTraceRoute(traceRoute);

								reportNetworkEnv(3);
							}
						}
					});
				} catch (final Throwable e) {
					Logger3.logDetail("LifecycleReportUtil", "reportClientInfo ", e);
				}
			}
		});
	}

	public static void reportEnglishLanguageStats() {
		if (LocaleUtil2.isEnglish()) {
			SS.report(78503058, "multi_language_english_vid", 1);
			SS.reportWithValue(78503058, "multi_language_english_corpid", 1, String.valueOf(AccountProvider.getAccount().getCorpId()));
		}
	}

}
