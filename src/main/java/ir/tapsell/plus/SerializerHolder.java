/*
 * Hands out the shared ConfigSerializer instance as the g31 serializer.
 */
package ir.tapsell.plus;

public final class SerializerHolder {
    public final g31 serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
