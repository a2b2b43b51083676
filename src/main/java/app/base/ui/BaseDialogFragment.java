/*
 * Base dialog fragment that inflates a subclass layout, binds views with ButterKnife and
 * republishes each lifecycle callback as a FragmentEvent on a BehaviorSubject. RxLifecycle
 * transformers use these events to end streams. Once the view exists, initData, initViews and
 * initListeners run in that order. The fragment is its own dialog key listener, so concrete
 * subclasses must supply onKey. show removes this fragment before adding it again under the given
 * tag.
 */
package app.base.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelrivik.android.base.R;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

public abstract class BaseDialogFragment extends DialogFragment implements com.trello.rxlifecycle2.LifecycleProvider<FragmentEvent>, DialogInterface.OnKeyListener {
    public Unbinder unbinder;

    /**
     * A BehaviorSubject replays the latest event, so a stream bound late still learns the current
     * stage.
     */
    public final io.reactivex.subjects.BehaviorSubject<FragmentEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a non-null container, this two-argument inflate attaches to it and returns the
        // container rather than the inflated root.
        View v = inflater.inflate(getLayoutId(), container);
        //绑定Fragment
        unbinder = ButterKnife.bind(this, v);

        // getDialog is null when the fragment is not shown as a dialog, and this call would then
        // throw.
        Dialog dialog = getDialog();
        dialog.setOnKeyListener(this);
        return v;
    }

    @Override
    public void onDestroy() {
        // Teardown events (PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH) are emitted before super,
        // while setup events are emitted after it. Bound streams therefore end while the fragment
        // is still in its earlier state.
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
        // Unbinding runs after super.onDetach; nulling the field makes a repeated detach a no-op.
        if(unbinder != null) {
            unbinder.unbind();
        }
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

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initViews(View rootView);

    public abstract void initListeners();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        initData();
        initViews(view);
        initListeners();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        try {
            // The remove and re-add make a repeated show replace the earlier add instead of adding
            // a second copy. Both commits allow state loss, so calls after the state is saved do
            // not throw, and any exception is only printed.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final io.reactivex.Observable<FragmentEvent> lifecycle() {
        // hide() keeps callers from casting back to the subject and emitting events.
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return com.trello.rxlifecycle2.RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment ends the stream at the event opposite the subscription point; for example,
        // subscribing after START ends it at STOP.
        return com.trello.rxlifecycle2.android.RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
