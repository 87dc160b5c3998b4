/*
 * Caches one property's value and decides on each access, from the owner's cacheEnabled flag,
 * whether to go through the owner's value provider or serve the cached copy. Subclasses supply the
 * compute and store steps. registerProperty must run first, so that the owner's delegates map
 * holds this delegate and resolveName has a property.
 */
package ir.tapsell.plus;

import android.os.SystemClock;

public abstract class CachedPropertyDelegate implements ReadOnlyPropertyDelegate {
    public PreferenceProperty property;
    public Object cachedValue;
    public long lastUpdated;

    public final void registerProperty(PropertyOwner thisRef, PreferenceProperty property) {
        this.property = property;
        // The map key is the property's own name, even when getCustomName returns something else.
        thisRef.delegates.put(((NamedPropertyBase) property).getName(), this);
    }

    public abstract Object computeValue(PreferenceProperty property, ValueProvider2 valueProvider);

    public abstract void storeValue(PreferenceProperty property, Object newValue, CacheContext context);

    public abstract void storeDirect(PreferenceProperty property, Object newValue, ValueProvider2 valueProvider);

    public abstract String getCustomName();

    public final String resolveName() {
        String custom = getCustomName();

        if (custom != null) {
            return custom;
        }
        // When there is no custom name, a delegate that was never registered has no property and
        // fails here.
        if (property == null) {
            RuntimeChecks.throwUninitialized("property");
            throw null;
        }
        return ((NamedPropertyBase) property).getName();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object getValue(Object thisRef, PreferenceProperty property) {
        PropertyOwner owner = (PropertyOwner) thisRef;

        // With caching off, every read recomputes through a fresh valueProvider() call and nothing
        // is stored on the delegate.
        if (!owner.cacheEnabled) {
            return computeValue(property, owner.valueProvider());
        } else {
            // lastUpdated starts at 0, so the first read recomputes only if owner.lastInvalidated
            // is above 0; if both are 0, the still-null cachedValue is returned. Example:
            // lastUpdated 4000 and lastInvalidated 5000 trigger a recompute, after which reads
            // reuse the cache until the owner sets a newer lastInvalidated.
            if (this.lastUpdated < owner.lastInvalidated) {
                this.cachedValue = computeValue(property, owner.valueProvider());
                this.lastUpdated = SystemClock.uptimeMillis();
            }

            return this.cachedValue;
        }
    }

    @SuppressWarnings("unchecked")
    public final void setValue(Object thisRef, PreferenceProperty property, Object newValue) {
        PropertyOwner owner = (PropertyOwner) thisRef;

        if (owner.cacheEnabled) {
            // The cache and its timestamp are updated before storeValue runs, so a later read
            // returns newValue without recomputing, even if storing throws.
            this.cachedValue = newValue;
            this.lastUpdated = SystemClock.uptimeMillis();
            CacheContext ctx = owner.cacheContext;
            storeValue(property, newValue, ctx);
        } else {
            storeDirect(property, newValue, owner.valueProvider());
        }
    }
}
