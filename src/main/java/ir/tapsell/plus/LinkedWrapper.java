/*
 * A ControllerBase built from a ProfileListener that adds nothing of its own.
 */
package ir.tapsell.plus;

public final class LinkedWrapper extends ControllerBase {

    public LinkedWrapper(ProfileListener callback) {
        super(callback);
    }
}
