package com.tencent.wwk.rpc.example

import io.grpc.ServerServiceDefinition
import com.tencent.wework.foundation.model.pb.Govern

import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import io.grpc.kotlin.AbstractCoroutineServerImpl
import unnamed.GovernRpcMethods

object GovernRpcServiceGrpcKt {
    /** Base class for implementing GovernRpcService server implementations with coroutines. */
    abstract class GovernRpcServiceCoroutineImplBase(
        coroutineContext: CoroutineContext = EmptyCoroutineContext
    ) : AbstractCoroutineServerImpl(coroutineContext) {
        /** Returns the service definition for GovernRpcService. */
        final override fun bindService(): ServerServiceDefinition = ServerServiceDefinition
            .builder(GovernRpcMethods.getServiceDescriptor())
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getGovernMyReportListFromServerMethod(),
                    implementation = ::getGovernMyReportListFromServer
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getGovernMyReportListFromDbMethod(),
                    implementation = ::getGovernMyReportListFromDb
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getBatchTransGovernEventMethod(),
                    implementation = ::batchTransGovernEvent
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getResidentReportUrlMethod(),
                    implementation = ::getResidentReportUrl
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getPushEventNotifyMethod(),
                    implementation = ::pushEventNotify
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getGovernEventListFromDbMethod(),
                    implementation = ::getGovernEventListFromDB
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getGovernEventListFirstTotalFromDbMethod(),
                    implementation = ::getGovernEventListFirstTotalFromDB
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getDeleteGovernEventMethod(),
                    implementation = ::deleteGovernEvent
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getGovernGridTopTreeNodeMethod(),
                    implementation = ::getGovernGridTopTreeNode
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getGovernGridNodeInfoMethod(),
                    implementation = ::getGovernGridNodeInfo
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getSearchGovernGridNodeMethod(),
                    implementation = ::searchGovernGridNode
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getGovernGridConfigFromDbMethod(),
                    implementation = ::getGovernGridConfigFromDb
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getMyGovernGridNodesMethod(),
                    implementation = ::getMyGovernGridNodes
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getGovernGridInfoByGridIdFromDbMethod(),
                    implementation = ::getGovernGridInfoByGridIDFromDb
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getGridChainMethod(),
                    implementation = ::getGridChain
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getModifyGridsWithMultipleLevelMethod(),
                    implementation = ::modifyGridsWithMultipleLevel
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getChangeGovernGridConfigMethod(),
                    implementation = ::changeGovernGridConfig
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getGovernGridConfigMethod(),
                    implementation = ::getGovernGridConfig
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getReportGovernEventToUpLevelGridMethod(),
                    implementation = ::reportGovernEventToUpLevelGrid
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getGovernGridInfoByGridIdMethod(),
                    implementation = ::getGovernGridInfoByGridID
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getModifyGovernEventBelongGridMethod(),
                    implementation = ::modifyGovernEventBelongGrid
                )
            )
            .addMethod(
                ServerCalls.unaryServerMethodDefinition(
                    context = context,
                    descriptor = GovernRpcMethods.getGovernEventSearchMethod(),
                    implementation = ::governEventSearch
                )
            )
            .build()

        /**
         * 获取当前网格树链
         */
        open suspend fun getGridChain(req: Govern.GetGridChainReq): Govern.GetGridChainResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetGridChain is unimplemented"))

        /**
         * 获取当前用户所属的网格
         */
        open suspend fun getMyGovernGridNodes(req: Govern.GetMyGridsReq): Govern.GetMyGridsResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetMyGovernGridNodes is unimplemented"))

        /**
         * 获取居民上报URL
         */
        open suspend fun getResidentReportUrl(req: Govern.GetResidentReportUrlReq): Govern.GetResidentReportUrlResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetResidentReportUrl is unimplemented"))

        /**
         * 搜索事件
         */
        open suspend fun governEventSearch(req: Govern.GovernEventSearchReq): Govern.GovernEventSearchResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GovernEventSearch is unimplemented"))

        /**
         * 修改事件所属网格
         */
        open suspend fun modifyGovernEventBelongGrid(req: Govern.ModifyGovernEventBelongGridReq): Govern.ModifyGovernEventBelongGridResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.ModifyGovernEventBelongGrid is unimplemented"))

        /**
         * Bound in bindService to getModifyGridsWithMultipleLevelMethod. Without an override,
         * every call fails with a StatusException naming
         * govern.GovernRpcService.ModifyGridsWithMultipleLevel. The request is never read before
         * the throw, so any request, even an empty one, gets the same failure.
         */
        open suspend fun modifyGridsWithMultipleLevel(req: Govern.ModifyGridsWithMultipleLevelReq): Govern.ModifyGridsWithMultipleLevelResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.ModifyGridsWithMultipleLevel is unimplemented"))

        /**
         * push 事件通知
         */
        open suspend fun pushEventNotify(req: Govern.PushEventNotifyReq): Govern.PushEventNotifyResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.PushEventNotify is unimplemented"))

        /**
         * 上报到上级网格
         */
        open suspend fun reportGovernEventToUpLevelGrid(req: Govern.ReportGovernEventToUpLevelGridReq): Govern.ReportGovernEventToUpLevelGridResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.ReportGovernEventToUpLevelGrid is unimplemented"))

        /**
         * 搜索网格节点
         */
        open suspend fun searchGovernGridNode(req: Govern.SearchGovernGridNodeReq): Govern.SearchGovernGridNodeResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.SearchGovernGridNode is unimplemented"))

        /**
         * Bound in bindService to getBatchTransGovernEventMethod as a unary call, so the whole
         * batch arrives in one BatchTransGovernEventReq and gets one BatchTransGovernEventResp.
         * The default throws a StatusException naming
         * govern.GovernRpcService.BatchTransGovernEvent for every request.
         */
        open suspend fun batchTransGovernEvent(req: Govern.BatchTransGovernEventReq): Govern.BatchTransGovernEventResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.BatchTransGovernEvent is unimplemented"))

        /**
         * 修改网格配置
         */
        open suspend fun changeGovernGridConfig(req: Govern.ChangeGovernGridConfigReq): Govern.ChangeGovernGridConfigResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.ChangeGovernGridConfig is unimplemented"))

        /**
         * 删除事件
         */
        open suspend fun deleteGovernEvent(req: Govern.DeleteGovernEventReq): Govern.DeleteGovernEventResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.DeleteGovernEvent is unimplemented"))

        /**
         * 获取事件列表
         */
        open suspend fun getGovernEventListFirstTotalFromDB(req: Govern.GetGovernEventListReq): Govern.GetGovernEventListResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetGovernEventListFirstTotalFromDB is unimplemented"))

        /**
         * 获取事件列表
         */
        open suspend fun getGovernEventListFromDB(req: Govern.GetGovernEventListReq): Govern.GetGovernEventListResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetGovernEventListFromDB is unimplemented"))

        /**
         * 获取网格配置
         */
        open suspend fun getGovernGridConfig(req: Govern.GetGovernGridConfigReq): Govern.GetGovernGridConfigResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetGovernGridConfig is unimplemented"))

        /**
         * 获取本地网格配置
         */
        open suspend fun getGovernGridConfigFromDb(req: Govern.GetGovernGridLocalConfigReq): Govern.GetGovernGridLocalConfigResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetGovernGridConfigFromDb is unimplemented"))

        /**
         * 根据id获取网格信息
         */
        open suspend fun getGovernGridInfoByGridID(req: Govern.GetGovernGridInfoByGridIDReq): Govern.GetGovernGridInfoByGridIDResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetGovernGridInfoByGridID is unimplemented"))

        /**
         * 根据id获取网格信息
         */
        open suspend fun getGovernGridInfoByGridIDFromDb(req: Govern.GetGovernGridInfoByGridIDReq): Govern.GetGovernGridInfoByGridIDResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetGovernGridInfoByGridIDFromDb is unimplemented"))

        /**
         * Bound in bindService to getGovernGridNodeInfoMethod. It takes GetGovernGridNodeInfoReq,
         * not the GetGovernGridInfoByGridIDReq used by getGovernGridInfoByGridID, so the two
         * handlers cannot share an override. The default throws a StatusException naming
         * govern.GovernRpcService.GetGovernGridNodeInfo.
         */
        open suspend fun getGovernGridNodeInfo(req: Govern.GetGovernGridNodeInfoReq): Govern.GetGovernGridNodeInfoResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetGovernGridNodeInfo is unimplemented"))

        /**
         * 取网格的树结构
         */
        open suspend fun getGovernGridTopTreeNode(req: Govern.GetGovernGridTopTreeNodeReq): Govern.GetGovernGridTopTreeNodeResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetGovernGridTopTreeNode is unimplemented"))

        /**
         * 获取上报列表
         */
        open suspend fun getGovernMyReportListFromDb(req: Govern.GetGovernMyReportListReq): Govern.GetGovernMyReportListResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetGovernMyReportListFromDb is unimplemented"))

        /**
         * 获取上报列表
         */
        open suspend fun getGovernMyReportListFromServer(req: Govern.GetGovernMyReportListReq): Govern.GetGovernMyReportListResp =
            throw StatusException(Status.UNIMPLEMENTED.withDescription("Method govern.GovernRpcService.GetGovernMyReportListFromServer is unimplemented"))
    }
}
