/*
 * Hands out group avatar bitmaps that GroupAvatar builds from a group's member photo URLs, and
 * keeps pending GroupAvatar objects in a bounded queue matched by groupId and URL list.
 * getGroupAvatarBitmap returns a ready bitmap at once, or starts loading and returns null. The
 * ready callback then removes the finished entry, forwards the bitmap to the caller's listener and
 * releases the entry.
 */
package unnamed

import android.graphics.Bitmap
import com.tencent.wework.common.controller.GroupAvatar
import java.util.concurrent.LinkedBlockingQueue

object GroupAvatarCache {

    private val avatarSize = R.dimen.group_avatar_size
    /**
     * Holds at most 50 entries. add throws once the queue is full, which the size check before
     * each add avoids.
     */
    private val avatarQueue = LinkedBlockingQueue<GroupAvatar>(50)

    fun getAvatarSize() = avatarSize

    @JvmStatic
    fun getGroupAvatarBitmap(
        groupId:Long,
        photoImageUrlList: List<String>?,
        decroatorResid: Int,
        cacheMode: Boolean,
        decrateGray: Boolean,
        defaultPortraitResId: Int,
        size: Int,
        listener: OnImageReadyCallback?,
    ): Bitmap? {
        if(photoImageUrlList.isNullOrEmpty())
            return ResourceHelper.getBitmap(avatarSize)
        var groupAvatar: GroupAvatar? = null
        for (avatar in avatarQueue) {
            if(avatar.groupId == groupId){
                groupAvatar = avatar
                break
            }
        }
        // A queued entry is reused only when its URL list has the same contents as the requested
        // one. A missing entry or a changed list builds a new GroupAvatar, whose callback finds
        // its own entry again by groupId and URLs.
        var createAvatar = if (groupAvatar?.urls == photoImageUrlList) groupAvatar else {
            val portraitSize = defaultPortraitResId
            val readyCallback = object: OnImageReadyCallback {
                override fun onImageReady(groupId:Long,photoImageUrlList: List<String>,bitmap: Bitmap?) {
                    var remove: GroupAvatar? = null
                    for (avatar in avatarQueue) {
                        if(avatar.groupId == groupId && avatar.urls == photoImageUrlList){
                            remove = avatar
                            break
                        }
                    }
                    avatarQueue.remove(remove)
                    listener?.onImageReady(groupId,photoImageUrlList,bitmap)
                    if(remove!= null){
                        remove!!.release()
                    }
                }
            }
            GroupAvatar(groupId,photoImageUrlList, decroatorResid, cacheMode, decrateGray, portraitSize, size, readyCallback)
        }
        // Drops the group's stale entry when its URLs changed.
        if (createAvatar != groupAvatar && groupAvatar != null)
            avatarQueue.remove(groupAvatar)
        var bitmap: Bitmap? = null
        if (createAvatar!!.getBitmap() != null) {
            bitmap = createAvatar!!.getBitmap()
        } else if (avatarQueue.size < 50) {
            createAvatar!!.startLoading()
            avatarQueue.add(createAvatar)
        }
        return bitmap
    }

    internal fun containsAvatar(groupAvatar: GroupAvatar):Boolean{
        avatarQueue.forEach {
            if(it.groupId == groupAvatar.groupId && it.urls == groupAvatar.urls){
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun clearGroupAvatar(groupId:Long,photoImageUrlList: List<String>?){
        if(photoImageUrlList.isNullOrEmpty()){
            return
        }
        var groupAvatar: GroupAvatar? = null
        for (avatar in avatarQueue) {
            if(avatar.groupId == groupId && avatar.urls == photoImageUrlList){
                groupAvatar = avatar
                break
            }
        }
        // Only a group absent from the queue is purged, through a temporary GroupAvatar; an entry
        // that is still queued is left untouched.
        if(groupAvatar == null){
            GroupAvatar(groupId,photoImageUrlList).removeFromCache()
            Logger3.info("MultiPhotoImageEngineKt","clearGroupAvatar",groupId,photoImageUrlList.size)

        }
    }
}
