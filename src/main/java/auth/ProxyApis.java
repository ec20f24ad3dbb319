/*
 * Creates the proxy Api descriptor once, when the class loads, from its own client key and a
 * ClientBuilder made with 3. It then constructs a zzbt instance that is not kept.
 */
package auth;

import clients.ClientBuilder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzbt;

public abstract class ProxyApis {
    public static final Api PROXY_API;

    static {
        Api.ClientKey proxyKey = new Api.ClientKey();
        ClientBuilder proxyBuilder = new ClientBuilder(3);
        PROXY_API = new Api("Auth.PROXY_API", proxyBuilder, proxyKey);
        new zzbt();
    }
}
