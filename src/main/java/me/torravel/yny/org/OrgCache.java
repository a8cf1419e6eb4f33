/*
 * Keeps organization data in static fields shared by every caller. loadOrgList fetches the
 * district and township tree, then the flat list of all levels, and only when both replies are in
 * does it store them together and notify the listener. The lookup methods read the flat list,
 * filtering by organizeType and parentId, so before a successful load they find an empty list or
 * null. A failed request leaves whatever was stored before untouched.
 */
package me.torravel.yny.org;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.javabeans.OrgBean;
import me.torravel.yny.javabeans.OrgListBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;

/**
 * 组织机构缓存：区县及乡镇的树（app/orgList），以及区、镇、村三级的全部机构（org/orgList）。
 */
public class OrgCache {
    private static OrgListBean orgList;
    /**
     * Starts empty rather than null, so lookups made before loading simply find nothing.
     */
    private static List<OrgBean.DataBean> orgs = new ArrayList<>();

    /**
     * 区县和乡镇；加载前为 null
     */
    public static OrgListBean getOrgList() {
        return orgList;
    }

    /**
     * 加载两份机构数据，都到后通知 listener（可为 null）
     */
    public static void loadOrgList(CommonOkhttpReqListener listener) {
        YinongAPI.app.orgList(new RequestCallbackWithYnyCheck() {
            @Override
            public void onCheckdResult(String result) {
                OrgListBean bean = JsonUtil.fromJson(result, OrgListBean.class);
                // The second request starts only inside the first one's success, so a failure in
                // either stops the chain and reaches listener.onError once.
                YinongAPI.org.orgList(new RequestCallbackWithYnyCheck() {
                    @Override
                    public void onCheckdResult(String flatResult) {
                        OrgBean orgBean = JsonUtil.fromJson(flatResult, OrgBean.class);
                        // A reply without data becomes an empty list, which keeps the loops in the
                        // lookups from meeting null.
                        orgs = orgBean == null || orgBean.getData() == null ? new ArrayList<>() : orgBean.getData();
                        orgList = bean;
                        if (listener != null) {
                            // The listener gets the first reply's text, not flatResult.
                            listener.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(String result) {
                        super.onError(result);
                        if (listener != null) {
                            listener.onError(result);
                        }
                    }
                });
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                if (listener != null) {
                    listener.onError(result);
                }
            }
        });
    }

    public static List<OrgBean.DataBean> getTopLevelOrgs() {
        // A null parent skips the parent check, so every organization of type 1 is returned.
        return getOrgs(1, null);
    }

    public static List<OrgBean.DataBean> getSecondLevelOrgs(String parentId) {
        return getOrgs(2, parentId);
    }

    public static List<OrgBean.DataBean> getThirdLevelOrgs(String parentId) {
        return getOrgs(3, parentId);
    }

    public static OrgBean.DataBean findOrgById(String id) {
        for (OrgBean.DataBean org : orgs) {
            if (org.getOrganizeId().equals(id)) {
                return org;
            }
        }
        return null;
    }

    /**
     * Example: getOrgs(2, "12") keeps entries whose organizeType is 2 and whose parentId equals
     * "12". A new list is built on each call, so callers may change it without touching the cache.
     */
    private static List<OrgBean.DataBean> getOrgs(int type, String parentId) {
        List<OrgBean.DataBean> list = new ArrayList<>();
        for (OrgBean.DataBean org : orgs) {
            if (org.getOrganizeType() == type && (parentId == null || parentId.equals(org.getParentId()))) {
                list.add(org);
            }
        }
        return list;
    }
}
