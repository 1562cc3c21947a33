package com.dratavik.base;

/**
 * Page states a screen can show (LoadSir).
 */
public interface IBaseView {
    void showContent();

    void showLoading();

    void showEmpty();

    void showFailure(String message);
}
