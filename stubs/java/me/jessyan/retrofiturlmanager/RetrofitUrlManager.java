// Stand-in for the unserved RetrofitUrlManager library (me.jessyan.retrofiturlmanager): an OkHttp interceptor that
// sends each request carrying a "Domain-Name: <name>" header to the base URL registered for <name>, without the header.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the redirecting interceptor to the client being built. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    /** The request with its scheme, host and port taken from the named domain and that domain's path put before its own. */
    public Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) return request;
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name);
        if (domain == null) return builder.build();
        HttpUrl url = request.url();
        List<String> segments = new ArrayList<>();
        for (String s : domain.encodedPathSegments()) if (!s.isEmpty()) segments.add(s);
        segments.addAll(url.encodedPathSegments());
        HttpUrl.Builder urlBuilder = url.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port())
                .encodedPath("/");
        for (String s : segments) urlBuilder.addEncodedPathSegment(s);
        return builder.url(urlBuilder.build()).build();
    }
}
