package app.appinstall.scan;

public class TextItem {
    public String text;

    /**
     * Stores the given id unchanged as text, so a null id stays null.
     */
    public TextItem(String id) {
        text = id;
    }

    public String getText() {
        return text;
    }
}
