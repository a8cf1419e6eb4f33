package com.torravel.base.network;

import java.util.Map;

import okhttp3.ab;
import okhttp3.ag;
import okhttp3.ai;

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
 * Each call hands back the raw ai body, which Generator reads as a string for the listener.
 */
public interface CommonRequestApi {

    /**
     * With encoded = true the url text goes into the path as given, so a relative path with
     * several slashes fits in this one placeholder.
     */
    @GET("{url}")
    Call<ai> get(@Path(value = "url", encoded = true) String url,
                            @QueryMap Map<String, Object> params);

    @POST("{url}")
    Call<ai> post(@Path(value = "url", encoded = true) String url,
                            @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @GET("{url}")
    Call<ai> formGet(@Path(value = "url", encoded = true) String url,
                               @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("{url}")
    Call<ai> formPost(@Path(value = "url", encoded = true) String url,
                                @FieldMap Map<String, Object> params);

    @GET("{url}")
    Call<ai> jsonGet(@Path(value = "url", encoded = true) String url);

    @POST("{url}")
    Call<ai> jsonPost(@Path(value = "url", encoded = true) String url,
                             @Body ag requestBody);

    /**
     * These url and suburl parts are not marked encoded, so each is percent-encoded, and a slash
     * inside either is escaped instead of splitting the path.
     */
    @GET("{url}/{suburl}")
    Call<ai> get(@Path(value = "url") String url,
                            @Path(value = "suburl") String surl,
                            @QueryMap Map<String, Object> params);

    @POST("{url}/{suburl}")
    Call<ai> post(@Path(value = "url") String url,
                            @Path(value = "suburl") String surl,
                            @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @GET("{url}/{suburl}")
    Call<ai> formGet(@Path(value = "url") String url,
                               @Path(value = "suburl") String surl,
                               @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("{url}/{suburl}")
    Call<ai> formPost(@Path(value = "url") String url,
                                @Path(value = "suburl") String surl,
                                @FieldMap Map<String, Object> params);

    /**
     * The part carries its own field name and file name, which the caller builds.
     */
    @Multipart
    @POST("{url}")
    Call<ai> uploadFile(@Path(value = "url", encoded = true) String url,
                                  @Part ab.c file);

}
