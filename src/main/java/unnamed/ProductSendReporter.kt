/*
 * Sends statistics events for a product picture being sent, each keyed by the picture id with the
 * value "1" under one shared event id. reportProductSend always logs a general send event and a
 * self-or-all product event. It then dispatches by media type to one of three per-kind reporters,
 * and each of these logs a kind event followed by at most one destination event.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.wework.statistics.SS

object ProductSendReporter {
    /**
     * Returns the object itself, giving callers an instance handle to the singleton.
     */
    val instance get() = this

    /**
     * 上报商品发送信息
     */
    fun reportProductSend(mediaType: Int, sourceType: Int, destination: Int, detail: ProductAlbum.ProductPictureAlbumDetail) {
        SS.e(79505804, "product_send", detail.picId, "1")
        // Type 1 logs the self-product event; any other type logs the all-product event.
        if (detail.type == 1) {
            SS.e(79505804, "product_send_from_self_product", detail.picId, "1")
        } else {
            SS.e(79505804, "product_send_from_all_product", detail.picId, "1")
        }

        // mediaType 1 goes to the card reporter, 2 to the poster reporter and 3 to the image
        // reporter; any other value logs only the two events above.
        when (mediaType) {
            1 -> {
                reportCardSend(sourceType, destination, detail)
            }

            2 -> {
                reportPosterSend(sourceType, destination, detail)
            }

            3 -> {
                reportImageSend(sourceType, destination, detail)
            }
        }
    }

    /**
     * 上报图片发送信息
     */
    fun reportImageSend(sourceType: Int, destination: Int, detail: ProductAlbum.ProductPictureAlbumDetail) {
        SS.e(79505804, "product_send_image", detail.picId, "1")
        // Destinations 1, 2, 3, 5, 7 and 8 each add one event; any other destination, such as 4 or
        // 6, leaves only the general image event.
        if (destination == 1) {
            SS.e(79505804, "product_send_image_workbench_to_chat", detail.picId, "1")
        } else if (destination == 2) {
            SS.e(79505804, "product_send_image_workbench_to_customer", detail.picId, "1")
        } else if (destination == 5) {
            SS.e(79505804, "product_send_image_workbench_to_moments", detail.picId, "1")
        } else if (destination == 3) {
            SS.e(79505804, "product_send_image_workbench_to_customer_chat", detail.picId, "1")
        } else if (destination == 7) {
            SS.e(79505804, "product_send_image_tool_single", detail.picId, "1")
        } else if (destination == 8) {
            SS.e(79505804, "product_send_image_tool_group", detail.picId, "1")
        }
    }

    /**
     * 上报名片发送信息
     */
    fun reportCardSend(sourceType: Int, destination: Int, detail: ProductAlbum.ProductPictureAlbumDetail) {
        SS.e(79505804, "product_send_card", detail.picId, "1")
        // Card destinations are 1, 2, 3, 4, 7 and 8; destination 5, for example, logs
        // product_send_card alone.
        if (destination == 1) {
            SS.e(79505804, "product_send_card_workbench_to_chat", detail.picId, "1")
        } else if (destination == 2) {
            SS.e(79505804, "product_send_card_workbench_to_customer", detail.picId, "1")
        } else if (destination == 4) {
            SS.e(79505804, "product_send_card_workbench_to_wechat", detail.picId, "1")
        } else if (destination == 3) {
            SS.e(79505804, "product_send_card_workbench_to_customer_chat", detail.picId, "1")
        } else if (destination == 7) {
            SS.e(79505804, "product_send_card_tool_single", detail.picId, "1")
        } else if (destination == 8) {
            SS.e(79505804, "product_send_card_tool_group", detail.picId, "1")
        }
    }

    /**
     * 上报海报发送信息
     */
    fun reportPosterSend(sourceType: Int, destination: Int, detail: ProductAlbum.ProductPictureAlbumDetail) {
        SS.e(79505804, "product_send_poster", detail.picId, "1")
        // Poster reporting covers every destination from 1 through 8, with 6 logging the save
        // event; any other value adds nothing.
        if (destination == 1) {
            SS.e(79505804, "product_send_poster_workbench_to_chat", detail.picId, "1")
        } else if (destination == 2) {
            SS.e(79505804, "product_send_poster_workbench_to_customer", detail.picId, "1")
        } else if (destination == 4) {
            SS.e(79505804, "product_send_poster_workbench_to_wechat", detail.picId, "1")
        } else if (destination == 5) {
            SS.e(79505804, "product_send_poster_workbench_to_moments", detail.picId, "1")
        } else if (destination == 3) {
            SS.e(79505804, "product_send_poster_workbench_to_customer_chat", detail.picId, "1")
        } else if (destination == 7) {
            SS.e(79505804, "product_send_poster_tool_single", detail.picId, "1")
        } else if (destination == 8) {
            SS.e(79505804, "product_send_poster_tool_group", detail.picId, "1")
        } else if (destination == 6) {
            SS.e(79505804, "product_send_poster_workbench_save", detail.picId, "1")
        }
    }

}
