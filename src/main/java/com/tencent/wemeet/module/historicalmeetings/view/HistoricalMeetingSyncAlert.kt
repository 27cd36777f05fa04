/*
 * WmDialog subclass with a protected constructor that passes null and 0 to the base.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

class HistoricalMeetingSyncAlert protected constructor() :
    WmDialog(null, 0) {}
