/*
 * Fragment base class that defers getData until the first onResume after a view is created, then
 * runs initImmersionBar and onFragmentResume on every resume. Resetting isLoaded in onDestroyView
 * makes a recreated view load again. Laziness depends on the container keeping hidden pages below
 * RESUMED, as MainActivity.selectTab does with setMaxLifecycle.
 */
package com.dratavik.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dratavik.base.LifecycleEvents;
import com.trello.rxlifecycle2.LifecycleTransformer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Lazy fragment: getData() runs the first time the page is resumed (shown), onFragmentResume()
 * every time it is shown.
 */
public abstract class BaseLazyFragment extends Fragment {
    private final LifecycleEvents lifecycleEvents = new LifecycleEvents(this);
    private Unbinder unbinder;
    /**
     * True from onCreateView until onDestroyView.
     */
    protected boolean isViewCreated;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume sets the flag and loads. Switching away and back resumes
        // again, but only onFragmentResume runs.
        if (!isLoaded) {
            isLoaded = true;
            getData();
        }
        initImmersionBar();
        onFragmentResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
        unbinder.unbind();
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return lifecycleEvents.bindToLifecycle();
    }

    public void onFragmentResume() {
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);

    protected abstract void getData();

    public void initImmersionBar() {
    }

    protected abstract void onRetryBtnClick();
}
