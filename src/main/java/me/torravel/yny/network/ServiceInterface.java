/*
 * Holds string constants only. TorravelAPI passes each one to Generator.createTorravelPostRequest
 * or createTorravelGetRequest together with a JSONObject body, so the value must match the server
 * path exactly.
 */
package me.torravel.yny.network;

/**
 * Relative endpoint paths for the Torravel requests; Generator resolves them against its base
 * address.
 */
public final class ServiceInterface {

    public static final String YSN = "ysn";

    public static final String EASYPEOPLE_FINDLISTBYTYPE = "easyPeople/findListByType";//根据专题查询
    public static final String EASYPEOPLE_COUNT_BY_CPMC = "easyPeople/countByCpmc";//根据农产品名称查询
    public static final String EASYPEOPLE_GET_CPZL_AND_CPMC = "easyPeople/getCpzlAndCpmc";//获取产品种类和名称
    public static final String EASYPEOPLE_GET_CPMC = "easyPeople/getCpmc";//获取产品名称

    public static final String SOLARTERMSPIC_SHOW_IMAGE = "solarTermsPic/showImage";

    public static final String USER_SAVE_OPINION = "user/saveOpinion";//意见反馈
    public static final String USER_IDENTITICATION = "user/identification";//用户认证


    public static final String ONE_WEB_ALL_SERVICE_GET_CATEGORYLIST = "oneWebAllService/getCategoryList";//一网通办一级目录
    /**
     * oneWebGetMsgListByCategoryAndItemName posts to this path, whose value is getItemList even
     * though the constant's name speaks of category and item name.
     */
    public static final String ONE_WEB_ALL_SERVICE_GET_MSGLIST_BYCATEGORY_AND_ITEMNAME = "oneWebAllService/getItemList";//事项列表
    public static final String ONE_WEB_ALL_SERVICE_GET_ITEM_DETAIL = "oneWebAllService/getItemDetail";//事项详情
    /**
     * TorravelAPI.oneWebGetServiceStatus posts to this path, not to
     * ONE_WEB_ALL_SERVICE_GET_SERVICE_STATUS, even though both carry the same Chinese comment.
     */
    public static final String ONE_WEB_ALL_SERVICE_GET_SERVICE_INFO = "oneWebAllService/getServiceInfo";//事项办理状态
    public static final String ONE_WEB_ALL_SERVICE_GET_SERVICE_STATUS = "oneWebAllService/getServiceStatus";//事项办理状态

    public static final String HOME_PAGE_INFO_ITEM_LIST = "homepage/infoItemList";//首页政务信息列表
    /**
     * getLastestVersion posts here; the string must stay exactly as written, including the
     * spelling "lastest", for the request to reach the same path.
     */
    public static final String HOME_PAGE_LASTEST_VERSION = "homepage/lastestVersion";//获取最新版本信息

}
