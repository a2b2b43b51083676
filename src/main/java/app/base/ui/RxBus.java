package app.base.ui;

import io.reactivex.processors.PublishProcessor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import l.b.u_2;
import l.b.v_2;

/**
 * Process-wide event bus. Sticky events are keyed by exact runtime class, and only the latest one
 * per class is kept.
 */
public class RxBus {
    public final l.b.f0.a_2<Object> bus;
    public final Map<Class<?>, Object> stickyEvents;

    public RxBus() {
        stickyEvents = new ConcurrentHashMap<>();
        bus = PublishProcessor.i().h();
    }

    public static class Holder {
        public static final RxBus instance = new RxBus();
    }

    public static RxBus getInstance() {
        return Holder.instance;
    }

    /**
     * Events posted while nothing is subscribed are dropped. Only postSticky keeps a copy.
     */
    public void post(Object event) {
        synchronized (RxBus.class) {
            if( hasSubscribers() ){
                bus.onNext(event);
            }
        }
    }

    public <T> l.b.f_2<T> toObservable(Class<T> eventType) {
        return bus.b(eventType);
    }

    public <T> l.b.f_2<T> toObservableSticky(final Class<T> eventType) {
        synchronized (stickyEvents) {
            l.b.f_2<T> observable = bus.b(eventType);
            // The lookup uses the exact class, so a sticky subclass event is not found under its
            // supertype.
            final Object event = stickyEvents.get(eventType);

            if (event != null) {
                return observable.a(new v_2<T>() {
                    @Override
                    public void a(u_2<? super T> emitter) {
                        emitter.onSuccess(eventType.cast(event));
                    }
                });
            } else {
                return observable;
            }
        }
    }

    /**
     * Stores the event before posting, so later subscribers can still get it. It replaces any
     * earlier event of the same class. A null event throws.
     */
    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public boolean hasSubscribers() {
        return bus.g();
    }

    /**
     * Returns null when nothing is stored for eventType.
     */
    public <T> T removeStickyEvent(Class<T> eventType) {
        synchronized (stickyEvents) {
            return eventType.cast(stickyEvents.remove(eventType));
        }

    }
}
