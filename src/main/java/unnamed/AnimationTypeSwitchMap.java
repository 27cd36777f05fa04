/*
 * Maps each adapter animation type's ordinal to a case number from 1 to 5, so a switch over
 * AnimationType can branch on a plain int instead of on the enum itself.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AnimationTypeSwitchMap {
    /**
     * Sized by the enum's value count so every ordinal has a slot; any ordinal not set below stays
     * 0 and falls to a switch's default branch.
     */
    public static final int[] $SwitchMap$com$chad$library$adapter$base$BaseQuickAdapter$AnimationType = new int[BaseQuickAdapter.AnimationType.values().length];

    static {
        $SwitchMap$com$chad$library$adapter$base$BaseQuickAdapter$AnimationType[BaseQuickAdapter.AnimationType.AlphaIn.ordinal()] = 1;
        $SwitchMap$com$chad$library$adapter$base$BaseQuickAdapter$AnimationType[BaseQuickAdapter.AnimationType.ScaleIn.ordinal()] = 2;
        $SwitchMap$com$chad$library$adapter$base$BaseQuickAdapter$AnimationType[BaseQuickAdapter.AnimationType.SlideInBottom.ordinal()] = 3;
        $SwitchMap$com$chad$library$adapter$base$BaseQuickAdapter$AnimationType[BaseQuickAdapter.AnimationType.SlideInLeft.ordinal()] = 4;
        $SwitchMap$com$chad$library$adapter$base$BaseQuickAdapter$AnimationType[BaseQuickAdapter.AnimationType.SlideInRight.ordinal()] = 5;
    }
}
