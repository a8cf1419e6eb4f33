/*
 * Holds the string resource id of each subsidy tab title as a public static int whose name ends in
 * the tab number, so a tab number can be turned into its title by building the field name. Only
 * tabs 1 to 5, 9, 10, 20, 22, 26, 27, 28, 36 and 37 have a field, so a tab such as 6 finds none.
 */
package me.torravel.yny.resources;

import com.nongwei.nongwapplication.R;

/**
 * 涉农补贴各 tab 的标题，SubsidyAdapter 按字段名 "agriculture_allowance_" + tab 反射读取
 */
public class AllowanceIds {
    /**
     * A field name is matched as a string, so renaming a field breaks its lookup only at run time,
     * with no compiler error.
     */
    public static final int agriculture_allowance_tab1 = R.string.agriculture_allowance_tab1;
    public static final int agriculture_allowance_tab2 = R.string.agriculture_allowance_tab2;
    public static final int agriculture_allowance_tab3 = R.string.agriculture_allowance_tab3;
    public static final int agriculture_allowance_tab4 = R.string.agriculture_allowance_tab4;
    public static final int agriculture_allowance_tab5 = R.string.agriculture_allowance_tab5;
    public static final int agriculture_allowance_tab9 = R.string.agriculture_allowance_tab9;
    public static final int agriculture_allowance_tab10 = R.string.agriculture_allowance_tab10;
    public static final int agriculture_allowance_tab20 = R.string.agriculture_allowance_tab20;
    public static final int agriculture_allowance_tab22 = R.string.agriculture_allowance_tab22;
    public static final int agriculture_allowance_tab26 = R.string.agriculture_allowance_tab26;
    public static final int agriculture_allowance_tab27 = R.string.agriculture_allowance_tab27;
    public static final int agriculture_allowance_tab28 = R.string.agriculture_allowance_tab28;
    public static final int agriculture_allowance_tab36 = R.string.agriculture_allowance_tab36;
    public static final int agriculture_allowance_tab37 = R.string.agriculture_allowance_tab37;
}
