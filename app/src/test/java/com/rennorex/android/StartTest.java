/*
 * Checks start-up: the package's launcher intent must target MainActivity. Tapping each of the
 * four bottom tabs in turn must leave exactly one visible fragment, of the class paired with that
 * tab.
 */
package com.rennorex.android;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.rennorex.android.ui.fragment.CenterFragment;
import com.rennorex.android.ui.fragment.HomeFragment;
import com.rennorex.android.ui.fragment.NewsFragment;
import com.rennorex.android.ui.fragment.VideoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    /** S1: the launcher intent opens MainActivity; each tab shows its own fragment and hides the others. */
    @Test
    public void launcherOpensFourTabs() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.rennorex.android");
        // Fails early if the launcher entry in the manifest names any other activity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, launch);
        int[] tabs = {R.id.rb_home, R.id.rb_video, R.id.rb_news, R.id.rb_me};
        Class<?>[] shown = {HomeFragment.class, VideoFragment.class, NewsFragment.class, CenterFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).performClick();
            // The condition is already true, so this only runs the main looper once, letting the
            // tab switch take effect before fragments are inspected.
            waitFor("tab " + i, () -> true);
            Fragment visible = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Null entries in the fragment list are skipped; a second visible fragment breaks
                // the one-tab rule.
                if (f != null && f.isVisible()) {
                    assertTrue("one tab at a time", visible == null);
                    visible = f;
                }
            }
            assertEquals(shown[i], visible.getClass());
        }
        // After all four tabs, the window must still show at least one non-empty visible text.
        assertFalse(texts(main.getWindow().getDecorView()).isEmpty());
    }
}
