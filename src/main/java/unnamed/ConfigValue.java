/*
 * Holds one typed setting kept as text under "file_config_" plus its key. getValue reads and
 * parses that text once and caches it. save writes the value's toString text under the same name
 * and updates the cache only if the write succeeds.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.FileUtil;

import java.util.LinkedHashMap;

public class ConfigValue<T> extends BaseConfig<T> {
    public final String key;

    static {
        new LinkedHashMap<>();
    }

    public ConfigValue(String key, @NonNull T defaultValue) {
        super(defaultValue);
        this.key = key;
    }

    @Override
    @Nullable
    public T getValue() {
        try {
            if (cachedValue == null)
                cachedValue = parse(FileUtil.readPrivateFileText("file_config_" + key));
        } catch (Exception ex) {
            // A read or parse failure returns null and leaves the cache unset, so the next call
            // tries again.
            return null;
        }

        return cachedValue;
    }

    public boolean save(T value) {
        try {
            FileUtil.writePhoneText("file_config_" + key, value.toString());
        } catch (Exception e) {
            return false;
        }
        cachedValue = value;
        return true;
    }
}
