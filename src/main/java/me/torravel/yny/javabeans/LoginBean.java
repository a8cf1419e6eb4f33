package me.torravel.yny.javabeans;

/**
 * content carries the session sign, or the bind state for checkBindVillage.
 */
public class LoginBean {

    private String code;
    private String msg;
    private String tag;
    private String content;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }
}
