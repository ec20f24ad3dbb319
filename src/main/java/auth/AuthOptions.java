/*
 * Api options holding an enabled flag and an account name, read from the first and second fields
 * of a RenameCodeContinuation. DEFAULT is built from one whose first is false. equals and hashCode
 * use the same values with a constant null slot, so equal options hash alike.
 */
package auth;

import holders.RenameCodeContinuation;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class AuthOptions implements Api.ApiOptions {
    public static final AuthOptions DEFAULT;
    public final String accountName;
    public final boolean enabled;

    static {
        RenameCodeContinuation renameCodeContinuation = new RenameCodeContinuation(1, false);
        // first must hold a Boolean before the constructor runs, because the constructor unboxes
        // it and a null there would throw.
        renameCodeContinuation.first = false;
        DEFAULT = new AuthOptions(renameCodeContinuation);
    }

    public AuthOptions(RenameCodeContinuation renameCodeContinuation) {
        // Casts first to Boolean and unboxes it, so a non-Boolean value throws ClassCastException
        // and a null throws NullPointerException.
        this.enabled = ((Boolean) renameCodeContinuation.first).booleanValue();
        this.accountName = (String) renameCodeContinuation.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof AuthOptions) {
                AuthOptions authOptions = (AuthOptions) obj;
                authOptions.getClass();
                // Comparing null with null always holds, so equality rests on the enabled flag and
                // the account name alone.
                return Objects.equal(null, null) && this.enabled == authOptions.enabled && Objects.equal(this.accountName, authOptions.accountName);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same values equals compares, in the same order, including the leading null.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.accountName});
    }
}
