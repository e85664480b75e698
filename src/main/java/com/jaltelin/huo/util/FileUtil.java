package com.jaltelin.huo.util;

import android.util.Log;

import com.jaltelin.huo.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    // Folder of the reading-time files, under the app's own storage.
    public static final String CACHES_PATH = BaseApplication.getContext().getFilesDir() + File.separator + "caches";

    /**
     * Replaces the file's content, creating its folder when needed.
     */
    public static void writeStringToFile(File file, String content) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("FileUtil", "write " + file + " failed", e);
        }
    }
}
