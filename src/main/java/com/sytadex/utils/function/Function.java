/*
 * Functional interface for a one-argument function. f.andThen(g) on x gives g(f(x)), f.compose(g)
 * gives f(g(x)), and identity returns its input unchanged.
 */
package com.sytadex.utils.function;

@FunctionalInterface
public interface Function<T, R> {

    R apply(T t);

    default <V> Function<T, V> andThen(Function<? super R, ? extends V> after) {
        return (t) -> after.apply(this.apply(t));
    }

    default <V> Function<V, R> compose(Function<? super V, ? extends T> before) {
        return (v) -> this.apply(before.apply(v));
    }

    static <T> Function<T, T> identity() {
        return (t) -> t;
    }

}
