/*
 * Renders one watcher row of a sign-in member list: an avatar, a name line and a description line.
 * Each constructor inflates the layout into this view and caches the three children, so
 * bindWatcher can be called again on the same instance. bindWatcher sets avatar visibility from
 * the classroom feature switches and the live info, then picks the display name and a name suffix
 * by watcher type, personal-mode corp or corp membership. setMemberName uses isOtherCorp to decide
 * whether a colored corp name follows the name. The description line is hidden on each bind and
 * shown again only in the final branch, for a watcher not from another corp who has a non-empty
 * job.
 */
package com.tencent.wework.cloudlive.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.login.api.IAccount
import unnamed.FeatureSwitch2
import unnamed.LiveVideoEngine
import unnamed.StringUtil
import unnamed.StringUtils3
import unnamed.toUtf8StringAlt

class SignInMemberItemView : LinearLayout {
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * 头像控件
     */
    lateinit var avatar: PhotoImageView

    /**
     * 名字文本
     */
    lateinit var nameTxt: ConfigurableTextView

    /**
     * 成员描述文本
     */
    lateinit var memberDescTxt: EmojiconTextView

    fun initViews() {
        // With attachToRoot true the inflated children are added to this layout, and the returned
        // view is this layout, so the lookups below search those children.
        val view = LayoutInflater.from(context).inflate(
            R.layout.sign_in_member_item_view, this, true
        )
        avatar = view.findViewById(R.id.avatar)
        nameTxt = view.findViewById(R.id.nameTxt)
        memberDescTxt = view.findViewById(R.id.memberDescTxt)
    }

    /**
     * 是否是非本企业参会人员
     */
    fun isOtherCorp(watcher: GroupliveCgi.Watcher): Boolean {
        val corpId = watcher.profile.corpid
        // A corpid of 0 or below counts as not another corp. For example, corpid 5 with current
        // corp 7 gives true, and corpid 0 gives false.
        return corpId > 0 && corpId != IAccount.get().getCorpId()
    }

    /**
     * 设置名字，如果是非本企业参会人员将在名字后附加描述
     */
    fun setMemberName(watcher: GroupliveCgi.Watcher, name: String) {
        if (isOtherCorp(watcher)) {
            // The masked corp name is fetched with false and an empty default; if it comes back
            // empty, the name is shown without a suffix.
            val corpName = IEnterpriseMgr.get().getMaskedCorpName(watcher.profile.corpid, false, "")
            if (!StringUtil.isEmpty(corpName)) {
                // The opening-bracket string and the corp name are joined, then appended after the
                // name in color a16 with the 0.8f argument.
                val desc = TextUtils.concat(
                    WwUtil.getString(R.string.live_brackets_open),
                    corpName
                )
                nameTxt.text = StringUtils3.appendColoredText(
                    name,
                    desc,
                    WwUtil.getColor(R.color.a16),
                    0.8f
                )
            } else {
                nameTxt.text = name
            }
        } else {
            nameTxt.text = name
        }
    }

    /**
     * 绑定观看成员信息
     */
    fun bindWatcher(data: GroupliveCgi.Watcher?) {
        // A null watcher or profile returns before any view is touched, so the row keeps whatever
        // an earlier bind put there.
        if (data == null || data.profile == null) return

        // 头像iconurl
        val iconUrl = data.profile.iconurl
        // A missing icon URL is passed on as null instead of being converted.
        avatar.setContact(if (iconUrl != null) iconUrl.toUtf8StringAlt() else null)

        // 所属人员描述(职位)
        memberDescTxt.visibility = View.GONE

        //分班的情况下不显示头像
        var needHideAvatar = false
        // The avatar is hidden only when a classroom switch is on, live info exists and its
        // classroomInfos list is non-empty.
        if (FeatureSwitch2.isClassroomLive(true) || FeatureSwitch2.isMultiClassroomLive(true)) {
            //classroomInfos不为空，说明分班
            val classRoomInfo = LiveVideoEngine.getInstance()
            if (classRoomInfo.getLiveInfo() != null) {
                val classroomInfosNeedEncrpt = LiveVideoEngine.getInstance().getLiveInfo().classroomInfos
                if (classroomInfosNeedEncrpt != null && !classroomInfosNeedEncrpt.isEmpty()) {
                    avatar.visibility = View.GONE
                    needHideAvatar = true
                }
            }
        }
        // The avatar is made visible again explicitly, so a row hidden by an earlier bind shows
        // its avatar once no split classroom applies.
        if (!needHideAvatar) {
            avatar.visibility = View.VISIBLE
        }

        //账号
        var userName = data.profile.name.toUtf8StringAlt()
        //真名
        val realName = data.profile.realName
        // A non-empty real name replaces the account name as the name passed to every branch
        // below.
        if (realName.isNotEmpty()) {
            userName = data.profile.realName.toUtf8StringAlt()
            nameTxt.setText(data.profile.realName.toUtf8StringAlt())
        }
        // Type 2 is checked first and always gets the personal suffix in color a12, whatever the
        // corp or personal mode.
        if (data.type == 2) {
            val desc = TextUtils.concat(
                WwUtil.getString(R.string.live_brackets_open),
                WwUtil.getString(R.string.live_personal)
            )
            nameTxt.text = StringUtils3.appendColoredText(
                userName,
                desc, WwUtil.getColor(R.color.a12),
                0.8f
            )
        } else if (IEnterpriseMgr.get().isCurrentPersonalModeCorp()) {
            // In a personal-mode corp, a non-zero personalWorkType shows the bare name. A zero
            // value goes through the other-corp check.
            val workType = data.profile.personalWorkType
            if (workType != 0) {
                nameTxt.text = userName
            } else {
                setMemberName(data, userName)
            }
        } else if (data.type == 3) {
            // Type 3 is named the same way as the final branch but never shows the job line.
            setMemberName(data, userName)
        } else {
            // 姓名
            setMemberName(data, userName)

            // The job line is only considered for a watcher of the current corp. Null or empty job
            // text leaves it hidden.
            if (!isOtherCorp(data)) {
                // 职位
                val job = data.profile.job?.toUtf8StringAlt()
                job?.takeIf { it.isNotEmpty() }?.let {
                    memberDescTxt.visibility = View.VISIBLE
                    memberDescTxt.text = it
                }
            }
        }
    }
}
