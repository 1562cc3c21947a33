// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry here: only the members this app calls.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered page states and the one shown right after register. getDefault() is the
 * instance that beginBuilder()...commit() last set up.
 */
public class LoadSir {

    private static volatile LoadSir defaultInstance = new LoadSir(new ArrayList<Callback>(), null);

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(List<Callback> callbacks, Class<? extends Callback> defaultCallback) {
        this.callbacks = callbacks;
        this.defaultCallback = defaultCallback;
    }

    public static LoadSir getDefault() {
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps target (a View, or an Activity's content view) so that the registered states can be
     * shown in its place. A click on a state's view calls onReloadListener.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, new ArrayList<Callback>(callbacks), defaultCallback, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<Callback>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        /** Makes this configuration the one getDefault() returns. */
        public void commit() {
            defaultInstance = build();
        }

        public LoadSir build() {
            return new LoadSir(new ArrayList<Callback>(callbacks), defaultCallback);
        }
    }
}
