/*
 * DialogFragment that shows a wait layout, centred at wrap-content size, and keeps it visible for
 * at least minDuration milliseconds. show records the start time and creates the main-thread
 * Handler that dismiss uses to defer closing, and onDestroy drops any close still pending.
 * showListener is told when the dialog appears and dismissCallback after it is dismissed. The back
 * key is consumed, so the user cannot close it.
 */
package com.dream.dorvador.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import unnamed.OnShowCallback;
import unnamed.ResLayout;
import unnamed.ResStyle;

public class WaitDialog extends DialogFragment {

    public boolean dimBackground = false;
    public OnShowCallback showListener;
    public Handler handler;
    public long showTimeMillis = 0;
    /**
     * Minimum visible time in milliseconds.
     */
    public int minDuration = 250;
    public OnDismissCallback dismissCallback;

    public WaitDialog(OnShowCallback showCallback) {
        this.showListener = showCallback;
    }

    public WaitDialog() {
    }

    @Override
    public void show(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @Nullable String tag) {
        handler = new Handler(Looper.getMainLooper());
        // Both the start time and the handler are read by dismiss, so dismiss expects show to have
        // run first.
        showTimeMillis = System.currentTimeMillis();
        super.show(fragmentManager, tag);
    }

    @Override
    public void dismiss() {
        // An early dismiss is delayed until minDuration has passed. Dismissed 100 ms after show
        // with minDuration 250, the close is posted 150 ms later; at 250 ms or more it closes at
        // once.
        long elapsed = System.currentTimeMillis() - this.showTimeMillis;
        if (elapsed < minDuration) {
            handler.postDelayed(() -> dismissNow(), minDuration - elapsed);
        } else {
            super.dismiss();
        }
    }

    /**
     * Calls super.dismiss directly, so the deferred close skips the time check.
     */
    private void dismissNow() {
        super.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (this.getDialog() == null) {
            this.setShowsDialog(false);
        }
        super.onActivityCreated(bundle);
        // The callback receives this fragment, not the underlying DialogInterface.
        this.getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (WaitDialog.this.showListener != null) {
                    WaitDialog.this.showListener.onShow(WaitDialog.this);
                }

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, ResStyle.b);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResLayout.f, null);
        return view;
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Clears any pending deferred dismiss so it cannot run after the fragment is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            Window window = this.getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            // -2 is WRAP_CONTENT for both width and height.
            window.setLayout(-2, -2);
            if (this.dimBackground) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0.0F;
                window.setAttributes(params);
            }

            // Returning true for KEYCODE_BACK consumes the back key so it never closes the dialog;
            // all other keys pass through.
            this.getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface OnDismissCallback {
        void onDismissed();
    }
}
