/*
 * Reports this dialog's visibility to the shared WwDialogFragmentManager. Each of the three show
 * overloads calls notifyShown before the superclass shows the dialog. onDismiss reports the
 * dismissal after the superclass has handled it.
 */
package com.tencent.wework.common.controller;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.wework.foundation.common.WwDialogFragmentManager;

public class WwDialogFragment extends DialogFragment {
    /**
     * Final, so every show overload reaches the manager through this one method.
     */
    public final void notifyShown() {
        WwDialogFragmentManager.INSTANCE.onShow(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        WwDialogFragmentManager.INSTANCE.onDismiss(this);
    }

    @Override
    public void show(@NonNull androidx.fragment.app.FragmentManager manager, @Nullable String tag) {
        this.notifyShown();
        super.show(manager, tag);
    }

    @Override
    public void showNow(@NonNull androidx.fragment.app.FragmentManager manager, @Nullable String tag) {
        this.notifyShown();
        super.showNow(manager, tag);
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        this.notifyShown();
        return super.show(transaction, tag);
    }
}
