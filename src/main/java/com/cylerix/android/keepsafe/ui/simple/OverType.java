/*
 * Declares six fixed constants, whose ordinals follow this declaration order starting at zero.
 */
package com.cylerix.android.keepsafe.ui.simple;

public enum OverType {
    AccelerateBest,
    AccelerateClean,
    Security,
    Clean,
    Power,
    CPU
}
