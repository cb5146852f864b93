// Stand-in for the SUNMI pay kernel library (not in the tree): one instance per class.
package sunmi.paylib.adapter.spiped;

import java.util.HashMap;
import java.util.Map;

final class Singleton {
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    private Singleton() {
    }

    static synchronized <T> T getObjectInstance(Class<T> type) {
        try {
            Object instance = instances.get(type);
            if (instance == null) {
                java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                instances.put(type, instance);
            }
            return type.cast(instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
