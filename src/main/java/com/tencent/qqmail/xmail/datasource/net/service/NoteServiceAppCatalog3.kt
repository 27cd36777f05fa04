/*
 * Zero-argument function object that calls reportNoteAppCatalogFailure with 0 when invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object NoteServiceAppCatalog3 : Function0<Unit> {
  public override fun invoke(): Unit {
    AccountStatusReporter.reportNoteAppCatalogFailure(0);
  }
}
