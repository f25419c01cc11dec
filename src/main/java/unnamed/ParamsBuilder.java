/*
 * Builds request parameters from an object's fields by reflection. It walks from the object's own
 * class up through its superclasses, skips static and synthetic fields, and maps each non-null
 * field's name to its value. Null values are omitted entirely.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Turns a request object into form parameters: every non-static, non-null field by its name.
 */
public class ParamsBuilder {
    private final Object source;

    private ParamsBuilder(Object source) {
        this.source = source;
    }

    public static ParamsBuilder from(Object source) {
        return new ParamsBuilder(source);
    }

    public HashMap<String, Object> toMap() throws ParamsException {
        HashMap<String, Object> map = new HashMap<>();
        // A null source fails at once instead of giving an empty map.
        if (source == null) throw new ParamsException("no parameters", null);
        try {
            // The walk stops before Object, so only the application's own class chain is read.
            for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                    // Needed so private fields can be read; without it f.get throws
                    // IllegalAccessException.
                    f.setAccessible(true);
                    Object value = f.get(source);
                    // Subclasses are visited first and names already present are kept. So if a
                    // subclass and its superclass both declare amount, with values 5 and 7, the
                    // map holds 5.
                    if (value != null && !map.containsKey(f.getName())) map.put(f.getName(), value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new ParamsException(e.getMessage(), e);
        }
        return map;
    }
}
