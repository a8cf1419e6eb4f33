/*
 * Supplies organisation names to a wheel picker and maps between wheel positions and
 * OrgBean.DataBean items. getItemText and getItemAt return "" or null for a missing list or an
 * index past the end. indexOf locates an item by reference or by organisation id.
 */
package me.torravel.yny.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.torravel.base.views.wheel.adapters.ListWheelAdapter;

import java.util.List;

import me.torravel.yny.javabeans.OrgBean;

public class OrgWheelAdapter extends ListWheelAdapter<OrgBean.DataBean> {

    @Override
    protected CharSequence getItemText(int index) {
        // An index at or past the end yields empty text instead of throwing.
        return datas != null && datas.size() > index ? datas.get(index).getOrganizeName() : "";
    }

    public OrgWheelAdapter(Context context, List<OrgBean.DataBean> items) {
        super(context, items);
    }

    public int indexOf(OrgBean.DataBean data) {
        for (int i = 0; i < datas.size(); i++) {
            OrgBean.DataBean item = datas.get(i);
            // The same reference matches at once. Otherwise ids are compared with null and ""
            // treated alike, so an item with a null id matches one whose id is "".
            if (item == data) {
                return i;
            }
            else if (item != null && data != null) {
                String id = data.getOrganizeId();
                String itemId = item.getOrganizeId();
                id = TextUtils.isEmpty(id) ? "" : id;
                itemId = TextUtils.isEmpty(itemId) ? "" : itemId;
                if (id.equals(itemId)) {
                    return i;
                }
            }
        }

        // Returns -1 when no item matches by reference or by id.
        return -1;
    }

    public OrgBean.DataBean getItemAt(int index) {
        // Returns null rather than throwing when the list is missing or the index is past the end.
        if (datas != null && datas.size() > index) {
            return datas.get(index);
        }
        return null;
    }

}
