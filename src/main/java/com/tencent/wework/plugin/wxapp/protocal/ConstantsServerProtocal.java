/*
 * Holds one static lookup table from server request URI paths to integer function ids, filled once
 * by a static initializer when the class loads. Lookups go through an anonymous HashMap subclass
 * whose get logs an error for an unknown path and then still returns null.
 */
package com.tencent.wework.plugin.wxapp.protocal;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger3;

public class ConstantsServerProtocal {

    /**
     * Anonymous HashMap subclass so that lookups by get are checked; only get is overridden here,
     * so the logging applies to get calls alone.
     */
    public static final Map<String, Integer> FUNC_ID_MAP = new HashMap<String, Integer>() {
        @Override
        public Integer get(Object key) {
            // A null result means the key was never put; a caller assigning it to an int would get
            // a NullPointerException from unboxing, so this log line is the only hint of which
            // path was missing.
            Integer result = super.get(key);
            if (result == null) {
                Logger3.error("ConstantsServerProtocal", "sFuncIdMap mapping invalid funcid, not found uri=", key);
            }
            return result;
        }
    };

    static {
        // Keys are exact path strings, so a path with a trailing slash or different letter case
        // misses and reaches the error log in get.
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaattr/wxaattrsync", 1151);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaattr/launchwxaapp", 1122);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/getwxacdndownloadurl", 1139);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/batchgetwxadownloadurl", 1713);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/js-login", 1029);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/js-login-confirm", 1117);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/js-authorize", 1157);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/js-authorize-confirm", 1158);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/js-operatewxdata", 1133);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/js-refreshsession", 1196);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp_getauthinfo", 1115);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp_modauth", 1188);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxausrevent/getappconfig", 1138);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/verifyplugin", 1714);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxabusiness/reportwxaappexpose", 1345);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxabusiness/getremotedebugticket", 1862);

        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/autofill/deleteinfo", 1194);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/autofill/getinfo", 1191);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/autofill/saveinfo", 1180);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/autofill/authinfo", 1183);

        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/customphone/updateuserphone", 2932);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/customphone/sendverifycode", 2695);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/sendverifycode", 1024);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/customphone/checkverifycode", 2775);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/checkverifycode", 1010);
        FUNC_ID_MAP.put("/cgi-bin/mmbiz-bin/wxaapp/customphone/getallphone", 2536);
    }
}
