package com.sugar.sugarlibrary.http;

import com.sugar.sugarlibrary.util.Constant;

import baselibrary.utils.mmkv.MMKVConfig;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is Constant.SERVER_URL on port 8864. Requests
 * with a "Domain-Name" header go, through RetrofitUrlManager's interceptor, to the URL registered
 * for that domain (StartActivity registers "game" on port 8866). Answers are read as JSON with Gson
 * and returned as RxJava 2 Observables. A signed-in user's token and uid go along as headers, as
 * HttpRequest sends them, for the calls whose query names no user (task/getTaskReward).
 */
public class AppHttpClient {

    private static volatile AppHttpClient instance;

    private final Retrofit retrofit;

    private AppHttpClient() {
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .addInterceptor(chain -> {
                    String token = MMKVConfig.getString("token_string");
                    return chain.proceed(token == null ? chain.request() : chain.request().newBuilder()
                            .header("token", token).header("uid", String.valueOf(MMKVConfig.getInt("uId_int"))).build());
                })
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_URL + ":8864/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static AppHttpClient getInstance() {
        if (instance == null) {
            synchronized (AppHttpClient.class) {
                if (instance == null) {
                    instance = new AppHttpClient();
                }
            }
        }
        return instance;
    }

    public <S> S initService(Class<S> service) {
        return retrofit.create(service);
    }
}
