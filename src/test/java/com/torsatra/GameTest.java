/*
 * Checks the main game activity: what it sets up on start and pause, what it does with no network,
 * and the server and zone list downloads with their error dialog and retry. It also covers the
 * back-key and message dialogs, fixed platform values, the update link and activity results. The
 * tests play engine calls through torsatraJni and read results from recorded engine calls, logs,
 * saved files and the latest dialog.
 */
package com.torsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.weltatra.demons.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import meltazo.torsatra.ShadowTorsatraJni;
import meltazo.torsatra.torsatraJni;

import portal.PortalServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

public class GameTest extends WithServer {
    private static String saved(Context context, String name) throws IOException {
        return new String(Files.readAllBytes(new File(context.getFilesDir(), name).toPath()), "UTF-8");
    }

    /** Points the app's HTTP at a port where nothing answers. */
    private static void noAnswer() throws IOException {
        // Starts a server, routes the app's HTTP through it and stops it, so later requests get no
        // answer.
        PortalServer gone = new PortalServer();
        gone.useAsProxy();
        gone.stop();
    }

    private static Button button(int which) {
        return ShadowAlertDialog.getLatestAlertDialog().getButton(which);
    }

    private static void click(int which) {
        button(which).performClick();
        // Runs the work posted by the button's handler before the test checks its effect.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startWithNetwork() {
        ActivityController<TorsaTraActivity> start = Robolectric.buildActivity(TorsaTraActivity.class).setup();
        int flags = start.get().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // The wake lock is held while the game runs and released on pause.
        assertTrue(lock.isHeld());
        assertTrue(Run.logged("TalkingData").startsWith("init  19\n"));
        start.pause();
        assertFalse(lock.isHeld());
    }

    @Test
    public void startWithoutNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, starting shows the network error with an exit button
        // instead of starting the game.
        shadowOf(cm).setActiveNetworkInfo(null);
        TorsaTraActivity game = Run.game();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.NetAvailable_err), shadowOf(alert).getMessage().toString());
        Button exit = button(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, exit.getVisibility());
        assertEquals(game.getString(R.string.tuiChuYouXi), exit.getText().toString());
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        // Apart from onResume lines, nothing is logged under TalkingData, so tracking is not
        // started without a network.
        assertEquals("", Run.logged("TalkingData").replace("onResume\n", ""));
    }

    @Test
    public void serverList() throws Exception {
        TorsaTraActivity game = Run.game();
        torsatraJni.downloadServerList("http://cfg.example/serverCfg.xml");
        Run.open(Run.startedActivity(game));
        // A downloaded list tells the engine refServerList(1), opens the login screen and is kept
        // as serverCfg2.xml, not under the URL's file name.
        assertEquals("[refServerList(1), onLoginSuccess(, , 32)]", ShadowTorsatraJni.calls.toString());
        assertTrue(saved(game, "serverCfg2.xml").contains("<server id=\"1\""));
    }

    @Test
    public void serverListFailureAndRetry() throws Exception {
        TorsaTraActivity game = Run.game();
        noAnswer();
        torsatraJni.downloadServerList("http://cfg.example/serverCfg.xml");
        assertEquals(game.getString(R.string.dowServer_Err), Run.dialog());
        // After a failed download the engine is told nothing until the retry.
        assertTrue(ShadowTorsatraJni.calls.isEmpty());
        server.useAsProxy();
        // The negative button retries; by then the server is reachable again, so the list arrives
        // and the login screen opens.
        click(AlertDialog.BUTTON_NEGATIVE);
        Run.open(Run.startedActivity(game));
        assertEquals("refServerList(1)", ShadowTorsatraJni.calls.get(0));
    }

    @Test
    public void serverListNotFoundExits() throws Exception {
        TorsaTraActivity game = Run.game();
        torsatraJni.downloadServerList("http://cfg.example/missing.xml");
        assertEquals(game.getString(R.string.dowServer_Err), Run.dialog());
        // A missing file gives the same error, and the positive button quits the game.
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void zoneList() throws Exception {
        TorsaTraActivity game = Run.game();
        torsatraJni.dowZoneList();
        // The zone list tells the engine refServerList(0) and is saved as zoneCfg.xml.
        Run.told("refServerList(0)");
        assertTrue(saved(game, "zoneCfg.xml").contains("<zone id=\"1\""));
    }

    @Test
    public void zoneListFailureAndRetry() throws Exception {
        TorsaTraActivity game = Run.game();
        noAnswer();
        torsatraJni.dowZoneList();
        assertEquals(game.getString(R.string.dowServer_Err), Run.dialog());
        server.useAsProxy();
        click(AlertDialog.BUTTON_NEGATIVE);
        Run.told("refServerList(0)");
    }

    @Test
    public void backKeyAsksBeforeExit() {
        TorsaTraActivity game = Run.game();
        torsatraJni.backKeyPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.backPressed_msg), shadowOf(ask).getMessage().toString());
        // The negative answer only closes the dialog; a second back press followed by the positive
        // answer finishes the game.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertFalse(game.isFinishing());
        torsatraJni.backKeyPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void platformMessageBox() throws Exception {
        Run.game();
        torsatraJni.showPlatformMsgBox("Server maintenance at 05:00");
        assertEquals("Server maintenance at 05:00", Run.dialog());
    }

    @Test
    public void platformValues() {
        // Fixed values the platform reports to the engine, compared exactly as they are.
        assertEquals("MY;4.99,1.99,9.99,19.99,49.99,99.99;-1,120,600,1200,3000,6000;-1,0,30,72,300,900",
                torsatraJni.getPriceListAND());
        assertEquals(0, torsatraJni.getPlatformType());
        assertEquals(-1, torsatraJni.isMunsc());
        assertEquals(1, torsatraJni.onUpdataApk());
    }

    @Test
    public void appUpdateOpensStorePage() throws Exception {
        TorsaTraActivity game = Run.game();
        gameMger.instance().dowApk();
        // The update opens the app's store page by its package name.
        Intent store = Run.startedActivity(game);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.weltatra.demons", store.getDataString());
    }

    @Test
    public void activityResultNotForPaymentGoesToEngine() {
        TorsaTraActivity game = Run.game();
        // A result for a request code the billing helper does not claim reaches the engine
        // activity, which logs the code and -1, the value of RESULT_OK.
        game.onActivityResult(64206, Activity.RESULT_OK, new Intent());
        assertEquals("onActivityResult(64206,-1)\n", Run.logged("Cocos2dxActivity"));
    }
}
