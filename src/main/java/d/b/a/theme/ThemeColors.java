/*
 * Holds a shared background color, parsed once from a hex string.
 */
package d.b.a.theme;

import android.graphics.Color;

public class ThemeColors {

    public static int backgroundColor = Color.parseColor("#F6F6F6");
}
