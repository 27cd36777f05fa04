/*
 * Lets one service object's salary-creation handler be passed around as a plain suspend function
 * value, with each invocation forwarding its request to that object.
 */
package com.tencent.wework.foundation.model.pb

import com.tencent.wework.foundation.model.pb.Roster.ClickCreateSalaryReq
import com.tencent.wework.foundation.model.pb.Roster.ClickCreateSalaryRsp
import com.tencent.wework.foundation.model.pb.RosterRpcServiceGrpcKt.RosterRpcServiceCoroutineImplBase

// Bound reference to RosterRpcServiceCoroutineImplBase.clickCreateSalary, used when binding the service.
internal class ClickCreateSalaryFunction : suspend (ClickCreateSalaryReq) -> ClickCreateSalaryRsp {
  /**
   * Set once in the constructor, so every invoke reaches the same service instance.
   */
  private val receiver: RosterRpcServiceCoroutineImplBase

  constructor(receiver: RosterRpcServiceCoroutineImplBase) {
    this.receiver = receiver
  }

  override suspend fun invoke(p1: ClickCreateSalaryReq): ClickCreateSalaryRsp {
    // A direct call, so it suspends until the handler returns and any exception it throws
    // propagates to the caller.
    return receiver.clickCreateSalary(p1)
  }
}
