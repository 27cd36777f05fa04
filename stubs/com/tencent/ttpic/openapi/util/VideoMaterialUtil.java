package com.tencent.ttpic.openapi.util;

/* Stand-in for the face-filter SDK's material constants (not in the tree, the maker's): called members only. */
public class VideoMaterialUtil {

    /** Face expressions a material can react to; value is the number a material names it by. */
    public enum EXPRESSION_TYPE {
        JUMP_EYE_BROW(1),
        WINK(2),
        SHOOK_HEAD(3),
        RIGHT_EYE_WINK(4),
        LEFT_EYE_WINK(5),
        NOD(6),
        SHAKE_HEAD(7);

        public final int value;

        EXPRESSION_TYPE(int value) {
            this.value = value;
        }
    }
}
