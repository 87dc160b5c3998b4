package ir.tapsell.plus;

import java.util.HashMap;

/**
 * Exposes four separate maps, each through its own getter.
 */
public interface HashMapSource {

    HashMap getPrimaryMap();

    HashMap getSecondaryMap();

    HashMap getTertiaryMap();

    HashMap getQuaternaryMap();

}
