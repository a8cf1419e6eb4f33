/*
 * Holds the fixed menu tables for the village-affairs screens: three static SunnyBean arrays
 * (office, business, asset), each entry pairing a numeric column id with an icon and a string
 * resource, and some also with an Activity class to open. Each instance exposes those arrays as
 * fixed-size list views. filterEnabledBeans narrows the business list to the entries whose column
 * id appears in a server response. A separate static category list, built once at class load from
 * two parallel arrays, feeds a category filter that begins with an "all" entry.
 */
package me.torravel.yny.countrydevelop.sunny;

import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.torravel.yny.BaseApplication;
import me.torravel.yny.countrydevelop.threefund.AssetOverviewActivity;
import me.torravel.yny.countrydevelop.threefund.BudgetTableActivity;
import me.torravel.yny.countrydevelop.threefund.BusinessContractActivity;
import me.torravel.yny.countrydevelop.threefund.CollectiveLandIncomeActivity;
import me.torravel.yny.countrydevelop.threefund.FarmersOfAgePublicActivity;
import me.torravel.yny.countrydevelop.threefund.IncomeSituationActivity;
import me.torravel.yny.countrydevelop.threefund.SpendingActivity;
import me.torravel.yny.countrydevelop.threefund.TheRuralDistributionActivity;
import me.torravel.yny.javabeans.SunBisBean;
import me.torravel.yny.javabeans.SunnyBean;

public final class SunnyMenuData {

    /**
     * The first constructor argument is the column id; these office ids are not matched against
     * any response in this class.
     */
    private static final SunnyBean[] officeBeans = {
            new SunnyBean(36, R.drawable.im_sunny_1, R.string.village_regulations),
            new SunnyBean(34, R.drawable.im_sunny_2, R.string.village_profile),
            new SunnyBean(38, R.drawable.im_sunny_3, R.string.committee_of_village)
    };

    /**
     * filterEnabledBeans matches these column ids against the response and keeps this array's
     * order, not id order, so the result follows 32, 35, 37, 39 and so on.
     */
    private static final SunnyBean[] businessBeans = {
            new SunnyBean(32, R.drawable.im_sunny_4, R.string.transaction_of_village),
            new SunnyBean(35, R.drawable.im_sunny_5, R.string.guidance),
            new SunnyBean(37, R.drawable.im_sunny_6, R.string.public_facilities),
            new SunnyBean(39, R.drawable.im_sunny_7, R.string.village_supervision),
            new SunnyBean(40, R.drawable.im_sunny_8, R.string.annual_objectives),
            new SunnyBean(41, R.drawable.im_sunny_9, R.string.policy_implementation),
            new SunnyBean(45, R.drawable.im_sunny_10, R.string.the_villagers_representative_meeting_decides_matters),
            new SunnyBean(43, R.drawable.im_sunny_11, R.string.material_and_fund_receiving_management),
            new SunnyBean(44, R.drawable.im_sunny_12, R.string.assist_the_government_in_its_work),
            new SunnyBean(42, R.drawable.im_sunny_13, false, BaseApplication.getInstance().getString(R.string.financial_revenues),
                    FinancialListActivity.class),
            new SunnyBean(50, R.drawable.im_sunny_14, R.string.agriculture_allowance),
            new SunnyBean(49, R.drawable.im_sunny_15, R.string.land_transfer),
            new SunnyBean(46, R.drawable.im_sunny_16, R.string.other)
    };

