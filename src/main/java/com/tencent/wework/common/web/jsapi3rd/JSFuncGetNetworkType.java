/*
 * Implements the getNetworkType JS API by sorting the connection into none, 2g, 3g, 4g, wifi or
 * unkown and replying with a wifi or wwan status. When watching is requested, a receiver is
 * registered on the application context for wifi and connectivity broadcasts. It sends
 * onNetworkStatusChange to the page only when the type differs from the cached networkType, and it
 * is unregistered when the webview's lifecycle binder releases it. The networkType field is the
 * cache shared by the constructor, the receiver and run.
 */
package com.tencent.wework.common.web.jsapi3rd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityHost;
import unnamed.JsApiBase;
import unnamed.LifecycleBinder;
import unnamed.Logger7;
import unnamed.StringUtil;

public class JSFuncGetNetworkType extends JsApiBase
{
    /**
     * Starts as "none" and is overwritten by the constructor when watching, by each run and by
     * each receiver change.
     */
    public String networkType = "none";

    public JSFuncGetNetworkType(ActivityHost activityHost, boolean watchNetworkType)
    {
        super(activityHost, "getNetworkType");

        // Watching requires activityHost to be a JsWebHandler, because of the cast when binding
        // the lifecycle.
        if (watchNetworkType)
        {
            final String EVENT_ON_NETWORK_STATUS_CHANGE = "onNetworkStatusChange";
            IntentFilter connectChange = new IntentFilter();
            connectChange.addAction("android.net.wifi.STATE_CHANGE");
            connectChange.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            connectChange.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            connectChange.setPriority(Integer.MAX_VALUE);


            // Seeds the cache so the first broadcast only sends an event if the type really
            // changed.
            networkType = detectNetworkType();
            final BroadcastReceiver receiver =
                    new BroadcastReceiver()
                    {
                        @Override
                        public void onReceive(Context arg0, Intent arg1)
                        {
                            String type = queryNetworkType(JSFuncGetNetworkType.this);
                            // Several of the registered actions can fire for one change; an
                            // unchanged type sends no event.
                            if (TextUtils.equals(type, getCachedNetworkType(JSFuncGetNetworkType.this)))
                            {
                                return;
                            }

                            setCachedNetworkType(JSFuncGetNetworkType.this, type);

                            HashMap<String, Object> callbackParams = new HashMap<>();
                            // If a query throws, the partly filled map is still sent.
                            try
                            {
                                callbackParams.put("isConnected", NetworkUtil.isNetworkConnected());
                                // The type is queried again instead of reusing type, so it can
                                // differ if the network changed in between.
                                callbackParams.put("networkType", queryNetworkType(JSFuncGetNetworkType.this));
                            }
                            catch (Exception ignored)
                            {
                            }

                            Logger7.debug("JSFuncGetNetworkType", "network change", callbackParams.toString());

                            api.sendJsEvent(EVENT_ON_NETWORK_STATUS_CHANGE, callbackParams);
                        }
                    };

            // Registered on the application context, so it has to be removed explicitly in
            // onRelease.
            WwUtil.appContext.registerReceiver(receiver, connectChange);

            LifecycleBinder.bind(((JsWebHandler)activityHost).getWebview(), new LifecycleBinder()
            {
                @Override
                public void onResume()
                {
                    // do nothing
                }

                @Override
                public void onRelease()
                {
                    // Unregistering here is the only point where the receiver is removed.
                    WwUtil.appContext.unregisterReceiver(receiver);
                }
            });
        }
    }

    public final String detectNetworkType()
    {
        // The first check that passes wins: connected on 4G but not 2G or 3G gives "4g", and
        // connected with no match gives "unkown".
        return !NetworkUtil.isNetworkConnected()
                ? "none"
                : NetworkUtil.is2G(WwUtil.appContext)
                ? "2g"
                : NetworkUtil.is3G(WwUtil.appContext)
                ? "3g"
                : NetworkUtil.is4G(WwUtil.appContext)
                ? "4g"
                : NetworkUtil.isWifi(WwUtil.appContext)
                ? "wifi"
                : "unkown";
    }

    @Override
    public void run(ActivityHost activityHost, String callbackId, Bundle bundle)
    {
        final long start = System.currentTimeMillis();
        networkType = detectNetworkType();
        // Comparing by identity works here because detectNetworkType returns the literal itself.
        if (networkType == "unkown")
        {
            // An unknown type fails with no data.
            activityHost.notifyJsMessageHandled(callbackId, "network_type:fail", null);
        }
        else
        {
            Map<String, Object> ret = new HashMap<>();
            ret.put("subtype", networkType);
            // Every type except "wifi" reports wwan; for example "3g" gives "network_type:wwan"
            // with subtype "3g", and "none" gives wwan with subtype "none".
            activityHost.notifyJsMessageHandled(callbackId, "network_type:" + (!StringUtil.isEqual(networkType, "wifi") ? "wwan" : "wifi"), ret);
        }

        report(configAppId, start,0);
    }


    /**
     * Static accessors used by the receiver to read the shared cache.
     */
    public static String getCachedNetworkType(JSFuncGetNetworkType handler)
    {
        return handler.networkType;
    }

    /**
     * Returns the value it stored.
     */
    public static String setCachedNetworkType(JSFuncGetNetworkType handler, String netType)
    {
        handler.networkType = netType;
        return netType;
    }

    /**
     * Runs a fresh detection; it does not read the cache.
     */
    public static String queryNetworkType(JSFuncGetNetworkType handler)
    {
        return handler.detectNetworkType();
    }
}
