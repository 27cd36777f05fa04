/*
 * Sits between callers and the base MeetingPluginService, running data through VidConverter before
 * it reaches the base class and after it comes back. Requests go through the ToSaas converters
 * before the base call, and responses go through the ToLocal converters before the caller sees
 * them. Each override chains jdeferred promises with DonePipe, so a stage starts only once the one
 * before it resolves, and a failure anywhere skips every later stage. Callback methods and
 * observer events work the same way: the caller's callback or observer is wrapped in an object
 * that converts first and then forwards. observerMap keeps add and remove working on the same
 * wrapper.
 */
package com.tencent.weworklocal.foundation.logic

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.logic.MeetingPluginService
import com.tencent.wework.foundation.logic.MeetingPluginService.IGetMeetingCardInfoCallback
import com.tencent.wework.foundation.logic.MeetingPluginService.IUploadMeetingCardInfoCallback
import com.tencent.wework.foundation.model.Conversation
import com.tencent.wework.foundation.model.Message
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.KeyItem
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingRecordUpdate
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingNativeCard
import com.tencent.wework.foundation.observer.IMeetingPluginServiceObserver
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingInfo
import com.tencent.weworklocal.foundation.utils.VidConverter
import org.jdeferred.DoneCallback
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import unnamed.WeakHashMapDelegate
import java.lang.ref.WeakReference

/**
 * description: 会议类型接口转换
 */
class MeetingPluginServiceWrapper(handle: Long) : MeetingPluginService(handle) {
    companion object {
        private const val TAG = "MeetingPluginServiceWrapper"
    }

    /**
     * Maps each caller observer to the delegate that was actually registered with the base class.
     * Reusing the delegate means repeated addObserver calls register the same object, and
     * removeObserver can look up what it has to unregister.
     */
    private val observerMap =
        WeakHashMapDelegate<IMeetingPluginServiceObserver, IMeetingPluginServiceObserver>()

    /**
     * The base call runs inside the pipe, so it starts only after the request conversion promise
     * resolves. The response is returned as the base class produced it, with no ToLocal step.
     */
    override fun AtUserCodeGrant(req: TencentMeetingProtocol.TxhyAtUserCodeGrantReq?): Promise<TencentMeetingProtocol.TxhyAtUserCodeGrantRsp, CgiError, Void> {
        return VidConverter.convertTxhyAtUserCodeGrantReqToSaas(req).then(DonePipe {
            super.AtUserCodeGrant(req)
        })
    }

    /**
     * 批量获取会议详情
     */
    override fun BatchFetchGetTxhyMeetingDetail(req: TencentMeetingProtocol.BatchGetTxhyMeetingDetailReq?): Promise<TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp, CgiError, Void> {
        // Response-only pattern: the base promise's value goes to the converter, and the
        // converter's promise becomes the result. If the base call fails, the converter is never
        // invoked and the CgiError passes through.
        return super.BatchFetchGetTxhyMeetingDetail(req).then(DonePipe {
            VidConverter.convertBatchGetTxhyMeetingDetailRspToLocal(it)
        })
    }

    /**
     * 检查会议是否可以加入
     */
    override fun CheckMeetingJoin(req: TencentMeetingProtocol.TmMeetingJoinCheckReq?): Promise<TencentMeetingProtocol.TmMeetingJoinCheckRsp, CgiError, Void> {
        return super.CheckMeetingJoin(req).then(DonePipe {
            VidConverter.convertTmMeetingJoinCheckRspToLocal(it)
        })
    }

    /**
     * 会议铃声提醒信息检查
     */
    override fun CheckMeetingRing(req: TencentMeetingProtocol.CheckTxhyMeetingReq?): Promise<TencentMeetingProtocol.CheckTxhyMeetingRsp, CgiError, Void> {
        // Two-stage chain: request conversion, then the base call, then response conversion. The
        // caller's promise resolves only after all three succeed.
        return VidConverter.convertCheckTxhyMeetingReqToSaas(req).then(DonePipe {
            super.CheckMeetingRing(req)
        }).then(DonePipe {
            VidConverter.convertCheckTxhyMeetingRspToLocal(it)
        })
    }

