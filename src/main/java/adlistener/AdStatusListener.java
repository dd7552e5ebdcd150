/*
 * Four callbacks for a shown ad's events; only the error callback carries details, a code and a
 * message.
 */
package adlistener;

/**
 * Hears what happens to a shown ad.
 */
public interface AdStatusListener {

    void onShowAd();

    void onShowAdError(int code, String msg);

    void onClickAd();

    void onCloseAd();
}
