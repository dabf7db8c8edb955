/*
 * Base for screens built on a presenter. onCreate runs the subclass hooks in a fixed order, and
 * onDestroy undoes them in reverse, so presenter results stop reaching a destroyed activity.
 */
package com.dtk.lib_base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sets the layout, binds its views, attaches the presenter and then lets the subclass set up
 * its views. Disposables added here are disposed when the activity is destroyed.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {
    protected Context mContext;
    private BasePresenter presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenter();

    protected abstract void initViews();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // createPresenter must not return null. Attaching the presenter before initViews lets
        // initViews already use it.
        presenter = createPresenter();
        presenter.attachView(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops running requests; a CompositeDisposable that is already disposed
        // also disposes anything added to it later.
        disposables.dispose();
        // After detaching, the presenter's getView gives null, which presenters check before
        // calling back.
        presenter.detachView();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    public BasePresenter getPresenter() {
        return presenter;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showError(Throwable throwable) {
        Log.e(getClass().getSimpleName(), "request failed", throwable);
    }
}