    /**
     * 创建会议
     */
    override fun CreateMeeting(req: TencentMeetingProtocol.CreateTxhyMeetingReq?): Promise<TencentMeetingProtocol.CreateTxhyMeetingResp, CgiError, Void>? {
        // Only the request side is converted here; the CreateTxhyMeetingResp from the base call
        // reaches the caller unchanged.
        return VidConverter.convertCreateTxhyMeetingReqToSaas(req).then(DonePipe {
            super.CreateMeeting(req)
        })
    }

    /**
     * 拉取消息中的会议信息
     */
    override fun FetchMsgMeetingInfo(
        req: TencentMeetingProtocol.GetMeetingCardMemberReq?,
        message: Message?,
        forceUpdate: Boolean
    ): Promise<TencentMeetingProtocol.GetMeetingCardMemberRsp, CgiError, Void> {
        // The value from the request conversion is cast back to the request type, because the pipe
        // receives it untyped.
        return VidConverter.convertGetMeetingCardMemberReqToSaas(req).then(DonePipe {
            super.FetchMsgMeetingInfo(
                it as TencentMeetingProtocol.GetMeetingCardMemberReq?,
                message,
                forceUpdate
            )
        }).then(DonePipe { rsp ->
            VidConverter.convertVidToLocalForMessageAsPromise(
                message
            ).then(DonePipe {
                VidConverter.convertGetMeetingCardMemberRspToLocal(rsp)
            })
        })
    }

    /**
     * 拉取消息中的会议状态
     */
    override fun FetchMsgMeetingStatus2(
        meetingInfo: TxhyCardMeetingInfo?,
        message: Message?,
        scene: Int
    ): Promise<TencentMeetingProtocol.GetMeetingCardMemberRsp, CgiError, Void> {
        // The converted card info is cast back to TxhyCardMeetingInfo and passed to the base call
        // together with the unchanged message and scene.
        return VidConverter.convertTxhyCardMeetingInfoToSaas(meetingInfo).then(DonePipe {
            super.FetchMsgMeetingStatus2(
                it as TxhyCardMeetingInfo?,
                message,
                scene
            )
        }).then(DonePipe {
            // The response converter applied here is the same one FetchMsgMeetingInfo uses, since
            // both return GetMeetingCardMemberRsp.
            VidConverter.convertGetMeetingCardMemberRspToLocal(it)
        })
    }

    /**
     * 拉取未来的会议列表
     */
    override fun FetchTxhyFutureMeetingRecordList(req: TencentMeetingProtocol.GetTxhyFutureMeetingRecordListReq?): Promise<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp, CgiError, Void> {
        // Applies the same future-list converter that GetFutureMeetingRecordListCache uses, so
        // fresh and cached lists reach the caller in one form.
        return super.FetchTxhyFutureMeetingRecordList(req).then(DonePipe {
            VidConverter.convertGetTxhyFutureMeetingRecordListRspToLocal(it)
        })
    }

    /**
     * 拉取结束的历史的会议列表
     */
    override fun FetchTxhyHistoryMeetingRecordList(req: TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListReq?): Promise<TencentMeetingProtocol.GetTxhyHistoryMeetingRecordListRsp, CgiError, Void> {
        return super.FetchTxhyHistoryMeetingRecordList(req).then(DonePipe {
            VidConverter.convertGetTxhyHistoryMeetingRecordListRspToLocal(it)
        })
    }

    /**
     * 获取缓存的MeetingCard的信息
     */
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun GetCachedMeetingCardInfo(
        meetingId: Long,
        meetingNativeCard: TxhyMeetingNativeCard?
    ): ByteArray {
        // Synchronous round trip: the base class returns serialized bytes, they are parsed into a
        // card, converted without a promise, and serialized again. Bytes that are not a valid card
        // make parseFrom throw InvalidProtocolBufferNanoException, which is declared on this
        // method.
        val card = TxhyMeetingNativeCard.parseFrom(
            super.GetCachedMeetingCardInfo(
                meetingId,
                meetingNativeCard
            )
        )
        // Uses the Sync converter variant because this method must return bytes directly rather
        // than a promise.
        val bs = MessageNano.toByteArray(VidConverter.convertTxhyCardMeetingInfoToLocalSync(card))
        return bs
    }

    /**
     * 获取缓存的会议列表
     */
    override fun GetFutureMeetingRecordListCache(): Promise<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp, CgiError, Void> {
        // The cached list goes through the same converter as the network fetch, so the caller
        // never sees unconverted cached data.
        return super.GetFutureMeetingRecordListCache().then(DonePipe {
            VidConverter.convertGetTxhyFutureMeetingRecordListRspToLocal(it)
        })
    }

