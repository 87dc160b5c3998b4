package ir.tapsell.plus;

/**
 * Combines both parent roles with a one-argument get and a release method.
 */
public abstract interface ResourceHandle extends PreferenceProperty, SingleArgFunction {
    public abstract Object get(Object obj);

    public abstract void release();
}
