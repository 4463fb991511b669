/*
 * Drives FloatPanelDialog against a local TaskServer, with the panel opened through
 * DyAdApi.jumpAdList. The tests cover the page it loads and downloads started through its
 * JsBridge: progress, a repeated request, a failure, install, and an apk already on disk. They
 * also cover launching an app or a URL, and closing. setUp points the SDK's "server" preference at
 * the server and clears the static DownloadManager instance and download directory. The await
 * helper pumps the main looper while background downloads end.
 */
package com.melvilia.task.pro.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;


import com.melvilia.task.openapi.DyAdApi;
import com.melvilia.task.pro.download.DownloadManager;
import com.melvilia.task.pro.download.DownloadTask;
import com.melvilia.task.pro.util.DownloadPaths;
import com.melvilia.task.server.TaskServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FloatPanelDialogTest {

    private TaskServer server;
    private Application app;
    private FloatPanelDialog panel;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The server answers from a JSON file and is stopped in tearDown.
        server = new TaskServer(new File("stubs/data/task-server.json"), 0);
        app = RuntimeEnvironment.getApplication();
        // The address goes into the "dy_task_sdk" preferences before DyAdApi.init, so the SDK
        // talks to this server.
        app.getSharedPreferences("dy_task_sdk", 0).edit().putString("server", server.url()).commit();
        // Static fields outlive a test in the same JVM; nulling them drops tasks and file paths
        // left by an earlier test.
        DownloadManager.instance = null;
        DownloadPaths.downloadDir = null;
        DyAdApi.getDyAdApi().init(app, "app1", "secret1", "test");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DyAdApi.getDyAdApi().jumpAdList(activity, "user1", 0);
        // jumpAdList shows the panel as a dialog, which the dialog shadow gives back as the latest
        // one.
        panel = (FloatPanelDialog) ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void panelLoadsItsPage() throws Exception {
        String url = shadowOf(panel.webView).getLastLoadedUrl();
        // The page URL is the server address plus h5/ball with the app id given to init, so "app1"
        // appears here.
        assertTrue(url, url.startsWith(server.url() + "h5/ball?app_id=app1&"));
        // The URL is fetched for real, to check that the served page contains the bridge call
        // dyhelper.download.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("dyhelper.download"));
        }
        // onPageFinished is called by hand because the shadow WebView loads nothing; after it the
        // progress bar must be GONE.
        shadowOf(panel.webView).getWebViewClient().onPageFinished(panel.webView, url);
        assertEquals(View.GONE, panel.progressBar.getVisibility());
    }

    @Test
    public void downloadReportsProgressAndInstalls() throws Exception {
        String apkUrl = server.url() + "files/paoku.apk";
        String json = "{\"package_url\":\"" + apkUrl + "\",\"package_name\":\"com.example.paoku\"}";
        panel.new JsBridge().download(json);
        // The same request while the first download is still running shows the toast instead of
        // starting a second one.
        panel.new JsBridge().download(json);
        assertEquals("当前任务正在下载", ShadowToast.getTextOfLatestToast());
        // The task list empties when the download ends, whether it succeeded or failed.
        await(() -> DownloadManager.getInstance().tasks.isEmpty());
        // The last script sent to the page reports the URL with progress 100.
        assertEquals("javascript:onProgress('" + apkUrl + "', 100)", shadowOf(panel.webView).getLastEvaluatedJavascript());
        // filePaths maps the package name to where the apk was written, and that file is what the
        // installer must receive.
        assertInstalls(new File(DownloadManager.getInstance().filePaths.get("com.example.paoku")));
    }

    @Test
    public void failedDownloadShowsItsError() throws Exception {
        panel.new JsBridge().download("{\"package_url\":\"" + server.url() + "files/none.apk\",\"package_name\":\"com.example.none\"}");
        await(() -> DownloadManager.getInstance().tasks.isEmpty());
        // The server has no such file, so the toast carries the HTTP reason phrase and no install
        // activity starts.
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void existingApkInstallsAtOnce() throws Exception {
        DownloadTask task = DownloadTask.create(server.url() + "files/tianqi.apk", "com.example.tianqi");
        // buildFilePath gives where the manager saves this task, so a file placed there in advance
        // is found as already downloaded.
        File apk = new File(DownloadManager.getInstance().buildFilePath(app, task));
        // REPLACE_EXISTING lets the copy overwrite a file left by an earlier run.
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        panel.new JsBridge().download("{\"package_url\":\"" + task.url + "\",\"package_name\":\"com.example.tianqi\"}");
        // Install and full progress are checked without await, so both happen during the download
        // call itself.
        assertInstalls(apk);
        assertEquals("javascript:onProgress('" + task.url + "', 100)", shadowOf(panel.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void launchAppOpensAnAppOrAUrlAndCloseDismisses() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.paoku";
        info.activityInfo.name = "com.example.paoku.Main";
        // Registers a launcher activity for the package so the package manager can resolve the
        // launch intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.paoku"), info);
        panel.new JsBridge().launchApp("com.example.paoku");
        assertEquals("com.example.paoku.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A URL instead of a package name starts an activity whose data is that URL.
        panel.new JsBridge().launchApp("https://example.com/a");
        assertEquals("https://example.com/a", shadowOf(activity).getNextStartedActivity().getDataString());
        // close dismisses the panel, so isShowing turns false.
        panel.new JsBridge().close();
        assertFalse(panel.isShowing());
    }

    private void assertInstalls(File apk) throws Exception {
        // The install request is the next activity started on the application, with the apk MIME
        // type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // from Android 8 the installer takes it only from an app that asks for the permission
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(android.Manifest.permission.REQUEST_INSTALL_PACKAGES));
        // read through the manifest's FileProvider (left open: closing a ParcelFileDescriptor needs java.io opened)
        InputStream in = app.getContentResolver().openInputStream(install.getData());
        // The bytes read through the intent's content URI must equal the apk file, proving the URI
        // points at that file.
        assertArrayEquals(Files.readAllBytes(apk.toPath()), in.readAllBytes());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10 seconds from now; each pass idles the main looper so posted callbacks
        // run, then sleeps 20 ms for background threads.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
