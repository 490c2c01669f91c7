/*
 * Stand-in for the native game (libgame, C++, not in this repository): a Robolectric shadow of
 * torsatraJni's native methods. Each call is recorded in `calls` and printed, so a run shows what
 * the game was told.
 */
package meltazo.torsatra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(torsatraJni.class)
public class ShadowTorsatraJni {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private static void told(String call) {
        calls.add(call);
        System.out.println("[game] " + call);
    }

    @Implementation
    protected static void onLoginSuccess(String uId, String token, String nick) {
        told("onLoginSuccess(" + uId + ", " + token + ", " + nick + ")");
    }

    @Implementation
    protected static void onLoginSuccess3(String uId, String token, String nick, String nick3) {
        told("onLoginSuccess3(" + uId + ", " + token + ", " + nick + ", " + nick3 + ")");
    }

    @Implementation
    protected static int gotoLogin() {
        told("gotoLogin()");
        return 0;
    }

    @Implementation
    protected static void refServerList(int showServer) {
        told("refServerList(" + showServer + ")");
    }

    @Implementation
    protected static void refreshMoney() {
        told("refreshMoney()");
    }
}
