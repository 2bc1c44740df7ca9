/*
 * Unchecked exception carrying only a message, passed to onAdFailedToLoad.
 */
package com.common.ads.ad;

public final class AdException extends RuntimeException {
    public AdException(String message){
        super(message);
    }

}
