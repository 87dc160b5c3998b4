/*
 * Holds a j26 request together with an ht5 response in final fields.
 */
package ir.tapsell.plus;

public final class RequestPair {
    public final ht5 response;
    public final j26 request;

    public RequestPair(j26 request, ht5 response) {
        this.response = response;
        this.request = request;
    }
}
