/*
 * Runs as a dialog that removes white-list entries one at a time and shows the progress. The
 * caller sets the ids and an optional listener. initData then shows 0 of the total and calls
 * startDelete, which removes each id through TrashWhiteListInfoDaoHelper, records it in deletedIds
 * and refreshes the counter and the bar. When every id is done, a DismissTask is scheduled on a
 * Timer 800 ms later and the listener gets true; when the stream is disposed first, the listener
 * gets false. The cancel button clears running, so the next tick disposes the stream instead of
 * deleting.
 */
package com.cylerix.android.keepsafe.ui.clean;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cylerix.android.keepsafe.data.local.helper.TrashWhiteListInfoDaoHelper;
import com.cylerix.android.keepsafe.widget.AppSpecialDeleteProgressView;
import com.honor.myclear.mysjql.R;

import app.product.android.safe.ui.clean.DismissTask;
import app.util3.SizeFormatUtil;
import analytics.event2.EventTracker;
import app.ui.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class TrashWhiteListDeleteDialog extends BaseDialogFragment {

    public AppSpecialDeleteProgressView progressBar;
    public TextView tvDeleteNum;
    public TextView tvTotalNum;
    public TextView tvDesc;
    public TextView tvCancel;

    public List<Long> deleteIds;
    /**
     * Checked on every tick; once it is false, the next tick disposes the stream instead of
     * removing an id.
     */
    public boolean running = true;
    public int deletedCount = 0;
    public int totalCount = 0;
    /**
     * This same list is handed to the listener, so it holds every id removed before completion or
     * cancel.
     */
    public List<Long> deletedIds = new ArrayList<>();

    public DeleteListener listener;

    public Disposable disposable;
    public Timer timer;

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_special_file_delete;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        tvDeleteNum.setText("0");
        // With no ids set, the counter reads 0 of 0 and startDelete returns at once, so nothing is
        // removed and no DismissTask is scheduled.
        totalCount = deleteIds != null ? deleteIds.size() : 0;
        tvTotalNum.setText("/" + totalCount);
        tvCancel.setText(getString(R.string.whitelist_CancelRemove));
        startDelete();
        tvDesc.setText(getString(R.string.whitelist_Removing));
    }

    @Override
    public void initListeners() {

    }

    public void onClick(View view) {
        // Cancel stops further removals; ids already removed stay removed.
        if (view.getId() == R.id.btn_cancel) {
            EventTracker.trackEventDelayedWithContext("WhiteList_SelectAll_Delete_Deleting_Cancel_Delete_Click", getContext());
            cancelDelete();
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != timer) {
            // Cancels the Timer so that a pending DismissTask does not run after the dialog is
            // gone.
            timer.cancel();
        }
    }

    public final void cancelDelete() {
        this.running = false;
    }

    public final void startDelete() {
        // Ids must be set through setDeleteIds before initData runs; a null list means there is
        // nothing to do.
        if (deleteIds == null) {
            return;
        }
        running = true;
        // Zipped with a 500 ms interval, so one id is removed per tick
        disposable = Observable.zip(Observable.fromIterable(deleteIds).observeOn(AndroidSchedulers.mainThread()),
                        Observable.interval(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()), (Long id, Long tick) -> id)
                .doOnNext((Consumer<Long>) id -> {
                    // Example with three ids: they are removed at about 500, 1000 and 1500 ms, and
                    // the counter goes 1/3, 2/3, 3/3. An empty list completes at once, and the
                    // listener gets true with no ids.
                    if (running) {
                        TrashWhiteListInfoDaoHelper.getInstance().remove(id);
                        deletedIds.add(id);
                        deletedCount++;
                        updateProgress();
                    } else {
                        disposable.dispose();
                    }
                }).doOnComplete(() -> {
                    if (null == timer) {
                        timer = new Timer();
                    } else {
                        timer.cancel();
                    }
                    // The dismiss task runs 800 ms after the last removal, while the listener is
                    // told of success at once.
                    timer.schedule(new DismissTask(this), 800);
                    if (listener != null) {
                        listener.onDeleteFinished(true, deletedIds);
                    }
                }).doOnDispose(() -> {
                    // Reached through disposable.dispose in the tick handler after a cancel; false
                    // tells the listener the run stopped early.
                    if (listener != null) {
                        listener.onDeleteFinished(false, deletedIds);
                    }
                }).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {

                });
    }

    public final void updateProgress() {
        tvDeleteNum.setText(String.valueOf(deletedCount));
        // The bar gets the share done, deletedCount over totalCount as computed by divideDouble;
        // totalCount is never 0 here, since a tick needs at least one id.
        float percent = (float) SizeFormatUtil.divideDouble(deletedCount, totalCount);
        progressBar.setProgressNum(percent);
    }

    public void setDeleteIds(List<Long> deleteIds) {
        this.deleteIds = deleteIds;
    }

    /** The zip step of the ids and the interval ticks (TrashDeleteFunction): keeps the first. */
    public static Long selectFirst(Long totalSize, Long currSize) {
        return totalSize;
    }

    /**
     * clean is true on normal completion and false when the stream was disposed; deletedIds is the
     * dialog's own list, not a copy.
     */
    public interface DeleteListener {
        void onDeleteFinished(boolean clean, List<Long> deletedIds);
    }
}
