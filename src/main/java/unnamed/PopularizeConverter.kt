/*
 * Builds local Popularize records and their sub items from server config objects. Each nullable
 * server field shown becomes a zero, false or empty-string default. Ids are then derived, and
 * user-side state such as move, the open flag and the render, click and cancel flags is copied
 * from records PopularizeManager already holds, so a re-sync keeps it. Sub items of the record and
 * of its app config go through one shared conversion, which also starts a thumbnail download when
 * an image is not cached yet.
 */
package unnamed

import com.tencent.qqmail.popularize.PopularizeManager
import com.tencent.qqmail.popularize.PopularizeThumbManager
import com.tencent.qqmail.popularize.model.Popularize
import com.tencent.qqmail.popularize.model.PopularizeAppConfig
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkUtils
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.PopularizeConfig
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.PopularizeSubItem

fun convertToPopularize(source: PopularizeConfig): Popularize {
    val popularize = Popularize().apply {
        serverId = source.svr_id ?: 0
        reportId = source.report_id ?: 0
        type = source.type ?: 0
        page = source.page ?: 0
        bannerPosition = source.banner_position ?: 0
        bannerHeight = source.banner_height ?: 0.0
        showType = source.show_type ?: 0
        action = source.action ?: 0
        imageUrl = source.image_url ?: ""
        imageMd5 = source.image_md5 ?: ""
        openUrl = source.open_url ?: ""
        startTime = source.start_time ?: 0.0
        endTime = source.end_time ?: 0.0
        duration = source.duration ?: 0.0
        subject = source.subject ?: ""
        abstracts = source.abstracts ?: ""
        content = source.content ?: ""
        subInformation = source.sub_information ?: ""
        subImageUrl = source.sub_image_url ?: ""
        subImageMd5 = source.sub_image_md5 ?: ""
        needQQAccount = source.need_qq_account ?: false
        // The id is built from serverId, page and type, so those must be assigned above; it keys
        // the second lookup below and becomes each sub item's popularizeId.
        id = Popularize.generateId(serverId, page, type)
        popularizeAppName = source.popularize_app_name ?: ""
        appInstallAction = source.app_install_action ?: 0
        weight = source.weight ?: 0
        condition = source.condition ?: 0
        resourceType = source.resource_type ?: 0
        commercialFromEmail = source.from_email ?: ""
        commercialFromNick = source.from_nick ?: ""
        commercialConfigHead = source.config_head ?: false
        commercialConfigTool = source.config_tool ?: false
        commercialConfigList = source.config_list ?: false
        commercialConfigMark = source.config_mark ?: false
        sessionType = source.session_type ?: 0
        relatedId = source.related_id ?: 0
        needWifi = source.need_wifi ?: false
        adXml = source.adxml ?: ""
        sub_fromnick = source.sub_from_nick ?: ""
        sub_subject = source.sub_subject ?: ""
        sub_abstracts = source.sub_abstracts ?: ""
        avatar_url = source.avatar_url ?: ""
        avatar_url_md5 = source.avatar_md5 ?: ""
        stop = source.is_stop ?: false
        // A negative or missing id is clamped to 0; e.g. a turn_id of -3 gives 0.
        turnId = Math.max(0, source.turn_id ?: 0)
        productId = Math.max(0, source.product_id ?: 0)
        appType = source.popularize_app_type?.toInt() ?: 0
        amsType = source.ams_type ?: 0
        amsNextSyncpara = source.ams_next_syncpara ?: ""
        amsPopularizeAppPackage = source.popularize_app_package ?: ""
        amsNegativeFeedbackUrl = source.negative_feedback_url ?: ""
        amsPopularizeInvokeUrl = source.popularize_invoke_url ?: ""
        amsexposureUrl = source.exposure_url ?: ""
        amsProductId = source.ams_product_id ?: ""
        amsEffectUrl = source.effect_url ?: ""

        // Matching by server id keeps move and the open flag; a record seen for the first time
        // starts with move 0 and open set.
        val existPopularize = PopularizeManager.sharedInstance().getPopularizeBySvrId(serverId)
        if (existPopularize != null) {
            move = existPopularize.move
            setIsOpen(existPopularize.isOpen)
        } else {
            move = 0
            setIsOpen(true)
        }

        // Matching by the derived id keeps the render time and the render, click, cancel, read and
        // pop-by-new-mail flags. Without a match, all of these except the read flag are cleared.
        val existPopularizeById = PopularizeManager.sharedInstance().getPopularizeById(id)
        if (existPopularizeById != null) {
            lastRenderTime = existPopularizeById.lastRenderTime
            isRender = existPopularizeById.isRender
            isClick = existPopularizeById.isClick
            isCancel = existPopularizeById.isCancel
            setIsRead(existPopularizeById.isRead)
            isPopByNewMail = existPopularizeById.isPopByNewMail
        } else {
            lastRenderTime = 0L
            isRender = false
            isClick = false
            isCancel = false
            isPopByNewMail = false
        }

        // This runs inside apply with this and after id is set, because each sub item copies
        // popularize.id. These items are marked as not related.
        subItems = convertSubItems(source.sub_items, this, false)
    }

    // An app config is always attached; when the source has no app_config it keeps whatever
    // PopularizeAppConfig starts with.
    val appConfig = PopularizeAppConfig()
    source.app_config?.let {
        appConfig.priority = it.priority ?: 0
        // Sub items from the app config are marked as related.
        appConfig.subitems = convertSubItems(it.sub_items, popularize, true)
    }

    popularize.appConfig = appConfig

    return popularize
}

