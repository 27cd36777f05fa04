/*
 * View binding for the full chat layout. bind() finds the full view, the top bar and the chat root
 * container under a root view, binds that container through RootViewBinding, and fails if any of
 * them is absent; inflate() adds the layout to a parent and binds that parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.view.main.ChatFullView;
import com.tencent.wemeet.module.chat.view.main.ChatPanelTopBar;

import java.util.Objects;

public final class ChatFullLayoutBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final ChatFullView fullView;

    @NonNull
    public final ChatPanelTopBar topBar;

    public ChatFullLayoutBinding(@NonNull View rootView,
                                 @NonNull ChatFullView fullView,
                                 @NonNull ChatPanelTopBar topBar,
                                 @NonNull RootViewBinding viewRoot) {
        this.rootView = rootView;
        this.fullView = fullView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFullLayoutBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the exception below names the first view that
        // was missing.
        int id = ChatIds.chat_full_view;
        ChatFullView fullView = (ChatFullView) ViewBindings.findChildViewById(rootView, id);
        if (fullView != null) {
            id = ChatIds.chat_top_bar;
            ChatPanelTopBar topBar = (ChatPanelTopBar) ViewBindings.findChildViewById(rootView, id);
            if (topBar != null) {
                id = ChatIds.chat_view_root;
                View viewRoot = ViewBindings.findChildViewById(rootView, id);
                if (viewRoot != null) {
                    RootViewBinding binding = RootViewBinding.bind(viewRoot);
                    return new ChatFullLayoutBinding(rootView, fullView, topBar, binding);
                }
            }
        }
        // Reached when any of the three lookups returns null; the resource name comes from the
        // failing id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ChatFullLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Inflating with a parent attaches the layout to it, so the parent itself becomes the
        // binding's root.
        inflater.inflate(ChatLayouts.chat_full_layout, parent);
        return bind(parent);
    }
}
