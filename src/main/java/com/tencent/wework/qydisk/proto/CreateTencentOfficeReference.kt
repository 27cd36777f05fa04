/*
 * Wraps the receiver so that invoking this object with a CreateDocReq runs its createTencentOffice
 * handler.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.QyDiskProto.CreateDocReq
import com.tencent.wework.qydisk.proto.QyDiskProto.CreateDocRsp

public class CreateTencentOfficeReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * The request and the response pass through without being changed here.
   */
  public suspend operator fun invoke(req: CreateDocReq): CreateDocRsp =
      receiver.createTencentOffice(req)
}
