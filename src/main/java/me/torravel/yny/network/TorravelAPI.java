/*
 * Static request builders for the Torravel endpoints in ServiceInterface. Each method copies its
 * arguments into a fresh JSONObject under fixed key names, then hands that body, the endpoint path
 * and the caller's listener to Generator, which sends the request and reports back through the
 * listener. No state is kept between calls. Two error styles coexist: the earlier methods report
 * ToastUtils.DEFAULT_MES, while the later ones pass the exception's message to onError only when a
 * listener is given.
 */
package me.torravel.yny.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.network.Generator;

import me.torravel.yny.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TorravelAPI {
    /**
     * 根据专题查询
     */
    public static void findListByType(@NonNull Object type, @NonNull Object district, @Nullable Object cpzl, @Nullable Object cpmc, @Nullable CommonOkhttpReqListener listener) {
        // org.json's put removes the key when the value is null, so a null cpzl or cpmc is absent
        // from the body rather than sent as JSON null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("district", district);
            jsonObject.put("cpzl", cpzl);
            jsonObject.put("cpmc", cpmc);
            Generator.createTorravelPostRequest(ServiceInterface.EASYPEOPLE_FINDLISTBYTYPE, jsonObject, listener);
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when put throws JSONException, for example for a NaN or infinite Double
            // value; the listener gets the default message and no request is sent.
            listener.onError(ToastUtils.DEFAULT_MES);
        }

    }

    /**
     * 根据农产品名称查询
     */
    public static void countByCpmc(@NonNull Object type, @Nullable Object cpzl, @Nullable Object cpmc, @Nullable CommonOkhttpReqListener listener) {
        // Same body shape as findListByType but without district, with keys put in the order type,
        // cpmc, cpzl; a null cpzl or cpmc is left out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("cpmc", cpmc);
            jsonObject.put("cpzl", cpzl);
            Generator.createTorravelPostRequest(ServiceInterface.EASYPEOPLE_COUNT_BY_CPMC, jsonObject, listener);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(ToastUtils.DEFAULT_MES);
        }

    }

    /**
     * 获取产品种类和名称
     */
    public static void getCpzlAndCpmc(@Nullable CommonOkhttpReqListener listener) {
        // No keys are added; the empty JSONObject goes to the GET helper as it is.
        JSONObject jsonObject = new JSONObject();
        try {
            // The catch here takes any Exception, so a failure thrown inside Generator is also
            // reported with the default message.
            Generator.createTorravelGetRequest(ServiceInterface.EASYPEOPLE_GET_CPZL_AND_CPMC, jsonObject, listener);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(ToastUtils.DEFAULT_MES);
        }

    }

    /**
     * The body holds the single key cpmc, so a null cpmc yields the empty object {}.
     */
    public static void getCpmc(@Nullable Object cpmc, @Nullable CommonOkhttpReqListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cpmc", cpmc);
            Generator.createTorravelPostRequest(ServiceInterface.EASYPEOPLE_GET_CPMC, jsonObject, listener);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(ToastUtils.DEFAULT_MES);
        }
    }


    /**
     * Sends an empty JSON body, and with no try block any exception from Generator reaches the
     * caller.
     */
    public static void showImage(@Nullable CommonOkhttpReqListener listener) {
        JSONObject jsonObject = new JSONObject();
        Generator.createTorravelPostRequest(ServiceInterface.SOLARTERMSPIC_SHOW_IMAGE, jsonObject, listener);
    }

    //意见反馈
    public static void saveOpinion(String phone, String comment, CommonOkhttpReqListener listener) {
        // From here on, each method wraps both body building and the request in one try that
        // catches any Exception, and a non-null listener receives the exception's message instead
        // of the default text.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phone);
            jsonObject.put("comment", comment);

            Generator.createTorravelPostRequest(ServiceInterface.USER_SAVE_OPINION, jsonObject, listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }

    }
    //用户认证

    /**
     * @param name     姓名
     * @param phone    电话
     * @param idCard   身份证
     * @param listener
     */
    public static void userIdentitication(String name, String phone, String idCard, CommonOkhttpReqListener listener) {
        // The three values are sent unchanged; any that are null are dropped from the body by put.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("idCard", idCard);
            Generator.createTorravelPostRequest(ServiceInterface.USER_IDENTITICATION, jsonObject, listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }

    }

    /**
     * @param listener 获取一网通办一级目录
     */
    public static void oneWebAllServiceGetCategoryList(CommonOkhttpReqListener listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            Generator.createTorravelGetRequest(ServiceInterface.ONE_WEB_ALL_SERVICE_GET_CATEGORYLIST, jsonObject, listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }

    }

    /**
     * @param category 按照事项分类
     * @param stName   按查询条件获取信息应用
     * @param page     页码
     * @param size     每页条数
     * @param listener
     */
    public static void oneWebGetMsgListByCategoryAndItemName(long category, String stName, int page, int size, CommonOkhttpReqListener listener) {
        // stName is sent under the key itemName; for example, (3, "tax", 1, 20) gives
        // {"category":3,"itemName":"tax","page":1,"size":20}.
        try {
            JSONObject jsonObject = new JSONObject();
            if (category == 0L) {//为0的时候传空字符串,取消筛选条件
                jsonObject.put("category", "");
            } else {
                jsonObject.put("category", category);
            }
            jsonObject.put("itemName", stName);
            jsonObject.put("page", page);
            jsonObject.put("size", size);
            Generator.createTorravelPostRequest(ServiceInterface.ONE_WEB_ALL_SERVICE_GET_MSGLIST_BYCATEGORY_AND_ITEMNAME, jsonObject, listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }

    }

    /**
     * 获取事项详情
     *
     * @param stItemCode    事项编码
     * @param stSubitemName 事项名称
     * @param listener      返回
     */
    public static void oneWebGetItemDetail(String stItemCode, String stSubitemName, CommonOkhttpReqListener listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stItemCode", stItemCode);
            jsonObject.put("stSubitemName", stSubitemName);
            Generator.createTorravelPostRequest(ServiceInterface.ONE_WEB_ALL_SERVICE_GET_ITEM_DETAIL, jsonObject, listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }

    }

    /**
     * 获取事项办理状态
     */
    public static void oneWebGetServiceStatus(String applicant, String applyno, CommonOkhttpReqListener listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("applicant", applicant);
            jsonObject.put("applyno", applyno);
            // Posts to ONE_WEB_ALL_SERVICE_GET_SERVICE_INFO, not to the constant named
            // ..._GET_SERVICE_STATUS.
            Generator.createTorravelPostRequest(ServiceInterface.ONE_WEB_ALL_SERVICE_GET_SERVICE_INFO, jsonObject, listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }

    }

    /**
     * 获取政务服务信息
     *
     * @param listener
     */
    public static void getPublicInfItemList(String ogId, int type, int page, int pageSize, CommonOkhttpReqListener listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            // ogId is sent under the key title and pageSize under size, giving
            // {"title":ogId,"type":type,"page":page,"size":pageSize}.
            jsonObject.put("title", ogId);
            jsonObject.put("type", type);
            jsonObject.put("page", page);
            jsonObject.put("size", pageSize);
            Generator.createTorravelPostRequest(ServiceInterface.HOME_PAGE_INFO_ITEM_LIST, jsonObject, listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }
    }

    /**
     * 获取最新版本
     *
     * @param listener
     */
    public static void getLastestVersion(String system, CommonOkhttpReqListener listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The system argument is the only field in the body and goes under mobileSystem.
            jsonObject.put("mobileSystem", system);
            Generator.createTorravelPostRequest(ServiceInterface.HOME_PAGE_LASTEST_VERSION, jsonObject, listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }
    }
}
