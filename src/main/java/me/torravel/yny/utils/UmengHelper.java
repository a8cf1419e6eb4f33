/*
 * Holds Umeng event id strings and records business-type clicks through MobclickAgent.onEvent. The
 * two methods map a Chinese business-type label to a fixed id: yny012 to yny015 for personal
 * business and yny016 to yny022 for corporate business. Any other label records nothing.
 */
package me.torravel.yny.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟埋点帮助类（用户行为分析）
 */
public class UmengHelper {

    //首次登陆
    public final static String LAUNCH_APP = "yny001";

    //农技-公共信息页面
    public final static String PUBLIC_INFO_PAGE_CLICK = "yny002";

    //农技-线上咨询按钮点击
    public final static String SOLVE_BY_NET_CLICK = "yny003";
    public final static String COUNTRY_DEVELOP_CLICK = "yny004";

    //首页-公众服务
    public final static String PUBLIC_SERVICE_CLICK = "yny005";

    //首页-个人中心
    public final static String PERSONAL_CENTER_CLICK = "yny006";

    //公共信息-公告-公告文章点击
    public final static String PUBLIC_INFO_ANNOUNCEMENT_ARTICLE_CLICK = "yny007";

    //公共信息-资讯-资讯文章点击
    public final static String PUBLIC_INFO_INFO_ARTICLE_CLICK = "yny008";

    //公共信息-公告-搜索
    public final static String PUBLIC_INFO_SEARCH_ANNOUNCEMENT_CLICK = "yny009";

    //公共信息-资讯-搜索
    public final static String PUBLIC_INFO_SEARCH_INFO_CLICK = "yny010";


    //公共服务-分享-标签
    public final static String PSHARE_ICON_CLICK = "yny011";

    //个人业务 准营准办   yny012；
    //个人业务 职业资格   yny013；
    //个人业务 行政缴费   yny014；
    //个人业务 其他   yny015；
    public static void setPersonalBusinessClick(Context context, String businessType) {
        // For example, 职业资格 sends yny013. The label 准营准办 maps to yny012 here but to yny016 in the
        // corporate method, so the method chosen decides the event. A null businessType throws
        // NullPointerException in the String switch.
        switch (businessType) {
            case "准营准办":
                MobclickAgent.onEvent(context, "yny012");
                break;
            case "职业资格":
                MobclickAgent.onEvent(context, "yny013");
                break;
            case "行政缴费":
                MobclickAgent.onEvent(context, "yny014");
                break;
            case "其他":
                MobclickAgent.onEvent(context, "yny015");
                break;

            default:
                break;
        }
    }

    //单位业务 准营准办 yny016
    //单位业务 资质认证 yny017
    //单位业务 涉外服务 yny018
    //单位业务 农林牧渔 yny019
    //单位业务 医疗卫生 yny020
    //单位业务 检验检疫 yny021
    //单位业务 其他 yny022
    public static void setCorporateBusinessClick(Context context, String businessType) {
        // For example, 医疗卫生 sends yny020 and 其他 sends yny022. Unmatched labels reach default and
        // record no event.
        switch (businessType) {
            case "准营准办":
                MobclickAgent.onEvent(context, "yny016");
                break;
            case "资质认证":
                MobclickAgent.onEvent(context, "yny017");
                break;
            case "涉外服务":
                MobclickAgent.onEvent(context, "yny018");
                break;
            case "农林牧渔":
                MobclickAgent.onEvent(context, "yny019");
                break;
            case "医疗卫生":
                MobclickAgent.onEvent(context, "yny020");
                break;
            case "检验检疫":
                MobclickAgent.onEvent(context, "yny021");
                break;
            case "其他":
                MobclickAgent.onEvent(context, "yny022");
                break;

            default:
                break;
        }
    }

    /*阳光系列*/
    public final static String COUNTRY_YANGGUANG_CLICK = "yny024";

    /**
     * yny023 is declared at the end of the class, so the highest id in use is yny035.
     */
    public final static String COUNTRY_YINONGSHE_CLICK = "yny025";
    public final static String COUNTRY_DEBELOP_MODEL_VILLAGE_CLICK = "yny026";
    public final static String ONLINE_CONSULT_CLICK = "yny027";
    public final static String PHONE_CONSULT_CLICK = "yny028";
    public final static String ARG_TECH_CLICK = "yny029";
    public final static String ARG_FOOD_CLICK = "yny030";
    public final static String ARG_LOCATION_CLICK = "yny031";
    public final static String ARG_TEST_AGENCY_CLICK = "yny032";
    public final static String CANINE_POINT_CLICK = "yny033";
    public final static String COUNTRY_GROUP_BIND_CLICK = "yny034";
    //对账（页面）
    public final static String CHECK_BILL_CLICK = "yny035";

    //点击解决之道的确定按钮的点击量
    public final static String SOLVE_BY_NET_RESULT_CLICK = "yny023";


}
