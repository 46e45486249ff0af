/*
 * Memory cache of bitmaps keyed by URL string that bounds the total pixel bytes it holds. Once
 * that bound is passed, it evicts the least recently used entries. put keeps a running byte total,
 * and trimToSize drains entries from the oldest end until the total fits again.
 */
package org.solmeto.common;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache {
    /**
     * The access-order flag makes iteration run from least to most recently used, which is what
     * eviction relies on.
     */
    private Map map = Collections.synchronizedMap(new LinkedHashMap(10, 1.5F, true));
    private long currentSize = 0;
    private long maxSize = 1000000;

    public BitmapLruCache() {
        // Caps the cache at half of the maximum heap the runtime allows.
        setMaxSize(Runtime.getRuntime().maxMemory()/2);
    }

    public void setMaxSize(long maxSize) {this.maxSize = maxSize;}

    public Bitmap get(String key) {
        Bitmap bitmap = null;
        try {
            if(!map.containsKey(key)) return null;
            bitmap = (Bitmap) map.get(key);
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void put(String key, Bitmap value) {
        try {
            // Replacing a key first subtracts the old bitmap's bytes, so the total is not counted
            // twice.
            if(map.containsKey(key))
                currentSize -= sizeOf((Bitmap)map.get(key));
            map.put(key, value);
            currentSize += sizeOf(value);
            trimToSize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void trimToSize() {
        if(currentSize > maxSize) {
            Iterator iterator = map.entrySet().iterator();
            while(true) {
                if(!iterator.hasNext()) return;
                Map.Entry entry = (Map.Entry) iterator.next();
                currentSize -= sizeOf((Bitmap)entry.getValue());
                iterator.remove();
                if(currentSize <= maxSize)
                    return;
            }
        }
    }

    public void clear() {
        try {
            map.clear();
            currentSize = 0;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    long sizeOf(Bitmap bitmap) {
        if(bitmap == null) return 0;
        // E.g. 400 bytes per row by 100 rows counts as 40,000 bytes; a null value counts as zero.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
