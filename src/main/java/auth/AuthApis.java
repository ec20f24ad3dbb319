package auth;

import clients.ClientBuilder;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i;
import com.google.android.gms.internal.auth_api.zbl;

public abstract class AuthApis {
    public static final i CREDENTIALS_API;
    public static final i GOOGLE_SIGN_IN_API;

    static {
        h_2 credentialsKey = new h_2();
        h_2 signInKey = new h_2();
        ClientBuilder credentialsBuilder = new ClientBuilder(1);
        ClientBuilder signInBuilder = new ClientBuilder(2);
        // Makes sure the proxy API is set up first.
        i proxyApi = ProxyApis.PROXY_API;
        // Each API gets its own key and builder; the name strings label them.
        CREDENTIALS_API = new i("Auth.CREDENTIALS_API", credentialsBuilder, credentialsKey);
        GOOGLE_SIGN_IN_API = new i("Auth.GOOGLE_SIGN_IN_API", signInBuilder, signInKey);
        new zbl();
    }
}
