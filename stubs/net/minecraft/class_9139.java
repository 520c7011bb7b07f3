// Stand-in for Minecraft's PacketCodec (intermediary class_9139): encodes a value to a buffer and decodes it back;
// the tuple methods join one codec a component.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    private static <B, C, T> void put(class_9139<? super B, T> codec, B buf, C value, Function<C, T> getter) { codec.encode(buf, getter.apply(value)); }

    private static <B, C> class_9139<B, C> of(java.util.function.BiConsumer<B, C> encoder, Function<B, C> decoder) {
        return new class_9139<>() {
            public C decode(B buf) { return decoder.apply(buf); }
            public void encode(B buf, C value) { encoder.accept(buf, value); }
        };
    }

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> c1, Function<C, T1> f1, Function<T1, C> to) {
        return of((b, v) -> put(c1, b, v, f1), b -> to.apply(c1.decode(b)));
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> c1, Function<C, T1> f1, class_9139<? super B, T2> c2, Function<C, T2> f2,
            BiFunction<T1, T2, C> to) {
        return of((b, v) -> { put(c1, b, v, f1); put(c2, b, v, f2); }, b -> to.apply(c1.decode(b), c2.decode(b)));
    }

    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> c1, Function<C, T1> f1, class_9139<? super B, T2> c2,
            Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3, Function3<T1, T2, T3, C> to) {
        return of((b, v) -> { put(c1, b, v, f1); put(c2, b, v, f2); put(c3, b, v, f3); }, b -> to.apply(c1.decode(b), c2.decode(b), c3.decode(b)));
    }

    static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(class_9139<? super B, T1> c1, Function<C, T1> f1, class_9139<? super B, T2> c2,
            Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3, class_9139<? super B, T4> c4, Function<C, T4> f4, Function4<T1, T2, T3, T4, C> to) {
        return of((b, v) -> { put(c1, b, v, f1); put(c2, b, v, f2); put(c3, b, v, f3); put(c4, b, v, f4); },
                b -> to.apply(c1.decode(b), c2.decode(b), c3.decode(b), c4.decode(b)));
    }

    static <B, C, T1, T2, T3, T4, T5> class_9139<B, C> method_56906(class_9139<? super B, T1> c1, Function<C, T1> f1, class_9139<? super B, T2> c2,
            Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3, class_9139<? super B, T4> c4, Function<C, T4> f4,
            class_9139<? super B, T5> c5, Function<C, T5> f5, Function5<T1, T2, T3, T4, T5, C> to) {
        return of((b, v) -> { put(c1, b, v, f1); put(c2, b, v, f2); put(c3, b, v, f3); put(c4, b, v, f4); put(c5, b, v, f5); },
                b -> to.apply(c1.decode(b), c2.decode(b), c3.decode(b), c4.decode(b), c5.decode(b)));
    }

    interface Function3<A, B, C, R> { R apply(A a, B b, C c); }

    interface Function4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }

    interface Function5<A, B, C, D, E, R> { R apply(A a, B b, C c, D d, E e); }
}
