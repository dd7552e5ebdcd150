/*
 * Success reports the bid price as a double; failure reports only an error text.
 */
package adconfig;

/**
 * Hears how an adapter's request ends.
 */
public interface AdListener {

    void onRequestAdSuccess(double price);

    void onRequestAdFail(String error);
}
