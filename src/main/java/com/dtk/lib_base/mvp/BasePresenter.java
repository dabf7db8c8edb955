/*
 * Keeps one view between attachView and detachView; getView is null outside that window, so
 * callers must check for null before using it.
 */
package com.dtk.lib_base.mvp;

/**
 * Holds the view that its results go to while the view is attached.
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
