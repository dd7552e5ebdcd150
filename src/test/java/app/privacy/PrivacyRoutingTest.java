/*
 * Checks that GdprHelper and PrivacyHelper answer from built-in defaults while no provider is
 * registered. Once RecordingProvider registers one, they forward each call to it; it logs method
 * names in calls and answers with the boolean it was given. Delegate completions are gathered as
 * text in completions, so one list shows which path answered.
 */
package app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.common.common.managers.PrivacyDelegate;
import com.common.route.privacy.GDPRProvider;
import com.common.route.privacy.NewGDPRDelegate;
import com.common.route.privacy.PrivacyBaseProvider;
import com.common.route.privacy.PrivacyProvider;

import org.junit.Before;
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
public class PrivacyRoutingTest {
    private final List<String> calls = new ArrayList<>();
    private final List<String> completions = new ArrayList<>();
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gdprGoesThroughItsProviderElseItsDefaults() {
        // Records state and result as "state,result"; the defaults give "-1,1".
        NewGDPRDelegate delegate = (state, result, msg) -> completions.add(state + "," + result);
        GdprHelper.initGdpr(activity);
        GdprHelper.setUmpResultListener(new com.common.route.privacy.UmpResultListener() {
        });
        // The defaults are permissive: personal ads and EEA data collection are allowed, and the
        // location counts as outside the EEA.
        assertTrue(GdprHelper.isAllowShowPersonalAds(activity));
        assertEquals(0, GdprHelper.getGdprStateCode(activity));
        assertTrue(GdprHelper.canCollectDataInEea(activity));
        assertFalse(GdprHelper.isLocationInEeaOrUnknown());
        assertFalse(GdprHelper.isGdprSatisfied());
        assertTrue(GdprHelper.isUmpEnabled());
        GdprHelper.showGdprInLauncher(activity, delegate);
        GdprHelper.showGdprInApp(activity, 1, "level", delegate);
        // A null delegate is accepted and adds no completion, which is why only two entries
        // follow.
        GdprHelper.showGdprInLauncher(activity, null);
        assertEquals(Arrays.asList("-1,1", "-1,1"), completions);

        // With a provider answering false, the booleans now come from it and the state code
        // becomes 2.
        RecordingProvider.register(GDPRProvider.class, calls, false);
        GdprHelper.initGdpr(activity);
        assertFalse(GdprHelper.isAllowShowPersonalAds(activity));
        assertEquals(2, GdprHelper.getGdprStateCode(activity));
        assertFalse(GdprHelper.canCollectDataInEea(activity));
        assertFalse(GdprHelper.isUmpEnabled());
        GdprHelper.showGdprInLauncher(activity, delegate);
        GdprHelper.showGdprInApp(activity, 1, "level", delegate);
        // Each helper call maps to one provider method, in call order, under the provider's own
        // method names.
        assertEquals(Arrays.asList("init", "isAllowShowPersonalAds", "getGDPRStateCode", "canCollectDataInEEA",
                "isUseUmp", "showGDPRInLauncher", "showGDPRInApp"), calls);
        // The provider's completions arrive as "2,2", appended after the two default ones.
        assertEquals(Arrays.asList("-1,1", "-1,1", "2,2", "2,2"), completions);
    }

    @Test
    public void privacyGoesThroughProvidersRegisteredAfterAFirstEmptyLookup() {
        // Records only the code, as text.
        PrivacyDelegate delegate = (code, msg) -> completions.add(code + "");
        PrivacyHelper.showPrivacy(activity, delegate);
        PrivacyHelper.enterConfirmPage(activity, delegate);
        // By default, showPrivacy completes with 1 and enterConfirmPage with 0.
        assertEquals(Arrays.asList("1", "0"), completions);
        assertFalse(PrivacyHelper.isShowPrivacy(activity));
        assertFalse(PrivacyHelper.allowCollectUserInfo());
        assertFalse(PrivacyHelper.isAllowCollectUserInfoNorLogError());
        assertFalse(PrivacyHelper.canReturnAge());
        // isOccasionLimited is the only default that answers true, and it is not asked again once
        // providers exist.
        assertTrue(PrivacyHelper.isOccasionLimited());
        PrivacyHelper.gotoPrivacyPolicyStatic(activity);
        PrivacyHelper.destroy();

        // Registered only after the defaults have answered, so the helper must not keep the empty
        // first lookup.
        RecordingProvider.register(PrivacyBaseProvider.class, calls, true);
        RecordingProvider.register(PrivacyProvider.class, calls, true);
        assertTrue(PrivacyHelper.isShowPrivacy(activity));
        assertTrue(PrivacyHelper.allowCollectUserInfo());
        assertTrue(PrivacyHelper.isAllowCollectUserInfoNorLogError());
        assertTrue(PrivacyHelper.canReturnAge());
        PrivacyHelper.gotoPrivacyPolicyStatic(activity);
        PrivacyHelper.gotoTermsServiceStatic(activity);
        PrivacyHelper.gotoAppFilingGovWeb();
        PrivacyHelper.setAppEnterBackgroundState(true);
        PrivacyHelper.showPrivacy(activity, delegate);
        PrivacyHelper.enterConfirmPage(activity, delegate);
        PrivacyHelper.reopenConfirmPage();
        PrivacyHelper.destroy();
        // All twelve calls reach a provider in order; gotoPrivacyPolicyStatic arrives as
        // gotoPrivacyPolicy and destroy as onDestroy.
        assertEquals(Arrays.asList("isShowPrivacy", "allowCollectUserInfo", "isAllowCollectUserInfoNorLogError",
                "canReturnAge", "gotoPrivacyPolicy", "gotoTermsService", "gotoAppFilingGovWeb",
                "setAppEnterBackgroundState", "showPrivacy", "enterConfirmPage", "reopenConfirmPage", "onDestroy"), calls);
        // Both provider completions are "2", following the default "1" and "0".
        assertEquals(Arrays.asList("1", "0", "2", "2"), completions);
    }
}
