// Stand-in for androidx.viewbinding (Google's Maven only, not served here): the interface that the
// generated view bindings implement.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one layout; getRoot is the layout's outermost view. */
public interface ViewBinding {
    View getRoot();
}
