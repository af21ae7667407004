package com.ak.h5_app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CloudServer;
import standin.UpdateServer;

/**
 * Starts the app under Robolectric against the stand-in servers: creates MainActivity, runs it
 * until the downloaded app page has loaded, and prints what the page shows. Not a test; run it
 * with mvn test -Dtest=ShellLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellLauncher {

    @Test
    public void run() throws Exception {
        UpdateServer updates = new UpdateServer().start();
        CloudServer cloud = new CloudServer().start();
        try {
            MainActivity activity = MainActivityTest.startApp();
            String page = FileUtils.readFile(MainActivity.dataDir + "/app/index.html");
            System.out.println("Shown: " + MainActivityTest.shownUrl(activity));
            System.out.println(page.replaceAll("(?s)<(script|head).*?</\\1>|<[^>]*>", " ").replaceAll("\\s*\n\\s*", "\n").trim());
        } finally {
            updates.stop();
            cloud.stop();
        }
    }
}
