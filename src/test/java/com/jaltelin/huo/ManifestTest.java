/*
 * Resolves one file in the cache directory and one in the files directory through two FileProvider
 * authorities. It checks the content URIs, so each authority's path configuration must map its
 * directory to the named path segment.
 */
package com.jaltelin.huo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.jaltelin.huo.base.BaseApplication;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void eachFileProviderSharesItsFiles() {
        Context context = BaseApplication.getContext();
        // The authority string must match a provider the app declares, or getUriForFile fails.
        Uri gdt = FileProvider.getUriForFile(context, "com.jaltelin.huo.gdt.fileprovider", new File(context.getCacheDir(), "a.apk"));
        assertEquals("content://com.jaltelin.huo.gdt.fileprovider/gdt_sdk_cache_path/a.apk", gdt.toString());
        Uri picture = FileProvider.getUriForFile(context, "com.jaltelin.huo.picture.fileprovider", new File(context.getFilesDir(), "b.png"));
        assertEquals("content://com.jaltelin.huo.picture.fileprovider/picture_files/b.png", picture.toString());
    }
}
