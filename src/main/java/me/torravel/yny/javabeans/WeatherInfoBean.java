/*
 * Holds a weather forecast three levels deep, content, then data, then a forecast list, where each
 * entry gives a type and the low and high temperature text.
 */
package me.torravel.yny.javabeans;

import java.util.List;

public class WeatherInfoBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Any level may be null if it was absent, so reaching a forecast means checking
             * getContent, getData and getForecast in turn.
             */
            private List<ForecastBean> forecast;

            public List<ForecastBean> getForecast() {
                return forecast;
            }

            /**
             * low and high come with a prefix and unit, e.g. "低温 18℃".
             */
            public static class ForecastBean {

                private String type;
                /**
                 * These are display text, not numbers; the prefix and unit must be stripped before
                 * any numeric use.
                 */
                private String low;
                private String high;

                public String getType() {
                    return type;
                }

                public String getLow() {
                    return low;
                }

                public String getHigh() {
                    return high;
                }
            }
        }
    }
}
