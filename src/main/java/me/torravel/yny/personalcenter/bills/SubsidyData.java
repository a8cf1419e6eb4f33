/*
 * Flattens subsidy records, which arrive grouped in JSON arrays under fixed tab keys, into one
 * list and offers static helpers for labels, value formatting and summing. The constructor walks
 * the keys in tabKeys order and tags each record with the key it came from. totalAmount adds one
 * amount per record, taken from the first field in amountFields that the record has. getLabel,
 * formatValue and isAmountField depend on no instance and are used per field.
 */
package me.torravel.yny.personalcenter.bills;

import com.torravel.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 补贴数据存储结构
 */
public class SubsidyData {
    /**
     * The same strings are read as array names from the input and written into each record's
     * "type" field.
     */
    public static final String tab1Key = "tab1";
    public static final String tab2Key = "tab2";
    public static final String tab3Key = "tab3";
    public static final String tab4Key = "tab4";
    public static final String tab5Key = "tab5";
    public static final String tab9Key = "tab9";
    public static final String tab10Key = "tab10";
    public static final String tab20Key = "tab20";
    public static final String tab22Key = "tab22";
    public static final String tab26Key = "tab26";
    public static final String tab27Key = "tab27";
    public static final String tab28Key = "tab28";
    public static final String tab36Key = "tab36";
    public static final String tab37Key = "tab37";
    //保存tab的顺序
    public static final String[] tabKeys = {
            tab1Key,
            tab2Key,
            tab3Key,
            tab4Key,
            tab5Key,
            tab9Key,
            tab10Key,
            tab20Key,
            tab22Key,
            tab26Key,
            tab27Key,
            tab28Key,
            tab36Key,
            tab37Key,
    };
    //汇总金额所用字段，按顺序取第一个存在的
    private static final String[] amountFields = {"real_subsi_subtotal_f", "subsi_amount_subtotal_f",
            "insurance_fee_f", "real_subsi_subtotal_f", "account_allowance_f"};
    //不可汇总字符字段
    private static final String[] nameFields = {"insurance_type_name", "insurance_object_name",
            "equipment_item_name", "train_unit_name_a", "trained_type_name",
            "boat_name_a", "oil_months"};
    //字段名称和展示内容映射
    private final static Map<String, String> labels;
    //扁平化的tab item
    private List<JSONObject> tabItems = new ArrayList<JSONObject>();
    static {
        // Only these keys have labels; getLabel returns null for any other key.
        labels = new HashMap<String, String>();
        labels.put("plant_area_f", "种植面积（亩）");
        labels.put("real_subsi_subtotal_f", "补贴金额（元）");
        labels.put("subsi_amount_subtotal_f", "补贴金额（元）");
        labels.put("quantity_f", "肥料数量（吨）");
        labels.put("insurance_type_name", "险种");
        labels.put("insurance_object_name", "标的");
        labels.put("plant_area_a", "投保数量");
        labels.put("insurance_fee_f", "保单总保费（元）");
        labels.put("equipment_item_name", "机具品目");
        labels.put("purchased_num_i", "数量（台）");
        labels.put("train_unit_name_a", "培训单位名称");
        labels.put("trained_type_name", "培训类型");
        labels.put("plant_area_city_level_f", "市级补贴面积（亩）");
        labels.put("boat_name_a", "船名");
        labels.put("oil_months", "油补月数（月）");
        labels.put("account_allowance_f", "核算补助金额（元）");
    }


    public SubsidyData(JSONObject tabs) {
        parseTabs(tabs);
    }

    /**
     * 将分类展开为扁平的item
     */
    private void parseTabs(JSONObject tabs) {
        // A null input leaves the item list empty rather than failing.
        if (tabs == null) {
            return;
        }
        for (String key : tabKeys) {
            try {
                // A missing or non-array key throws, which is logged, and the loop goes on to the
                // next key, so absent tabs are skipped.
                JSONArray array = tabs.getJSONArray(key);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // The record object from the input is changed in place to hold its tab key,
                    // which readers of the list can use to tell tabs apart.
                    item.put("type", key);
                    tabItems.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public List<JSONObject> getItems() {
        // The list itself is returned, so a caller's changes affect later totalAmount results.
        return tabItems;
    }

    /**
     * 计算总合计金额
     */
    public double totalAmount() {
        double total = 0;
        for (JSONObject item : tabItems) {
            double subtotal = 0;
            // Only the first field present counts: a record with insurance_fee_f = 12.5 and
            // account_allowance_f = 3 adds 12.5, and a record with none of the fields adds 0.
            for (String key : amountFields) {
                if (item.has(key)) {
                    // A present but non-numeric value counts as 0 through the optDouble default.
                    subtotal = item.optDouble(key, 0);
                    break;
                }
            }
            total += subtotal;
        }
        return total;
    }

    /**
     * 根据key获取字段名称
     */
    public static String getLabel(String key) {
        return labels.get(key);
    }

    /**
     * 根据key的类型格式化相应的的value
     */
    public static String formatValue(String key, String value) {
        try {
            // A null key makes the switch throw, and that exception is caught below, so the raw
            // value is returned.
            switch (key) {
                case "oil_months":
                case "trained_type_name":
                    return value;
            }
            // Any exception from formatting is logged and the raw value is returned.
            return StringUtil.DecimalFormat2(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 对于不可累加的字符型字段，返回false
     */
    public static boolean isAmountField(String tag) {
        // Only the fields in nameFields count as non-summable; any other tag, including an unknown
        // one, gives true.
        for (String key : nameFields) {
            if (key.equals(tag))
                return false;
        }
        return true;
    }
}
