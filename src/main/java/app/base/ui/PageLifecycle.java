/*
 * Page setup and visibility hooks; BaseFragment.onViewCreated calls onViewReady, initListeners,
 * initData in order.
 */
package app.base.ui;

import android.os.Bundle;
import android.view.View;

public interface PageLifecycle {
    void onViewReady(View rootView, Bundle savedInstanceState);
    void initListeners();
    void initData();

    void onPageEnter();

    void onPageExit();

    void onPageHide();

    void onPageShow();

    void onPageRelease();

    void onVisibilityChanged(boolean isViewVisible);
}
