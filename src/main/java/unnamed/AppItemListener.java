/*
 * Callback that receives the AppItemData of a selected app item.
 */
package unnamed;

import com.tencent.wework.setting.api.AppItemData;

public interface AppItemListener {
    public abstract void onAppItemSelected(AppItemData appItemData);
}
