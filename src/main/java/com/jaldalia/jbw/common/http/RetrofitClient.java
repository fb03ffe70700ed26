/*
 * Builds one Retrofit-backed ApiService per tool class and caches each tool by its Class in a
 * shared static map. On first use, getHttpTool creates a subclass through its no-argument
 * constructor. That constructor builds an OkHttpClient whose interceptor adds the current user
 * token to each request URL. Retrofit then converts bodies with Gson and wraps calls for RxJava.
 */
package com.jaldalia.jbw.common.http;

import com.common.utils.CheckUtil;
import com.common.utils.LogUtil;
import com.jaldalia.jbw.common.UserCache;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求基类：Retrofit + Gson + RxJava，每个请求带上当前用户的 token
 */
public class RetrofitClient {
    private static final String TAG = "RetrofitClient";

    /**
     * 服务器地址（本机）
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Shared by all callers and touched only inside the synchronized getHttpTool, so a class is
     * never built twice by racing threads.
     */
    private static final Map<Class<?>, Object> mTools = new HashMap<>();

    protected ApiService mApiService;

    public static synchronized <T> T getHttpTool(Class<T> clazz) {
        Object tool = mTools.get(clazz);
        if (tool == null) {
            try {
                // Needs an accessible no-argument constructor. On any failure the error is logged
                // and null returned, and nothing is cached, so the next call tries again.
                tool = clazz.newInstance();
            } catch (Exception e) {
                LogUtil.e(TAG, e);
                return null;
            }
            mTools.put(clazz, tool);
        }
        return clazz.cast(tool);
    }

    protected RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl.Builder builder = request.url().newBuilder();
                        // The token is read on every request rather than when the client is built,
                        // so a login or logout after construction is still seen. When
                        // CheckUtil.isEmpty reports it empty, the URL goes out unchanged.
                        String token = UserCache.getUserToken();
                        if (!CheckUtil.isEmpty(token)) {
                            builder.addQueryParameter("token", token);
                        }
                        return chain.proceed(request.newBuilder().url(builder.build()).build());
                    }
                })
                .build();
        // Connect timeout is 15 seconds and read timeout 30; each tool gets its own OkHttpClient
        // with these settings.
        mApiService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
