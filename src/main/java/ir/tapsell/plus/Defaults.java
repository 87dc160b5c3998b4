package ir.tapsell.plus;

public abstract class Defaults {
  public static final int ZERO;

  static {
    ZERO = 0;
    // Touches StaticConstants while this class is initialised.
    int initTrigger = StaticConstants.VALUE;
  }
}
