/*
 * Builds one TypedSupplier when the class initializes and shares it through a constant.
 */
package ir.tapsell.plus;

public abstract class Constants {
    public static final TypedSupplier SHARED_VALUE = new TypedSupplier(13);
}
