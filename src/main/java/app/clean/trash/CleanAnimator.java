package app.clean.trash;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Animates a removal only while armed by setAnimateRemove(true), and tells the listener when
 * that removal has finished.
 */
public class CleanAnimator extends DefaultItemAnimator {

    public interface OnRemoveFinishedListener {
        void onRemoveFinished();
    }

    private boolean animateRemove;
    private OnRemoveFinishedListener onRemoveFinishedListener;

    public void setAnimateRemove(boolean animateRemove) {
        this.animateRemove = animateRemove;
    }

    public void setOnRemoveFinishedListener(OnRemoveFinishedListener listener) {
        this.onRemoveFinishedListener = listener;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        if (!animateRemove) {
            dispatchRemoveFinished(holder);
            return false;
        }
        return super.animateRemove(holder);
    }

    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder item) {
        super.onRemoveFinished(item);
        if (animateRemove) {
            animateRemove = false;
            if (onRemoveFinishedListener != null) {
                onRemoveFinishedListener.onRemoveFinished();
            }
        }
    }
}
