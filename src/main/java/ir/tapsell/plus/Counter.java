package ir.tapsell.plus;

public abstract class Counter {
    /**
     * Increment the value of the counter.
     *
     * @param counter
     *         the counter.
     */
    public static void increment(final Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }

    public abstract Object getValue();

    /**
     * Set the value of the counter.
     */
    public abstract void setCount(int number);

    /**
     * @return the value of counter.
     */
    public abstract int getCount();
}
