/*
 * Zero-argument function object that calls reportNoteAppReadSuccess with 0 when invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object NoteServiceAppRead2 : Function0<Unit> {
  public override fun invoke(): Unit {
    AccountStatusReporter.reportNoteAppReadSuccess(0);
  }
}
