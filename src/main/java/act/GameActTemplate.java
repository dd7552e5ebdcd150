/*
 * Adds three hooks with empty bodies, so a subclass overrides only those it needs and the rest do
 * nothing.
 */
package act;

import android.os.Bundle;

/**
 * The game page. While the launch page is current, it is prepared and sees the Activity's creation
 * around the launch page's onCreate.
 */
public abstract class GameActTemplate extends ActTemplate {

    public void prepare() {
    }

    public void onPreCreate(Bundle bundle) {
    }

    public void onPostCreate(Bundle bundle) {
    }
}
