package com.rennorex.android;

import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): launches the manifest's launcher activity against the API stand-in and prints what
 * each tab shows. Not a test: run it with -Dtest=AppStart.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        // The intent comes from the package manager, so it is the launcher entry the manifest
        // declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = start(MainActivity.class, launch);
        int[] tabs = {R.id.rb_home, R.id.rb_video, R.id.rb_news, R.id.rb_me};
        for (int tab : tabs) {
            RadioButton button = (RadioButton) main.findViewById(tab);
            button.performClick();
            // Each tab gets a fixed three seconds. The condition only checks the time, and waitFor
            // keeps running the main looper meanwhile, so answers arriving in that window are
            // shown.
            long end = System.currentTimeMillis() + 3000;
            waitFor("data", () -> System.currentTimeMillis() > end);
            System.out.println("== " + button.getText() + " ==");
            for (String text : texts(main.findViewById(R.id.fl_content))) {
                System.out.println("  " + text);
            }
        }
    }
}
