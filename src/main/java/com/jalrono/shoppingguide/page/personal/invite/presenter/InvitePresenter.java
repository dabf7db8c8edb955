/*
 * Runs fetch on RxJava's I/O scheduler and reports on the main thread, dropping the result if the
 * view was detached in the meantime.
 */
package com.jalrono.shoppingguide.page.personal.invite.presenter;

import android.content.Context;

import com.dataoke.shoppingguide.app1336861.R;
import com.dtk.lib_base.entity.InvitePosterEntity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.google.gson.Gson;
import com.jalrono.shoppingguide.page.personal.invite.contract.InviteContract;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InvitePresenter extends BasePresenter<InviteContract.View> {

    /**
     * Asks the invite server, whose address is the invite_server_url setting, off the main
     * thread, and hands the answer or the failure to the view.
     */
    public void requestInviteData(Context context) {
        // The address is read here, on the caller's thread, so fetch needs no context.
        String url = context.getString(R.string.invite_server_url);
        Observable.fromCallable(() -> fetch(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The view may be detached while the request runs, so it is checked again when
                    // the result arrives.
                    if (getView() != null) {
                        getView().showPoster(entity);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showError(throwable);
                    }
                });
    }

    private static InvitePosterEntity fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Each timeout is 10 seconds, so a silent server ends in an error instead of a hang.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // getInputStream throws IOException for an HTTP error status. An empty body makes Gson
        // return null, which fromCallable turns into an error for the view.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new Gson().fromJson(reader, InvitePosterEntity.class);
        } finally {
            // Runs whether parsing succeeds or throws, after the reader has been closed.
            connection.disconnect();
        }
    }
}
