package unnamed;

import java.lang.reflect.Field;

/**
 * Reads a field, private ones too, that a class declares, from an object of that class.
 */
public final class ReflectFieldUtils {

    private ReflectFieldUtils() {
    }

    /** The value of the field {@code name} that {@code owner} declares, read from {@code target}. */
    public static Object getFieldValue(Object target, Class<?> owner, String name) throws NoSuchFieldException, IllegalAccessException {
        // Only fields declared by owner itself; an inherited field throws NoSuchFieldException.
        // For a static field, target is ignored.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
