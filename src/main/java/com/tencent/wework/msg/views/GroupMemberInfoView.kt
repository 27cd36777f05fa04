/*
 * Shows a conversation's members as a grid of avatar cells with optional add and remove buttons,
 * plus an "all members" row. Callers pass the member list to updateMembers, and setting creatorId,
 * conversationId, canAddMem, canSubMem or the grid size rebuilds it from the stored list. Each
 * member is looked up in GroupSettingEngine's memberMap, and the display name, head URL and extra
 * name are resolved for the cell. The finished list goes to GroupMemberAdapter. Clicks on a cell,
 * button or the "all members" row are sent to the matching nullable callback.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.WwConversation.ConvMember
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContactNavigator
import unnamed.DrawableRes2
import unnamed.EnterpriseMgrProvider
import unnamed.GroupMemberAdapter
import unnamed.GroupMemberShowData
import unnamed.GroupMemberShowExtName
import unnamed.GroupSettingEngine
import unnamed.ResourceIds6
import unnamed.UserItem
import unnamed.ViewIds4

/**
 * initViews runs from init, so the lateinit views exist before any property setter can call
 * updateMembers.
 */
class GroupMemberInfoView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
  LinearLayout(context, attrs, defStyleAttr) {
  /**
   * The last list given to updateMembers, kept so that setters and setLineAndColumn can rebuild
   * the grid.
   */
  private var members: List<ConvMember> = mutableListOf()
  /**
   * When the list is not manually sorted, the member whose userRemoteId equals this value is
   * placed in the first cell.
   */
  var creatorId = 0L
    set(value) {
      field = value
      updateMembers(members)
    }

  /**
   * Only values above zero are passed to buildSummary as a ConversationID. Zero or less passes
   * null.
   */
  var conversationId: Long = 0
    set(value) {
      field = value
      updateMembers(members)
    }

  /**
   * Returns an empty string when the user item is missing. A non-empty photoUrl on the item takes
   * priority over the headUrl from UserInfo.
   */
  fun resolveHeadUrl(member: ConvMember): String {
    val userItem = ConversationEngine.getInstance().getUserItem(member.userRemoteId)
    var headUrl = ""
    if (userItem != null) {
      headUrl = UserInfo.getUserInfo2(userItem.getUser(), null).headUrl
      if (!TextUtils.isEmpty(userItem.photoUrl)) {
        headUrl = userItem.photoUrl
      }
    }
    return headUrl
  }

  /**
   * The contact item is built before the mode check, but in a personal-mode corp a user with a
   * non-zero personalWorkType gets an empty GroupMemberShowExtName.
   */
  fun buildMemberItem(user: User): GroupMemberShowExtName {
    val contactItem: IContactItem = if (user.hasWechatInfo()) {
      ContactNavigator.get().initWechatFriendItem(1, user, false)
    } else {
      ContactNavigator.get().initContactItem(1, user, false)
    }
    val enterpriseMgr = EnterpriseMgrProvider.get()
    if (enterpriseMgr.isCurrentPersonalModeCorp
      && user.personalWorkType != 0
    ) {
      return GroupMemberShowExtName()
    }
    return GroupMemberShowExtName(contactItem.getMainTextSuffix(false), contactItem.status)
  }

  /**
   * Returns null when the member has no entry in memberMap, so such members are left out of the
   * grid.
   */
  fun createMemberButton(member: ConvMember): GroupMemberShowData? {
    findUser(member)?.let { user ->
      return GroupMemberShowData(
        resolveHeadUrl(member), name = buildDisplayName(user), extName = buildMemberItem(user)
      ) {
        // onMemClick is read when the cell is clicked, so a callback assigned after the grid is
        // built still takes effect.
        onMemClick?.invoke(user)
      }
    }
    return null
  }

  fun buildDisplayName(user: User): CharSequence {
    val item: IContactItem
    if (user.hasWechatInfo()) {
      item = ContactNavigator.get().initWechatFriendItem(1, user, false)
    } else {
      item = ContactNavigator.get().initContactItem(1, user, false)
    }
    // The composed-name flag is also forced on for circle-corp and group-corp friends.
    val isComposedName = UserItem.isComposedNameUser(item.user) || user.isCircleCorpFriend || user.isGroupCorpFriend
    return item.buildSummary(
      if (conversationId > 0) ConversationID(conversationId) else null,
      false,
      false,
      isComposedName
    )
  }

  /**
   * Null when memberMap itself is null or has no entry for the member's userRemoteId.
   */
  fun findUser(member: ConvMember): User? {
    return GroupSettingEngine.getInstance().memberMap?.run {
      get(member.userRemoteId)
    }
  }

  lateinit var mGridView: GridView
  lateinit var mGoAllView: ViewGroup
  lateinit var mGoAllContent: ConfigurableTextView
  lateinit var mGoAllTips: ConfigurableTextView
  var onMemClick: ((User) -> Unit)? = null
  var onAddClick: (() -> Unit)? = null
  var onSubClick: (() -> Unit)? = null
  var onAllMemberClick: (() -> Unit)? = null
  /**
   * Holds the user of the first member in the last list, even if that user was not shown.
   */
  var singleUser: User? = null
    private set
  private val adapter = GroupMemberAdapter(context)
  /**
   * first goes to mGoAllTips and second to mGoAllContent, the same mapping that initViews applies.
   */
  var allMemberTips: Pair<String, String> = Pair("", "")
    set(value) {
      field = value
      if (this::mGoAllTips.isInitialized) {
        mGoAllTips.text = allMemberTips.first
      }
      if (this::mGoAllContent.isInitialized) {
        mGoAllContent.text = allMemberTips.second
      }
    }
  var canAddMem = true
    set(value) {
      field = value
      updateMembers(members)
    }
  /**
   * Reads as true only when enabled and there are at least two members, so it is never shown for a
   * lone member.
   */
  var canSubMem = false
    get() {
      return field && members.size > 1
    }
    set(value) {
      field = value
      updateMembers(members)
    }
  /**
   * rows * columns caps the cells. The default is 4 x 5 = 20.
   */
  private var rows: Int = 4
  private var columns: Int = 5


  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  init {
    inflate(context, ResourceIds6.group_member_info_view, this)
    setBackground(WwUtil.getDrawable(DrawableRes2.group_member_info_bg))
    orientation = VERTICAL
    initViews()
  }

  fun initViews() {
    mGridView = findViewById(ViewIds4.grid_view)
    mGoAllView = findViewById(ViewIds4.go_all_number)
    mGoAllContent = findViewById(ViewIds4.go_all_content)
    mGoAllTips = findViewById(ViewIds4.go_all_tips)
    mGridView.adapter = adapter
    mGridView.numColumns = columns
    mGoAllContent.text = allMemberTips.second
    mGoAllTips.text = allMemberTips.first
    mGoAllView.setOnClickListener {
      onAllMemberClick?.invoke()
    }
  }

  /**
   * Each read creates a new cell object.
   */
  val memberAddBtn: GroupMemberShowData
    get() = GroupMemberShowData(resId = DrawableRes2.icon_member_add) {
      onAddClick?.invoke()
    }
  val memberSubBtn: GroupMemberShowData
    get() = GroupMemberShowData(resId = DrawableRes2.icon_member_sub) {
      onSubClick?.invoke()
    }

  /**
   * Cell budget example: 4 x 5 grid, add and remove both on, 3 members gives size = 20 - 2 = 18
   * member cells.
   */
  fun updateMembers(members: List<ConvMember>) {
    this.members = members
    if (members.size > 1) {
      mGoAllView.visibility = View.VISIBLE
    } else {
      mGoAllView.visibility = View.GONE
    }
    val addButton = if (canAddMem) 1 else 0
    val subButton = if (canSubMem) 1 else 0
    val subCount = addButton + subButton
    val size = rows * columns - subCount
    val showDatas = mutableListOf<GroupMemberShowData>()
    var hasCreator = false
    // hasCreator is set even when the creator has no memberMap entry, so the second loop then
    // skips the creator entirely.
    if (!GroupSettingEngine.getInstance().isManualSorted) {
      for (i in members.indices) {
        if (members[i].userRemoteId == creatorId) {
          createMemberButton(members[i])?.let {
            showDatas.add(it)
          }
          hasCreator = true
          break
        }
      }
    }
    // The return only skips to the next index, so the loop still visits every member after the
    // budget is full.
    members.forEachIndexed { index, member ->
      if (index == 0) {
        singleUser = findUser(member)
      }
      if (showDatas.size >= size) {
        return@forEachIndexed
      }
      if (!hasCreator || member.userRemoteId != creatorId) {
        createMemberButton(member)?.let {
          showDatas.add(it)
        }
      }
    }
    if (canAddMem) {
      showDatas.add(memberAddBtn)
    }
    if (canSubMem) {
      showDatas.add(memberSubBtn)
    }
    // If any cell has non-empty extra text, needExt is set on every cell so all cells reserve the
    // same space.
    var hasExtName = false
    for (showData in showDatas) {
      if (showData.extName.context.isNotEmpty()) {
        hasExtName = true
        break
      }
    }
    for (showData in showDatas) {
      showData.needExt = hasExtName
    }
    val nData: Int = showDatas.size
    val padding = WwUtil.dip2px(10F)
    val paddingBottom = WwUtil.dip2px(16F)
    val paddingTop = WwUtil.dip2px(20F)
    // Integer division gives row indexes. With 5 columns, 5 members and 2 buttons: (7-2-1)/5 = 0
    // and 6/5 = 1, so bottom padding is 0. With 3 members and 2 buttons, both indexes are 0 and
    // 16dp is kept. -1/5 truncates to 0.
    if ((nData - subCount - 1) / columns < (nData - 1) / columns) { // the add/remove buttons start a new row
      mGridView.setPadding(padding, paddingTop, padding, 0)
    } else {
      mGridView.setPadding(padding, paddingTop, padding, paddingBottom)
    }

    adapter.updateData(showDatas)
  }

  /**
   * Sets the grid's column count and then rebuilds, because the member budget depends on rows *
   * columns.
   */
  fun setLineAndColumn(line: Int, column: Int) {
    rows = line
    columns = column
    mGridView.numColumns = columns
    updateMembers(members)
  }

  fun boolToInt(z: Boolean): Int {
    return if (z) 1 else 0
  }
}
