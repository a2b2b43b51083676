/*
 * Deletes a list of file paths one at a time while a dialog shows progress, then reports the
 * outcome to a DeleteListener. Callers set the paths and the listener before the dialog's views
 * are set up, because setupViews counts the paths and starts deleting at once. startDelete zips
 * the paths with a 500 ms interval, so one file is handled per tick on the main thread. Each
 * successful File.delete adds its path to deletedPaths and moves the counter and progress bar
 * forward. Completion reports onFinished(true, ...) and dismisses the dialog after 800 ms.
 * Cancelling clears isDeleting, so the next tick disposes the stream, which reports
 * onFinished(false, ...).
 */
package com.cylerix.android.keepsafe.ui.largefile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cylerix.android.keepsafe.widget.AppSpecialDeleteProgressView;
import com.honor.myclear.mysjql.R;

import app.base.ui.AppContext;
import app.dialog2.BaseDialogFragment;
import app.largefile.delete.DismissDialogTask;
import app.largefile.delete.LargeFileDeleter;
import app.util3.SizeFormatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class LargeFileDeleteDialog extends BaseDialogFragment {

    public interface DeleteListener {
        void onCancel();
        void onFinished(boolean allDeleted, List<String> deletedPath);
    }
    /**
     * Read on every tick; once false, the next path is not deleted and the stream is disposed
     * instead.
     */
    public boolean isDeleting = true;

    public DeleteListener listener;
    /**
     * Counts only files whose delete call returned true, so it can end below totalCount.
     */
    public int deletedCount = 0;
    public int totalCount = 0;
    public Timer timer;

    public AppSpecialDeleteProgressView progressBar;
    public TextView tvDeleteNum;
    public TextView tvTotalNum;
    public TextView tvDesc;
    public TextView tvCancel;

    public List<String> filePaths;
    public Disposable disposable;
    public List<String> deletedPaths = new ArrayList<>();

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_special_file_delete;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViews(View view) {

    }

    @Override
    public void setupViews() {
        tvDeleteNum.setText("0");
        // A null list gives 0, and startDelete then returns without starting, which leaves the
        // dialog at 0/0.
        totalCount = filePaths != null ? filePaths.size() : 0;
        tvTotalNum.setText("/" + totalCount);
        tvCancel.setText(getString(R.string.WhatsAppCleaning_CancelDelete));
        startDelete();
        tvDesc.setText(getString(R.string.Largefile_deleting));
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves every key, including back, to the default dialog handling.
        return false;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // This only flips the flag. The stream is disposed on its next tick, up to 500 ms
                // later, which also calls onFinished(false, ...) in addition to the onCancel
                // below.
                pauseDelete();
                if (listener != null) {
                    listener.onCancel();
                }
                // The dialog closes 500 ms after the click, about one tick later;
                // dismissAllowingStateLoss avoids an exception if the host's state has already
                // been saved.
                AppContext.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissAllowingStateLoss();
                    }
                }, 500);

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops a pending DismissDialogTask when the dialog goes away by another route.
        if (timer != null) {
            timer.cancel();
        }

    }

    public final void pauseDelete() {
        isDeleting = false;
    }

    public final void startDelete() {
        if (filePaths == null) {
            return;
        }
        isDeleting = true;
        // zip pairs the nth path with the nth interval tick, so with 4 paths the last one is
        // handled about 2 s after the start. LargeFileDeleter.INSTANCE combines each pair into the
        // path string passed downstream.
        disposable = Observable
                .zip(
                    Observable.fromIterable(filePaths)
                        .subscribeOn(AndroidSchedulers.mainThread()),
                    Observable.interval(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(AndroidSchedulers.mainThread()),
                        LargeFileDeleter.INSTANCE
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (isDeleting) {
                            File file = new File(s);
                            if (file.delete()) {
                                deletedPaths.add(s);
                                deletedCount++;
                                updateProgress();
                            }
                        } else {
                            // Disposing from inside doOnNext ends the stream without completion,
                            // so doOnDispose reports a partial result in place of doOnComplete.
                            disposable.dispose();
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (timer == null) {
                            timer = new Timer();
                        } else {
                            timer.cancel();
                        }
                        // The dismissal runs 800 ms later on the Timer's own thread, after the
                        // listener below has been told.
                        timer.schedule(new DismissDialogTask(LargeFileDeleteDialog.this), 800);
                        if (listener != null) {
                            // Reports true whenever the stream completes; deletedPaths holds only
                            // the files actually removed.
                            listener.onFinished(true, deletedPaths);
                        }
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (listener != null) {
                            listener.onFinished(false, deletedPaths);
                        }
                    }
                })
                .compose(bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                });
    }

    public final void updateProgress() {
        tvDeleteNum.setText(String.valueOf(deletedCount));
        // The fraction for the bar comes from SizeFormatUtil.divideDouble applied to the deleted
        // and total counts.
        float precent = (float) SizeFormatUtil.divideDouble(deletedCount, totalCount);
        progressBar.setProgressNum(precent);
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public static String echoPath(String path, Long aLong) throws Exception {
        return path;
    }
}
