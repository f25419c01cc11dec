/*
 * Keeps at most one object per class, keyed by the class's full name. Reads try the in-memory map
 * first and fall back to decoding the JSON stored under that name, while writes update both. All
 * three methods lock the single instance, so each call changes the memory copy and the stored copy
 * together.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.rd.cfx.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * One cached object per model class, kept in memory and persisted as JSON in SharedPreferences.
 */
public class CacheManager {
    private static CacheManager instance;
    private final Map<Class<?>, Object> memory = new HashMap<>();
    private final Gson gson = new Gson();

    public static synchronized CacheManager getInstance() {
        if (instance == null) instance = new CacheManager();
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public synchronized <T> T get(Class<T> c) {
        Object value = memory.get(c);
        if (value == null) {
            // A class with nothing stored gives null, since c.cast(null) is null; a decoded object
            // is kept, so later gets return that same instance.
            String json = prefs().getString(c.getName(), null);
            if (json != null) {
                value = gson.fromJson(json, c);
                memory.put(c, value);
            }
        }
        return c.cast(value);
    }

    public synchronized void put(Class<?> c, Object value) {
        if (value == null) {
            remove(c);
            return;
        }
        memory.put(c, value);
        // apply writes in the background, so later gets are served from the memory copy set on the
        // line above.
        prefs().edit().putString(c.getName(), gson.toJson(value)).apply();
    }

    public synchronized void remove(Class<?> c) {
        memory.remove(c);
        prefs().edit().remove(c.getName()).apply();
    }
}
