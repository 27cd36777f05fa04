/*
 * Invoking this object reports a successful get-profile request to AccountStatusReporter.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppGetProfileCallback2 : () -> Unit by { AccountStatusReporter.reportGetProfileSuccess(0) }
