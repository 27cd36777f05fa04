/*
 * Rebinds the clicked cell's title in its view, passing false to bindTitle.
 */
package com.tencent.wework.moments.controller

class ReloadRunnable(val clickRunnable: NotifyClickRunnable) : Runnable {

    override fun run() {
        clickRunnable.cell.bindTitle(clickRunnable.view, false)
    }
}
