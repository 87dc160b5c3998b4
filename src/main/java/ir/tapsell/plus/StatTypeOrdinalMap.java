/*
 * Lookup table from StatType ordinal to a case number from 1 to 15, filled once when the class is
 * initialised. Code that switches on StatType can index this array by ordinal and switch on the
 * resulting int. Ordinals not assigned below stay 0. Each assignment is wrapped on its own, so a
 * StatType constant missing at runtime leaves only its own slot unset.
 */
package ir.tapsell.plus;

// Maps each StatType to its case number for switch statements over StatType.
public abstract class StatTypeOrdinalMap {
  public static final int[] $SwitchMap$ir$tapsell$plus$StatType;

  static {
    // The array is sized to the current number of StatType constants, so every ordinal has a slot.
    // An unlisted constant maps to 0, which matches no case.
    int[] map = new int[StatType.values().length];
    // Catching NoSuchFieldError per entry lets the remaining constants still be mapped when one
    // name no longer exists in StatType.
    try {
      map[StatType.STAT_TYPE_SEND_RECEIVE_COUNT_SMS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_SEND_RECEIVE_COUNT_WORD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_SEND_RECEIVE_COUNT_LETTER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_FAVORITE_CONTACT_SMS.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_FAVORITE_CONTACT_WORD.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_FAVORITE_CONTACT_LETTER.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_MOST_REPEATED_WORD.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_MOST_REPEATED_LETTER.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_ELAPSED_TIME_SENDING_AND_RECEIVE_SMS.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_BLOCKED_WORD.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_BLOCKED_LETTER.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_SEND_COST.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_SEND_RECEIVE_PICK_TIME.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_TOTAL_BALANCE.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      map[StatType.STAT_TYPE_FAVORITE_BANK.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    // The static field is assigned only after every slot is filled.
    $SwitchMap$ir$tapsell$plus$StatType = map;
  }
}