    /**
     * 获取会议卡片信息
     */
    override fun GetMeetingCardInfo(
        req: TencentMeetingProtocol.GetMeetingCardMemberReq?,
        message: Message?,
        callback: IGetMeetingCardInfoCallback?,
        forceUpdate: Boolean
    ) {
        // Callback-style variant of FetchMsgMeetingInfo. The base call is issued from a
        // DoneCallback, so it happens only if request conversion succeeds, and nothing is returned
        // to the caller.
        VidConverter.convertGetMeetingCardMemberReqToSaas(req).then(DoneCallback {
            super.GetMeetingCardInfo(
                it as TencentMeetingProtocol.GetMeetingCardMemberReq?,
                message,
                object : IGetMeetingCardInfoCallback {
                    // An inner callback replaces the caller's so that the response can be
                    // converted before it is forwarded.
                    override fun onResult(
                        errCode: Int,
                        errMsg: String?,
                        rsp: TencentMeetingProtocol.GetMeetingCardMemberRsp?
                    ) {
                        // errCode and errMsg are forwarded as the base class reported them. Only
                        // rsp is converted, and the caller's callback runs from this conversion's
                        // done handler.
                        VidConverter.convertGetMeetingCardMemberRspToLocal(
                            rsp
                        ).then(DoneCallback {
                                // The null-safe call lets a caller pass no callback and still
                                // trigger the fetch.
                                callback?.onResult(
                                    errCode,
                                    errMsg,
                                    it
                                )
                            })
                    }
                },
                forceUpdate
            )
        })
    }

    /**
     * 获取会议详情
     */
    override fun GetMeetingDetail(
        meetingId: Long,
        subMeetingId: String?
    ): Promise<TencentMeetingProtocol.TmMeetingRecordItem, CgiError, Void> {
        // The item from the base lookup is piped through the record-item converter.
        // GetMeetingDetailWithAuth uses the same converter, so both lookups return items in one
        // form.
        return super.GetMeetingDetail(meetingId, subMeetingId).then(DonePipe {
            VidConverter.convertTmMeetingRecordItemToLocal(it)
        })
    }

    /**
     * 获取会议详情
     */
    override fun GetMeetingDetailWithAuth(keyItem: KeyItem?): Promise<TencentMeetingProtocol.TmMeetingRecordItem, CgiError, Void> {
        // The lookup is keyed by KeyItem instead of meetingId plus subMeetingId, but the resulting
        // item is converted the same way.
        return super.GetMeetingDetailWithAuth(keyItem).then(DonePipe {
            VidConverter.convertTmMeetingRecordItemToLocal(it)
        })
    }

    /**
     * 通过邀请码获取会议信息
     */
    override fun GetMeetingIdByInviteCode(req: TencentMeetingProtocol.GetInviteInfoReq?): Promise<TencentMeetingProtocol.GetInviteInfoRsp, CgiError, Void>? {
        // This promise type is nullable, matching the base signature, though the value returned
        // here is always the piped promise.
        return super.GetMeetingIdByInviteCode(req).then(DonePipe {
            VidConverter.convertGetInviteInfoRspToLocal(it)
        })
    }

    /**
     * 获取会议的分享信息
     */
    override fun GetMeetingShareInfo(req: TencentMeetingProtocol.GetTxhyMeetingShareInfoReq?): Promise<TencentMeetingProtocol.GetTxhyMeetingShareInfoRsp, CgiError, Void> {
        // Only the request is converted; the share info response passes through unchanged.
        return VidConverter.convertGetTxhyMeetingShareInfoReqToSaas(req).then(DonePipe {
            super.GetMeetingShareInfo(req)
        })
    }

    /**
     * 拉取会议记录列表
     */
    override fun GetTmMeetingRecordList(req: TencentMeetingProtocol.GetTmMeetingRecordListReq?): Promise<TencentMeetingProtocol.GetTmMeetingRecordListRsp, CgiError, Void> {
        // Each record list from the base call is piped through the record-list converter before
        // the caller receives it.
        return super.GetTmMeetingRecordList(req).then(DonePipe {
            VidConverter.convertGetTmMeetingRecordListRspToLocal(it)
        })
    }

