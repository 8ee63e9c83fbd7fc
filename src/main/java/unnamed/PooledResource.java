/*
 * Glide Resource wrapper, taken from a thread-safe pool, that can hold off recycling of the
 * wrapped resource. obtain returns it locked. recycle only marks it while locked, and unlock then
 * performs the deferred recycle. Once actually recycled, the inner resource is recycled, dropped,
 * and the wrapper goes back to the pool for reuse.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.util.Objects;

public final class PooledResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    /**
     * A pool holding up to 20 wrappers; the factory makes a new empty wrapper when none is
     * available.
     */
    public static final Pools.Pool POOL =
            FactoryPools.threadSafe(20, new FactoryPools.Factory() {
                @Override
                public Object create() {
                    return new PooledResource<>();
                }
            });

    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    @NonNull
    @SuppressWarnings("unchecked")
    public static <Z> PooledResource<Z> obtain(Resource<Z> resource) {
        PooledResource<Z> result = (PooledResource<Z>) POOL.acquire();
        Objects.requireNonNull(result, "Argument must not be null");
        result.isRecycled = false;
        // A fresh wrapper starts locked, so a recycle before unlock is deferred.
        result.isLocked = true;
        result.resource = resource;
        return result;
    }

    @Override
    @NonNull
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        // While locked, only the flag is set. Trace: obtain, then recycle marks it, then unlock
        // clears the lock, sees the flag and calls recycle again, which releases it.
        if (!isLocked) {
            resource.recycle();
            // The reference is cleared before pooling so the pooled wrapper no longer holds the
            // recycled resource.
            resource = null;
            POOL.release(this);
        }
    }

    @NonNull
    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }

    public synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!isLocked) {
            // Unlocking twice throws, since each obtain carries exactly one lock.
            throw new IllegalStateException("Already unlocked");
        }

        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }
}
