/*
 * Invoking this object reports a failed set-profile request to AccountStatusReporter.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppSetProfileCallback3 : () -> Unit by { AccountStatusReporter.reportSetProfileFail(0) }
