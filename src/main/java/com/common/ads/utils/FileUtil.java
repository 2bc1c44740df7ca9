/*
 * Reads a file's whole content as UTF-8 text and writes text to a file as UTF-8, through one
 * shared instance. read returns null for a missing file, so callers can tell that apart from an
 * empty file, which gives an empty string; write replaces any existing content.
 */
package com.common.ads.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class FileUtil {
    public static final FileUtil INSTANCE = new FileUtil();

    private FileUtil() {}

    public final String read(File file) throws IOException {
        if (!file.exists()) return null;
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Bytes are gathered first and decoded once at the end, so a multi-byte character split
        // across two 1024-byte reads still decodes correctly.
        while (true) {
            int len = fis.read(buffer);
            if (len == -1) break;
            output.write(buffer, 0, len);
        }
        fis.close();
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    public final void write(File file, String text) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
