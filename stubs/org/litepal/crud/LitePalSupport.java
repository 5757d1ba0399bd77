// Stand-in for LitePal's LitePalSupport: the base of a model class whose objects save to its
// table (see org.litepal.LitePal). A model needs a no-argument constructor.
package org.litepal.crud;

import android.util.Log;

import org.litepal.LitePalTable;

public class LitePalSupport {
    private long baseObjId;

    /** Inserts this object, or updates its row once saved; false when the database refused. */
    public boolean save() {
        try {
            LitePalTable.of(getClass()).save(this);
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }
}
