package ir.tapsell.plus;

/**
 * Where a message change was seen: the app's own write, the SMS provider's observer, or a
 * broadcast that another app changed the provider.
 */
public enum ChangeSource {
    LOCAL,
    PROVIDER,
    EXTERNAL_APP
}
