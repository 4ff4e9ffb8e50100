/*
 * Hands out int ids that isAvailable accepts: never 0 and never one for which ids.c returns true.
 * obtain walks upward from nextId, calling claim on each candidate until one succeeds, so obtained
 * and explicitly claimed ids follow the same rule.
 */
package com.prileren.jewels.util;

import com.badlogic.gdx.math.z;
import com.badlogic.gdx.utils.i;

public class IdPool {

    private int nextId = z.b.nextInt();
    private final i ids;

    public IdPool(int initialCapacity) {
        this.ids = new i(false, initialCapacity);
    }

    public IdPool() {
        this(8);
    }

    public boolean hasIds() {
        return this.ids.b > 0;
    }

    public boolean isAvailable(int id) {
        return !((id == 0)
            || this.ids.c(id));
    }

    public int obtain() {
        int id; 
        do {
            // Post-increment starts the next obtain past this candidate, and past
            // Integer.MAX_VALUE the counter wraps to negatives.
            id = this.nextId++;
        } while (!claim(id));
        return id;
    }

    public boolean claim(int id) {
        if (isAvailable(id)) {
            this.ids.a(id);
            return true;
        } else {
            return false;
        }
    }

    public boolean release(int id) {
        return this.ids.d(id);
    }

    public void clear() {
        this.ids.b();
    }
}
