// Stand-in for the PAX terminal's devices: the printer stand-in, other modules given by tests or answering every call with the module's error.
package com.pax.dal;

import android.content.Context;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class PaxTerminal {
    /** Module implementations by interface. */
    public static final Map<Class<?>, Object> modules = new HashMap<>();

    private PaxTerminal() {
    }

    /** The DAL: every getX() hands out the module of its return type. */
    public static IDAL dal(Context context) {
        return (IDAL) Proxy.newProxyInstance(IDAL.class.getClassLoader(), new Class<?>[]{IDAL.class}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "IDAL";
            }
            return module(method.getReturnType());
        });
    }

    public static <T> T module(Class<T> type) {
        Object given = modules.get(type);
        if (given == null && type == IPrinter.class) {
            given = new StandInPrinter();
            modules.put(IPrinter.class, given);
        }
        if (given != null) {
            return type.cast(given);
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            // the module's own exception type, when the call declares one
            for (Class<?> ex : method.getExceptionTypes()) {
                throw (Exception) ex.getConstructor(int.class, String.class).newInstance(-1, type.getSimpleName() + "." + method.getName() + " is not on this terminal");
            }
            throw new UnsupportedOperationException(type.getSimpleName() + "." + method.getName() + " is not on this terminal");
        }));
    }
}
