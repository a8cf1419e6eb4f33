/*
 * Retrofit endpoints that Generator binds to one of its two base urls, with the request path
 * supplied by the caller at run time through the {url} and {suburl} templates. Each method differs
 * only in where the params travel: the query string, a url-encoded form body, a ready-made JSON
 * body or a multipart part.
 */
package com.torravel.base.network;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Each call hands back the raw ResponseBody, which Generator reads as a string for the listener.
 */
public interface CommonRequestApi {

    /**
     * With encoded = true the url value is inserted as given, so a value with slashes becomes
     * several path segments resolved against the base url.
     */
    @GET("{url}")
    Call<ResponseBody> get(@Path(value = "url", encoded = true) String url,
                            @QueryMap Map<String, Object> params);

    /**
     * There is no body parameter, so Retrofit sends an empty POST body and the params go out in
     * the query string.
     */
    @POST("{url}")
    Call<ResponseBody> post(@Path(value = "url", encoded = true) String url,
                            @QueryMap Map<String, Object> params);

    /**
     * A GET has no body to carry form fields, so the params go into the query string.
     */
    @GET("{url}")
    Call<ResponseBody> formGet(@Path(value = "url", encoded = true) String url,
                               @QueryMap Map<String, Object> params);

    /**
     * Retrofit rejects a null value in a FieldMap or QueryMap, which is why Generator removes null
     * values before calling these methods.
     */
    @FormUrlEncoded
    @POST("{url}")
    Call<ResponseBody> formPost(@Path(value = "url", encoded = true) String url,
                                @FieldMap Map<String, Object> params);

    /**
     * Takes no params, so any query has to be inside url already.
     */
    @GET("{url}")
    Call<ResponseBody> jsonGet(@Path(value = "url", encoded = true) String url);

    /**
     * The RequestBody is sent unchanged, including its content type.
     */
    @POST("{url}")
    Call<ResponseBody> jsonPost(@Path(value = "url", encoded = true) String url,
                             @Body RequestBody requestBody);

    /**
     * Without encoded = true, Retrofit escapes a slash inside url or suburl, so each value has to
     * be a single path segment.
     */
    @GET("{url}/{suburl}")
    Call<ResponseBody> get(@Path(value = "url") String url,
                            @Path(value = "suburl") String surl,
                            @QueryMap Map<String, Object> params);

    @POST("{url}/{suburl}")
    Call<ResponseBody> post(@Path(value = "url") String url,
                            @Path(value = "suburl") String surl,
                            @QueryMap Map<String, Object> params);

    @GET("{url}/{suburl}")
    Call<ResponseBody> formGet(@Path(value = "url") String url,
                               @Path(value = "suburl") String surl,
                               @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("{url}/{suburl}")
    Call<ResponseBody> formPost(@Path(value = "url") String url,
                                @Path(value = "suburl") String surl,
                                @FieldMap Map<String, Object> params);

    /**
     * Sends a single multipart part; Generator names it file and takes the filename from the
     * uploaded file.
     */
    @Multipart
    @POST("{url}")
    Call<ResponseBody> uploadFile(@Path(value = "url", encoded = true) String url,
                                  @Part MultipartBody.Part file);

}
