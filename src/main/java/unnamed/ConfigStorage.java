/*
 * Persists monitoring configuration state in a multi-process SharedPreferences file: the config
 * JSON, its latest MD5 string, the last user id, the next-config value and the last load time.
 * Every write goes through commit(), so it is synchronous, and every getter reads the preferences
 * again on each call. The public fields keep some values in memory and act as defaults or floors
 * when preferences are unavailable or hold older values. Each method tolerates a null preferences
 * object by skipping the write or falling back to memory.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.annotation.RestrictTo;

import com.tencent.bugly.common.sp.SharedPreferencesProvider;
import com.tencent.bugly.common.utils.ContextUtil;
import com.tencent.rmonitor.common.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ConfigStorage implements ConfigStore {

    /**
     * In-memory copy of the last markConfigLoaded time; getLastLoadConfigTime never returns less
     * than this.
     */
    public long lastLoadTime = 0;
    public long nextConfigTime = 0;
    public String lastUserId = "";

    @Override
    public boolean saveConfig(JSONObject json) {
        // A null json and a null toString both end in the failure branch below, so callers get
        // false instead of an exception.
        String content = json != null ? json.toString() : null;
        if (content == null) {
            Logger.f.i("RMonitor_config", "saveConfig fail for content is null.");
            return false;
        }
        SharedPreferences.Editor editor = getEditor();
        if (editor == null) {
            Logger.f.i("RMonitor_config", "saveConfig fail for editor is null.");
            return false;
        }
        // Same key that readConfig parses back into a JSONObject.
        editor.putString("rmonitor_config_data", content);
        editor.commit();
        Logger.f.i("RMonitor_config", "saveConfig in " + System.currentTimeMillis());
        return true;
    }

    @Override
    public void saveLatestMd5(String md5) {
        String str;
        // A null MD5 is stored as an empty string, matching getLatestMd5, which also maps a
        // missing value to empty.
        if (md5 == null) {
            str = "";
        } else {
            str = md5;
        }
        SharedPreferences editor = getPreferences();
        if (editor != null) {
            editor.edit().putString("config_latest_md5_code", str).commit();
        }
    }

    @Override
    public void saveLastUserId(String userId) {
        // Memory is updated even when preferences are unavailable, so getLastUserId can still fall
        // back to it.
        this.lastUserId = userId;
        SharedPreferences editor = getPreferences();
        if (editor != null) {
            editor.edit().putString("config_last_user_id", userId).commit();
        }
        Logger.f.i("RMonitor_config", "save last user id [" + userId + "]");
    }

    @Override
    public long getLastLoadConfigTime() {
        long result = this.lastLoadTime;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            result = preferences.getLong("config_latest_update_time", result);
        }
        // Takes the larger of stored and memory time: stored 100 with memory 200 returns 200; with
        // no stored key the memory value is the default.
        if (result < this.lastLoadTime) {
            result = this.lastLoadTime;
        }
        Logger.f.d("RMonitor_config", "getLastLoadConfigTime, latestUpdateTime: " + result + ", lastLoadConfigTime: " + this.lastLoadTime);
        return result;
    }

    @Override
    public String getLastUserId() {
        String local = this.lastUserId;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            // Unlike the load time, a stored id wins over the memory copy even when they differ.
            local = preferences.getString("config_last_user_id", local);
        }
        Logger.f.i("RMonitor_config", "get last user id [" + local + "]");
        return local;
    }

    @Override
    public void setNextConfigTime(long nextConfigTime) {
        // Values outside 0 to 604800000 inclusive are dropped without a log, leaving both the
        // field and the stored value unchanged; -1 or 604800001 change nothing.
        if (nextConfigTime >= 0 && nextConfigTime <= 604800000) {
            this.nextConfigTime = nextConfigTime;
            SharedPreferences preferences = getPreferences();
            if (preferences != null) {
                preferences.edit().putLong("config_next_time", nextConfigTime).commit();
            }
        }
    }

    @Override
    public long getNextConfigTime() {
        long local = this.nextConfigTime;
        SharedPreferences preferences = getPreferences();
        return preferences != null ? preferences.getLong("config_next_time", local) : local;
    }

    @Override
    public String getLatestMd5() {
        String md5 = null;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            md5 = preferences.getString("config_latest_md5_code", null);
        }
        return md5 == null ? "" : md5;
    }

    @Override
    public JSONObject readConfig() {
        SharedPreferences preferences = getPreferences();
        String content = null;
        if (preferences != null) {
            content = preferences.getString("rmonitor_config_data", null);
        }
        if (content == null) {
            return null;
        }
        try {
            // Malformed stored text is logged and reported as null, the same result as no stored
            // config.
            return new JSONObject(content);
        } catch (JSONException e) {
            Logger.f.e("RMonitor_config", "readConfig, content: " + content, e.getMessage());
            return null;
        }
    }

    @Override
    public void markConfigLoaded() {
        // The timestamp is set before the write, so memory holds it even if the editor is null.
        this.lastLoadTime = System.currentTimeMillis();
        SharedPreferences.Editor preferences = getEditor();
        if (preferences != null) {
            preferences.putLong("config_latest_update_time", this.lastLoadTime);
            preferences.commit();
        }
        Logger.f.i("RMonitor_config", "markLoadConfig in " + this.lastLoadTime);
    }

    /**
     * Every accessor calls this anew; a null result from the provider makes callers skip their
     * read or write.
     */
    public final SharedPreferences getPreferences() {
        return SharedPreferencesProvider.getInstance().getMultiProcessSP(ContextUtil.getGlobalContext());
    }

    public final SharedPreferences.Editor getEditor() {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            return preferences.edit();
        }
        return null;
    }
}