    /**
     * 将openid转为vid
     */
    override fun GetVidByOpenId(req: TencentMeetingProtocol.GetTxhyOpenidVidReq?): Promise<TencentMeetingProtocol.GetTxhyOpenidVidRsp, CgiError, Void>? {
        // The openid-to-vid response is converted before the caller sees it, and the request goes
        // to the base class as given.
        return super.GetVidByOpenId(req).then(DonePipe {
            VidConverter.convertGetTxhyOpenidVidRspToLocal(it)
        })
    }

    /**
     * 修改会议
     */
    override fun ModifyMeetingWithCmd(req: TencentMeetingProtocol.ModifyTxhyMeetingReq?): Promise<TencentMeetingProtocol.ModifyTxhyMeetingRsp, CgiError, Void> {
        // Modify converts in both directions, like CheckMeetingRing and SelectedUsers.
        return VidConverter.convertModifyTxhyMeetingReqToSaas(req).then(DonePipe {
            super.ModifyMeetingWithCmd(req)
        }).then(DonePipe {
            VidConverter.convertModifyTxhyMeetingRspToLocal(it)
        })
    }

    /**
     * 会议铃声提醒操作上报
     */
    override fun ReportMeetingRingAction(req: TencentMeetingProtocol.TxhyMeetingRingActionReq?): Promise<TencentMeetingProtocol.TxhyMeetingRingActionRsp, CgiError, Void> {
        // Request-only conversion; the ring action response reaches the caller unchanged.
        return VidConverter.convertTxhyMeetingRingActionReqToSaas(req).then(DonePipe {
            super.ReportMeetingRingAction(req)
        })
    }

    /**
     * 会议搜索
     */
    override fun SearchMeeting(req: TencentMeetingProtocol.MeetingQueryReq?): Promise<TencentMeetingProtocol.MeetingQueryRSP, CgiError, Void> {
        // The query response is piped through VidConverter before it reaches the caller.
        return super.SearchMeeting(req).then(DonePipe {
            VidConverter.convertUploadMeetingCardMemberRspToLocal(it)
        })
    }

    /**
     * 获取被选中用户的ticket信息
     */
    override fun SelectedUsers(req: TencentMeetingProtocol.TxhyGetSelectedUserTicketReq?): Promise<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp, CgiError, Void>? {
        // Shares its request and response converters with SelectedUsersInPstnSence, since both use
        // TxhyGetSelectedUserTicketReq and Rsp.
        return VidConverter.convertTxhyGetSelectedUserTicketReqToSaas(req).then(DonePipe {
            super.SelectedUsers(req)
        }).then(DonePipe {
            VidConverter.convertTxhyGetSelectedUserTicketRspToLocal(it)
        })
    }

    /**
     * 获取被选中用户的ticket信息（PSTN场景）
     */
    override fun SelectedUsersInPstnSence(req: TencentMeetingProtocol.TxhyGetSelectedUserTicketReq?): Promise<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp, CgiError, Void>? {
        // Same chain as SelectedUsers; only the base method called inside the pipe is different.
        return VidConverter.convertTxhyGetSelectedUserTicketReqToSaas(req).then(DonePipe {
            super.SelectedUsersInPstnSence(req)
        }).then(DonePipe {
            VidConverter.convertTxhyGetSelectedUserTicketRspToLocal(it)
        })
    }

    /**
     * 发送快速会议卡片
     */
    override fun SendFastMeetingCard(req: TencentMeetingProtocol.SendFastMeetingCardReq?): Promise<TencentMeetingProtocol.SendFastMeetingCardRsp, CgiError, Void> {
        // Request-only conversion; the send response is returned unchanged.
        return VidConverter.convertSendFastMeetingCardReqToSaas(req).then(DonePipe {
            super.SendFastMeetingCard(req)
        })
    }

    /**
     * 上传会议卡片的信息
     */
    override fun UploadMeetingCardInfo(
        req: TencentMeetingProtocol.UploadMeetingCardMemberReq?,
        isHost: Boolean,
        callback: IUploadMeetingCardInfoCallback?
    ) {
        // Same wrapping as GetMeetingCardInfo: the request is converted first, and the base call
        // gets an inner callback that converts rsp before forwarding errCode, errMsg and the
        // converted response.
        VidConverter.convertUploadMeetingCardMemberReqToSaas(req).then(DoneCallback {
            super.UploadMeetingCardInfo(
                it as TencentMeetingProtocol.UploadMeetingCardMemberReq?,
                isHost,
                object : IUploadMeetingCardInfoCallback {
                    override fun onResult(
                        errCode: Int,
                        errMsg: String?,
                        rsp: TencentMeetingProtocol.UploadMeetingCardMemberRsp?
                    ) {
                        VidConverter.convertUploadMeetingCardMemberRspToLocal(
                            rsp
                        ).then(DoneCallback {
                                callback?.onResult(
                                    errCode,
                                    errMsg,
                                    it
                                )
                            })
                    }
                })
        })
    }

