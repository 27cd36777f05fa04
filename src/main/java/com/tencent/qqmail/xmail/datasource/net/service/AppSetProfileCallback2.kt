/*
 * Invoking this object reports a successful set-profile request to AccountStatusReporter.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppSetProfileCallback2 : () -> Unit by { AccountStatusReporter.reportSetProfileSuccess(0) }
