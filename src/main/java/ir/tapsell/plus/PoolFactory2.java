/*
 * Glide pool factory that builds a new com.bumptech.glide.load.engine.f on each create call,
 * passing the seven values held in params in a fixed order, so every created object shares them.
 */
package ir.tapsell.plus;

import com.bumptech.glide.util.pool.FactoryPools;

public final class PoolFactory2 implements FactoryPools.Factory {
    public final FactoryParams params;

    public PoolFactory2(FactoryParams factoryparams) {
        params = factoryparams;
    }

    @Override
    public final Object create() {
        return new com.bumptech.glide.load.engine.f(params.diskCacheExecutor, params.sourceExecutor, params.sourceUnlimitedExecutor,
                params.animationExecutor, params.jobListener, params.resourceListener, params.pool);
    }
}
