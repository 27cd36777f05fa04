/*
 * Dialog with a message and cancel, confirm and neutral buttons that forwards each press to a
 * single SaveListener. The layout is inflated in the constructor, so setMessage and hideButton
 * work right after construction. No button closes the dialog itself; closing is left to the
 * listener or the caller.
 */
package com.dream.dorvador.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import unnamed.IdRes8;
import unnamed.ResLayout;

public class SaveDialog extends Dialog implements View.OnClickListener {
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView neutralButton;
    public SaveListener saveListener;


    public SaveDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Type 0 hides cancel, 1 hides neutral, 2 hides confirm; any other value does nothing. GONE
     * removes the button from the layout rather than leaving a gap.
     */
    public void hideButton(int type){
        if (type==0){
            if (cancelButton!=null){
                cancelButton.setVisibility(View.GONE);
            }
        }else if (type==1){
            if (neutralButton!=null){
                neutralButton.setVisibility(View.GONE);
            }
        }else if (type==2){
            if (confirmButton!=null){
                confirmButton.setVisibility(View.GONE);
            }
        }
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(
                ResLayout.e, null);
        // Content must be set before messageView and neutralButton are looked up through the
        // dialog's own findViewById, which only finds views once content is set.
        setContentView(view);
        messageView=findViewById(IdRes8.J0);
        cancelButton = view.findViewById(IdRes8.C);
        confirmButton = view.findViewById(IdRes8.D);
        neutralButton = findViewById(IdRes8.F);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        neutralButton.setOnClickListener(this);
    }

    public void setMessage(String message){
        if (messageView!=null){
            messageView.setText(message);
        }
    }
    public void setSaveListener(SaveListener listener) {
        this.saveListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==IdRes8.C){
            if (saveListener != null) {
                saveListener.onCancel();
            }
        }else if (view.getId()==IdRes8.D){
            if (saveListener != null) {
                saveListener.onConfirm();
            }
        }else if (view.getId()==IdRes8.F){
            if (saveListener != null) {
                saveListener.onNeutral();
            }
        }
    }

    public interface SaveListener {
        void onCancel();
        void onConfirm();
        void onNeutral();
    }
}
