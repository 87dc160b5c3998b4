package ir.tapsell.plus;

/** The kind of a message change that ya1 gathers. */
public enum ChangeType {
    INSERT,
    UPDATE,
    STATUS,
    READ,
    DELETE,
    DRAFT,
    UNKNOWN
}
