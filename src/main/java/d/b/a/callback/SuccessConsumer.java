package d.b.a.callback;

import l.b.a0.e_2;

/**
 * Forwards each emitted value to onSuccess. A null callback drops it.
 */
public class SuccessConsumer implements e_2 {
    public final ResultCallback callback;

    public SuccessConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object data) {
        if (this.callback != null) {
            this.callback.onSuccess(data);
        }
    }
}
