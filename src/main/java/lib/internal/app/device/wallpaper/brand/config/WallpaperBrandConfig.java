package lib.internal.app.device.wallpaper.brand.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Wallpaper layout type by lowercase manufacturer, optionally followed by "+" (API above 30),
 * "-" (API below 26) or "-<api>". Devices not listed use the default layout.
 */
public class WallpaperBrandConfig {
    public static final Map<String, Integer> LAYOUT_TYPES = new HashMap<>();
}
