package com.jalvator.ads.optLib.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io pool and delivers its result on the main thread. Registered as a
 * lifecycle observer, it drops the pending requests when the page is destroyed.
 */
public class ResponseTransformer<T> implements ObservableTransformer<T, T>, LifecycleEventObserver {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposables.clear();
            source.getLifecycle().removeObserver(this);
        }
    }
}
