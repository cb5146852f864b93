package com.sytadex.utils.data;

import com.sytadex.utils.function.Function;

/**
 * One of two values: a left (by convention the failure) or a right, built only through left and right.
 */
public final class Either<L, R> {

    private final L left;
    private final R right;
    private final boolean isRight;

    private Either(L left, R right, boolean isRight) {
        this.left = left;
        this.right = right;
        this.isRight = isRight;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(value, null, false);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(null, value, true);
    }

    public boolean isLeft() {
        return !isRight;
    }

    public boolean isRight() {
        return isRight;
    }

    /**
     * Null when this is a right; getRight is null when this is a left.
     */
    public L getLeft() {
        return left;
    }

    public R getRight() {
        return right;
    }

    public <T> T fold(Function<? super L, ? extends T> whenLeft, Function<? super R, ? extends T> whenRight) {
        return isRight ? whenRight.apply(right) : whenLeft.apply(left);
    }
}
