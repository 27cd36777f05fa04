/*
 * A list cell that shows one permission's name, description and state text, drawn with an 8 dp
 * background decoration. Tapping it opens the system app-details settings screen for this app.
 * createViewHolder inflates the layout, and each bind fills the three text views from the cell's
 * data.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.ConfigurableTextView

class AppSettingsItem(state: PermissionState) : BaseCell<PermissionState>(state) {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(R.layout.app_settings_item, parent)
    }

    override fun getDecoration(): ItemDecorationCallback {
        return DividerItemDecoration3.createBackground(8.dpToPx())
    }

    fun openAppSettings(view: View) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The "package" URI with this app's package name makes the settings screen open on
            // this app's details page.
            data = Uri.fromParts("package", WwUtil.APPLICATION_CONTEXT.packageName, null)
        }
        WwUtil.startActivity(view.context, intent)
    }

    override fun onBindViewHolder(holder: ViewCacheHolder) {
        val permissionName = holder.itemView.findViewById<ConfigurableTextView>(R.id.titleTxt)
        permissionName.text = data.permissionName

        val desc = holder.itemView.findViewById<ConfigurableTextView>(R.id.descTxt)
        desc.text = data.desc

        val state = holder.itemView.findViewById<ConfigurableTextView>(R.id.stateTxt)
        state.text = data.state

        // The listener is set again on every bind, so a recycled view gets a fresh one that
        // replaces the earlier listener.
        holder.itemView.setOnClickListener {
            openAppSettings(it)
        }
    }
}
