/*
 * Base dialog fragment that publishes each lifecycle stage into a BehaviorSubject, so Rx streams
 * can be bound to it through RxLifecycle. onCreateView inflates the subclass layout, binds views
 * with ButterKnife and registers the fragment as its own key listener. onViewCreated then runs the
 * subclass hooks in a fixed order: setupViews, bindViews, onViewsReady, status-bar padding, and
 * finally initData. A single optional dismiss listener fires from any dismiss path and is cleared
 * after its first call.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.ui.ImageCacheStore;

import analytics.event2.EventTracker;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

public abstract class BaseDialogFragment extends DialogFragment implements com.trello.rxlifecycle2.LifecycleProvider<FragmentEvent>, DialogInterface.OnKeyListener {
    /**
     * A BehaviorSubject replays the latest event, so a stream bound after onCreate still sees the
     * current stage.
     */
    public final io.reactivex.subjects.BehaviorSubject<FragmentEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
    public View rootView;
    public Unbinder unbinder;
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Works only after setRootView; on each layout pass it checks whether the view sits at the
     * very top of the screen, then pads rootView by the status-bar height and unregisters,
     * otherwise it keeps listening.
     */
    public final void applyStatusBarPadding(final View view) {
        if (rootView != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (view != null && rootView != null) {

                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        int locationY = location[1];

                        if (locationY == 0) {
                            rootView.setPadding(0 , ImageCacheStore.getStatusBarHeight(getActivity()), 0, 0);
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });
        }
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void dismiss() {
        // If super.dismiss throws, the exception is swallowed and the listener is not notified
        // from here.
        try {
            super.dismiss();
            notifyDismissListener();
        } catch (Exception ignore) {
        }

    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        notifyDismissListener();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The back key and an outside touch close the dialog without the methods above.
        super.onDismiss(dialog);
        notifyDismissListener();
    }

    /**
     * Clearing the listener after the call means dismiss followed by onDismiss notifies it only
     * once; it always receives null rather than the dialog.
     */
    public final void notifyDismissListener() {
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
            dismissListener = null;
        }

    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        this.setStyle(STYLE_NORMAL, R.style.DialogStyle);
        L.log("Upload Screen: ----- " + this.getClass().getSimpleName() + " -----");

        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = this.inflateContentView(inflater, container);
        unbinder = ButterKnife.bind(this, contentView);
        // The fragment is its own key listener, so concrete subclasses supply onKey.
        getDialog().setOnKeyListener(this);
        return contentView;
    }

    public View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        // The two-argument inflate attaches the layout to container when container is not null.
        return inflater.inflate(getLayoutId(), container);
    }

    @Override
    public void onDestroy() {
        // Teardown events go out before super and startup events after it, so bound streams end
        // before the fragment tears down.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
        // Views are unbound only in onDetach, after DESTROY_VIEW has already been emitted.
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // The order matters: views are set up and bound before onViewsReady and padding run, and
        // initData comes last.
        setupViews();
        this.bindViews(view);
        onViewsReady();
        applyStatusBarPadding(view);
        initData();
    }

    public abstract void setupViews();

    public abstract void bindViews(View view);

    public abstract void initData();

    public abstract int getLayoutId();

    public void onViewsReady() {
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes this instance, then adds it again in a second transaction so that a repeated
        // show does not add it twice; state-loss commits allow a call after the state is saved,
        // and a null manager does nothing.
        if (manager != null) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public final io.reactivex.Observable<FragmentEvent> lifecycle() {
        // hide() stops callers from casting back to the subject and pushing events.
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return com.trello.rxlifecycle2.RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindToLifecycle() {
        // Ends bound streams at the event that matches the current stage, e.g. a stream bound in
        // onStart ends at STOP.
        return com.trello.rxlifecycle2.android.RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    public void logEvent(String event) {
        EventTracker.trackEventDelayedWithContext(event, getContext());
    }

    public void showDialog(FragmentManager manager) {
        // Shown with an empty tag.
        this.show(manager, "");
    }

}
