/*
 * Glide pool factory: each create call builds a new com.bumptech.glide.load.engine.d from the held
 * config's diskCacheProvider and pool.
 */
package ir.tapsell.plus;

import com.bumptech.glide.util.pool.FactoryPools;

public final class PoolFactory implements FactoryPools.Factory {
    public final JobPoolConfig factory;

    public PoolFactory(JobPoolConfig factory) {
        this.factory = factory;
    }

    @Override
    public final Object create() {
        JobPoolConfig config = this.factory;
        return new com.bumptech.glide.load.engine.d(config.diskCacheProvider, config.pool);
    }
}
