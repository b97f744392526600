package com.facebook.stetho;

import android.content.Context;

/**
 * Stand-in for Facebook's Stetho debug bridge (not served by any registry reached here).
 * The app only starts it at launch; there is no debugger to bridge to, so this does nothing.
 */
public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
