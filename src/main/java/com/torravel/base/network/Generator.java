/*
 * Sends requests to two backends through two Retrofit instances that share one OkHttpClient and
 * passes each result to a CommonOkhttpReqListener as a string. A caller picks the backend with an
 * api type code and the verb with a method code. createRequest builds the CommonRequestApi call
 * and enqueues it, and every outcome goes through handleResponse or handleError, which call
 * onSuccess or onError. All state is static and is set up when the class loads.
 */
package com.torravel.base.network;

import androidx.annotation.NonNull;

import com.torravel.base.BuildConfig;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * desc: 基于Retrofit的一个更加通用的封装;主要用于实现多个后台的请求融合;如:与易农通后台的请求、
 * 与金牛后台的请求;方便后期参数类型的调整或者url/suburl的解析和拼装;
 */

/**
 * 增加对多类型的请求Api的包装 {@link #createService(Class)} {@link #createTorravelService(Class)}
 * 增加全局各个请求参数的设置 {@link #createRequest(int, int, String, String, Map, CommonOkhttpReqListener)}
 * {@link #createRequest(int, int, String, JSONObject, CommonOkhttpReqListener)}
 */
@SuppressWarnings("WeakerAccess")
public final class Generator {
    private final static String TAG = "OkHttpClient";
    /**
     * defaultRetrofit serves API type 1 and any unknown type; torravelRetrofit serves API type 2
     * only.
     */
    private static Retrofit defaultRetrofit, torravelRetrofit;
    /**
     * This field has to stay above the static block, because static initializers run in source
     * order and otherwise the builders would receive null for the client. REQUEST_TIME_OUT is read
     * in seconds.
     */
    private static OkHttpClient defaultClient = createOkhttp(BuildConfig.REQUEST_TIME_OUT);

