/*
 * Contract the host activity must implement; BaseFragment calls clear on detach.
 */
package app.base.ui;

public interface BackHandledInterface {
    
    void setSelectedFragment(BaseFragment selectedFragment);

    void clear();
}
