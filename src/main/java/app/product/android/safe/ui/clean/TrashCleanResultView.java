package app.product.android.safe.ui.clean;

/**
 * The junk-clean result screen as a view of the clean flow; it asks nothing of its host.
 */
public interface TrashCleanResultView {
}
