/*
 * Declares no methods; ProtoMessage7 stores its DefaultParser under this type.
 */
package ir.tapsell.plus;

public interface ProtoParser2 {
}
