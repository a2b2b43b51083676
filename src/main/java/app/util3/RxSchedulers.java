package app.util3;

import l.b.g0.b;
import l.b.h_2;
import l.b.q_2;
import l.b.x.b.a_2;

/**
 * Shared transformers that apply b(b.b()) then a(a_2.a()), so Observable and Single chains get the
 * same scheduler setup.
 */
public class RxSchedulers {

    public static <T> h_2<T, T> ioToMainObservable() {
        return observable -> observable.b(b.b())
                .a(a_2.a());
    }

    public static <T> q_2<T, T> ioToMainSingle() {
        return single -> single.b(b.b())
                .a(a_2.a());
    }
}
