package com.zenmevio.LuLian.net;

import android.os.Handler;
import android.os.Looper;

import com.zenmevio.LuLian.base.BaseObjectBean;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client. Every request carries the HeaderKeywords headers and the session
 * cookie; replies are delivered on the main thread.
 */
public class HttpMethods {

    private static HttpMethods instance;

    /**
     * Callbacks set LiveData values, which must happen on the main thread.
     */
    private static final Scheduler MAIN_THREAD =
            Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    //会话 cookie，取自响应的 Set-Cookie
    private static volatile String session = "";

    private final String baseUrl;
    private final ApiService apiService;

    private HttpMethods() {
        baseUrl = HttpPath.getBaseUrl();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The key is built from the same timestamp string that is sent.
                    String timestamp = HeaderKeywords.getTimestamp();
                    Request.Builder builder = chain.request().newBuilder()
                            .header("token", orEmpty(HeaderKeywords.getToken()))
                            .header("userType", orEmpty(HeaderKeywords.getUserType()))
                            .header("timestamp", timestamp)
                            .header("key", HeaderKeywords.getKey(timestamp))
                            .header("appVersion", orEmpty(HeaderKeywords.getAppVersion()))
                            .header("deviceBrand", HeaderKeywords.getDeviceBrand())
                            .header("systemModel", HeaderKeywords.getSystemModel())
                            .header("systemVersion", HeaderKeywords.getSystemVersion())
                            .header("deviceId", HeaderKeywords.getDeviceId())
                            .header("noisrev", HeaderKeywords.getNoisrev());
                    if (!session.isEmpty()) {
                        builder.header("Cookie", session);
                    }
                    Response response = chain.proceed(builder.build());
                    String newSession = HeaderKeywords.getSession(response);
                    if (!newSession.isEmpty()) {
                        session = newSession;
                    }
                    return response;
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Built again when the server address setting has changed since the last build.
     */
    public static synchronized HttpMethods getInstance() {
        if (instance == null || !instance.baseUrl.equals(HttpPath.getBaseUrl())) {
            instance = new HttpMethods();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Runs the request on an io thread and calls back on the main thread. A reply whose code is
     * not 200 reaches onError as an Exception carrying the server's message, as do network and
     * parse failures.
     */
    public <T> Disposable requestSubscribe(Flowable<BaseObjectBean<T>> flowable,
                                           Consumer<BaseObjectBean<T>> onSuccess,
                                           Consumer<Throwable> onError) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD)
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        onSuccess.accept(bean);
                    } else {
                        onError.accept(new Exception(bean.getMessage()));
                    }
                }, onError);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
