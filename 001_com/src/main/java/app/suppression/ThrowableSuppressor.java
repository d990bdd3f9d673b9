/*
 * Attaches one throwable to another as suppressed by invoking Throwable.addSuppressed through
 * reflection, and also supplies a fallback Random. MethodCache finds the reflected methods once,
 * on first use, by scanning Throwable's public methods. If no matching addSuppressed is found,
 * addSuppressed returns without doing anything. Whatever the reflective call throws is passed on
 * to the caller as-is through rethrowUnchecked.
 */
package app.suppression;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

public abstract class ThrowableSuppressor {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // This first read triggers MethodCache's static scan, and a null here means the
            // running Throwable has no addSuppressed(Throwable).
            Method method = MethodCache.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally, so the throw here only ends the block, and
            // the caught throwable propagates unchanged; an InvocationTargetException from invoke,
            // for instance, is not unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    public Random defaultPlatformRandom() {
        return new FallbackThreadLocalRandom();
    }

    private static final class MethodCache {
        public static final MethodCache instance;
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            instance = new MethodCache();
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            int length = methods.length;
            int i = 0;
            Method suppressedGetter;
            Method method;
            // Linear search for a method named addSuppressed whose single parameter is Throwable,
            // and method is left null if the loop runs past the last element.
            while (true) {
                suppressedGetter = null;
                if (i >= length) {
                    method = null;
                    break;
                }
                method = methods[i];
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = method;
            // getSuppressed is matched by name alone, and the first hit is kept.
            for (Method method2 : methods) {
                if (Intrinsics.areEqual(method2.getName(), "getSuppressed")) {
                    suppressedGetter = method2;
                    break;
                }
            }
            getSuppressedMethod = suppressedGetter;
        }
    }

    // Lets a checked exception pass through without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        // Because T is erased, the cast does no check, so the original throwable is thrown without
        // being wrapped.
        throw (T) exception;
    }
}
