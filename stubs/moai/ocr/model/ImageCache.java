// Stand-in for the maker's OCR scanner library (moai.ocr): the scanner's bitmap cache. Bitmaps are kept
// in memory by id and written as PNG files under the given folder on flush(), so a crop survives the
// memory cache; clearCache() drops both.
package moai.ocr.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageCache {

    private final File dir;
    private final LruCache<String, Bitmap> memory;
    private final Map<String, Bitmap> pending = new LinkedHashMap<>();

    public ImageCache(File dir) {
        this.dir = dir;
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memory = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    /** Keeps the bitmap in memory and queues it for the next flush to disk. */
    public void addBitmap(String id, Bitmap bitmap) {
        if (id == null || bitmap == null) {
            return;
        }
        addBitmapToMemoryCache(id, bitmap);
        synchronized (pending) {
            pending.put(id, bitmap);
        }
    }

    public void addBitmapToMemoryCache(String id, Bitmap bitmap) {
        if (id != null && bitmap != null) {
            memory.put(id, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String id) {
        return id == null ? null : memory.get(id);
    }

    /** The bitmap written for this id, or null if none was flushed or it can't be read. */
    public Bitmap getBitmapFromDiskCache(String id) {
        if (id == null) {
            return null;
        }
        synchronized (pending) {
            Bitmap queued = pending.get(id);
            if (queued != null) {
                return queued;
            }
        }
        File file = fileOf(id);
        return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /** Writes the queued bitmaps to disk. */
    public void flush() {
        Map<String, Bitmap> toWrite;
        synchronized (pending) {
            toWrite = new LinkedHashMap<>(pending);
            pending.clear();
        }
        if (toWrite.isEmpty() || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        for (Map.Entry<String, Bitmap> e : toWrite.entrySet()) {
            try (OutputStream out = new FileOutputStream(fileOf(e.getKey()))) {
                e.getValue().compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException ignored) {
                // The bitmap stays in memory; a later read after eviction answers null.
            }
        }
    }

    /** Drops every bitmap, in memory and on disk. */
    public void clearCache() {
        synchronized (pending) {
            pending.clear();
        }
        memory.evictAll();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File fileOf(String id) {
        return new File(dir, Integer.toHexString(id.hashCode()) + "_" + id.replaceAll("[^A-Za-z0-9_.-]", "_") + ".png");
    }
}
