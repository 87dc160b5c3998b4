package ir.tapsell.plus;

/**
 * Declares no members of its own; it only narrows Callback4.
 */
public interface ChannelHandle extends Callback4 {
}
