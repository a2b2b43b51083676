// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout), which no registry here
// serves: one tab's title and its icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
