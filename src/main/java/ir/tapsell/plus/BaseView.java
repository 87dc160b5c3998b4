package ir.tapsell.plus;

/** An MVP view: what a presenter (mh) is attached to. */
public interface BaseView {
}
