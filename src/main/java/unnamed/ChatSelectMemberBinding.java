/*
 * View binding for a layout holding a text input and a member-selection view. bind looks up both
 * children by id and throws as soon as one is missing. inflate adds the layout to a parent and
 * binds against that parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.view.PrivateChatSelectMemberView;

import java.util.Objects;

public final class ChatSelectMemberBinding implements ViewBinding {
   @NonNull
   public final View rootView;
   @NonNull
   public final EditText inputEditText;
   @NonNull
   public final PrivateChatSelectMemberView selectMemberView;

   public ChatSelectMemberBinding(@NonNull View rootView, @NonNull EditText inputEditText, @NonNull PrivateChatSelectMemberView selectMemberView) {
      super();
      this.rootView = rootView;
      this.inputEditText = inputEditText;
      this.selectMemberView = selectMemberView;
   }

   @NonNull
   public static ChatSelectMemberBinding bind(@NonNull View view) {
      // id tracks the view being looked up, so the exception names the first missing child: the
      // input field if it is absent, otherwise the selection view.
      int id = ChatIds.input_edit_text;
      EditText inputEditText = (EditText) ViewBindings.findChildViewById(view, id);
      if(inputEditText != null) {
         id = ChatIds.select_member_view;
         PrivateChatSelectMemberView selectMemberView = (PrivateChatSelectMemberView) ViewBindings.findChildViewById(view, id);
         if(selectMemberView != null) {
            return new ChatSelectMemberBinding(view, inputEditText, selectMemberView);
         }
      }

      String resName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resName);
   }

   @NonNull
   public static ChatSelectMemberBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      Objects.requireNonNull(parent, "parent");
      // This inflation always attaches to parent, so the parent view, not a new layout root,
      // becomes rootView.
      inflater.inflate(ChatLayouts.chat_select_member, parent);
      return ChatSelectMemberBinding.bind(parent);
   }

   @Override  // androidx.viewbinding.ViewBinding
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
