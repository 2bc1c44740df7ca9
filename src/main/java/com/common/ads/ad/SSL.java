package com.common.ads.ad;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class SSL {

    public static final SSL INSTANCE = new SSL();

    private SSL() {
    }

    /**
     * A new context is built on every call; nothing is cached between calls.
     */
    public final SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Default trust managers: server certificates are verified against the system trust store
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Throwable throwable) {
            // Any failure escapes to the caller unwrapped and undeclared, including checked ones
            // from getInstance or init.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
