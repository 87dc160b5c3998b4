/*
 * Builder over ShadedProtoMessage that only passes the given default instance on to its
 * superclass.
 */
package ir.tapsell.plus;

public final class RequestWrapper extends ShadedProtoBuilder {

    public RequestWrapper(ShadedProtoMessage defaultInstance) {
        super(defaultInstance);
    }

}
