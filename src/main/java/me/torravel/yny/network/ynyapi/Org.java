/*
 * Builds the org/orgList GET request. The seven-argument orgList puts every filter into an ordered
 * map, and the two shorter overloads delegate to it with fixed defaults.
 */
package me.torravel.yny.network.ynyapi;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.network.Generator;

import java.util.LinkedHashMap;
import java.util.Map;

public class Org {
    public static final String ORG = "org";
    public static final String ORG_LIST = "orgList";

    public void orgList(String orgId,
                        String orgName,
                        String parentId,
                        String orgType,
                        String status,
                        int page,
                        int limit,
                        CommonOkhttpReqListener listener) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("orgId", orgId);
        map.put("orgName", orgName);
        map.put("parentId", parentId);
        map.put("orgType", orgType);
        map.put("status", status);
        map.put("page", page);
        map.put("limit", limit);
        Generator.createYiNongGetRequest(ORG, ORG_LIST, map, listener);
    }

    /**
     * Delegates with empty orgId and orgName, status "1", page 1 and limit 10000; for example,
     * orgList("p", "t", l) sends orgId="", orgName="", parentId="p", orgType="t", status="1",
     * page=1, limit=10000.
     */
    public void orgList(String parentId,
                        String orgType,
                        CommonOkhttpReqListener listener) {
        orgList("", "", parentId, orgType, "1", 1, 10000, listener);
    }

    /**
     * Uses the same defaults as above, with parentId and orgType also empty.
     */
    public void orgList(CommonOkhttpReqListener listener) {
        orgList("", "", "", "", "1", 1, 10000, listener);
    }

}
