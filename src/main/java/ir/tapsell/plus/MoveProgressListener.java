package ir.tapsell.plus;

/** Progress of a long move: a(done, total) after each item. */
public interface MoveProgressListener {
    void a(int done, int total);
}
