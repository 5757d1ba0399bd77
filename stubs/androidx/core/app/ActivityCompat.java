// Stand-in for androidx.core.app.ActivityCompat: ContextCompat's helpers (checkSelfPermission is
// the one the app calls through it).
package androidx.core.app;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {

    protected ActivityCompat() {
    }
}
