/*
 * Zero-argument function object that calls reportNoteAppCatalogSuccess with 0 when invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object NoteServiceAppCatalog2 : Function0<Unit> {
  public override fun invoke(): Unit {
    AccountStatusReporter.reportNoteAppCatalogSuccess(0);
  }
}
