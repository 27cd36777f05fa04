/*
 * Renders one notification receiver into a recycled ContactListItemView. Type 1 shows a single
 * user with an avatar and a company subtitle, and type 2 shows a group with a composite avatar and
 * its name. Company names and group photos may arrive later, so the bound receiver is stored in
 * the view's tag. Each late callback compares the tag with what it captured before it touches the
 * view. Any other type only sets the tag and dividers, leaving earlier content in place.
 */
package com.tencent.wework.edutrain.notification.cell

import android.graphics.Bitmap
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.edutrain.notification.model.NotificationReceiver
import unnamed.BaseCell
import unnamed.Callbacks
import unnamed.ColorResources
import unnamed.ConversationItem2
import unnamed.DrawableResources
import unnamed.EnterpriseMgrProvider
import unnamed.MultiPhotoImageEngine
import unnamed.StringResources
import unnamed.ViewCacheHolder

class NotificationSendRecordDetailContactCell(data:NotificationReceiver) :BaseCell<NotificationReceiver>(data){

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val contractListItemView = ContactListItemView(parent.context)
        return ViewCacheHolder(contractListItemView)
    }

    /**
     * Group conversations with no title show the localized untitled-group label instead of an
     * empty name.
     */
    fun getDisplayTitle(conversation: ConversationItem2): String{
        if(conversation.isUntitled()){
            return WwUtil.getString(StringResources.untitled_group)
        }
        return conversation.getName()
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val view = viewHolder.itemView as ContactListItemView
        // The view's tag is the receiver it was last bound to.
        view.tag = data
        view.setBottomDividerVisible(false)
        view.setTopDividerVisible(true)
        view.setDividerLeftMargin(WwUtil.dip2px(16f))

        // 1: user receiver
        if(data.notificationType==1){
            //user
            view.setPhotoImage(data.user.headUrl, DrawableResources.default_avatar)
            val suffixColorResId = if(data.user.isWeixinXidUser){
                ColorResources.weixin_user_suffix
            }else{
                ColorResources.corp_user_suffix
            }
            // Builds the title with a company subtitle: a name X becomes the corp_name_prefix
            // string followed by X, while null or empty gives an empty subtitle.
            val doTitleSettingFunction = fun (subTitle:String?){
                var subTitle = subTitle
                if(!subTitle.isNullOrEmpty()){
                    subTitle = WwUtil.getString(StringResources.corp_name_prefix) + subTitle!!
                }else{
                    subTitle = ""
                }
                view.setTitle(NotificationReceiver.getDisplayTitle(data.user), subTitle , suffixColorResId)
            }
            var corpName: String? = ""
            if(data.user.isWeixinXidUser){
                corpName = WwUtil.getString(StringResources.weixin_corp_name)
            }else{
                val corpName1 = data.user.corpName
                if (corpName1.isNotEmpty()) {
                    corpName = data.user.corpName
                } else {
                    //异步获取企业名称
                    corpName = EnterpriseMgrProvider.get().getCorpName(data.user.corpId,object: Callbacks.CommonCallback{
                        override fun commonCallback(result: Int, regionId: Int, errCode: Int, errMsg: String?, cbContext: Any?) {
                            // Skips the update if the view was rebound to another receiver while
                            // the name was loading.
                            if (view.tag !== data) return
                            doTitleSettingFunction.invoke(EnterpriseMgrProvider.get().getCorpName(data.user.corpId))
                        }
                    })
                }
            }
            // Runs for every user receiver, so the title appears at once, before any late name
            // arrives.
            doTitleSettingFunction.invoke(corpName)
            view.setSubTitle("")
            view.setRightDesc("",null,WwUtil.dip2px(3f))
            view.setRightIndicatorIcon(0)
        }else if(data.notificationType==2){
            //group
            MultiPhotoImageEngine.getInstance().load(data.conversation.getAvatarUrls(), PhotoLoadCallback(view))
            view.setTitle(getDisplayTitle(data.conversation))
            view.setSubTitle("")
            view.setRightIndicatorIcon(0)
        }
    }

    fun setShowDivider(showDivider: Boolean) {

    }

    fun setSelectMode(isSelectMode: Boolean) {

    }

    class PhotoLoadCallback(private val view:ContactListItemView): MultiPhotoImageEngine.LoadCallback {
        /**
         * The receiver the view was bound to when the load started.
         */
        private val boundTo = view.tag
        override fun onLoaded(id: Long, bitmap: Bitmap?) {
            if (view.tag !== boundTo) return
            // Resets the photo to the default avatar before applying the bitmap, which may be
            // null.
            view.setPhotoImage("", DrawableResources.default_avatar);
            view.setPhotoImageBitmap(bitmap);
        }
    }
}
