package app.appinstall.scan;

public class NamedItem {

    public String name;

    /**
     * Stores the given name unchanged, so a null name stays null.
     */
    public NamedItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
