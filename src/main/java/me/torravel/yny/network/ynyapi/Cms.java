/*
 * Builds the cms/getPersonFinancial GET request once UserSession has returned the user's base
 * info. That info's ogId is sent as village, alongside the caller's year, month, ext1 and paging
 * values. Also exposes the full cms/uploadImage path as a constant.
 */
package me.torravel.yny.network.ynyapi;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.network.Generator;

import java.util.LinkedHashMap;
import java.util.Map;

import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.user.UserSession;

public class Cms {
    public static final String CMS = "cms";
    public static final String GET_PERSON_FINANCIAL = "getPersonFinancial";

    public void getPersonFinancial(
            String year,
            String month,
            String ext1,
            int page, int limit, CommonOkhttpReqListener commonOkhttpReqListener) {

        // The request is issued only inside onGetInfo. getPersonFinancial returns before then, and
        // the captured arguments are read when the callback runs.
        UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean baseinfo) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("village", baseinfo.getOgId());
                map.put("year", year);
                map.put("month", month);
                map.put("ext1", ext1);
                map.put("page", page);
                map.put("limit", limit);
                Generator.createYiNongGetRequest(CMS, GET_PERSON_FINANCIAL, map, commonOkhttpReqListener);
            }

        });
    }

    public static final String _UPLOAD_IMAGE = CMS + "/uploadImage";
}
