package app.clean.trash;

/**
 * The junk-clean presenter's side of the screen contract; the screen calls TrashCleanPresenter
 * directly.
 */
public interface TrashCleanContract {
}
