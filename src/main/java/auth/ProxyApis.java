package auth;

import clients.ClientBuilder;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i;
import com.google.android.gms.internal.auth.zzbt;

public abstract class ProxyApis {
    public static final i PROXY_API;

    static {
        h_2 proxyKey = new h_2();
        ClientBuilder proxyBuilder = new ClientBuilder(3);
        // The builder kind 3 separates this API from the two built in AuthApis.
        PROXY_API = new i("Auth.PROXY_API", proxyBuilder, proxyKey);
        new zzbt();
    }
}
