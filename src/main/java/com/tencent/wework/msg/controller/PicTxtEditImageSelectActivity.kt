/*
 * An album screen that takes all its behaviour from CustomAlbumActivity and adds only a TAG.
 */
package com.tencent.wework.msg.controller

class PicTxtEditImageSelectActivity : CustomAlbumActivity() {
    companion object {
        const val TAG: String = "PicTxtEditImageSelectActivity"
    }
}
