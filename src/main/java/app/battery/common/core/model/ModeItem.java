package app.battery.common.core.model;

/**
 * One power mode entry: icon drawable, title and description string resource ids.
 */
public class ModeItem {
    public int icon;
    public int title;
    public int desc;

    public ModeItem(int icon, int title, int desc) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }

    public int getTitleRes() {
        return title;
    }
}
