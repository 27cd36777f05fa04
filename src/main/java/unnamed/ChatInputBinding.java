/*
 * View binding for a chat input layout that holds the root view and the input, receiver, title and
 * send-button views found inside it. bind looks each child up by ID in a fixed order and throws if
 * any is missing. inflate adds the layout to a parent and binds against that parent, so the parent
 * becomes the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.view.main.ChatInputView;
import com.tencent.wemeet.module.chat.view.main.ChatReceiverView;
import com.tencent.wemeet.module.chat.view.sendbutton.SendButtonContainer;

import java.util.Objects;

final public class ChatInputBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ChatInputView chatInput;
    @NonNull
    public final ChatReceiverView chatReceiver;
    @NonNull
    public final TextView title;
    @NonNull
    public final SendButtonContainer sendButtonContainer;

    public ChatInputBinding(@NonNull View rootView, @NonNull ChatInputView chatInput, @NonNull ChatReceiverView chatReceiver, @NonNull TextView title, @NonNull SendButtonContainer sendButtonContainer) {
        this.rootView = rootView;
        this.chatInput = chatInput;
        this.chatReceiver = chatReceiver;
        this.title = title;
        this.sendButtonContainer = sendButtonContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // IDs are tried in the order input, receiver, title, send button. id always holds the last
        // one tried, so on failure it names the first missing view. For example, a missing title
        // leaves id at the title ID even though the send button was never checked.
        int id = ResourceIds26.chat_input;
        ChatInputView chatInput = (ChatInputView) ViewBindings.findChildViewById(rootView, id);
        if (chatInput != null) {
            id = ResourceIds26.chat_receiver;
            ChatReceiverView chatReceiver = (ChatReceiverView) ViewBindings.findChildViewById(rootView, id);
            if (chatReceiver != null) {
                id = ResourceIds26.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = ResourceIds26.send_button_container;
                    SendButtonContainer sendButtonContainer = (SendButtonContainer) ViewBindings.findChildViewById(rootView, id);
                    if (sendButtonContainer != null) {
                        return new ChatInputBinding(rootView, chatInput, chatReceiver, title, sendButtonContainer);
                    }
                }
            }
        }
        // getResourceName turns that numeric ID into its resource name so the exception message
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout to a non-null parent and returns the
        // parent. bind then searches the parent, so the parent, not the inflated layout, becomes
        // rootView. A null parent fails on the check above with the message parent.
        inflater.inflate(ChatLayoutIds.chat_input_layout, parent);
        return bind(parent);
    }

}
