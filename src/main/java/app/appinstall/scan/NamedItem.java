package app.appinstall.scan;

public class NamedItem {

    public String name;

    /**
     * Stores the given id unchanged as name, so a null id stays null.
     */
    public NamedItem(String id) {
        name = id;
    }

    public String getName() {
        return name;
    }
}
