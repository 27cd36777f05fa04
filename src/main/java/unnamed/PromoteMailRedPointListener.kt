package unnamed

import com.tencent.wework.mailplugin.PromoteMailRedPointSource

/**
 * 推广邮小红点管理接口
 */
interface PromoteMailRedPointListener {

    /**
     * 推广邮小红点源改变
     * @see PromoteMailRedPointSource
     */
    fun onRedPointSourceChanged(source: PromoteMailRedPointSource)

    /**
     * 消除推广邮小红点
     */
    fun onRedPointCleared()
}
