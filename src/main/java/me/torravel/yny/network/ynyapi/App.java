/*
 * Builds requests for the app endpoint group. Each method puts its arguments into a LinkedHashMap,
 * so keys keep insertion order, and calls Generator.createYiNongPostRequest or
 * createYiNongGetRequest with the group name APP, a method-name constant and the caller's
 * listener. getBeautyVillage and getSunnyList fill most getCmsNews parameters with fixed values or
 * null. getSunBis first asks UserSession for the user's info and only then sends its request. The
 * class has no instance fields, so one shared object serves all callers.
 */
package me.torravel.yny.network.ynyapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.network.Generator;

import java.util.LinkedHashMap;
import java.util.Map;

import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.user.UserSession;

public class App {
    public static final String APP = "app";
    public static final String INDEX = "index";
    public static final String VERSION_INFO = "version_info.json";
    public static final String AGRICULTURE_KNOWLEDGE_SEARCH = "agricultureKnowledgeSearch";
    /**
     * The value is searchYinongInfo, without the List suffix; getSearchYinongInfoList posts to it.
     */
    public static final String SEARCH_YINONG_INFO_LIST = "searchYinongInfo";
    public static final String GET_YINONG_INFO_BY_ID = "getYinongInfoById";
    public static final String WEATHER_INFO = "weatherInfo";
    public static final String GET_YINONG_LIST = "getYinongList";
    public static final String GET_YINONG_INFO_LIST = "getYinongInfoList";
    public static final String SEARCH_YINONG_ACTIVITY = "searchYinongActivity";
    public static final String GET_CMS_NEWS_BY_ID = "getCmsNewsById";
    public static final String GET_VILLAGE_INFO = "getVillageInfo";
    public static final String GET_CMS_NEWS = "getCmsNews";

    public static final String GET_SUN_VIEW_PAGER = "getSunViewpager";
    public static final String GET_TV_INDEX_DATA = "getTVIndexData";
    public static final String GET_SUN_BIS = "getSunBis";
    public static final String ORG_LIST = "orgList";
    /**
     * The value is spelled getAilleadersOut; getAliLeadersOut posts to it.
     */
    public static final String GET_AIL_LEADERS_OUT = "getAilleadersOut";




    //获取CMS新闻
    public void getCmsNews(@NonNull Object channelId, @NonNull Object columnId, @Nullable Object areaCode, @Nullable Object ext1, @Nullable Object ext2, @Nullable Object ext3, @Nullable Object ext4, @Nullable Object area, @Nullable Object town, @Nullable Object village, @NonNull Object page, @NonNull Object pageSize, @Nullable CommonOkhttpReqListener listener){

        // LinkedHashMap accepts null values, so all twelve keys are in the map even when their
        // arguments are null.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("channelId", channelId);
        map.put("columnId", columnId);
        map.put("areaCode", areaCode);
        map.put("ext1", ext1);
        map.put("ext2", ext2);
        map.put("ext3", ext3);
        map.put("ext4", ext4);
        map.put("area", area);
        map.put("town", town);
        map.put("village", village);
        map.put("page", page);
        // The pageSize argument is stored under the key size, not pageSize.
        map.put("size", pageSize);
        Generator.createYiNongPostRequest(APP, GET_CMS_NEWS, map, listener);
    }



    //获取美丽乡村列表
    public void getBeautyVillage(int page, int size, String area, @Nullable CommonOkhttpReqListener listener){
        // Trace: getBeautyVillage(2, 10, a, l) calls getCmsNews with channelId 1, columnId 6, ext3
        // "shifancun", area a, page 2 and size 10, and every other filter null.
        getCmsNews(1, 6, null, null, null, "shifancun", null, area, null, null, page, size, listener);
    }

    /**
     * Fixes channelId to 1 and forwards columnId, village and paging; area and every other
     * getCmsNews filter are null.
     */
    public void getSunnyList(@NonNull Object columnId, @Nullable Object village, @NonNull Object page, @NonNull Object size, @Nullable CommonOkhttpReqListener listener){
        getCmsNews(1, columnId, null, null, null, null, null, null, null, village, page, size, listener);
    }




    public void getCmsNewsById(@NonNull Object cmsId, @Nullable CommonOkhttpReqListener listener){

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("cmsId", cmsId);

        Generator.createYiNongPostRequest(APP, GET_CMS_NEWS_BY_ID, map, listener);
    }

    /**
     * 获取村站列表
     * @param listener
     */
    public void getVillageInfo(@Nullable CommonOkhttpReqListener listener){

        // The map stays empty, so no parameters are added here.
        Map<String, Object> map = new LinkedHashMap<>();

        Generator.createYiNongPostRequest(APP, GET_VILLAGE_INFO, map, listener);
    }



