/*
 * Shows one group room in a vertical card with an avatar, the room name and the member count.
 * initView inflates the item layout, makes this layout vertical and sets a drawable background.
 * bindData then reads the room's roomData, reaching every field null-safely, so a missing roomData
 * still binds. Child views are found through findCachedView, which keeps looked-up views in
 * viewCache.
 */
package com.tencent.wework.customerservice.customerMigration.old.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import unnamed.BaseStringUtil
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.ResourceIds
import unnamed.StringRes
import com.tencent.wework.common.utils.toUtf8String

class MigrationGroupDetailItemView : LinearLayout {
    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context) {
        initView();
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView();
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView();
    }

    fun initView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        View.inflate(context, ResourceIds.migrationGroupDetailItemLayout, this)

        // Set after inflating; the orientation still applies to the already attached children at
        // the next layout pass.
        orientation = VERTICAL


        // Replaces any background set by attributes or style in the constructors.
        val bgLinerLayout = WwUtil.getDrawable(DrawableRes.groupDetailItemBackground)
        background = bgLinerLayout
    }


    /**
     * When roomData is null, the avatar URL and the name become null and the member count falls
     * back to 0.
     */
    fun bindData(data: CustomerCgi.QrCodeRoomInfo) {

        val avatars: ArrayList<String?> = ArrayList()
        val vestAvatarAlternative = data.roomData?.roomurl?.toUtf8String()
        avatars.add(vestAvatarAlternative)
        (findCachedView(IdRes.groupAvatar) as PhotoImageView).setContact(data.roomData?.roomurl?.toUtf8String(), DrawableRes.defaultGroupAvatar, true)
        (findCachedView(IdRes.groupNameTxt) as TextView).text =  data.roomData?.roomname?.toUtf8String()

        (findCachedView(IdRes.groupNumTxt) as TextView).text = BaseStringUtil.getString(
            StringRes.groupMemberCountFormat,
            data.roomData?.memberCount ?: 0
        )

    }

    // Looks up a child view by id once and caches it
    fun findCachedView(idRes: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![idRes]
        // Null results are stored but not trusted: the next call sees null and searches again.
        if (view == null) {
            view = findViewById(idRes)
            viewCache!![idRes] = view
        }
        return view
    }

}
