/*
 * Pooled wrapper that postpones recycling a Resource until it is both unlocked and recycled; get,
 * c and b forward to the wrapped resource, while e and unlock coordinate two flags. Wrappers come
 * from obtain, which takes an instance from POOL, marks it acquired and attaches the resource.
 */
package unnamed;

import java.util.Objects;

public final class ReferenceCountedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    public static final Matcher2<ReferenceCountedResource<?>> POOL = FactoryPools.a(20, new FactoryPools.Factory<ReferenceCountedResource<?>>() {
        @Override // unnamed.FactoryPools.Factory
        public ReferenceCountedResource<?> a() {
            // Pool instances start with a null resource until obtain sets one.
            return new ReferenceCountedResource<>();
        }
    });
    public Resource<Z> resource;
    /**
     * True from obtain until unlock; while true, e only records the recycle request.
     */
    public boolean isAcquired;
    /**
     * Set by e so that unlock can complete a recycle requested while the wrapper was acquired.
     */
    public boolean isRecycled;
    public final StateVerifier stateVerifier = new StateVerifier.DefaultStateVerifier();

    public static <Z> ReferenceCountedResource<Z> obtain(Resource<Z> resource) {
        ReferenceCountedResource<Z> referenceCountedResource = (ReferenceCountedResource<Z>) POOL.produce();
        Objects.requireNonNull(referenceCountedResource, "Argument must not be null");
        referenceCountedResource.isRecycled = false;
        referenceCountedResource.isAcquired = true;
        referenceCountedResource.resource = resource;
        return referenceCountedResource;
    }

    @Override // unnamed.Resource
    public Z get() {
        return this.resource.get();
    }

    @Override // unnamed.Resource
    public Class<Z> c() {
        return this.resource.c();
    }

    @Override // unnamed.Resource
    public int b() {
        return this.resource.b();
    }

    @Override // unnamed.Resource
    public synchronized void e() {
        this.stateVerifier.a();
        this.isRecycled = true;
        if (!this.isAcquired) {
            // Recycle the wrapped resource and return this wrapper to the pool
            this.resource.e();
            this.resource = null;
            POOL.accept(this);
        }
    }

    /**
     * Example: after obtain, e sets isRecycled but keeps the resource; unlock then clears
     * isAcquired and calls e, which recycles the resource and pools the wrapper. A second unlock
     * throws.
     */
    public synchronized void unlock() {
        this.stateVerifier.a();
        if (this.isAcquired) {
            this.isAcquired = false;
            if (this.isRecycled) {
                e();
            }
        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }

    @Override // unnamed.FactoryPools.Poolable
    public StateVerifier d() {
        return this.stateVerifier;
    }
}
