/*
 * Receives the result of TrashManager's background scan and writes it back into that manager. The
 * subscription handle goes to scanDisposable so waitForScan can cancel the scan, and the emitted
 * GlobalTrash replaces manager.trash. On completion or failure the handle is cleared before the
 * scan is continued or finished.
 */
package app.clean.trash;

import com.cylerix.android.keepsafe.data.model.GlobalTrash;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GlobalTrashObserver implements Observer<GlobalTrash> {
    public final TrashManager manager;

    public GlobalTrashObserver(TrashManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNext(GlobalTrash globalTrash) {
        manager.trash = globalTrash;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        manager.scanDisposable = null;
        manager.finishScan(false, e);
    }

    @Override
    public void onComplete() {
        manager.scanDisposable = null;
        manager.continueAfterScan();
    }

    @Override
    public void onSubscribe(Disposable d) {
        manager.scanDisposable = d;
    }
}
