/*
 * Base for splash adapters: passes its view group on as the root view that ads are added to,
 * serves the SplashListener as the status listener, and leaves the check for a loaded ad to the
 * subclasses.
 */
package com.jh.adapters;

import android.content.Context;
import android.view.ViewGroup;

import adconfig.AdListener;
import config.SplashPlatConfig;
import listener.SplashListener;

public abstract class BaseSplashAdapter extends BaseAdapter {

    public BaseSplashAdapter(ViewGroup viewGroup, Context ctx, SplashPlatConfig config, AdListener adListener, SplashListener listener) {
        super(viewGroup, ctx, config, adListener, listener);
    }

    public abstract boolean isLoaded();
}
