/*
 * Api options wrapping a Bundle, compared by content. Two options are equal when their bundles
 * have the same size, the same keys and equal values per key, or when both bundles are null. EMPTY
 * wraps a new empty Bundle.
 */
package auth;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class BundleOptions implements Api.ApiOptions {
    public static final BundleOptions EMPTY;
    public final Bundle bundle;

    static {
        Bundle bundle = new Bundle();
        EMPTY = new BundleOptions(bundle);
    }

    public BundleOptions(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BundleOptions) {
            BaseBundle bundle = ((BundleOptions) obj).bundle;
            BaseBundle bundle2 = this.bundle;
            // When either bundle is null, the options are equal only if both are null.
            if (bundle2 != null && bundle != null) {
                // Equal sizes plus this key set containing all of the other's keys means the key
                // sets match. For example, {a, b} against {a, c} passes the size check but fails
                // containment.
                if (bundle2.size() != bundle.size()) {
                    return false;
                }
                Set<String> keySet = bundle2.keySet();
                if (!keySet.containsAll(bundle.keySet())) {
                    return false;
                }
                Iterator<String> it = keySet.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    // Values are compared with equals, so array values compare by reference, since
                    // arrays do not override equals.
                    if (!Objects.equal(bundle2.get(next), bundle.get(next))) {
                        return false;
                    }
                }
                return true;
            }
            return bundle2 == bundle;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the key set, which equal options share.
        return Arrays.hashCode(new Object[]{this.bundle == null ? null : this.bundle.keySet()});
    }
}
