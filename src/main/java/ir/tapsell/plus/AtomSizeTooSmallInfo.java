/*
 * Carries an atom type, its size and its minimum header size, and formats them into a readable
 * message. The no-argument constructor leaves the fields at zero and marks the object so that
 * toString falls back to Object's form.
 */
package ir.tapsell.plus;

/** Describes an atom whose size is smaller than its minimum header size. */
public final class AtomSizeTooSmallInfo implements Description {

  public int atomType;
  public long size;
  public int minHeaderSize;

  /**
   * 0 means the three fields were supplied, and 1 means the no-argument constructor was used;
   * toString switches on it.
   */
  public final int variant;

  public AtomSizeTooSmallInfo() {
    this.variant = 1;
  }

  public AtomSizeTooSmallInfo(int atomType, long size, int minHeaderSize) {
    this.variant = 0;
    this.atomType = atomType;
    this.size = size;
    this.minHeaderSize = minHeaderSize;
  }

  @Override
  public String toString() {
    switch (variant) {
      case 0: {
        // AtomTypes renders the int type as text, so the message shows a name rather than a raw
        // number.
        String typeName = AtomTypes.typeToString(this.atomType);
        long atomSize = this.size;
        int minSize = this.minHeaderSize;
        return "AtomSizeTooSmall{type="
            + typeName
            + ", size="
            + atomSize
            + ", minHeaderSize="
            + minSize
            + "}";
      }
      default:
        return super.toString();
    }
  }
}
