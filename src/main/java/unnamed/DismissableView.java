package unnamed;

import androidx.annotation.UiThread;

import com.tencent.tdocsdk.container.DismissType;

import org.jetbrains.annotations.NotNull;

public abstract interface DismissableView {
  @UiThread
  void dismissLoadingAndMask(@NotNull DismissType type);
  
  public interface DismissCallback {
    void onCancelled();

    void onAttached(@NotNull DismissableView dismissableView);
  }

  // Calls dismissLoadingAndMask with default arguments; bit 0 of the mask selects DismissType.DISMISS_DEFAULT.
  public final class DismissableViewDefaults {
    public static void dismissLoadingAndMask(DismissableView dismissableView, DismissType $noName, int $mask, Object object) {
      if (object != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dismissLoadingAndMask");
      } else {
        if (($mask & '\u0001') != 0)
          $noName = DismissType.DISMISS_DEFAULT;
        
        dismissableView.dismissLoadingAndMask($noName);
      }
    }
  }
}
