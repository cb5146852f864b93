// Stand-in plumbing: serves a binder interface in this process from a plain object that has a method of the same name and parameters for each call it answers.
package devicesa;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class LocalService {
    private LocalService() {
    }

    /**
     * A binder whose queryLocalInterface(descriptor) gives an implementation of iface that forwards
     * each call to the same-named method of impl; a call impl has no method for throws
     * UnsupportedOperationException.
     */
    public static <T extends IInterface> IBinder of(Class<T> iface, String descriptor, final Object impl) {
        final Binder binder = new Binder();
        Object proxy = Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, (p, method, args) -> {
            if (method.getName().equals("asBinder") && method.getParameterCount() == 0) {
                return binder;
            }
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(impl, args);
            }
            Method target;
            try {
                target = impl.getClass().getMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException e) {
                throw new UnsupportedOperationException(impl.getClass().getSimpleName() + " has no " + method.getName());
            }
            try {
                return target.invoke(impl, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
        binder.attachInterface((IInterface) proxy, descriptor);
        return binder;
    }
}
