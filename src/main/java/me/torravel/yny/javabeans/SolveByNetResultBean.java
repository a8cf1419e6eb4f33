/*
 * Holds a reply with an int code, a message and a list of steps, each giving a node name, an
 * operation time, an operator name, a unit name and a suggestion.
 */
package me.torravel.yny.javabeans;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, with its DataBean, because the whole reply is handed to the detail page in
 * a Bundle.
 */
public class SolveByNetResultBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Must stay Serializable, and any field added must be of a Serializable type; otherwise
     * writing the outer bean into a Bundle fails at runtime.
     */
    public static class DataBean implements Serializable {

        private String nodename;
        private String opttime;
        private String optname;
        private String unit_name;
        private String suggestion;

        public String getNodename() {
            return nodename;
        }

        public String getOpttime() {
            return opttime;
        }

        public String getOptname() {
            return optname;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getSuggestion() {
            return suggestion;
        }
    }
}
