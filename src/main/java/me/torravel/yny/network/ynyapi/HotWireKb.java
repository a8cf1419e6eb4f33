/*
 * Sends the hotWireKb/getHotWireKbListParam POST with a fixed set of filter keys, where only
 * channelId, pageNum and pageSize vary between calls; the instance holds no state.
 */
package me.torravel.yny.network.ynyapi;

import androidx.annotation.Nullable;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.network.Generator;

import java.util.LinkedHashMap;
import java.util.Map;

public class HotWireKb {
    public static final String HOT_WIRE_KB = "hotWireKb";
    public static final String GET_HOT_WIRE_KB_LIST_PARAM = "getHotWireKbListParam";

    /**
     * 根据条件获取热点解读数据列表
     *
     * @param channelId
     * @param pageNum
     * @param pageSize
     * @param listener
     */
    public void getHotWireKbListParam(
            int channelId,
            int pageNum,
            int pageSize,
            @Nullable CommonOkhttpReqListener listener) {
        // Eight text filters are put as fixed empty strings, and only channelId, pageSize and
        // pageNum come from the arguments, autoboxed to Integer, with the map keeping this
        // insertion order.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", "");
        map.put("attrsSecondTag", "");
        map.put("attrsChannelName", "");
        map.put("attrsFirstTag", "");
        map.put("channelId", channelId);
        map.put("channelName", "");
        map.put("modelName", "");
        map.put("typeName", "");
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        map.put("title", "");
        Generator.createYiNongPostRequest(HOT_WIRE_KB, GET_HOT_WIRE_KB_LIST_PARAM, map, listener);

    }
}
