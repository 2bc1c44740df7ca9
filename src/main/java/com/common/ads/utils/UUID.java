/*
 * Returns a per-install id: it reads uuid.txt in the app's files directory and, when that gives
 * null or an empty string, writes a new random UUID there, so later calls return the same value.
 */
package com.common.ads.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public final class UUID {
    private static String uuid;
    public static final UUID INSTANCE = new UUID();

    private UUID() {}

    public final String get(Context context) throws IOException {
        File file = new File(context.getFilesDir(), "uuid.txt");
        uuid = FileUtil.INSTANCE.read(file);
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        uuid = java.util.UUID.randomUUID().toString();
        FileUtil.INSTANCE.write(file, uuid);
        return uuid;
    }
}
