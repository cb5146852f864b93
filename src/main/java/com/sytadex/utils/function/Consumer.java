/*
 * Functional interface for a one-argument action. andThen chains a second action that receives the
 * same value after the first.
 */
package com.sytadex.utils.function;

@FunctionalInterface
public interface Consumer<T> {

    void accept(T t);

    default Consumer<T> andThen(Consumer<? super T> other) {
        return (value) -> {
            this.accept(value);
            other.accept(value);
        };
    }

}
