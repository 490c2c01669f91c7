/*
 * Checks payments and tracking by making the calls the native engine makes. Selecting a role logs
 * account details under TalkingData and also consumes owned purchases. pay succeeds only when
 * IabHelper.payNextPurchase was called first; otherwise it shows the payment error.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.Purchase;
import com.torsatra.Run;
import com.torsatra.TorsaTraActivity;
import com.torsatra.WithServer;
import com.weltatra.demons.R;

import meltazo.torsatra.ShadowTorsatraJni;
import meltazo.torsatra.torsatraJni;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class SdkTest extends WithServer {
    /**
     * Role JSON with the id filled in per test; zone 3, the name hero and level 12 reappear in the
     * TalkingData log.
     */
    private static final String ROLE = "{\"_id\":%d,\"zoneId\":3,\"roleName\":\"hero\",\"roleLevel\":12}";
    private TorsaTraActivity game;

    @Before
    public void startGame() {
        game = Run.game();
    }

    @Test
    public void selectRoleSetsAccountAndRestoresPurchases() throws Exception {
        Run.login(game, "player1", "secret1");
        // The purchase is owned before the role is chosen, so choosing the role consumes it and
        // the engine is told to refresh its money.
        IabHelper.addOwnedPurchase(new Purchase("5"));
        torsatraJni.selectRole(String.format(ROLE, 1));
        Run.told("refreshMoney()");
        assertTrue(Run.logged("TalkingData").contains(
                "player1 setGameServer 3\nplayer1 setAccountName hero\nplayer1 setLevel 12\n"));
    }

    @Test
    public void pay() throws Exception {
        torsatraJni.selectRole(String.format(ROLE, 2));
        IabHelper.payNextPurchase();
        torsatraJni.pay(5);
        Run.told("refreshMoney()");
    }

    @Test
    public void payUnpaid() throws Exception {
        torsatraJni.selectRole(String.format(ROLE, 2));
        torsatraJni.pay(5);
        assertEquals(game.getString(R.string.payMoney_Err), Run.dialog());
        assertTrue(ShadowTorsatraJni.calls.isEmpty());
    }

    @Test
    public void purchaseTracking() {
        torsatraJni.setPurchase("{\"Type\":0,\"virtualCurrencyAmount\":60,\"reason\":\"daily gift\"}");
        torsatraJni.setPurchase("{\"Type\":1,\"item\":\"3\",\"itemNumber\":2,\"priceInVirtualCurrency\":10}");
        // The tracking lines appear only after the main looper runs its queued work.
        ShadowLooper.idleMainLooper();
        assertTrue(Run.logged("TalkingData").endsWith("onReward 60.0 daily gift\nonPurchase 装备洗练 2 10.0\n"));
    }
}
