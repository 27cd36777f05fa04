/*
 * ViewModel factory that builds ProfileViewModel and its subclasses with the stored Context and
 * leaves every other class to the default no-argument creation.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tencent.qqmail.profile.viewmodel.ProfileViewModel

class ProfileViewModelFactory(@JvmField val context: Context)
    : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (ProfileViewModel::class.java.isAssignableFrom(modelClass)) {
            // Reflection requires the class to declare a public constructor taking exactly one
            // Context; otherwise getConstructor throws NoSuchMethodException.
            modelClass.getConstructor(Context::class.java).newInstance(context)
        } else super.create(modelClass)
}