    /**
     * The two base urls come from the settings yny.api.yinong and yny.api.torravel (system
     * properties), so a run or a test can point them at another server; callbacks reach the main
     * looper as Retrofit does on a device.
     */
    static {
        defaultRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("yny.api.yinong", "http://service-a.example/api/"))
                .addConverterFactory(new StringConverterFactory())
                .client(defaultClient)
                .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable))
                .build();

        // Both instances use the same client, so they share its timeouts and its connection pool.
        torravelRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("yny.api.torravel", "https://service-b.example/api/"))
                .addConverterFactory(new StringConverterFactory())
                .client(defaultClient)
                .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable))
                .build();
    }

    //constants: clazz for access CommonRequestApi
    private static final int API_TYPE_YINONG = 1, API_TYPE_TORRAVEL = 2;

    /**
     * An unknown api_type falls back to the default backend. An unknown method_type becomes a GET
     * in the map overload but a JSON POST in the JSON overload.
     */
    private static final int API_METHOD_GET = 1, API_METHOD_POST = 2;


    private Generator() {
    }


    @SuppressWarnings("unchecked")
    //generator request service
    public static <S> S createService(Class<S> serviceClass) {
        return defaultRetrofit.create(serviceClass);
    }

    //generator Torravel_url request service
    public static <S> S createTorravelService(Class<S> serviceClass) {
        return torravelRetrofit.create(serviceClass);
    }

    /**
     * The map form targets url/suburl, with each value escaped as a single segment. For example,
     * url "user", suburl "login", params {name: "a", code: null} with POST sends name=a as a form
     * body to user/login and removes code from the caller's map.
     */
    public static void createRequest(int api_type, int method_type,
                                     String url, String suburl,
                                     Map<String, Object> params, final CommonOkhttpReqListener listener) {

        // This has to run before the call is built, because Retrofit throws on a null value in
        // QueryMap or FieldMap. It edits the caller's map in place, and params must not be null.
        filtEmptyParams(params);
        CommonRequestApi rapi;
        switch (api_type) {
            case API_TYPE_YINONG:
                rapi = createService(CommonRequestApi.class);
                break;
            case API_TYPE_TORRAVEL:
                rapi = createTorravelService(CommonRequestApi.class);
                break;
            default:
                rapi = createService(CommonRequestApi.class);
                break;
        }

        Call<ResponseBody> request;
        switch (method_type) {
            case API_METHOD_GET:
                request = rapi.get(url, suburl, params);
                break;
            case API_METHOD_POST:
                request = rapi.formPost(url, suburl, params);
                break;
            default:
                request = rapi.get(url, suburl, params);
                break;
        }

        // enqueue returns at once. The callbacks arrive later on the main thread through the
        // callbackExecutor.
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call,
                                   @NonNull Response<ResponseBody> response) {
                handleResponse(call, response, listener);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call,
                                  @NonNull Throwable t) {

                handleError(call, t, listener);
            }
        });
    }


    /**
     * The JSON form puts url into an encoded path, so url may contain slashes. For GET the json
     * argument is not read. For POST or an unknown method, json must be non-null.
     */
    public static void createRequest(int api_type, int method_type, String url,
                                     JSONObject json, final CommonOkhttpReqListener listener) {

        CommonRequestApi rapi;
        switch (api_type) {
            case API_TYPE_YINONG:
                rapi = createService(CommonRequestApi.class);
                break;
            case API_TYPE_TORRAVEL:
                rapi = createTorravelService(CommonRequestApi.class);
                break;
            default:
                rapi = createService(CommonRequestApi.class);
                break;
        }
        Call<ResponseBody> request;
        switch (method_type) {
            case API_METHOD_GET:
                request = rapi.jsonGet(url);
                break;
            case API_METHOD_POST:
                // The String-and-MediaType form of create encodes the JSON text as UTF-8.
                request = rapi.jsonPost(url, RequestBody.create(json.toString(),MediaType.get("application/json")));
                break;
            default:
                request = rapi.jsonPost(url, RequestBody.create(json.toString(),MediaType.get("application/json")));
                break;
        }

        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call,
                                   @NonNull Response<ResponseBody> response) {
                handleResponse(call, response, listener);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call,
                                  @NonNull Throwable t) {
                handleError(call, t, listener);
            }
        });
    }

    /**
     * Posts params as a url-encoded form to the default backend.
     */
    public static void createYiNongPostRequest(String url, String suburl,
                                               Map<String, Object> params, final CommonOkhttpReqListener listener) {
        createRequest(API_TYPE_YINONG,API_METHOD_POST,url,suburl,params,listener);
    }

    public static void createYiNongGetRequest(String url, String suburl,
                                              Map<String, Object> params, final CommonOkhttpReqListener listener) {
        createRequest(API_TYPE_YINONG,API_METHOD_GET,url, suburl, params, listener);
    }

    public static void createYiNongJSONPostRequest(String url,
                                                   JSONObject json, final CommonOkhttpReqListener listener) {

        createRequest(API_TYPE_YINONG,API_METHOD_POST,url, json, listener);
    }


    public static void createTorravelPostRequest(String url,
                                                JSONObject json, final CommonOkhttpReqListener listener) {

        createRequest(API_TYPE_TORRAVEL, API_METHOD_POST,url, json, listener);
    }

    /**
     * The GET branch sends only url, so any query must already be written into url.
     */
    public static void createTorravelGetRequest(String url,
                                               JSONObject json, final CommonOkhttpReqListener listener) {

        createRequest(API_TYPE_TORRAVEL,API_METHOD_GET, url, json, listener);
    }


    /**
     * Asynchronous multipart upload to the default backend. The file is sent as a part named file
     * with type image/jpg. If the file cannot be read while sending, the result arrives through
     * onFailure.
     */
    public static void uploadYnySynImage(String url, File file, final CommonOkhttpReqListener listener){

        //获取服务请求的API实例
        CommonRequestApi rapi = createService(CommonRequestApi.class);
        //封装Retrofit的RequestBody
        RequestBody image_body = RequestBody.create(file,MediaType.get("image/jpg"));
        //生成请求的file参数 MultipartBody.Part
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),image_body);
        //异步请求易农通server，回调请求结果
         rapi.uploadFile(url, part).enqueue(new Callback<ResponseBody>() {
             @Override
             public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                 handleResponse(call, response, listener);
             }

             @Override
             public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                 handleError(call,t,listener);
             }
         });
    }


    /**
     * Blocks until the server answers, so it has to run off the main thread. Any exception is
     * caught here and turns into an empty string.
     */
    public static String uploadYnyImage(String url,File file) {
        CommonRequestApi rapi = createService(CommonRequestApi.class);
        //封装Retrofit的RequestBody
        RequestBody image_body = RequestBody.create(file,MediaType.get("image/jpg"));
        //生成请求的file参数 MultipartBody.Part
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),image_body);
        //同步请求易农通server，获取请求结果
        try {
            Response<ResponseBody> res = rapi.uploadFile(url, part).execute();
            // Retrofit gives no body for a non-2xx status, so such a reply also yields an empty
            // string, the same as a failed call.
            return res.body() == null ? "" : res.body().string();
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //如果某些参数为空,那么过滤掉这些空参数
    private static void filtEmptyParams(Map<String, Object> params) {
        // Removing through the iterator avoids the ConcurrentModificationException that map.remove
        // inside a loop would raise. A read-only map that holds a null value throws on remove.
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue() == null) {
                iterator.remove();
            }
        }
    }


    /**
     * A status outside 2xx (e.g. 404, 500) goes to onError with the error body, or with the
     * status message when there is none; only a successful status reaches onSuccess.
     */
    private static void handleResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response,CommonOkhttpReqListener listener) {
        // string() reads the whole body and closes it, so it can be read only once.
        try {
            if (!response.isSuccessful()) {
                listener.onError(response.errorBody() == null ? response.message() : response.errorBody().string());
                return;
            }
            // A success with no body, such as a 204, reaches onSuccess as an empty string.
            listener.onSuccess(response.body() == null ? "" : response.body().string());
        } catch (IOException e) {
            e.printStackTrace();
            listener.onError(e.getMessage());
        } catch (Exception e){
            listener.onError(e.getMessage());
        }

    }

    /**
     * getMessage can be null, in which case onError receives null.
     */
    private static void handleError(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable,CommonOkhttpReqListener listener) {
        throwable.printStackTrace();
        listener.onError(throwable.getMessage());
    }



    /**
     * A single value, in seconds, serves as the connect, read and write timeout.
     */
    private static OkHttpClient createOkhttp(final int connectTimeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(connectTimeout, TimeUnit.SECONDS);
        return builder.build();
    }


}