    /**
     * Gives the base class a delegate in place of the caller's observer, so that every event
     * payload is converted before the caller sees it.
     */
    override fun addObserver(observer: IMeetingPluginServiceObserver?) {
        // A null observer skips the map and the delegate and is handed straight to the base class.
        if (observer == null) {
            super.addObserver(observer)
            return
        }
        // Looks up an existing delegate first, so a second add of the same observer reuses the
        // same wrapper instead of creating a new one.
        var delegate = observerMap.get(observer)
        if (delegate == null) {
            delegate = object : IMeetingPluginServiceObserver {
                // The delegate holds the caller's observer only through a WeakReference. If that
                // observer has been collected, each forward becomes a no-op.
                val oldObserver = WeakReference(observer)
                // The three conversation events carry no payload that needs converting, so they
                // are forwarded directly.
                override fun onMeetingListConversationMessageChanged(conversation: Conversation?) {
                    oldObserver.get()?.onMeetingListConversationMessageChanged(conversation)
                }

                override fun onMeetingListConversationMessageReaded(conversation: Conversation?) {
                    oldObserver.get()?.onMeetingListConversationMessageReaded(conversation)
                }

                override fun onMeetingListEnterConversationMessageBox(conversation: Conversation?) {
                    oldObserver.get()?.onMeetingListEnterConversationMessageBox(conversation)
                }

                // Byte payload events are parsed, converted asynchronously, re-serialized, and
                // only then forwarded. Invalid bytes make parseFrom throw inside this event
                // handler.
                override fun onTmMeetingCardUpdate(cardInfo: ByteArray?) {
                    val card = TxhyMeetingNativeCard.parseFrom(cardInfo)

                    VidConverter.convertTmMeetingRecordUpdateToLocal(card).then(DoneCallback() { it ->
                        oldObserver.get()
                            ?.onTmMeetingCardUpdate(MessageNano.toByteArray(it as TxhyMeetingNativeCard?))
                    })

                }

                // Meeting list bytes are parsed as TmMeetingRecordUpdate, so the converted message
                // is serialized back as that same type before forwarding.
                override fun onTmMeetingRecordUpdate(meetingList: ByteArray?) {
                    val update = TmMeetingRecordUpdate.parseFrom(meetingList)

                    VidConverter.convertTmMeetingRecordUpdateToLocal(update).then(DoneCallback() { it ->
                        oldObserver.get()
                            ?.onTmMeetingRecordUpdate(MessageNano.toByteArray(it as TmMeetingRecordUpdate?))
                    })
                }

                // Same handling as onTmMeetingRecordUpdate, but the converted bytes go to
                // onTmMeetingRecvUpdateMsg.
                override fun onTmMeetingRecvUpdateMsg(updateMsg: ByteArray?) {
                    val update = TmMeetingRecordUpdate.parseFrom(updateMsg)

                    VidConverter.convertTmMeetingRecordUpdateToLocal(update).then(DoneCallback() { it ->
                        oldObserver.get()
                            ?.onTmMeetingRecvUpdateMsg(MessageNano.toByteArray(it as TmMeetingRecordUpdate?))
                    })
                }

            }
            // The new delegate is stored only when the observer had none.
            observerMap.put(observer, delegate)
        }
        // Both fresh and reused delegates are registered, so a repeated add registers the same
        // delegate again.
        super.addObserver(delegate)
    }

    /**
     * Unregisters whatever addObserver registered: the delegate for a known observer, or the
     * observer itself otherwise.
     */
    override fun removeObserver(observer: IMeetingPluginServiceObserver?) {
        // A null observer, or one with no stored delegate, is handed straight to the base class,
        // which mirrors the null path in addObserver.
        if (observer == null || observerMap.get(observer) == null) {
            super.removeObserver(observer)
            return
        }
        // The mapping stays in observerMap after removal, so adding the same observer again reuses
        // this delegate.
        val targetObserver = observerMap.get(observer)
        super.removeObserver(targetObserver)
    }
}
