package ir.tapsell.plus;

import com.r0adkll.slidr.model.SlidrInterface;

/** Slidr's SlidrInterface under its shrunk name: lock and unlock the swipe. */
public interface l82 extends SlidrInterface {
}
