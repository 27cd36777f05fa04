/*
 * Wires implementations into static setters and registries across modules, one call after another,
 * ending with ApiRegistry.registerHandlers. Most setters receive a freshly created object. Two
 * constructors run without their result being kept, so anything they register comes from their own
 * code.
 */
package unnamed

import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.CommonShowHeadActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.views.FriendsAvatarInfo
import com.tencent.wework.contact.views.ContactSummaryView
import com.tencent.wework.customerservice.views.CustomerServiceCreateGroupSendMsgView
import com.tencent.wework.login.util.LoginModeUtil
import com.tencent.wework.msg.views.ConversationMemberInfoView
import com.tencent.weworklocal.foundation.utils.WeworkServiceInjectObeject
import com.tencent.weworklocal.voip.api.IVoipLocal

/**
 * 所有外部注入实现
 *
 */
object ServiceInjector {

    fun registerInjectors() {

        CustomerServiceCreateGroupSendMsgView.setViewInjector(AttachmentHelper())

        // The new object is discarded, so only its constructor has an effect here.
        PhotoViewFactoryImpl()

        TempImageManager.setPathProvider(TempImagePathProvider2())

        // This and the next line each create a separate UserAbstractCacheHandler, so the two
        // receivers share no instance.
        GlideImageLoader.setHeaderProvider(UserAbstractCacheHandler())

        CalendarService2.setUserCacheHandler(UserAbstractCacheHandler())

        ImageLoader2.InstanceHolder.setInstance(AvatarUploader.getInstance())

        ContactSummaryView.setContactSummaryViewInjector(PhotoImageViewConfigurator())

        ImageLoader3.setImageLoader(ImageLoaderImpl())

        FriendsAvatarInfo.setFriendsAvatarInfo(TitleTextSizeProvider())

        MessageManager.getInstance().injectMsgUI()

        WeworkServiceInjectObeject.setISettingInjector(MeetingSettingInjector())

        WaterMaskUtil.setAttrProvider(WaterMaskAttrProvider())

        MK.service(IVoipLocal::class.java).registerVoipInjectInterface()

        // The WaterMaskAttrProvider passed here is a different instance from the one given to
        // WaterMaskUtil above.
        SharedPreferenceUtil.saveCurrentUser(WaterMaskAttrProvider())

        // Seven receivers from here on get an EnterpriseServiceImpl, each one a new instance of
        // its own.
        CommonShowHeadActivity.setEnterpriseInjector(EnterpriseServiceImpl())

        WaterMaskUtil.setEnterpriseInjector(EnterpriseServiceImpl())

        EnterpriseInjectorHolder.setEnterpriseInjector(EnterpriseServiceImpl())

        ConversationMemberInfoView.setEnterpriseInjector(EnterpriseServiceImpl())

        LoginModeUtil.setLoginListener(EnterpriseServiceImpl())

        SuperActivity.setEnterpriseInjector(EnterpriseServiceImpl())

        EmojiManagerImpl.setCapabilities(EnterpriseServiceImpl())

        PhotoFactory()

        ApiRegistry.registerHandlers()
    }
}
