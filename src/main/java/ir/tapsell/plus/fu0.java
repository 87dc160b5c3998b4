package ir.tapsell.plus;

import eu.davidea.flexibleadapter.items.IFlexible;

/** FlexibleAdapter's item interface IFlexible under its shrunk name. */
@SuppressWarnings("rawtypes")
public interface fu0 extends IFlexible {
}
