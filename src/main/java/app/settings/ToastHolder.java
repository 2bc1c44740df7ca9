package app.settings;

import androidx.appcompat.widget.m_2;

import android.app.Application;
import android.widget.Toast;

import i6.e_2;
import u6.i_2;

public final class ToastHolder {

    public static final ToastHolder instance = null;
    /**
     * Holds a single Toast built by ToastFactory.
     */
    public static final e_2 toast = m_2.q(ToastFactory.instance);

    public static final class ToastFactory extends i_2 implements t6.a_2 {

        public static final ToastFactory instance = new ToastFactory();

        public ToastFactory() {
            super(0);
        }

        /**
         * UrlFileNameGenerator.application must be assigned before this runs; otherwise the call
         * fails instead of returning a Toast. The text starts empty and the duration is 0
         * (LENGTH_SHORT).
         */
        @Override
        public Object invoke() {
            Application application = UrlFileNameGenerator.application;
            if (application == null) {
                z2.b_2.r("app");
                throw null;
            }
            return Toast.makeText(application, "", 0);
        }
    }
}