    /**
     * 获取合作社和农户列表
     * @param page
     * @param pageSize
     * @param activityPage
     * @param activitySize
     * @param longitude
     * @param latitude
     * @param name
     * @param type
     * @param listener
     */
    public void getYinongList(@Nullable Object page,
                              @Nullable Object pageSize,
                              @Nullable Object activityPage,
                              @Nullable Object activitySize,
                              @Nullable Object longitude,
                              @Nullable Object latitude,
                              @Nullable Object name,
                              @Nullable Object type,
                              @Nullable CommonOkhttpReqListener listener) {
        // All eight keys are put even when null; unlike in getCmsNews, pageSize keeps its own key
        // name.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("activityPage", activityPage);
        map.put("activitySize", activitySize);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("name", name);
        map.put("type", type);
        Generator.createYiNongPostRequest(APP, GET_YINONG_LIST, map, listener);
    }

    /**
     * 获取农业主体
     *
     * @param name
     * @param longitude
     * @param latitude
     * @param district
     * @param town
     * @param type
     * @param page
     * @param pageSize
     * @param listener
     */
    public void getYinongInfoList(@NonNull Object name,
                                  @NonNull Object longitude,
                                  @NonNull Object latitude,
                                  @NonNull Object district,
                                  @NonNull Object town,
                                  @NonNull Object type,
                                  @NonNull Object page,
                                  @NonNull Object pageSize,
                                  @Nullable CommonOkhttpReqListener listener) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", name);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("district", district);
        map.put("town", town);
        map.put("type", type);
        map.put("page", page);
        map.put("pageSize", pageSize);
        Generator.createYiNongPostRequest(APP, GET_YINONG_INFO_LIST, map, listener);
    }

    /**
     * 搜索农业主体
     * @param page
     * @param pageSize
     * @param name
     * @param listener
     */

    public void searchYinongActivity(@Nullable Object page, @Nullable Object pageSize, @Nullable Object name, @Nullable CommonOkhttpReqListener listener) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("name", name);
        Generator.createYiNongPostRequest(APP, SEARCH_YINONG_ACTIVITY, map, listener);
    }

    /**
     * Uses the same paging keys as searchYinongActivity, but name is put first and the request
     * goes to app/searchYinongInfo.
     */
    public void getSearchYinongInfoList(@NonNull Object name,
                                        @NonNull Object page,
                                        @NonNull Object pageSize,
                                        @Nullable CommonOkhttpReqListener listener){

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", name);
        map.put("page", page);
        map.put("pageSize", pageSize);
        Generator.createYiNongPostRequest(APP, SEARCH_YINONG_INFO_LIST, map, listener);
    }


    public void getYinongInfoById(@NonNull Object id, @Nullable CommonOkhttpReqListener listener) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        Generator.createYiNongPostRequest(APP, GET_YINONG_INFO_BY_ID, map, listener);
    }

    public void weatherInfo(@Nullable CommonOkhttpReqListener listener) {
        Map<String, Object> map = new LinkedHashMap<>();
        // weatherInfo and orgList are the only methods in this class that use the GET helper, and
        // both send an empty map.
        Generator.createYiNongGetRequest(APP, WEATHER_INFO, map, listener);
    }

    public void index( @NonNull Object channelId,
                       @NonNull Object page,
                       @NonNull Object pageSize,
                       @Nullable CommonOkhttpReqListener listener){
        // Sends channelId followed by page and pageSize, each under its own name.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("channelId", channelId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        Generator.createYiNongPostRequest(APP, INDEX, map, listener);
    }


    public void getSunBis( @Nullable CommonOkhttpReqListener commonOkhttpReqListener){

        // The request is sent only inside onGetInfo, after UserSession supplies the base info, and
        // the map holds only that info's ogId. If the callback never runs, the listener is never
        // called.
        UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean baseinfo) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("ogId", baseinfo.getOgId());
                // The anonymous callback captures commonOkhttpReqListener, so it must be
                // effectively final, and it may be used after getSunBis has already returned.
                Generator.createYiNongPostRequest(APP, GET_SUN_BIS, map, commonOkhttpReqListener);
            }
        });

    }
    /**
     * 获取所有县区和乡镇
     *
     * @param listener
     */
    public void orgList(@Nullable CommonOkhttpReqListener listener) {
        // The initial capacity of 2 only sizes the map; no entries are added.
        Map<String, Object> map = new LinkedHashMap<>(2);

        Generator.createYiNongGetRequest(APP, ORG_LIST, map, listener);

    }

    public void agricultureKnowledgeSearch(String findword,String channelId, int page, int size, CommonOkhttpReqListener listener) {
        // page and size are autoboxed to Integer, and size is sent under the key pageSize.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("findword", findword);
        map.put("channelId", channelId);
        map.put("page", page);
        map.put("pageSize", size);
        Generator.createYiNongPostRequest(APP, AGRICULTURE_KNOWLEDGE_SEARCH, map, listener);
    }

    public void getAliLeadersOut(int page, int size, String area, CommonOkhttpReqListener listener) {
        // area is sent as village and size as limit; for example, (1, 20, v) puts village=v,
        // page=1, limit=20 in that order.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("village", area);
        map.put("page", page);
        map.put("limit", size);
        Generator.createYiNongPostRequest(APP, GET_AIL_LEADERS_OUT, map, listener);
    }
}
