/*
 * Adds nothing to AdStatusListener; it only gives splash ads their own type.
 */
package listener;

import adlistener.AdStatusListener;

public interface SplashListener extends AdStatusListener {
}
