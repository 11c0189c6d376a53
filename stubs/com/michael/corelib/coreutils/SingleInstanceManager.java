/*
 * Stand-in for com.michael.corelib (not served by any registry): one instance per class, created
 * on first use and given the application context that CoreConfig keeps, once. A new application
 * context (a new process) starts a new set of instances.
 */
package com.michael.corelib.coreutils;

import android.content.Context;

import com.michael.corelib.config.CoreConfig;

import java.util.HashMap;
import java.util.Map;

public class SingleInstanceManager {
    public interface SingleInstanceBase {
        void init(Context context);
    }

    private static final Map<Class<?>, SingleInstanceBase> instances = new HashMap<>();
    private static Context owner;

    public static synchronized <T extends SingleInstanceBase> T getSingleInstanceByClass(Class<T> cls) {
        Context context = CoreConfig.getContext();
        if (context != owner) {
            instances.clear();
            owner = context;
        }
        SingleInstanceBase instance = instances.get(cls);
        if (instance == null) {
            try {
                instance = cls.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instance.init(context);
            instances.put(cls, instance);
        }
        return cls.cast(instance);
    }
}
