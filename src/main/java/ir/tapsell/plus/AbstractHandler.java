package ir.tapsell.plus;

/**
 * Subclasses always pass null to the Handler2 constructor.
 */
public abstract class AbstractHandler extends Handler2 {
    protected AbstractHandler() {
        super(null);
    }
}
