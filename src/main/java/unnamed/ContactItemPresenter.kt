/*
 * Binds a contact list row to a user id. Assigning vid asks the user manager for that user and,
 * when the callback arrives, fills the row's title and photo only if the row still holds that id.
 */
package unnamed

import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ContactItemPresenter(val contactView: ContactListItemView) : ViewCacheHolder(contactView) {
    /**
     * vid 变化后自动更新视图
     */
    var vid: Long by VidObserver(0L)

    /**
     * afterChange runs after every assignment, even when the new value equals the old one, so
     * reassigning the same vid fetches again; the initial 0L triggers no fetch.
     */
    private inner class VidObserver(initial: Long) : ObservableProperty<Long>(initial) {
        override fun afterChange(property: KProperty<*>, oldValue: Long, newValue: Long) {
            val vid = newValue
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                vid,
                4,
                0L,
                object : IGetUserCallback {
                    override fun onResult(ret: Int, user: User) {
                        // Drops stale replies: if vid was reassigned while this request was
                        // pending, the row now shows another user and this result is ignored.
                        if (this@ContactItemPresenter.vid != user.remoteId) return
                        contactView.setTitle(user.displayName)
                        contactView.setPhotoImage(user.headUrl, PhotoImageView.DEFAULT_SIZE)
                    }
                }
            )
        }
    }
}
