package unnamed

import android.view.View

interface TopBarButtonListener {
    // 参数: view - topBar上的view,buttonID - topBar上的buttonID
    fun onTopBarViewButtonClicked(view: View?, buttonID: Int)
}
