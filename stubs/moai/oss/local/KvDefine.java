// Stand-in for the maker's report library (moai.oss), which no registry serves; a report service is not rebuilt:
// the counted items, each with its stat key and item name; a report is written to the system log under the tag
// "kv", as the line statKey,itemName,values. The keys are plain distinct values: the code implies none.
package moai.oss.local;

import android.util.Log;

public enum KvDefine {
    ADDRESS_BOOK_MANAGE_CLICK(2001, "address_book_manage_click"),
    CLOSE_APP_REMIND_SWITCH(2002, "close_app_remind_switch"),
    CLOSE_COMMON_APP_SWITCH(2003, "close_common_app_switch"),
    COMMON_APP_TOTAL(2004, "common_app_total"),
    DB_ERROR(2005, "db_error"),
    DNS_RESOLVE_COST_BETWEEN_0_AND_500MS(2006, "dns_resolve_cost_between_0_and_500ms"),
    DNS_RESOLVE_COST_BETWEEN_500MS_AND_1S(2007, "dns_resolve_cost_between_500ms_and_1s"),
    DNS_RESOLVE_COST_BETWEEN_1s_AND_3S(2008, "dns_resolve_cost_between_1s_and_3s"),
    DNS_RESOLVE_COST_BETWEEN_LONGER_THAN_3S(2009, "dns_resolve_cost_longer_than_3s"),
    DOWNLOAD_PUBLIC_VERSION(2010, "download_public_version"),
    EDITE_MEMBER_INFORMATION_CLICK(2011, "edite_member_information_click"),
    HTTP_DNS_RESOLVE_CNT(2012, "http_dns_resolve_cnt"),
    NEW_SESSION_MODE(2013, "new_session_mode"),
    NOT_USE_WAL_OPEN_PAGE_COST(2014, "not_use_wal_open_page_cost"),
    OFFICIAL_WEBSITE_REGISTRATION(2015, "official_website_registration"),
    OPEN_APP_REMIND_SWITCH(2016, "open_app_remind_switch"),
    OPEN_COMMON_APP_SWITCH(2017, "open_common_app_switch"),
    USE_WAL_OPEN_PAGE_COST(2018, "use_wal_open_page_cost"),
    WORK_TAB_CLICK(2019, "work_tab_click");

    public final int mStatKey;
    public final String mItemName;

    KvDefine(int statKey, String itemName) {
        this.mStatKey = statKey;
        this.mItemName = itemName;
    }

    public void report() {
        report(new double[]{1});
    }

    public void report(double[] values) {
        StringBuilder sb = new StringBuilder();
        sb.append(mStatKey).append(',').append(mItemName);
        for (double v : values) {
            sb.append(',').append(v);
        }
        Log.i("kv", sb.toString());
    }
}
