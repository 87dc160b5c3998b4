package ir.tapsell.plus;

/** A computed stat of the stats screen: message is its description, as HTML. */
public abstract class BaseContainer {
    public String message;
}
