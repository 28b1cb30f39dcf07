// Stand-in for the Banner library's WeakHandler: posts runnables to the main thread.
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler {
    /**
     * The Banner library's WeakHandler holds posted runnables weakly; this one keeps them strongly
     * in a plain main-thread Handler until they run or are removed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }
}
