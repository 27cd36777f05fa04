/*
 * Lists each live category with a numeric id, icon, title and subtitle string resources and a
 * liveCategory number, and looks up a title by id.
 */
package com.tencent.wework.cloudlive.model

import unnamed.DrawableRes5
import unnamed.StringIds

/**
 * subTitle and liveCategory are var, so a change made on a constant is seen by every later reader
 * in the process.
 */
enum class LiveCategoryType(val uniqueId: Int, val iconResId: Int, val title: Int, var subTitle: Int, var liveCategory: Int) {
    UNIVERSAL_LIVE(1, DrawableRes5.ic_live_category_universal, StringIds.live_category_universal_title, 0, 0),
    CLASS_LIVE(2, DrawableRes5.ic_live_category_special_class, StringIds.live_category_class_title, StringIds.live_category_class_subtitle, 0),
    BIG_CLASS_LIVE(3, DrawableRes5.ic_live_category_big_class, StringIds.live_category_big_class_title, StringIds.live_category_big_class_subtitle, 2),
    SMALL_CLASS_LIVE(4, DrawableRes5.ic_live_category_small_class, StringIds.live_category_small_class_title, StringIds.live_category_small_class_subtitle, 1),
    PRODUCT_LIVE(5, DrawableRes5.ic_live_category_product_live, StringIds.live_category_product_live_title, StringIds.live_category_product_live_subtitle, 0),
    CORP_TRAIN(6, DrawableRes5.ic_live_category_corp_train, StringIds.live_category_corp_train_title, StringIds.live_category_corp_train_subtitle, 3);

    companion object {
        fun getTitleById(id: Int): Int {
            // Returns 0 when no constant has that uniqueId: id 3 gives BIG_CLASS_LIVE's title,
            // while -1 or 7 give 0.
            return values().find { it.uniqueId == id }?.title ?: 0
        }
    }
}
