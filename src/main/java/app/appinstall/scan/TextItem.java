package app.appinstall.scan;

public class TextItem {
    public String text;

    /**
     * Stores the given text unchanged, so a null text stays null.
     */
    public TextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
