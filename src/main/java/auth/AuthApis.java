/*
 * Builds the credentials and Google sign-in Api descriptors when the class loads. Each descriptor
 * has its own client key and a ClientBuilder made with a distinct integer, and a zbl instance is
 * constructed and not kept.
 */
package auth;

import clients.ClientBuilder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth_api.zbl;

public abstract class AuthApis {
    public static final Api CREDENTIALS_API;
    public static final Api GOOGLE_SIGN_IN_API;

    static {
        // Separate ClientKey objects keep the two descriptors' clients apart.
        Api.ClientKey credentialsKey = new Api.ClientKey();
        Api.ClientKey signInKey = new Api.ClientKey();
        ClientBuilder credentialsBuilder = new ClientBuilder(1);
        ClientBuilder signInBuilder = new ClientBuilder(2);
        // Makes sure the proxy API is set up first.
        Api proxyApi = ProxyApis.PROXY_API;
        CREDENTIALS_API = new Api("Auth.CREDENTIALS_API", credentialsBuilder, credentialsKey);
        GOOGLE_SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API", signInBuilder, signInKey);
        new zbl();
    }
}
