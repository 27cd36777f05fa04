/*
 * Builds the ordered cell list for a contact detail screen by running a fixed sequence of cell
 * builders against the view model's dataState and appending their non-null results. A brief
 * profile card always leads. An optional remark block and an optional group of contact-field cells
 * follow, then the record-time, CellBuilderAddResource and footer cells. An invitor cell, when one
 * is built, goes last behind a spacer whose posted callback makes it visible; otherwise a plain
 * 20dp spacer ends the list. Any exception stops the build, and the list filled so far is
 * returned.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.view.View
import com.tencent.wework.common.list.datalist.celldata.FsSpaceCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderAddResource
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderBriefProfileCardForLocal
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderCustomRecordTime
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderFooterView
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderInvitorInfo
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import java.lang.ref.WeakReference
import unnamed.CellWrapper
import unnamed.CorpEmailCellBuilder
import unnamed.CustomCellBuilder
import unnamed.CustomerTagCellBuilder
import unnamed.DepartmentCellBuilder
import unnamed.ContactRemarkCellBuilder
import unnamed.EmailCellBuilder
import unnamed.ExternalInfoCellBuilder
import unnamed.ILinkFeedsCellBuilder
import unnamed.Logger
import unnamed.MobileCellBuilder
import unnamed.MomentsCellBuilder
import unnamed.PhoneCellBuilder
import unnamed.RealNameCellBuilder
import unnamed.SuperiorCellBuilder
import unnamed.ViewConfigData
import unnamed.configure
import unnamed.setNoDivider
import unnamed.update

/**
 * The class only overrides buildCellDataList, and every builder it creates receives this view
 * model and its current dataState.
 */
class ExternalWechatContactAddDetailViewModel : ContactDetailBaseViewModel() {

    val TAG: String =
        "ExternalWechatContactAddDetailViewModel"

    /**
     * Each call creates fresh builders and a new list, so the result reflects dataState at call
     * time. List order is on-screen order, and filterNotNull drops each builder's null entries.
     */
    override fun buildCellDataList(): List<CellWrapper> {
        val list = ArrayList<CellWrapper>()
        try {
            list.addAll(
                CellBuilderBriefProfileCardForLocal(this, dataState).buildCell(
                    ContactDetailCellBuilderParams(0)
                ).filterNotNull()
            )
            val userInfo = dataState?.userInfo
            // The remark cells are skipped when isSpecialRemoteUser returns true. A null dataState
            // or userInfo passes null into that check.
            if (!isSpecialRemoteUser(userInfo?.user)) {
                list.addAll(
                    ContactRemarkCellBuilder(this, dataState).buildCellList(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
            }
            // Comparing with true means a null dataState skips this whole group, as a false result
            // does. The builders below append in a fixed order, so moving a builder moves its
            // cells on screen.
            if (dataState?.isContactDisabled() == true) {
                list.addAll(
                    CustomerTagCellBuilder(this, dataState).buildCells(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
                list.addAll(
                    MomentsCellBuilder(this, dataState).buildCells(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
                list.addAll(
                    ILinkFeedsCellBuilder(this, dataState).buildCells(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
                list.addAll(
                    RealNameCellBuilder(this, dataState).buildCells(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
                list.addAll(
                    MobileCellBuilder(this, dataState).buildCells(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
                list.addAll(
                    PhoneCellBuilder(this, dataState).buildPhoneCells(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
                list.addAll(
                    EmailCellBuilder(this, dataState).buildCells(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
                list.addAll(
                    CorpEmailCellBuilder(this, dataState).buildCorpEmailCells(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
                list.addAll(
                    CustomCellBuilder(this, dataState).buildCells(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
                list.addAll(
                    SuperiorCellBuilder(this, dataState).buildCells(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
                list.addAll(
                    ExternalInfoCellBuilder(this, dataState).buildCells(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
                list.addAll(
                    DepartmentCellBuilder(this, dataState).buildCells(
                        ContactDetailCellBuilderParams(0)
                    ).filterNotNull()
                )
            }
            // From here, cells are appended whatever the outcome of the two checks above.
            list.addAll(
                CellBuilderCustomRecordTime(this, dataState).buildCell(
                    ContactDetailCellBuilderParams(0)
                ).filterNotNull()
            )
            list.addAll(
                CellBuilderAddResource(this, dataState).buildCell(
                    ContactDetailCellBuilderParams(0)
                ).filterNotNull()
            )
            list.addAll(
                CellBuilderFooterView(this, dataState).buildCells(
                    ContactDetailCellBuilderParams(0)
                ).filterNotNull()
            )
            // Only the first cell from the invitor builder is used, and any others are ignored.
            CellBuilderInvitorInfo(this, dataState).buildCell(ContactDetailCellBuilderParams(0))
                .firstOrNull()
                ?.let { baseCellData ->
                    // The invitor cell starts hidden and is shown once the spacer's view has posted.
                    WeakReference(baseCellData).apply {
                        // The view is hidden before the spacer is built, so the invitor cell stays
                        // gone from the first layout until the posted callback runs.
                        baseCellData.contentView.setVisibility(View.GONE)
                    }.let { ref ->
                        FsSpaceCellData(20.dpToPx()).apply {
                            contentView.configure {
                                // post defers the reveal to the spacer view's message queue.
                                // Because the callback reads through the weak reference, the safe
                                // calls do nothing if the invitor cell data has been collected by
                                // then.
                                post {
                                    ref?.get()?.contentView?.update {
                                        ref.get()?.contentView?.setVisibility(View.VISIBLE)
                                    }
                                }
                            }
                        }
                    }.let {
                        // The spacer is added before the invitor cell, so the 20dp gap sits above
                        // it.
                        list.add(it)
                    }

                    list.add(baseCellData)
                }
                ?: ViewCellData(ViewConfigData<View>(height = 20.dpToPx())).apply {
                    setNoDivider()
                }.let {
                    list.add(it)
                }
        } catch (e: Throwable) {
            // Throwable, including errors, is caught and only its message is logged, so the cells
            // added before the failure are still returned.
            Logger.error(TAG, "getContactDetailCellDataList err", e.message)
        }
        // The result is never null, but it is empty if the first builder throws.
        return list
    }
}
