/*
 * Holds the consult channel table as three parallel arrays of channel ids, drawable ids and string
 * ids. At class load they are joined by index into channelItems, a list of maps keyed "channelId",
 * "imgRes" and "name".
 */
package me.torravel.yny.publicservice;

import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 咨询通道配置
 */
public final class ConsultChannelConfig {
    /**
     * The ids are fixed server-side channel numbers. Only the first five are placed in CHANNEL_IDS
     * and so in channelItems.
     */
    public static final int CHANNEL_ID_1 = 693;
    public static final int CHANNEL_ID_2 = 694;
    public static final int CHANNEL_ID_3 = 695;
    public static final int CHANNEL_ID_4 = 696;
    public static final int CHANNEL_ID_5 = 697;
    public static final int CHANNEL_ID_6 = 698;
    public static final int CHANNEL_ID_7 = 701;

    // 通道id
    public static final int[] CHANNEL_IDS = {CHANNEL_ID_1, CHANNEL_ID_2, CHANNEL_ID_3, CHANNEL_ID_4, CHANNEL_ID_5};
    // 通道图片资源id
    public static final int[] CHANNEL_IMAGE_RES = {R.drawable.im_consult_1, R.drawable.im_consult_2, R.drawable.im_consult_3, R.drawable.im_consult_4, R.drawable.im_consult_5};
    // 通道名称资源id
    public static final int[] CHANNEL_NAME_RES = {R.string.arg_tech_1, R.string.arg_tech_2, R.string.arg_tech_3, R.string.arg_tech_4, R.string.arg_tech_5};

    // 通道详细配置
    public static List<Map<String, Integer>> channelItems;

    static {
        channelItems = new ArrayList<>();
        // Entry i pairs CHANNEL_IDS[i] with CHANNEL_IMAGE_RES[i] and CHANNEL_NAME_RES[i]. Both
        // resource arrays must be at least as long as CHANNEL_IDS, or loading the class fails with
        // an out-of-bounds error.
        for (int i = 0; i < CHANNEL_IDS.length; i++) {
            // A capacity of 4 holds the three keys below without a resize at the default load
            // factor (threshold 3).
            Map<String, Integer> itemUnit = new HashMap<>(4);

            itemUnit.put("channelId", CHANNEL_IDS[i]);
            itemUnit.put("imgRes", CHANNEL_IMAGE_RES[i]);
            itemUnit.put("name", CHANNEL_NAME_RES[i]);

            // List order follows CHANNEL_IDS, so index 0 holds CHANNEL_ID_1 with the first image
            // and name.
            channelItems.add(itemUnit);
        }
    }
}
