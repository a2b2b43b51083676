/*
 * Base fragment that delays its data load until it is both visible to the user and its activity is
 * created, and then loads once. The loaded flag blocks later loads unless a refresh is asked for.
 * It also logs the screen name on resume and sets a common title bar.
 */
package app.ui.base;

import android.os.Bundle;

import com.android.skyunion.baseui.R;
import com.pelrivik.android.base.utils.L;

import app.base.ui.BaseFragment;
import app.core.FragmentScope;
import app.util3.AutoStartPermissions;
import analytics.event2.EventTracker;

public abstract class BaseLazyFragment extends BaseFragment implements FragmentScope {
    public boolean activityCreated;
    public boolean userVisible;
    public boolean dataLoaded;

    /**
     * Returns whether onFirstVisible ran on this call.
     */
    public boolean tryFetchData() {
        return fetchDataIfNeeded(false);
    }

    public void logEvent(String event) {
        EventTracker.trackEventDelayedWithContext(event, getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must already be true when the visibility hint arrives for data to load. This method also
        // retries the fetch itself, for a hint that arrived earlier.
        this.activityCreated = true;
        tryFetchData();
    }

    @Override
    public void onResume() {
        super.onResume();
        AutoStartPermissions.saveAutoStartPermission();
        L.log("Upload Screen: ----- " + getClass().getSimpleName() + " -----");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a true hint before onActivityCreated returns false since activityCreated is
        // false. onActivityCreated then retries and onFirstVisible runs; a later true hint does
        // not run it again.
        this.userVisible = isVisibleToUser;
        L.log("fetchData setUserVisibleHint " + isVisibleToUser);
        tryFetchData();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setSubPageTitle(getString(R.string.app_name_clean));
        titleBar.setPageLeftBackDrawable(getContext(), R.drawable.ic_return);
    }

    public boolean fetchDataIfNeeded(boolean isRefresh) {
        // Passing true reruns onFirstVisible even after a load, but still only while visible and
        // with the activity created.
        if (this.userVisible && this.activityCreated && (!this.dataLoaded || isRefresh)) {
            onFirstVisible();
            this.dataLoaded = true;
            return true;
        }
        if (this.activityCreated && this.userVisible) {
            onUserInvisible();
        }
        return false;
    }

    public void onUserInvisible() {
    }

    public void onFirstVisible() {
    }

    public FragmentScope getFragmentScope() {
        return this;
    }
}
