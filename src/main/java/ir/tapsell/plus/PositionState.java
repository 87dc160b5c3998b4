/*
 * Mutable pair of an int position and the PositionNode at that position.
 */
package ir.tapsell.plus;

public final class PositionState {
    public int position;
    public PositionNode node;
}
