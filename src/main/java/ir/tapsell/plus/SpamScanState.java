package ir.tapsell.plus;

/**
 * این enum مراحل مختلف اسکن اسپم را تعریف می‌کند.
 */
public enum SpamScanState {
    /**
     * هنوز اسکن انجام نشده است
     */
    STATE_NOT_SCANNED_YET,

    /**
     * در حال اسکن
     */
    STATE_SCANNING,

    /**
     * خطا در حین اسکن
     */
    STATE_SCANNING_ERROR,

    /**
     * اسکن با موفقیت تکمیل شد
     */
    STATE_SCAN_COMPLETED,

    /**
     * در حال انتقال به پوشه اسپم
     */
    STATE_MOVING_TO_SPAM_FOLDER,

    /**
     * خطا در حین انتقال به پوشه اسپم
     */
    STATE_MOVING_TO_SPAM_FOLDER_ERROR,

    /**
     * با موفقیت به پوشه اسپم منتقل شد
     */
    STATE_MOVED_TO_SPAM_FOLDER;

    /**
     * Built once from values() in declaration order. getEntries returns this same instance every
     * time.
     */
    private static final kotlin.enums.EnumEntries<SpamScanState> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SpamScanState> getEntries() {
        return entries;
    }
}
