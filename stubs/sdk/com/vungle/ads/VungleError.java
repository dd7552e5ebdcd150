// Stand-in for the Vungle ads SDK (an ad service's SDK, not available here): why a load or play failed.
package com.vungle.ads;

/**
 * Why a load, a play or the SDK's init failed.
 */
public class VungleError {
    private final int code;
    private final String errorMessage;

    public VungleError(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
