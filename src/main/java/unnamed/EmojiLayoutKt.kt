@file:JvmName("EmojiLayoutKt")

package unnamed

import android.view.ViewGroup
import com.tencent.pb.emoji.storage.EmojiInfo
import com.tencent.pb.emoji.ui.EmojiGifView
import com.tencent.wework.common.utils.WwUtil

// Stretches the GIF view to fill its parent unless the emoji is small compared to the screen
fun expandGifView(viewType: Int, emojiInfo: EmojiInfo, emojiGifView: EmojiGifView) {
    // Any other view type keeps its current layout params.
    if (viewType != 11) return
    val widthPercentage = emojiInfo.mWidth.toFloat() / WwUtil.getScreenWidth()
    val heightPercentage = emojiInfo.mHeight.toFloat() / WwUtil.getScreenHeight()
    // Both sides must reach 30% of the screen. A 300x800 emoji on a 1080x1920 screen gives 0.28
    // and 0.42, so it is not stretched.
    if (widthPercentage < 0.3f || heightPercentage < 0.3f) return
    val layoutParams = emojiGifView.layoutParams
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    emojiGifView.layoutParams = layoutParams
}
