package app.appinstall.scan;

public class ToggleOption {

    public boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns this so calls can be chained; a new instance starts disabled.
     */
    public ToggleOption setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

}
