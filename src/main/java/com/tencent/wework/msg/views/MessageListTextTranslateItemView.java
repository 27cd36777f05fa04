/*
 * Text row that always offers translation when contentPadding is false; otherwise it offers it
 * only while no translation is shown and canTranslate allows it. Subclasses supply the type.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

public abstract class MessageListTextTranslateItemView extends MessageListTextBaseItemView {
    public MessageListTextTranslateItemView(Context context) {
        super(context);
    }

    @Override
    public boolean isTranslateSupported() {
        if (!contentPadding()) {
            return true;
        }

        return isTranslationShown() ? false : canTranslate();
    }

    @Override
    public abstract int getType();
}
