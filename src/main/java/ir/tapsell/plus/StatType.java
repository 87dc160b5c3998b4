package ir.tapsell.plus;

/**
 * The stats the stats screen shows, one a time in turn; the value is the index kept under
 * "sms_stat_index".
 */
public enum StatType {
    STAT_TYPE_SEND_RECEIVE_COUNT_SMS(0),
    STAT_TYPE_SEND_RECEIVE_COUNT_WORD(1),
    STAT_TYPE_SEND_RECEIVE_COUNT_LETTER(2),
    STAT_TYPE_FAVORITE_CONTACT_SMS(3),
    STAT_TYPE_FAVORITE_CONTACT_WORD(4),
    STAT_TYPE_FAVORITE_CONTACT_LETTER(5),
    STAT_TYPE_MOST_REPEATED_WORD(6),
    STAT_TYPE_MOST_REPEATED_LETTER(7),
    STAT_TYPE_ELAPSED_TIME_SENDING_AND_RECEIVE_SMS(8),
    STAT_TYPE_BLOCKED_WORD(9),
    STAT_TYPE_BLOCKED_LETTER(10),
    STAT_TYPE_SEND_COST(11),
    STAT_TYPE_SEND_RECEIVE_PICK_TIME(12),
    STAT_TYPE_TOTAL_BALANCE(13),
    STAT_TYPE_FAVORITE_BANK(14);

    private final int value;

    StatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The stat with this value, or null when there is none. */
    public static StatType valueOf(int value) {
        for (StatType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    /** The number of stats. */
    public static int size() {
        return values().length;
    }
}
