package ir.tapsell.plus;

/** The fast-scroll list's section interface under its shrunk name: the bubble text of a row. */
public interface pf0 {
    String getSectionName(int position);
}
