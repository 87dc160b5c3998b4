/*
 * Holds one shared ObjectRegistry built with true; clone returns RegistryDefaults.EMPTY instead of
 * a copy of this holder.
 */
package ir.tapsell.plus;

public final class SingletonHolder {
	
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public final ObjectRegistry registry;

    public SingletonHolder() {
    	
        registry = new ObjectRegistry(true);
    }

    @Override
    public final Object clone() {
    	
        return RegistryDefaults.EMPTY;
    }
}
