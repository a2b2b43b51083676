package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import analytics.event2.EventTracker;

/**
 * A page of a tabbed screen: inflates its layout, then sets up the views, loads the data and
 * attaches the listeners.
 */
public abstract class BaseFragment extends RxFragment {
    public View rootView;

    public abstract int getLayoutId();

    public abstract void initView(View view, Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
        initListener();
    }

    /** Hook for a page that has a title bar of its own; the tab pages have none. */
    public void initTitleBar() {
    }

    /** Hook for a page that adds content views around its layout; the tab pages add none. */
    public void initContentView() {
    }

    public void logEvent(String event) {
        EventTracker.trackEventDelayed(event);
    }
}
