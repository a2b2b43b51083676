package app.widget.base.view.titlebar.listener;

/**
 * Clicks on the parts of the title bar. Only the back click must be handled.
 */
public interface TitleBarListener {
    void onBackClick();

    default void onSelectChanged(boolean isChecked) {
    }

    default void onRightClick() {
    }

    default void onRight2Click() {
    }

    default void onTitleClick() {
    }

    default void onRightCustomClick() {
    }
}
