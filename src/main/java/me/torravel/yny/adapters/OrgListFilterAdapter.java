/*
 * Fills the filter list with a leading catch-all entry followed by one entry per organisation from
 * OrgCache. The leading entry has an empty id and a sign equal to its name, so it starts selected
 * while the others start unselected. When OrgCache holds no list, the leading entry is the only
 * one.
 */
package me.torravel.yny.adapters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.torravel.yny.javabeans.OrgListBean;
import me.torravel.yny.org.OrgCache;

public class OrgListFilterAdapter extends OrgFilterAdapter {
    public void loadOrgs() {
        List<Map<String, String>> list = new ArrayList<>();

        Map<String, String> map = new HashMap<>();
        map.put("name", "全部");
        map.put("id", "");
        map.put("sign", "全部");
        list.add(map);

        if (OrgCache.getOrgList() != null) {
            // When an org list exists, its content list is iterated directly and must be non-null.
            List<OrgListBean.ContentBean> orgs = OrgCache.getOrgList().getContent();
            for (OrgListBean.ContentBean org : orgs) {
                map = new HashMap<>();
                map.put("name", org.getOrganizeName());
                map.put("id", org.getOrganizeId());
                map.put("sign", "");
                list.add(map);
            }
        }

        // Replaces the adapter's data through the base class setDatas.
        setDatas(list);
    }
}
