/*
 * Zero-argument function object that calls reportNoteAppSearchSuccess with 0 when invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object NoteServiceAppSearch2 : Function0<Unit> {
  public override fun invoke(): Unit {
    AccountStatusReporter.reportNoteAppSearchSuccess(0);
  }
}
