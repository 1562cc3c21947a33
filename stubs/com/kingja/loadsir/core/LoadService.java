// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry here: only the members this app calls.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The target is taken out of its parent and put, with the same layout params and at the same
 * index, into a FrameLayout that also holds the state views. Exactly one of them is visible.
 */
public class LoadService {

    private final Context context;
    private final View target;
    private final FrameLayout loadLayout;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<Class<? extends Callback>, View>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    LoadService(Object target, List<Callback> callbacks, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        this.target = targetView(target);
        this.context = this.target.getContext();
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) this.target.getParent();
        ViewGroup.LayoutParams params = this.target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(this.target);
            parent.removeViewAt(index);
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(this.target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    private static View targetView(Object target) {
        if (target instanceof View) {
            return (View) target;
        }
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            return content.getChildAt(0);
        }
        throw new IllegalArgumentException("LoadSir can register a View or an Activity, not " + target);
    }

    /** Shows the target and hides every state view. */
    public void showSuccess() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                show(null);
            }
        });
    }

    /** Shows the view of that state (registered instance, else a new one) and hides the target. */
    public void showCallback(final Class<? extends Callback> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                show(callback);
            }
        });
    }

    private void show(Class<? extends Callback> callback) {
        if (callback != null && !stateViews.containsKey(callback)) {
            View view = findCallback(callback).inflateView(context, loadLayout);
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            view.setVisibility(View.GONE);
            loadLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            stateViews.put(callback, view);
        }
        target.setVisibility(callback == null ? View.VISIBLE : View.GONE);
        for (Map.Entry<Class<? extends Callback>, View> e : stateViews.entrySet()) {
            e.getValue().setVisibility(e.getKey() == callback ? View.VISIBLE : View.GONE);
        }
    }

    private Callback findCallback(Class<? extends Callback> type) {
        for (Callback c : callbacks) {
            if (c.getClass() == type) {
                return c;
            }
        }
        // This stub creates and registers a callback type it was not given; LoadSir throws
        // IllegalArgumentException for a callback that was never added.
        try {
            Callback created = type.newInstance();
            callbacks.add(created);
            return created;
        } catch (Exception e) {
            throw new IllegalArgumentException("Callback " + type.getName() + " is not registered and can't be created", e);
        }
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }
}
