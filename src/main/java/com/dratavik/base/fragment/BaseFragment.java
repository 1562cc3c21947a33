/*
 * Fragment base class whose view is built in onCreateView by inflating, binding with ButterKnife
 * and calling initView. onViewCreated then runs initImmersionBar and getData, so data is requested
 * again each time the view is recreated. The lifecycle binding follows the fragment's own
 * lifecycle, not its view's.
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
 * Fragment template: inflates getLayoutRes(), binds the views, then initView() and getData().
 */
public abstract class BaseFragment extends Fragment {
    private final LifecycleEvents lifecycleEvents = new LifecycleEvents(this);
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // The Unbinder is released in onDestroyView, pairing each view creation with one unbind.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return lifecycleEvents.bindToLifecycle();
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);

    protected abstract void getData();

    /**
     * Empty hook that runs before getData on each view creation.
     */
    public void initImmersionBar() {
    }

    protected abstract void onRetryBtnClick();
}
