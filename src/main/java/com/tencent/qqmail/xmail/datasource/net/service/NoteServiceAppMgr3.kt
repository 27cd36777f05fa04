/*
 * Zero-argument function object that calls reportNoteAppMgrFailure with 0 when invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object NoteServiceAppMgr3 : Function0<Unit> {
  public override fun invoke(): Unit {
    AccountStatusReporter.reportNoteAppMgrFailure(0);
  }
}
