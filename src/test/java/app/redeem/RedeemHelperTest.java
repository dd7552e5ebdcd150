/*
 * Checks RedeemHelper's routing. Without a registered RedeemProvider, its calls have no observable
 * effect. Once RecordingProvider registers one, each helper call reaches the matching provider
 * method.
 */
package app.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.route.redeem.RedeemCallback;
import com.common.route.redeem.RedeemProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.game.MainActivity;
import routing.RecordingProvider;

@RunWith(RobolectricTestRunner.class)
public class RedeemHelperTest {

    @Test
    public void redeemCallsReachTheProviderAndNothingHappensWithoutOne() {
        Robolectric.buildActivity(MainActivity.class).setup();
        List<String> calls = new ArrayList<>();
        RedeemCallback callback = new RedeemCallback() {
        };
        RedeemHelper.fetchAllRedeemInfo(callback);
        RedeemHelper.verifyRedeemCode("CODE1", callback);
        // Nothing is registered yet and calls is not attached to anything, so this check only
        // shows that the two calls return without throwing.
        assertTrue(calls.isEmpty());

        RecordingProvider.register(RedeemProvider.class, calls, true);
        RedeemHelper.fetchAllRedeemInfo(callback);
        RedeemHelper.verifyRedeemCode("CODE1", callback);
        RedeemHelper.getRedeemCode("gems", callback);
        RedeemHelper.offRedeemCode("gems", "engine", callback);
        // The names are the provider's, such as redeemVerifyCode for verifyRedeemCode, in call
        // order.
        assertEquals(Arrays.asList("redeemGetAllInfo", "redeemVerifyCode", "redeemGetCode", "redeemOffCode"), calls);
    }
}
