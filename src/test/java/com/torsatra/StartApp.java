/*
 * Runs the app once against a local server and prints what it shows. It starts the game, makes the
 * engine's first call for the server list and opens the login screen that follows. It then prints
 * the recorded engine calls and each text view of that screen.
 */
package com.torsatra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralretro.down.activity.loginActivity;

import meltazo.torsatra.ShadowTorsatraJni;
import meltazo.torsatra.torsatraJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

/** The app's start here (the README's start command): not a test, run by name. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        PortalServer server = new PortalServer();
        // Routes the app's HTTP to this server, so the server list and login requests reach it.
        server.useAsProxy();
        TorsaTraActivity game = Run.game();
        // the native game's first call
        torsatraJni.downloadServerList("http://cfg.example/serverCfg.xml");
        loginActivity screen = Run.open(Run.startedActivity(game));
        System.out.println("The game was told: " + ShadowTorsatraJni.calls);
        System.out.println("The login screen shows:");
        show(screen.getWindow().getDecorView().findViewById(android.R.id.content));
        server.stop();
    }

    /**
     * Walks the views depth first, printing each TextView or subclass with its hint if set; other
     * non-group views print nothing.
     */
    private static void show(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + " '" + text.getText() + "'"
                    + (text.getHint() == null ? "" : " hint '" + text.getHint() + "'"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
