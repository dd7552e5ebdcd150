/*
 * Acts as both AdListener and SplashListener for the Vungle adapter tests, turning each callback
 * into a short string in seen so that tests can compare whole sequences. Failures keep their
 * message, and show errors also keep their code.
 */
package com.jh.adapters;

import java.util.ArrayList;
import java.util.List;

import adconfig.AdListener;
import listener.SplashListener;

/** Writes down what an adapter reports, in order. */
class VungleEvents implements AdListener, SplashListener {
    final List<String> seen = new ArrayList<>();

    public void onRequestAdSuccess(double price) { seen.add("loaded"); }
    public void onRequestAdFail(String error) { seen.add("fail " + error); }
    public void onShowAd() { seen.add("shown"); }
    public void onShowAdError(int code, String msg) { seen.add("error " + code + " " + msg); }
    public void onClickAd() { seen.add("clicked"); }
    public void onCloseAd() { seen.add("closed"); }
}
