/*
 * Creates, on first use, one shared Toast with empty text and short duration, bound to the
 * Application stored in UrlFileNameGenerator.application. A Kotlin lazy holder does this, and its
 * factory is a zero-argument Kotlin lambda.
 */
package app.settings;

import android.app.Application;
import android.widget.Toast;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToastHolder {

    public static final ToastHolder instance = null;
    /**
     * The factory runs only on the first getValue call and later calls return the same Toast, so
     * the application must be set before that first call or the factory throws.
     */
    public static final Lazy toast = LazyKt.lazy(ToastFactory.instance);

    public static final class ToastFactory extends Lambda implements Function0 {

        public static final ToastFactory instance = new ToastFactory();

        public ToastFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            Application application = UrlFileNameGenerator.application;
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            return Toast.makeText(application, "", Toast.LENGTH_SHORT);
        }
    }
}
