/*
 * Tests how AppPlatformManager builds its platform map from classes registered in AdapterRegistry
 * under "app", passes unit ids on to platforms, ties age reporting to a privacy provider and reads
 * the delay-init switch from the online_config preferences. FastApp claims ids 111 and 112 and
 * writes units and privacy calls into units, SlowApp claims 196, and BrokenApp throws while being
 * built.
 */
package com.jh.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.common.common.UserAppHelper;
import com.common.route.privacy.PrivacyBaseProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.game.MainActivity;
import registry.AdapterRegistry;
import routing.RecordingProvider;

@RunWith(RobolectricTestRunner.class)
public class AppPlatformManagerTest {
    /**
     * Static so that FastApp, which the manager builds, can write into it; start() clears it
     * because a static list would carry entries from one test into the next.
     */
    static final List<String> units = new ArrayList<>();

    public static class FastApp extends AppPlatformManager {
        public FastApp() {
            PLAT_IDS = new int[]{111, 112};
        }

        @Override
        public boolean isFastApp() {
            return true;
        }

        @Override
        public void addUnitId(int adPlatId, String adId, int type) {
            units.add(adPlatId + ":" + adId);
        }

        @Override
        public void updatePrivacyStates() {
            units.add("privacy");
        }
    }

    public static class SlowApp extends AppPlatformManager {
        public SlowApp() {
            PLAT_IDS = new int[]{196};
        }
    }

    public static class BrokenApp extends AppPlatformManager {
        public BrokenApp() {
            throw new IllegalStateException("no SDK");
        }
    }

    @Before
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        units.clear();
    }

    @Test
    public void registeredPlatformsAreFoundByIdAndKeepTheirFirstUnit() {
        AdapterRegistry.getInstance().register("app", FastApp.class);
        AdapterRegistry.getInstance().register("app", BrokenApp.class);
        AdapterRegistry.getInstance().register("app", SlowApp.class);
        AppPlatformManager manager = AppPlatformManager.getInstance();
        // The map has three entries: FastApp fills both 111 and 112 with one shared instance, and
        // BrokenApp, whose constructor throws, adds none.
        manager.getAllAppPlatId();
        assertEquals(3, manager.getAllApps().size());
        AppPlatformManager fast = manager.getAllApps().get(111);
        assertSame(fast, manager.getAllApps().get(112));
        assertTrue(manager.getAllApps().get(196) instanceof SlowApp);

        // The test expects 11101 to reach FastApp as id 111. SlowApp records nothing because it
        // keeps the base addUnitId, and 999 matches no platform.
        manager.setConfigPlatIdApp(11101, "unitA", 1);
        manager.setConfigPlatIdApp(112, "unitB", 2);
        manager.setConfigPlatIdApp(196, "unitC", 1);
        manager.setConfigPlatIdApp(999, "unitD", 1);
        assertEquals(Arrays.asList("111:unitA", "112:unitB"), units);
        assertEquals("unitA", manager.getAppsMap().get(fast));
        // The fast map and getAppsMap both keep unitA for the FastApp instance, so the later unitB
        // does not replace the first unit.
        assertEquals(2, manager.getDAUAdsAppList().size());
        assertEquals(Collections.singletonMap(fast, "unitA"), manager.getFastAppsMap());
    }

    @Test
    public void ageIsReturnedOnlyWhenPrivacyAllowsIt() {
        FastApp app = new FastApp();
        // With no privacy provider, returnAge never reaches updatePrivacyStates; once
        // RecordingProvider answers true, it is called once.
        app.returnAge();
        assertTrue(units.isEmpty());
        RecordingProvider.register(PrivacyBaseProvider.class, new ArrayList<>(), true);
        app.returnAge();
        assertEquals(Collections.singletonList("privacy"), units);
    }

    @Test
    public void delayInitIsOnForAnyValueButEmptyOrZero() {
        AppPlatformManager manager = AppPlatformManager.getInstance();
        // With nothing stored the switch is off; the loop then expects "" and "0" to keep it off
        // and "1" to turn it on.
        assertFalse(manager.specialDelayInit(AppPlatformManager.DELAY_INIT_KEY));
        for (String value : new String[]{"", "0", "1"}) {
            UserAppHelper.curApp().getSharedPreferences("online_config", Context.MODE_PRIVATE).edit()
                    .putString(AppPlatformManager.DELAY_INIT_KEY, value).commit();
            assertEquals("1".equals(value), manager.specialDelayInit(AppPlatformManager.DELAY_INIT_KEY));
        }
    }
}
