package ir.tapsell.plus;

/**
 * Declares no members; it only tags the types that implement it.
 */
public interface Callback3  {

}
