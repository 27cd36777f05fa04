/*
 * Runnable that requests data for the view model's time range through its fragment host, if one is
 * set, sending the response to RefreshHeaderCallback.
 */
package com.tencent.wework.customerservice.controller

class RefreshHeaderCellsTask(val viewModel: CustomerAttributionBoardStatisticMineViewModel) : Runnable {

    override fun run() {
        viewModel.fragmentHost?.onTimeSelected(viewModel.fetchTimeRange(), RefreshHeaderCallback(this))
    }

}
