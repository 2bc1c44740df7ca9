/*
 * Builds cache file names for URLs as the lowercase hex MD5 of the URL bytes, keeping a short
 * extension, and also holds static app-wide values such as the Application that ToastHolder reads.
 */
package app.settings;

import android.app.Application;
import android.text.TextUtils;

import com.danikula.videocache.file.FileNameGenerator;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UrlFileNameGenerator implements FileNameGenerator {

    public static Application application;
    public static String packageName;
    public static String versionName;
    public static final UrlFileNameGenerator instance = new UrlFileNameGenerator();
    public static boolean vpnShow = true;
    public static boolean checkEnabled = true;
    public static int videoAdSeconds = 3;
    public static int firstStartAdDelay;
    public static int laterStartAdDelay;

    @Override
    public String generate(String url) {
        String extension = "";
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()) {
            extension = url.substring(dotIndex + 1);
        }
        String fileNameBase = "";
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes());
            StringBuilder sb = new StringBuilder();
            int length = md5.length;
            for (int i = 0;i<length; ++i) {
                // Formatting a Byte with %02x prints negative values in unsigned two-digit form,
                // so the 16 digest bytes always give 32 characters.
                sb.append(String.format("%02x", Byte.valueOf(md5[i])));
            }
            fileNameBase = sb.toString();
            return !TextUtils.isEmpty(extension) ? fileNameBase + "." + extension: fileNameBase;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
