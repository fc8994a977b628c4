/*
 * Exposes Glide's multi-class map key under a local name and keeps both of its constructors.
 */
package key;

import com.bumptech.glide.util.MultiClassKey;

/** Glide's {@link MultiClassKey}: a map key over up to three classes. */
public class ClassKey extends MultiClassKey {
    /**
     * Leaves the classes unset so the key can be filled in later.
     */
    public ClassKey() {
    }

    public ClassKey(Class<?> first, Class<?> second, Class<?> third) {
        super(first, second, third);
    }
}
