/*
 * Dialog handler for the copy menu opened by a long press on a mark row; it copies that row's
 * current text to the clipboard.
 */
package com.tencent.wework.customerservice.views;

import android.content.DialogInterface;

import com.tencent.wework.common.utils.WwUtil;

public class CopyPhoneClickListener implements DialogInterface.OnClickListener {
    private final PhoneLongClickListener owner;

    public CopyPhoneClickListener(PhoneLongClickListener phoneLongClickListener) {
        owner = phoneLongClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 is the single copy entry that PhoneLongClickListener puts in its list, so any
        // other index does nothing.
        if (i == 0) {
            WwUtil.copyToClipboard("phone_number", owner.textView.getText().toString());
        }
    }
}
