package com.tencent.wemeet.sdk.account.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.CircularImageConfig
import com.tencent.wemeet.sdk.base.widget.setCircularImageFile
import com.tencent.wemeet.sdk.util.ImageEngineWrapper
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.ColorIds
import unnamed.CornerButtonStyleable

/**
 * 通过 ViewModel 获取图片并显示其本地文件的 ImageView，可按圆形显示
 */
class WebImageView : ImageView, MVVMView<StatefulViewModel> {

    companion object {
        private const val TAG = "WebImageView"
    }

    override val viewModelType: Int get() = 52

    /**
     * Read from the webImageView styleable and false by default, so the plain image-engine path is
     * used unless the layout turns this on.
     */
    private val mIsCircular: Boolean
    /**
     * True by default; it only reaches CircularImageConfig, so it has no effect when the view is
     * not circular.
     */
    private val mHasBorder: Boolean
    /**
     * True by default; like the border flag, it is only used on the circular path.
     */
    private val mAutoDispose: Boolean

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array = context.obtainStyledAttributes(attrs, CornerButtonStyleable.webImageView)
        mIsCircular =
            array.getBoolean(CornerButtonStyleable.webImageViewIsCircular, false)
        mHasBorder =
            array.getBoolean(CornerButtonStyleable.webImageViewHasBorder, true)
        mAutoDispose =
            array.getBoolean(CornerButtonStyleable.webImageViewAutoDispose, true)
        // Recycled only after all three values are read; the TypedArray must not be touched after
        // this.
        array.recycle()
    }

    /**
     * URL waiting for a view model; an empty or blank value means nothing is pending.
     */
    private var tmpUrl = ""

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // Replays the URL given before attachment. Only the latest one survives, because each
        // earlier call overwrote tmpUrl, and it is cleared so a later attach does not load it
        // again.
        if (tmpUrl.isNotBlank()) {
            setImageUrl(tmpUrl)
            tmpUrl = ""
        }
    }

    /**
     * 设置图片加载的 Url，未绑定 ViewModel 时暂存，绑定后再加载
     */
    fun setImageUrl(url: String) {
        if (isViewModelAttached) {
            viewModel.handle(1, Variant.ofMap("url" to url))
        } else {
            tmpUrl = url
        }
    }

    fun cancelLoad() {
        isViewModelAttached
    }

    override fun onStateChange(it: Variant.Map) {
        super.onStateChange(it)
        when (it.getInt("state")) {
            1 -> {
                val filePath = it.getMap("data")?.getString("path")
                // A missing data map, a missing path and a blank path are treated alike: the case
                // is logged and the current image is left as it is.
                if (filePath.isNullOrBlank()) {
                    LoggerHolder.log(
                        3,
                        LogTag.DEFAULT.name,
                        "[${hashCode()}] get an invalid path [$filePath].",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                    return
                }

                // Any Throwable from either loading path is wrapped in a RuntimeException and
                // logged, so a bad file does not escape the state callback.
                try {
                    if (mIsCircular) {
                        // The activity's content root is passed when the context resolves to an
                        // activity; otherwise null is passed.
                        setCircularImageFile(
                            this,
                            filePath, CircularImageConfig(
                                mHasBorder,
                                0.0f,
                                ColorIds.borderColor,
                                mAutoDispose,
                                context.asActivity()?.findViewById<View>(android.R.id.content)
                            )
                        )
                    } else {
                        ImageEngineWrapper.engine.loadImage(
                            context,
                            "file://$filePath",
                            ImageTarget(this, 0)
                        )
                    }
                } catch (e: Throwable) {
                    LoggerHolder.log(
                        4,
                        LogTag.DEFAULT.name,
                        null,
                        RuntimeException("[${hashCode()}] $filePath is not a valid image file.", e),
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                }
            }
        }
    }
}
