/*
 * Preset shadow levels whose elevation is read as dp by the code that uses it. Entry order matters
 * because ShadowWrapper selects an entry by its index in values().
 */
package com.tencent.wework.common.views.shadow

/**
 * 投影配置。
 *
 * 按 [elevation]、[alpha] 以及 [alphaDarkMode] 的顺序进行配置，[alphaDarkMode] 默认为 1。
 */
enum class ShadowType(val elevation: Float, val alpha: Float, val alphaDarkMode: Float = 1f) {
    Shadow1(2f, 0.32f, 0.48f),
    Shadow2(4f, 0.4f, 0.6f),
    Shadow3(6f, 0.48f, 0.72f),
    Shadow4(8f, 0.56f, 0.84f),
    Shadow5(10f, 0.64f, 0.96f),
    Shadow6(12f, 0.72f, 1f),
    Shadow7(14f, 0.8f, 1f),
    Shadow8(16f, 0.88f, 1f),
    /**
     * Each Lighten entry has the same elevation as its Shadow entry at half the alpha, for example
     * 0.32 becomes 0.16. Dark-mode alpha is 1.5 times the normal alpha, capped at 1, for example
     * Shadow6 gives 0.72 × 1.5 = 1.08, which becomes 1.
     */
    ShadowLighten1(2f, 0.16f, 0.24f),
    ShadowLighten2(4f, 0.2f, 0.3f),
    ShadowLighten3(6f, 0.24f, 0.36f),
    ShadowLighten4(8f, 0.28f, 0.42f),
    ShadowLighten5(10f, 0.32f, 0.48f),
    ShadowLighten6(12f, 0.36f, 0.54f),
    ShadowLighten7(14f, 0.4f, 0.6f),
    ShadowLighten8(16f, 0.44f, 0.66f)
}
