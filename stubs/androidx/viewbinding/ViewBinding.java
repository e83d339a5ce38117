/*
 * Stand-in for androidx.viewbinding (not served by any registry): a binding of a layout's views.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
