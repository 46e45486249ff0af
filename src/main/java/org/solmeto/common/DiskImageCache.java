/*
 * Maps image urls to files in an "images" folder under the app's cache directory; the folder is
 * created when the cache is built.
 */
package org.solmeto.common;

import android.content.Context;

import java.io.File;

/**
 * Files for downloaded images in the app's cache folder, one per url (named by the url's hash).
 */
public class DiskImageCache {
    private final File cacheDir;

    public DiskImageCache(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
        if (!cacheDir.exists())
            cacheDir.mkdirs();
    }

    /** The file that holds (or will hold) the image of this url. */
    public File getFile(String url) {
        // Only names the file; it neither creates nor checks it. String.hashCode can be negative,
        // so a name may start with a minus sign.
        return new File(cacheDir, String.valueOf(url.hashCode()));
    }
}
