package com.torsatra;

import com.facebook.login.LoginManager;

import java.io.IOException;

import meltazo.torsatra.ShadowTorsatraJni;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

/** Each test: a fresh stand-in server that the app reaches, with one account; the login screens closed after. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithServer {
    protected PortalServer server;

    @Before
    public void startServer() throws IOException {
        // The call list is static, so it is cleared for each test to see only its own calls.
        ShadowTorsatraJni.calls.clear();
        server = new PortalServer();
        server.useAsProxy();
        server.addAccount("player1", "secret1");
    }

    @After
    public void stopServer() {
        // Screens are closed while the server still answers.
        Run.closeScreens();
        server.stop();
        LoginManager.getInstance().logOut();
    }
}
