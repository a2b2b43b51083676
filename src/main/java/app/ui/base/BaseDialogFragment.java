/*
 * Base for dialog fragments: inflates the subclass layout, binds ButterKnife views and runs the
 * subclass hooks in a fixed order once the view exists. Every lifecycle callback is published to a
 * BehaviorSubject, which backs the RxLifecycle methods so subscriptions end at a chosen fragment
 * event. The dismiss listener is reported once however the dialog closes.
 */
package app.ui.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.skyunion.baseui.R;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

import app.base.ui.ImageCacheStore;

public abstract class BaseDialogFragment extends DialogFragment implements LifecycleProvider<FragmentEvent>, DialogInterface.OnKeyListener {
    /**
     * Creation events are emitted after the super call and teardown events before it, so bound
     * streams end before the fragment's own teardown runs.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    public DialogInterface.OnDismissListener dismissListener;
    public View rootView;

    /**
     * Only acts when rootView was set through setView, since onCreateView does not set it. The
     * listener runs on each global layout until the anchor's on-screen top is 0. It then gives
     * rootView a top padding equal to the status bar height and unregisters; an anchor that never
     * reaches y 0 keeps it attached.
     */
    public final void applyStatusBarPadding(final View anchor) {
        if (rootView != null) {
            anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (anchor != null && rootView != null) {
                        // 对话框顶到屏幕顶部时，给根布局加上状态栏高度的内边距
                        int[] windowLocation = new int[2];
                        anchor.getLocationOnScreen(windowLocation);
                        if (windowLocation[1] == 0) {
                            rootView.setPadding(0, ImageCacheStore.getStatusBarHeight(BaseDialogFragment.this.getActivity()), 0, 0);
                            anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });
        }
    }

    public abstract void initData();

    public abstract void initListeners();

    public abstract void initView(View view);

    public abstract int getLayoutId();

    public Unbinder unbinder;

    public void setView(View view) {
        this.rootView = view;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            notifyDismissed();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        notifyDismissed();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The back key and an outside touch close the dialog without the methods above.
        super.onDismiss(dialog);
        notifyDismissed();
    }

    /**
     * Calls the listener with null rather than the dialog, then clears it, so the several dismiss
     * paths that each call this notify at most once per listener set.
     */
    public final void notifyDismissed() {
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(null);
            this.dismissListener = null;
        }
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        this.lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.DialogTheme);
        L.log("Upload Screen: ----- " + getClass().getSimpleName() + " -----");
        this.lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires getDialog() to be non-null, which holds when the fragment shows as a dialog;
        // key events go to onKey, which subclasses must implement.
        View root = inflater.inflate(getLayoutId(), container);
        this.unbinder = ButterKnife.bind(this, root);
        getDialog().setOnKeyListener(this);
        return root;
    }

    @Override
    public void onDestroy() {
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        this.lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
        // Releases the ButterKnife binding made in onCreateView and clears it, so a second detach
        // does nothing.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }

    @Override
    public void onPause() {
        this.lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        this.lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Hook order: data first, then views, then initAfterLayout and the padding check, with
        // listeners last, after initView has run.
        initData();
        initView(view);
        initAfterLayout();
        applyStatusBarPadding(view);
        initListeners();
    }

    public void initAfterLayout() {
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // With a null manager nothing happens. The removal is committed before the add, and both
        // use commitAllowingStateLoss, so neither throws after the host saved its state.
        if (manager != null) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.remove(this).commitAllowingStateLoss();
            fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public final io.reactivex.Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return com.trello.rxlifecycle2.RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid pairs each event with its closing one; for example, a stream bound
        // after CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(this.lifecycleSubject);
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "");
    }
}
