/*
 * File-backed key/value store. get returns one shared instance per cache directory. put turns the
 * value into bytes, either UTF-8 text or Java serialization, and write stores them in a file named
 * by the key in hex. The getters read the bytes back and decode them, so a value must be read with
 * the getter that matches how it was put. write and read are synchronized on the instance, so
 * sharing one instance keeps the app's reads and writes from interleaving.
 */
package com.daldalio.xgjframe.util;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地缓存：每个key一个文件，保存在应用缓存目录的ACache子目录下。
 * 字符串按UTF-8文本保存，其它对象（Boolean、实体等）以Java序列化保存；put的值为null时删除该key。
 */
public class ACache {

    private static final String DIR_NAME = "ACache";
    /**
     * Keyed by the directory's absolute path; every access locks on the map itself.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    /**
     * One instance per cache directory, so every caller with any Context of the app shares it.
     */
    public static ACache get(Context context) {
        // Going through the application context makes any Activity or Service resolve to the same
        // directory, and so to the same instance.
        File dir = new File(context.getApplicationContext().getCacheDir(), DIR_NAME);
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // Also repeated before every write, so a directory cleared later is recreated.
        cacheDir.mkdirs();
    }

    /**
     * A value whose static type is String picks this overload over put(Serializable), so strings
     * are stored as plain text.
     */
    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream through try-with-resources flushes the serialized bytes before they
        // are copied out below.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing is written when serialization fails, so any older value for the key stays in
            // place.
            return;
        }
        write(key, bytes.toByteArray());
    }

    /**
     * @return 保存的字符串，不存在时为null
     */
    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * @return 保存的对象，不存在或无法读出时为null
     */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A value saved as text, or by an older class version, is not an object.
            return null;
        }
    }

    /**
     * @return 保存的布尔值，不存在时为false
     */
    public boolean getAsBoolean(String key) {
        Object value = getAsObject(key);
        // Missing keys, text values and non-Boolean objects all give false.
        return value instanceof Boolean && (Boolean) value;
    }

    public boolean remove(String key) {
        // Returns false when no file existed for the key.
        return file(key).delete();
    }

    /**
     * Keys may hold any characters (ids, slashes), so the file name is derived from the key's
     * characters as hex.
     */
    private File file(String key) {
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            // Example: key "a/b" has UTF-8 bytes 61, 2f, 62 and becomes the file name "612f62".
            // Each byte gives exactly two hex digits, so distinct keys never share a file.
            name.append(String.format("%02x", b));
        }
        return new File(cacheDir, name.toString());
    }

    private synchronized void write(String key, byte[] data) {
        cacheDir.mkdirs();
        // FileOutputStream truncates the file, so the new bytes replace any previous value.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // A read error is reported the same way as a missing key.
            return null;
        }
    }
}
