package app.util3;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reusable transformers that subscribe upstream on the io scheduler and deliver results on the
 * Android main thread; the first is for Flowable streams and the second for Observable streams,
 * despite their names.
 */
public class RxSchedulers {

    public static <T> FlowableTransformer<T, T> ioToMainObservable() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> ioToMainSingle() {
        return single -> single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
