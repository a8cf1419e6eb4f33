/*
 * Builds requests for the allInOne endpoint group through two different Generator helpers.
 * getShenongSubsidy sends a JSONObject to the combined path allInOne/getShenongSubsidy, while
 * searchPersonalAdministration passes the group and method names separately along with an ordered
 * map.
 */
package me.torravel.yny.network.ynyapi;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.network.Generator;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class ALLInOne {
    public static final String ALL_IN_ONE = "allInOne";
    public static final String SEARCH_PERSONAL_ADMINISTRATION = "searchPersonalAdministration";
    public static final String GET_SHENONG_SUBSIDY = "getShenongSubsidy";



    /**
     * A failure while building the body or sending the request reaches a non-null listener's
     * onError with the exception's message; nothing is printed.
     */
    public void getShenongSubsidy(String memberCode, String yearI,CommonOkhttpReqListener listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("memberCode", memberCode);
            jsonObject.put("yearI", yearI);
            Generator.createYiNongJSONPostRequest(ALL_IN_ONE + "/" + GET_SHENONG_SUBSIDY, jsonObject,listener);
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }
    }

    public void searchPersonalAdministration(String idCard, String name,CommonOkhttpReqListener listener) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("idCard", idCard);
        map.put("name", name);
        // There is no try block here, so any exception from Generator reaches the caller.
        Generator.createYiNongPostRequest(ALL_IN_ONE, SEARCH_PERSONAL_ADMINISTRATION, map, listener);
    }

}
