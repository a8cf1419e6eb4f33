/*
 * Gives the view ids of the subsidy card's six rows as public static ints whose names end in the
 * row number 1 to 6, so a row's views can be found by building each field name from the row index.
 * Each row has four ids: the row container (ll), its title text, its image and its value text.
 */
package me.torravel.yny.resources;

import com.nongwei.nongwapplication.R;

/**
 * 补贴卡片中六行的控件 id，SubsidyAdapter 按字段名加行号反射读取
 */
public class SubsidyItemIds {
    /**
     * Row 1. The spelling subisity is part of both the field name and the layout id, so a name
     * built for the lookup must use it as it stands; the compiler sees no use of these fields by
     * name.
     */
    public static final int item_shenong_subisity_ll1 = R.id.item_shenong_subisity_ll1;
    public static final int item_shenong_subisity_item_title_tv1 = R.id.item_shenong_subisity_item_title_tv1;
    public static final int item_shenong_subisity_iv1 = R.id.item_shenong_subisity_iv1;
    public static final int item_shenong_subisity_value_tv1 = R.id.item_shenong_subisity_value_tv1;
    public static final int item_shenong_subisity_ll2 = R.id.item_shenong_subisity_ll2;
    public static final int item_shenong_subisity_item_title_tv2 = R.id.item_shenong_subisity_item_title_tv2;
    public static final int item_shenong_subisity_iv2 = R.id.item_shenong_subisity_iv2;
    public static final int item_shenong_subisity_value_tv2 = R.id.item_shenong_subisity_value_tv2;
    public static final int item_shenong_subisity_ll3 = R.id.item_shenong_subisity_ll3;
    public static final int item_shenong_subisity_item_title_tv3 = R.id.item_shenong_subisity_item_title_tv3;
    public static final int item_shenong_subisity_iv3 = R.id.item_shenong_subisity_iv3;
    public static final int item_shenong_subisity_value_tv3 = R.id.item_shenong_subisity_value_tv3;
    public static final int item_shenong_subisity_ll4 = R.id.item_shenong_subisity_ll4;
    public static final int item_shenong_subisity_item_title_tv4 = R.id.item_shenong_subisity_item_title_tv4;
    public static final int item_shenong_subisity_iv4 = R.id.item_shenong_subisity_iv4;
    public static final int item_shenong_subisity_value_tv4 = R.id.item_shenong_subisity_value_tv4;
    public static final int item_shenong_subisity_ll5 = R.id.item_shenong_subisity_ll5;
    public static final int item_shenong_subisity_item_title_tv5 = R.id.item_shenong_subisity_item_title_tv5;
    public static final int item_shenong_subisity_iv5 = R.id.item_shenong_subisity_iv5;
    public static final int item_shenong_subisity_value_tv5 = R.id.item_shenong_subisity_value_tv5;
    /**
     * Row 6 is the last, so a row number below 1 or above 6 has no fields here.
     */
    public static final int item_shenong_subisity_ll6 = R.id.item_shenong_subisity_ll6;
    public static final int item_shenong_subisity_item_title_tv6 = R.id.item_shenong_subisity_item_title_tv6;
    public static final int item_shenong_subisity_iv6 = R.id.item_shenong_subisity_iv6;
    public static final int item_shenong_subisity_value_tv6 = R.id.item_shenong_subisity_value_tv6;
}
