// Stand-in for androidx.viewbinding.ViewBinding: what every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