/**
 * Converts server sub items into local ones linked to popularize through its id and stores
 * appConfigFlag as each item's related flag. A null list yields an empty list.
 */
fun convertSubItems(
    sourceItems: ArrayList<PopularizeSubItem>?,
    popularize: Popularize,
    appConfigFlag: Boolean,
): ArrayList<com.tencent.qqmail.popularize.model.PopularizeSubItem> {
    val subItems = ArrayList<com.tencent.qqmail.popularize.model.PopularizeSubItem>()

    sourceItems?.forEach { sourceItem ->
        val subItem = com.tencent.qqmail.popularize.model.PopularizeSubItem().apply {
            popularizeId = popularize.id
            text = sourceItem.text ?: ""
            imageUrl = sourceItem.image_url ?: ""
            imageMd5 = sourceItem.image_md5 ?: ""
            position = sourceItem.position ?: 0
            sequence = sourceItem.sequence ?: 0
            showType = sourceItem.show_type ?: 0
            condition = sourceItem.condition ?: 0
            action = sourceItem.action ?: 0
            openUrl = sourceItem.open_url ?: ""
            serverId = sourceItem.svr_id ?: 0
            bottomRatio = sourceItem.bottom_ratio ?: 0
            // The id comes from the sub item's server id and the parent id, and it keys the lookup
            // below.
            id = com.tencent.qqmail.popularize.model.PopularizeSubItem.generateId(serverId, popularizeId)
            setIsRelated(appConfigFlag)

            // An existing sub item keeps its render time and its render, click, click-my-app and
            // cancel flags; a new one starts with all of them cleared.
            val existSubItem = PopularizeManager.sharedInstance().getPopularizeSubItemById(popularizeId, id)
            if (existSubItem != null) {
                lastRenderTime = existSubItem.lastRenderTime
                setIsRender(existSubItem.isRender)
                setIsClick(existSubItem.isClick)
                setIsClickMyApp(existSubItem.isClickMyApp)
                setIsCancel(existSubItem.isCancel)
            } else {
                lastRenderTime = 0L
                setIsRender(false)
                setIsClick(false)
                setIsClickMyApp(false)
                setIsCancel(false)
            }
        }

        // The item is added before the image checks, so items without an image are still returned.
        subItems.add(subItem)

        if (StringUtil2.isEmpty(subItem.imageUrl)) return@forEach
        // A download starts only while the network is up and the thumbnail is not cached. The load
        // is requested for the whole parent popularize, once for each such sub item.
        if (QMNetworkUtils.isNetworkAvailable() && PopularizeThumbManager.sharedInstance()
                .getPopularizeThumb(subItem.imageUrl) == null
        ) {
            PopularizeThumbManager.sharedInstance().loadPopularizeImageUrl(popularize, null);
        }
    }

    return subItems
}
