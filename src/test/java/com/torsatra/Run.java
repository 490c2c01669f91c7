package com.torsatra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralretro.down.activity.loginActivity;
import com.sdk.sdkMger;
import com.weltatra.demons.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import meltazo.torsatra.ShadowTorsatraJni;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Helpers: runs the main looper, with its clock, while the app's HTTP tasks work on their own threads. */
public class Run {
    /**
     * Up to 500 rounds. Each sleeps 20 ms so HTTP threads run, then advances the looper clock 100
     * ms: about 10 s real and 50 s looper time before failing.
     */
    public static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; !done.call(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static Intent startedActivity(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes what it returns, so each started activity is handed out
        // once.
        until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the game is told a call starting with `prefix`, and returns it. */
    public static String told(final String prefix) throws Exception {
        final String[] call = new String[1];
        until(() -> {
            // Iterates under the list's lock; threads adding calls must hold the same lock.
            synchronized (ShadowTorsatraJni.calls) {
                for (String c : ShadowTorsatraJni.calls) {
                    // When several calls match, the last one is returned.
                    if (c.startsWith(prefix)) {
                        call[0] = c;
                    }
                }
            }
            return call[0] != null;
        });
        return call[0];
    }

    /** What was logged under the tag, a line each. */
    public static String logged(String tag) {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    public static TorsaTraActivity game() {
        return Robolectric.buildActivity(TorsaTraActivity.class).setup().get();
    }

    /**
     * Controllers are kept so closeScreens can take each screen through pause, stop and destroy.
     */
    private static final List<ActivityController<loginActivity>> screens = new ArrayList<>();

    /** Opens the login screen that the app asked for, as Android would. */
    public static loginActivity open(Intent intent) {
        // Fails if the app started anything but the login screen.
        assertEquals(loginActivity.class.getName(), intent.getComponent().getClassName());
        screens.add(Robolectric.buildActivity(loginActivity.class, intent).setup());
        return screens.get(screens.size() - 1).get();
    }

    /** Closes the login screens, as Android does once they finish. */
    public static void closeScreens() {
        for (ActivityController<loginActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    /** The login screen, opened the way the game asks for it. */
    public static loginActivity login(TorsaTraActivity game) throws Exception {
        // "0" is the server id for a plain login.
        sdkMger.instance().login("0");
        return open(startedActivity(game));
    }

    /** Fills in the login page and clicks its login button. */
    public static void fill(loginActivity screen, String account, String password) {
        type(screen, R.id.login_edit_account, account);
        type(screen, R.id.login_edit_pwd, password);
        screen.findViewById(R.id.loginBotton).performClick();
    }

    /** Logs in through the login screen and returns what the game was told. */
    public static String login(TorsaTraActivity game, String account, String password) throws Exception {
        fill(login(game), account, password);
        return told("onLoginSuccess3(" + account + ", ");
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for an alert dialog other than a progress dialog, and returns its message. */
    public static String dialog() throws Exception {
        // A ProgressDialog is also an AlertDialog and shows during requests, so it is skipped.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
