/*
 * Reports Enter-like soft-keyboard actions while leaving a TextView's own editor-action handling
 * in place. findListener reads the OnEditorActionListener already set on the view through private
 * fields. It tries mEditor first and falls back to the view itself, then goes through
 * mInputContentType. For done, next, go, search and null actions, onEditorAction posts a StatEvent
 * with KEYCODE_ENTER when the KeyEvent is missing or is not a key-down. It then passes the call to
 * the inherited originalListener and returns that listener's result.
 */
package unnamed;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * 软键盘发送方式处理。在 {@link TextView} 上通过反射机制劫持原有的 OnEditorActionListener，
 * 并在 {@link #onEditorAction(TextView, int, KeyEvent)} 时进行上报。
 */
public final class EditorActionHook extends TextWatcherBase implements TextView.OnEditorActionListener {

    /**
     * onEditorAction 的重入计数，防止递归调用
     */
    public int reentryCount;

    public EditorActionHook(TextView v) {
        super(v, TextView.class, TextView.OnEditorActionListener.class);
    }

    @Override
    public final Object findListener(View v, Class baseClass, Class targetClass) throws
            IllegalAccessException, NoSuchFieldException {
        Field editorField = null;
        // The mEditor lookup is tried only from JELLY_BEAN on; if it fails, editorField stays null
        // and the fields are read from the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                editorField = baseClass.getDeclaredField("mEditor");
                editorField.setAccessible(true);
            } catch (SecurityException | NoSuchFieldException e) { /* pass */}
        }

        Object editor = null;
        if (editorField != null) {
            editor = editorField.get(v);
        }

        // mEditor 存在：editor = mEditor; 不存在: editor = view

        Field inputField = null;
        if (editor != null) {
            Class editorClass = editor.getClass();
            // getDeclaredField only sees fields declared on the exact class, so the loop walks up
            // to android.widget.Editor; if Object is reached first, the lookup below throws
            // NoSuchFieldException.
            while (!editorClass.getName().equals("android.widget.Editor") && editorClass != Object.class) {
                editorClass = editorClass.getSuperclass();
            }

            inputField = editorClass.getDeclaredField("mInputContentType");
        } else {
            inputField = baseClass.getDeclaredField("mInputContentType");
        }
        inputField.setAccessible(true);
        // 获取 mInputContentType
        Object inputContentType = inputField.get(editor != null ? editor : v);

        // A null mInputContentType makes this return null, so no original listener is captured.
        if (inputContentType != null) {
            // InputContentType.onEditorActionListener
            Field onEditorActionListenerField = inputContentType.getClass().getDeclaredField("onEditorActionListener");
            onEditorActionListenerField.setAccessible(true);
            return onEditorActionListenerField.get(inputContentType);
        }
        return null;
    }

    /**
     * 监听 EditText 的输入处理
     *
     * @param v        editText
     * @param actionId actionId
     * @param event    keyEvent
     * @return 原监听器的处理结果，没有原监听器时为 false
     */
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Post-increment guard: a count of 0 or 1 lets the call proceed, and a third nested call
        // (count 2) returns false without reporting or delegating.
        if (reentryCount++ > 1) {
            return false;
        }
        // Only ACTION_DOWN is skipped, so a key press delivered as down and then up is reported
        // once, while actions with no KeyEvent are reported directly.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)) {
                StatEvent statEvent = new StatEvent();
                statEvent.setKeyCode(KeyEvent.KEYCODE_ENTER);
                EventBus3.getInstance().post(statEvent);
            }
        }
        // The counter is reset only after the delegate returns, so a delegate that triggers
        // onEditorAction again still passes through the guard above.
        if (this.originalListener != null) {
            boolean result = ((TextView.OnEditorActionListener) this.originalListener).onEditorAction(v, actionId, event);
            reentryCount = 0;
            return result;
        }
        reentryCount = 0;
        return false;
    }
}
