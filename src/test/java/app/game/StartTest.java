/*
 * Checks what launching MainActivity leaves behind. UserAppHelper and PageHost both point at the
 * new Activity, PageHost's current template is a StartAct, and a back press reaches it. loadClass
 * is checked separately from the launch.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.common.common.UserAppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.pagehost.PageHost;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsAndForwardsToTheCurrentTemplate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertSame(activity, UserAppHelper.getInstance().getMainAct());
        assertEquals("app.game", UserAppHelper.curApp().getPackageName());

        PageHost host = PageHost.getInstance();
        assertSame(activity, host.getActivity());
        assertTrue(host.getCurrent() instanceof StartAct);
        assertTrue(host.isActivityOwned());

        // Back reaches StartAct, whose default runs the Activity's own onBackPressed: it finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Drives the rest of the lifecycle, so the finished Activity ends up destroyed.
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void loadClassGivesNullForAMissingOrForeignClass() {
        // A known act class gives an instance; an unknown name, or a class of another kind such as
        // String, gives null instead of throwing.
        assertTrue(PageHost.getInstance().loadClass(GameAct.class.getName()) instanceof GameAct);
        assertNull(PageHost.getInstance().loadClass("app.game.NoSuchAct"));
        assertNull(PageHost.getInstance().loadClass(String.class.getName()));
    }
}
