/*
 * Process-wide event bus built on a serialized PublishProcessor, plus a map holding the last
 * sticky event for each exact class. Subscribers filter by type with ofType. Sticky subscribers
 * also get the stored event once, merged into the live stream. Events posted while nobody
 * subscribes are dropped, but postSticky stores its event first.
 */
package app.base.ui;

import io.reactivex.processors.PublishProcessor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.processors.FlowableProcessor;

public class RxBus {
    public final FlowableProcessor<Object> bus;
    public final Map<Class<?>, Object> stickyEvents;

    public RxBus() {
        stickyEvents = new ConcurrentHashMap<>();
        // Serializing lets several threads call onNext without breaking the stream's ordering
        // rules.
        bus = PublishProcessor.create().toSerialized();
    }

    public static class Holder {
        public static final RxBus instance = new RxBus();
    }

    public static RxBus getInstance() {
        return Holder.instance;
    }

    public void post(Object event) {
        synchronized (RxBus.class) {
            // A PublishProcessor buffers nothing, so an event with no subscriber is lost.
            if( hasSubscribers() ){
                bus.onNext(event);
            }
        }
    }

    public <T> Flowable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Flowable<T> toObservableSticky(final Class<T> eventType) {
        // Shares the lock with postSticky, so the stored event is read consistently while a new
        // one is being stored.
        synchronized (stickyEvents) {
            Flowable<T> observable = bus.ofType(eventType);
            final Object event = stickyEvents.get(eventType);

            if (event != null) {
                return observable.mergeWith(Maybe.create(emitter -> emitter.onSuccess(eventType.cast(event))));
            } else {
                return observable;
            }
        }
    }

    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            // Keyed by runtime class: a subclass event is stored under the subclass, and
            // toObservableSticky of the superclass will not find it.
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public boolean hasSubscribers() {
        return bus.hasSubscribers();
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        synchronized (stickyEvents) {
            return eventType.cast(stickyEvents.remove(eventType));
        }

    }
}
