// Stand-in for the engine's AssetManager (obfuscated name `f`): queues atlases (an .atlas file in
// the app's assets) and sounds (silent, so they need no file), loads one per update and hands them
// out by file name. Own code written from the project's calls.
package com.badlogic.gdx.a;

import java.util.ArrayDeque;
import java.util.HashMap;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.h;

public class f {

    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private final HashMap<String, Object> loaded = new HashMap<>();

    /** load: queues the file unless it is loaded or queued already */
    public synchronized <T> void b(String fileName, Class<T> type) {
        if (loaded.containsKey(fileName)) {
            return;
        }
        for (Object[] item : queue) {
            if (item[0].equals(fileName)) {
                return;
            }
        }
        queue.add(new Object[] {fileName, type});
    }

    /** update: loads the next queued file; true when everything queued is loaded */
    public synchronized boolean a() {
        Object[] item = queue.poll();
        if (item != null) {
            String fileName = (String) item[0];
            Class<?> type = (Class<?>) item[1];
            Object asset;
            if (type == l.class) {
                asset = new l(h.e.b(fileName));
            } else if (type == com.badlogic.gdx.b.b.class) {
                asset = new com.badlogic.gdx.b.b(fileName);
            } else {
                throw new IllegalArgumentException("No loader for " + type.getName() + ": " + fileName);
            }
            loaded.put(fileName, asset);
        }
        return queue.isEmpty();
    }

    /** finishLoading */
    public synchronized void b() {
        while (!a()) {
        }
    }

    /** get: the loaded asset */
    public synchronized <T> T a(String fileName, Class<T> type) {
        Object asset = loaded.get(fileName);
        if (asset == null) {
            throw new IllegalStateException("Asset not loaded: " + fileName);
        }
        return type.cast(asset);
    }

    /** dispose: drops every asset and the queue */
    public synchronized void c() {
        queue.clear();
        loaded.clear();
    }
}
