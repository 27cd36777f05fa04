/*
 * Invoking this object reports a failed get-profile request to AccountStatusReporter.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppGetProfileCallback3 : () -> Unit by { AccountStatusReporter.reportGetProfileFail(0) }