    /**
     * Every asset entry carries its target Activity class directly, with consecutive column ids
     * from 111 to 118.
     */
    private static final SunnyBean[] assetBeans = {
            new SunnyBean(111, R.drawable.im_sunny_17, R.string.asset_overview, AssetOverviewActivity.class),
            new SunnyBean(112, R.drawable.im_sunny_18, R.string.income_situation, IncomeSituationActivity.class),
            new SunnyBean(113, R.drawable.im_sunny_19, R.string.spending, SpendingActivity.class),
            new SunnyBean(114, R.drawable.im_sunny_20, R.string.collective_land_income, CollectiveLandIncomeActivity.class),
            new SunnyBean(115, R.drawable.im_sunny_21, R.string.budget_table, BudgetTableActivity.class),
            new SunnyBean(116, R.drawable.im_sunny_22, R.string.farmers_of_age_public, FarmersOfAgePublicActivity.class),
            new SunnyBean(117, R.drawable.im_sunny_23, R.string.the_rural_distribution, TheRuralDistributionActivity.class),
            new SunnyBean(118, R.drawable.im_sunny_24, R.string.business_contract, BusinessContractActivity.class)
    };
    /**
     * categorySigns and categoryNames are parallel: index i of each forms one category, so if
     * names were shorter the static block would throw ArrayIndexOutOfBoundsException.
     */
    public static String[] categorySigns = {
            "bangong", "yewuzhaodai", "xingzheng", "jitizichan", "qita"
    };
    public static String[] categoryNames = {
            "办公类", "业务招待类", "行政类", "集体资产收入类", "其他类"
    };

    /**
     * Index 0 is the "all" entry, followed by one entry per sign, which gives 6 entries with the
     * current arrays.
     */
    private static final List<Map<String, String>> categories = new ArrayList<>();

    static {
        // The leading entry has sign "all" and an empty ext1, while every later entry puts its
        // code in ext1 and leaves sign empty, so a consumer tells the two kinds apart by which key
        // is non-empty.
        Map<String, String> item = new HashMap<>();
        item.put("ext1", "");
        item.put("name", "全部");
        item.put("sign", "all");
        categories.add(item);
        // This runs once at class load, so later writes to the public sign and name arrays do not
        // change this list.
        for (int i = 0; i < categorySigns.length; i++) {
            String sign = categorySigns[i];
            String name = categoryNames[i];

            item = new HashMap<>();
            item.put("ext1", sign);
            item.put("name", name);
            item.put("sign", "");
            categories.add(item);
        }
    }

    /**
     * Returns the one shared list, not a copy, so any change a caller makes is seen by every later
     * caller.
     */
    public static List<Map<String, String>> getCategories() {
        return categories;
    }

    /**
     * Arrays.asList wraps the static arrays, so these lists are fixed-size (add and remove throw
     * UnsupportedOperationException) and every instance shares the same SunnyBean objects.
     */
    private List<SunnyBean> officeBeanList = Arrays.asList(officeBeans);
    private List<SunnyBean> businessBeanList = Arrays.asList(businessBeans);
    private List<SunnyBean> assetBeanList = Arrays.asList(assetBeans);


    public List<SunnyBean> getOfficeBeans() {
        return officeBeanList;
    }

    public List<SunnyBean> getBusinessBeans() {
        return businessBeanList;
    }

    public List<SunnyBean> getAssetBeans() {
        return assetBeanList;
    }

    /**
     * 得到可用的业务招待资产菜单
     */
    public List<SunnyBean> filterEnabledBeans(SunBisBean bean) {
        List<SunnyBean> result = new ArrayList<>();
        // A missing response, content or column list yields an empty list, so callers never
        // receive null.
        if (bean == null || bean.getContent() == null || bean.getContent().getColumnList() == null) {
            return result;
        }

        List<SunBisBean.ContentBean.ColumnListBean> list = bean.getContent().getColumnList();
        // For each business entry the response columns are scanned; on the first id match the
        // entry is enabled and added, and continue outer skips the rest, so a repeated id adds it
        // only once. Columns [35, 42, 35] yield [guidance, financial revenues].
        outer:
        for (SunnyBean sunnyBean : businessBeanList) {
            for (SunBisBean.ContentBean.ColumnListBean columnListBean : list) {
                if (sunnyBean.getColumnId() == columnListBean.getColumnId()) {
                    // The flag is set on the shared static bean itself, and this method never sets
                    // it back to false.
                    sunnyBean.setEnable(true);
                    result.add(sunnyBean);
                    continue outer;
                }
            }
        }
        return result;
    }

}
