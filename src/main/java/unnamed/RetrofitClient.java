/*
 * Holds one shared Retrofit built for MyApplication's current base URL. getService rebuilds it
 * when none exists or when the base URL has changed since the last build. Every request passes
 * through an interceptor that adds a token header while the user is logged in. Callbacks are
 * posted to the main looper. initRetrofit and getService both lock the single instance, so a
 * rebuild and a create never overlap.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.rd.cfx.MyApplication;
import com.rd.cfx.module.user.model.OauthTokenMo;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit against MyApplication's base URL; sends the access token in the "token" header while
 * logged in, and delivers callbacks on the main thread.
 */
public class RetrofitClient {
    private static final RetrofitClient instance = new RetrofitClient();
    private Retrofit retrofit;
    /**
     * The base URL that the current retrofit was built for; getService compares against it to
     * notice a changed URL.
     */
    private String builtFor;

    public static RetrofitClient getInstance() {
        return instance;
    }

    public synchronized void initRetrofit() {
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                // The token is read on every request, so logging in or out takes effect without
                // rebuilding the client.
                String token = token();
                if (token != null) request.header("token", token);
                return chain.proceed(request.build());
            }
        }).build();
        builtFor = MyApplication.getBaseUrl();
        retrofit = new Retrofit.Builder()
                .baseUrl(builtFor + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        main.post(command);
                    }
                })
                .build();
    }

    private static String token() {
        MyApplication app = MyApplication.getInstance();
        // When logged out, no header is sent even if a token is still stored.
        if (!app.isLoggedIn()) return null;
        // A token held in memory wins; the cached OauthTokenMo is only the fallback.
        if (app.getToken() != null) return app.getToken();
        OauthTokenMo mo = CacheManager.getInstance().get(OauthTokenMo.class);
        return mo == null ? null : mo.getAccessToken();
    }

    public static <T> T getService(Class<T> service) {
        synchronized (instance) {
            String url = MyApplication.getBaseUrl();
            // A null base URL never forces a rebuild; in that case a client is built only when
            // none exists yet.
            if (instance.retrofit == null || (url != null && !url.equals(instance.builtFor))) {
                instance.initRetrofit();
            }
            return instance.retrofit.create(service);
        }
    }
}
