/*
 * Tests MainActivity startup against a local update server and holds the helpers the other test
 * classes share. Startup asks for ver.txt on every start, downloads data.zip only when the version
 * differs from the one saved in oldVer.txt, and loads app/index.html from dataDir into the web
 * view. runUntil drives the main looper and its clock while background threads work. The other
 * tests cover the web view's file access settings, the alert shown when the server is down, the
 * back key's exit dialog, and unzipping.
 */
package com.ak.h5_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private UpdateServer updates;

    @Before
    public void setUp() throws Exception {
        updates = new UpdateServer().start();
    }

    @After
    public void tearDown() {
        updates.stop();
    }

    /** Creates MainActivity and runs it until the web view shows the downloaded app page. */
    static MainActivity startApp() {
        // setup() runs the activity through create, start and resume. The wait ends once webView
        // exists and its WebView has loaded the app page.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> activity.webView != null && appPage().equals(shownUrl(activity)));
        return activity;
    }

    static String appPage() {
        return "file://" + MainActivity.dataDir + "/app/index.html";
    }

    static String shownUrl(MainActivity activity) {
        // webView is a container; its first child is the WebView whose shadow reports the last
        // loaded URL.
        return shadowOf((android.webkit.WebView) activity.webView.getChildAt(0)).getLastLoadedUrl();
    }

    static JsBridge bridge(MainActivity activity) {
        // The bridge is the object registered with the WebView under the name "ak_tools".
        return (JsBridge) shadowOf((android.webkit.WebView) activity.webView.getChildAt(0)).getJavascriptInterface("ak_tools");
    }

    /** Runs the main looper, its clock going on, until done holds (background threads get 10 s). */
    static void runUntil(BooleanSupplier done) {
        // done is checked before the deadline, so a condition that already holds returns at once.
        // idleFor moves the looper clock 50 ms at a time, so posts with delays run too.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks a dialog button after checking that Android shows it (it hides one without a label). */
    static void clickShown(AlertDialog dialog, int which) {
        // Fails at once if the dialog was built without that button, rather than clicking a view
        // that is not shown.
        assertEquals(View.VISIBLE, dialog.getButton(which).getVisibility());
        dialog.getButton(which).performClick();
    }

    private long requests(String path) {
        synchronized (updates) {
            // Matching path plus "?" counts only requests for that exact path that carry a query
            // string.
            return updates.requests.stream().filter(r -> r.startsWith(path + "?")).count();
        }
    }

    @Test
    public void startShowsTheDownloadedPageAndDownloadsTheDataOnlyWhenTheVersionChanged() {
        // First start: the base directory is named after the package under external storage, the
        // page is unpacked and version "1" is saved. data.zip is fetched once.
        MainActivity first = startApp();
        assertEquals(new File(Environment.getExternalStorageDirectory(), "com.yutai.anbao2").getPath(), MainActivity.baseDir);
        assertTrue(FileUtils.readFile(MainActivity.dataDir + "/app/index.html").contains("ak_tools."));
        assertEquals("1", FileUtils.readFile(MainActivity.downloadDir + "/oldVer.txt"));
        assertTrue(bridge(first) != null);
        assertEquals(1, requests("/down/data.zip"));

        // A second start asks for ver.txt again, but the unchanged version means no new zip
        // download.
        startApp();
        assertEquals(2, requests("/down/ver.txt"));
        assertEquals(1, requests("/down/data.zip"));

        // Version "2" makes the third start fetch the zip a second time and save "2".
        updates.version = "2";
        startApp();
        assertEquals(2, requests("/down/data.zip"));
        assertEquals("2", FileUtils.readFile(MainActivity.downloadDir + "/oldVer.txt"));
    }

    @Test
    public void theAppPageMayReadNoOtherFileNorOrigin() {
        android.webkit.WebSettings settings = ((android.webkit.WebView) startApp().webView.getChildAt(0)).getSettings();
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void startAlertsWhenTheUpdateServerIsDown() {
        // With the server stopped before the activity exists, the download fails and an alert
        // appears whose positive button is shown with a fixed label.
        updates.stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(View.VISIBLE, alert.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals("\u9000\u51fa", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void backShowsTheExitDialogWhoseConfirmFinishes() {
        MainActivity activity = startApp();
        // Back needs both key-down and key-up. The activity only finishes after the dialog's
        // positive button is clicked.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        clickShown(exit, DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unzipMakesTheFoldersOfAZipWithoutFolderEntries() throws Exception {
        // nanoTime gives each run a fresh directory. The zip holds only the file entry
        // app/img/a.txt, with no folder entries, so unzip must create app/img itself.
        File dir = new File(System.getProperty("java.io.tmpdir"), "unzip" + System.nanoTime());
        dir.mkdirs();
        File zip = new File(dir, "data.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("app/img/a.txt"));
            out.write("a".getBytes("UTF-8"));
        }
        ZipUtils.unzip(zip.getPath(), dir.getPath() + "/");
        assertEquals("a", FileUtils.readFile(dir.getPath() + "/app/img/a.txt"));
    }
}
