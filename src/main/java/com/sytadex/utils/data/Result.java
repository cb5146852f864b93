/*
 * Holds either a success value or a Throwable by wrapping an Either whose left side is the failure
 * and whose right side is the success. getOrElse, getOrDefault, map and toString all go through
 * fold, and map passes a failure on unchanged with its exception.
 */
package com.sytadex.utils.data;

import com.sytadex.utils.function.Consumer;
import com.sytadex.utils.function.Function;

public final class Result<T> {

    private final Either<Throwable, T> either;

    private Result(Either<Throwable, T> either) {
        this.either = either;
    }

    public static <T> Result<T> failure(Throwable throwable) {
        return new Result<>(Either.<Throwable, T>left(throwable));
    }

    public static <T> Result<T> success(T value) {
        return new Result<>(Either.<Throwable, T>right(value));
    }

    public boolean isFailure() {
        return this.either.isLeft();
    }

    public boolean isSuccess() {
        return this.either.isRight();
    }

    public Throwable getExceptionOrNull() {
        return this.either.getLeft();
    }

    public T getOrNull() {
        return this.either.getRight();
    }

    public T getOrDefault(T defaultValue) {
        return getOrElse(throwable -> defaultValue);
    }

    public T getOrElse(Function<Throwable, ? extends T> onFailure) {
        return fold(Function.identity(), onFailure);
    }

    /**
     * Either.fold takes the failure handler first, so the arguments are swapped here to put the
     * success handler first.
     */
    public <R> R fold(Function<? super T, ? extends R> whenSuccess, Function<? super Throwable, ? extends R> whenFailure) {
        return either.fold(whenFailure, whenSuccess);
    }

    public <R> Result<R> map(Function<? super T, ? extends R> transformFunction) {
        return fold(value -> Result.success(transformFunction.apply(value)), Result::failure);
    }

    /**
     * A success holding null is skipped, because the action runs only for a non-null value.
     */
    public void ifSuccess(Consumer<? super T> successAction) {
        T value = getOrNull();
        if (value != null) {
            successAction.accept(value);
        }
    }

    public void ifFailure(Consumer<? super Throwable> failureAction) {
        Throwable exception = getExceptionOrNull();
        if (exception != null) {
            failureAction.accept(exception);
        }
    }

    @Override
    public String toString() {
        // Gives, for example, Success(5) or Failure(java.lang.IllegalStateException: bad).
        String formattedResult = fold(
                value -> "Success(" + value + ")",
                error -> "Failure(" + error + ")"
        );
        return formattedResult != null ? formattedResult : "null";
    }
}
