/*
 * Object pools that create objects on demand. ResettablePool wraps another pool and builds a new
 * object through its Factory whenever the inner pool has none. Every released object goes through
 * the Resetter before it is handed back to the inner pool. Objects that implement Poolable get
 * their pool state's inPool flag cleared on acquire and set on release. create builds one over a
 * SimplePool of size n with a resetter that does nothing.
 */
package app.pool;

import android.util.Log;

import pooling.Pool;
import pooling.SimplePool;

public final class Pools {
    public static ResettablePool create(final int n, final Factory factory) {
        return new ResettablePool(new SimplePool(n), factory, Pools.EMPTY_RESETTER);
    }
    
    // leaves released objects unchanged
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(final Object o) {
        }
    };
    
    public interface Factory<T extends Object>
    {
        T create();
    }
    
    public interface Poolable
    {
        PoolStates.PoolState getPoolState();
    }
    
    public interface Resetter<T extends Object>
    {
        void reset(T p0);
    }
    
    public static final class ResettablePool<T extends Object> implements Pool<T>
    {
        public final Factory<T> factory;
        public final Pool<T> pool;
        public final Resetter<T> resetter;
        
        public ResettablePool(final SimplePool pool, final Factory factory, final Resetter resetter) {
            super();
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }
        
        @Override
        public final T acquire() {
            Object create;
            if ((create = this.pool.acquire()) == null) {
                create = this.factory.create();
                // Each new creation is logged at verbose level, since 2 is Log.VERBOSE, when the
                // FactoryPools tag allows it.
                if (Log.isLoggable("FactoryPools", 2)) {
                    final StringBuilder sb = new StringBuilder("Created new ");
                    sb.append(create.getClass());
                    Log.v("FactoryPools", sb.toString());
                }
            }
            Poolable poolable = null;
            if (create instanceof Poolable) {
                poolable = (Poolable)create;
            }
            if (poolable != null) {
                // Objects from the inner pool and newly built ones are both marked as out of the
                // pool.
                poolable.getPoolState().inPool = false;
            }
            return (T)create;
        }
        
        @Override
        public final boolean release(final T t) {
            Poolable poolable = null;
            if (t instanceof Poolable) {
                poolable = (Poolable)t;
            }
            if (poolable != null) {
                poolable.getPoolState().inPool = true;
            }
            // The reset runs even if the inner pool then refuses the object; the inner pool's
            // answer is returned.
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }
}
