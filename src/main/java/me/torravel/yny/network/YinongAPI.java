/*
 * Collects the shared result-code constants and one instance of each endpoint group, so callers
 * reach the groups through static fields such as YinongAPI.app. The instances are created once,
 * when the class is initialised.
 */
package me.torravel.yny.network;

import me.torravel.yny.network.ynyapi.ALLInOne;
import me.torravel.yny.network.ynyapi.App;
import me.torravel.yny.network.ynyapi.Cms;
import me.torravel.yny.network.ynyapi.HotWireKb;
import me.torravel.yny.network.ynyapi.Org;
import me.torravel.yny.network.ynyapi.Reply;
import me.torravel.yny.network.ynyapi.Sms;

public class YinongAPI {
    //逻辑码
    public static final String CODE_OK = "200";
    public static final String CODE_NO_ERROR = "0";
    public static final String TOKEN = "YOUR_API_TOKEN";

    //自编请求错误码
    public static final int ERR_REQUEST_CODE = 1000;

    public static final App app = new App();
    public static final Sms sms = new Sms();
    public static final Org org = new Org();
    public static final Cms cms = new Cms();
    public static final HotWireKb hotWireKb = new HotWireKb();
    public static final Reply reply = new Reply();
    public static final ALLInOne allInOne = new ALLInOne();

    /**
     * 无错误
     *
     * @param code
     * @return
     */
    public static boolean noError(String code) {
        // Either "200" or "0" counts as success. Because equals is called on the constants,
        // noError(null) returns false rather than throwing, and noError("500") is also false.
        return CODE_OK.equals(code) || CODE_NO_ERROR.equals(code);
    }
}
