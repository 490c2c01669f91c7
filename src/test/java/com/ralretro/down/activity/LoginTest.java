/*
 * Exercises the login screen against a local server that knows player1 with password secret1. Each
 * test starts the game activity and opens the login screen the way the game asks for it. It then
 * acts on the screen's views and checks what the native engine was told, the latest toast or
 * dialog, or the fields shown again. Run.told and Run.dialog wait, since the app's requests finish
 * on other threads.
 */
package com.ralretro.down.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.CheckBox;

import com.facebook.AccessToken;
import com.sdk.sdkMger;
import com.torsatra.Run;
import com.torsatra.TorsaTraActivity;
import com.torsatra.WithServer;
import com.weltatra.demons.R;

import meltazo.torsatra.ShadowTorsatraJni;
import meltazo.torsatra.torsatraJni;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class LoginTest extends WithServer {
    private TorsaTraActivity game;

    @Before
    public void startGame() {
        game = Run.game();
    }

    @Test
    public void login() throws Exception {
        loginActivity screen = Run.login(game);
        Run.fill(screen, "player1", "secret1");
        String told = Run.told("onLoginSuccess3(");
        // A success reports the account, then a field matched only as text without commas, then
        // the fixed values 15 and 32.
        assertTrue(told, told.matches("onLoginSuccess3\\(player1, [^,]+, 15, 32\\)"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loginForServer() throws Exception {
        // Asking for login with server id 7 must leave that id in the login screen's static field
        // once the screen opens.
        sdkMger.instance().login("7");
        Run.open(Run.startedActivity(game));
        assertEquals("7", loginActivity.mServerid);
    }

    @Test
    public void loginFieldChecks() throws Exception {
        loginActivity screen = Run.login(game);
        // Each bad entry gets its own toast, checked in turn: empty account, three-letter account,
        // three-character password.
        Run.fill(screen, "", "secret1");
        assertEquals(screen.getString(R.string.loginLen_0), ShadowToast.getTextOfLatestToast());
        Run.fill(screen, "abc", "secret1");
        assertEquals(screen.getString(R.string.loginLen_No), ShadowToast.getTextOfLatestToast());
        Run.fill(screen, "player1", "abc");
        assertEquals(screen.getString(R.string.regAconPwdLenNo), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowTorsatraJni.calls.size());
    }

    @Test
    public void loginWrongPassword() throws Exception {
        loginActivity screen = Run.login(game);
        Run.fill(screen, "player1", "secret2");
        assertEquals(screen.getString(R.string.login_code_404), Run.dialog());
    }

    @Test
    public void registration() throws Exception {
        loginActivity screen = Run.login(game);
        // Opening registration fills in a generated account of four lowercase letters and four
        // digits, and a six-digit password.
        screen.findViewById(R.id.conterlUer).performClick();
        String account = Run.text(screen, R.id.relogin_edit_account);
        assertTrue(account.matches("[a-z]{4}[0-9]{4}"));
        assertTrue(Run.text(screen, R.id.relogin_edit_pwd).matches("[0-9]{6}"));
        screen.findViewById(R.id.rebutton1).performClick();
        Run.told("onLoginSuccess3(" + account + ", ");
    }

    @Test
    public void registrationOfExistingAccount() throws Exception {
        loginActivity screen = Run.login(game);
        screen.findViewById(R.id.conterlUer).performClick();
        // The generated account is added to the server before submitting, so registration hits an
        // existing name and gets the 409 message.
        server.addAccount(Run.text(screen, R.id.relogin_edit_account), "other1");
        screen.findViewById(R.id.rebutton1).performClick();
        assertEquals(screen.getString(R.string.login_code_409), Run.dialog());
    }

    @Test
    public void changePassword() throws Exception {
        final loginActivity screen = Run.login(game);
        screen.findViewById(R.id.ChangePasswordButton).performClick();
        Run.type(screen, R.id.ChangePassword_edit_account, "player1");
        Run.type(screen, R.id.ChangePassword_edit_pwd, "secret1");
        Run.type(screen, R.id.ChangePassword_edit_newPwd, "secret9");
        Run.type(screen, R.id.ChangePassword_edit_newPwd2, "secret9");
        screen.findViewById(R.id.ChangePassword_button1).performClick();
        // The password change answers on another thread, so the test waits until the login page is
        // back, filled with the new password.
        Run.until(() -> screen.findViewById(R.id.login_edit_account) != null);
        assertEquals("player1", Run.text(screen, R.id.login_edit_account));
        assertEquals("secret9", Run.text(screen, R.id.login_edit_pwd));
        screen.findViewById(R.id.loginBotton).performClick();
        Run.told("onLoginSuccess3(player1, ");
    }

    /** Logs in with the checkbox as given, then starts again with nothing in memory. */
    private loginActivity loginAndStartAgain(boolean remember) throws Exception {
        loginActivity screen = Run.login(game);
        ((CheckBox) screen.findViewById(R.id.login_cb_savepwd)).setChecked(remember);
        Run.fill(screen, "player1", "secret1");
        Run.told("onLoginSuccess3(player1, ");
        // Destroys the open login screens and clears the account and password held in memory, so
        // the fresh screen can fill them only from what was saved.
        Run.closeScreens();
        mySdkMager.instance().setCbuser("");
        mySdkMager.instance().setCbuPwd("");
        return Run.login(Run.game());
    }

    @Test
    public void rememberPassword() throws Exception {
        // With external storage mounted, the checks below show that the remembered login goes to
        // the app's files directory and nothing is made under the package name on external
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        game = Run.game();
        loginActivity screen = loginAndStartAgain(true);
        assertEquals("player1", Run.text(screen, R.id.login_edit_account));
        assertEquals("secret1", Run.text(screen, R.id.login_edit_pwd));
        assertTrue(new File(game.getFilesDir(), "loginInfo.txt").exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), game.getPackageName()).exists());
    }

    @Test
    public void rememberPasswordUnchecked() throws Exception {
        loginActivity screen = loginAndStartAgain(false);
        // Unchecked, nothing is remembered, so both fields come back empty.
        assertEquals("", Run.text(screen, R.id.login_edit_account));
        assertEquals("", Run.text(screen, R.id.login_edit_pwd));
    }

    @Test
    public void facebookLogin() throws Exception {
        loginActivity screen = Run.login(game);
        // The current token is set before the click; its user id 10001 becomes the account, and
        // the last value is 33 instead of 32.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "10001"));
        screen.findViewById(R.id.login_button).performClick();
        String told = Run.told("onLoginSuccess3(");
        assertTrue(told, told.matches("onLoginSuccess3\\(10001, [^,]+, 15, 33\\)"));
    }

    @Test
    public void logout() throws Exception {
        // After the engine logs out, the engine is told to go to login and gets empty login values
        // before the login screen opens, in the recorded order.
        torsatraJni.logout();
        Run.open(Run.startedActivity(game));
        assertEquals("[gotoLogin(), onLoginSuccess3(, , , ), onLoginSuccess(, , 32)]",
                ShadowTorsatraJni.calls.toString());
    }
}
