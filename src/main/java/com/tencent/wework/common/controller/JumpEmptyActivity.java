/*
 * Activity with no content that performs a jump: initData reads a jump type and tag from the
 * Intent and runs the matching action, and initView finishes at once. buildJumpLink creates an
 * anchor whose intent attribute names this activity with those two integer extras, so that text
 * which handles such links can launch it.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.EnterpriseMgrProvider;

public class JumpEmptyActivity extends SuperActivity {
    private static final String TAG = "JumpEmptyActivity";
    public static final String JUMP_TYPE_EXTRA = "jump_type_extra";
    public static final String JUMP_TAG_EXTRA = "jump_tag_extra";
    public static final String JUMP_DATA_EXTRA = "jump_data_extra";

    /**
     * %1$s and %3$s are the extra keys, and %2$d and %4$d are their values; title becomes the link
     * text.
     */
    public static String buildJumpLink(int type, int tag, String title) {
        return String.format("<a intent={-n com.tencent.weworklocal/com.tencent.wework.common.controller.JumpEmptyActivity --ei %1$s %2$d --ei %3$s %4$d}>%5$s</a>",
                JUMP_TYPE_EXTRA,
                type,
                JUMP_TAG_EXTRA,
                tag,
                title);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        int type = getIntent().getIntExtra(JUMP_TYPE_EXTRA, 0);
        int tag = getIntent().getIntExtra(JUMP_TAG_EXTRA, 0);

        // Each type acts only with its paired tag. Any other combination, including the 0
        // defaults, does nothing before the activity finishes.
        switch (type) {
            case 10000: {
                if (tag == 10) {
                    onTagTenJump();
                }
            }
            break;
            case 10001: {
                if (tag == 11) {
                    EnterpriseMgrProvider.getInstance().guideWorkVerification(this);
                }
            }
            break;
            default:
        }

    }

    @Override
    public void initView() {
        super.initView();

        // Finishing here keeps the activity from staying on screen once its action has been
        // started.
        finish();
    }

    public final void onTagTenJump() {

    }
}
