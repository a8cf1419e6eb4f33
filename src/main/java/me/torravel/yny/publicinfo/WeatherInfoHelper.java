/*
 * Fetches the weather and turns the first forecast entry into a drawable resource plus a text made
 * of the type and a low—high range, then hands both to a WeatherCallback. The icon is looked up by
 * forecast type. A night suffix is added for the three types in WEATHER_TYPES when TimeUtil
 * reports night, and weather99_s is used when no key matches. Any failure in the request or while
 * parsing reaches the callback as weather99_s with empty text, so the callback runs on failure
 * too.
 */
package me.torravel.yny.publicinfo;

import android.text.TextUtils;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.TimeUtil;
import com.nongwei.nongwapplication.R;

import java.util.HashMap;
import java.util.Map;

import me.torravel.yny.javabeans.WeatherInfoBean;
import me.torravel.yny.network.YinongAPI;

public class WeatherInfoHelper {

    /**
     * Receives a drawable resource id and the display text once per fetch, on success and on
     * failure.
     */
    public interface WeatherCallback {
        void onGetWeatherInfo(int resId, String text);
    }

    /**
     * Types that have a night icon. Each needs a key in WEATHER_ICONS equal to it plus 夜, or at
     * night it falls back to weather99_s.
     */
    private static final String[] WEATHER_TYPES = new String[]{"阵雨", "晴", "多云"};
    /**
     * Maps a forecast type string to its drawable. Several intensities share one icon, and
     * unlisted types get the default set in fetchWeather.
     */
    private static final Map<String, Integer> WEATHER_ICONS = new HashMap<>();
    static {
        WEATHER_ICONS.put("小雨",R.drawable.weather07_s);
        WEATHER_ICONS.put("小到中雨",R.drawable.weather08_s);
        WEATHER_ICONS.put("中雨",R.drawable.weather08_s);
        WEATHER_ICONS.put("中到大雨",R.drawable.weather09_s);
        WEATHER_ICONS.put("大雨",R.drawable.weather09_s);
        WEATHER_ICONS.put("大到暴雨",R.drawable.weather10_s);
        WEATHER_ICONS.put("暴雨",R.drawable.weather10_s);
        WEATHER_ICONS.put("暴雨到大暴雨",R.drawable.weather11_s);
        WEATHER_ICONS.put("大暴雨",R.drawable.weather11_s);
        WEATHER_ICONS.put("大暴雨到特大暴雨",R.drawable.weather12_s);
        WEATHER_ICONS.put("特大暴雨",R.drawable.weather12_s);
        WEATHER_ICONS.put("冻雨",R.drawable.weather19_s);
        WEATHER_ICONS.put("阵雨",R.drawable.weather03_s);
        WEATHER_ICONS.put("阵雨夜",R.drawable.weather03y_s);
        WEATHER_ICONS.put("雷阵雨",R.drawable.weather04_s);
        WEATHER_ICONS.put("雨夹雪",R.drawable.weather06_s);
        WEATHER_ICONS.put("雷阵雨伴有冰雹",R.drawable.weather05_s);
        WEATHER_ICONS.put("小雪",R.drawable.weather14_s);
        WEATHER_ICONS.put("小到中雪",R.drawable.weather15_s);
        WEATHER_ICONS.put("中雪",R.drawable.weather15_s);
        WEATHER_ICONS.put("中到大雪",R.drawable.weather16_s);
        WEATHER_ICONS.put("大雪",R.drawable.weather16_s);
        WEATHER_ICONS.put("大到暴雪",R.drawable.weather17_s);
        WEATHER_ICONS.put("暴雪",R.drawable.weather17_s);
        WEATHER_ICONS.put("阵雪",R.drawable.weather13_s);
        WEATHER_ICONS.put("晴",R.drawable.weather00_s);
        WEATHER_ICONS.put("晴夜",R.drawable.weather00y_s);
        WEATHER_ICONS.put("多云",R.drawable.weather01_s);
        WEATHER_ICONS.put("多云夜",R.drawable.weather01y_s);
        WEATHER_ICONS.put("阴",R.drawable.weather02_s);
        WEATHER_ICONS.put("强沙尘暴",R.drawable.weather49_s);
        WEATHER_ICONS.put("扬沙",R.drawable.weather49_s);
        WEATHER_ICONS.put("沙尘暴",R.drawable.weather49_s);
        WEATHER_ICONS.put("浮尘",R.drawable.weather49_s);
        WEATHER_ICONS.put("雾",R.drawable.weather32_s);
        WEATHER_ICONS.put("霾",R.drawable.weather53_s);
        WEATHER_ICONS.put("",R.drawable.weather99_s);
    }

    public static void fetchWeather(WeatherCallback callback){
        YinongAPI.app.weatherInfo(new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {

                try {
                    WeatherInfoBean bean = JsonUtil.fromJson(response, WeatherInfoBean.class);
                    // Only the first forecast entry is used. An empty list or a missing level
                    // throws and ends in onError.
                    WeatherInfoBean.ContentBean.DataBean.ForecastBean data = bean.getContent().getData().getForecast().get(0);
                    String type = data.getType();
                    String weatherType = type;
                    for (String s : WEATHER_TYPES){
                        // For example, type 晴 at night becomes 晴夜, while 阴 at night stays 阴 since
                        // it is not in WEATHER_TYPES.
                        if (s.equals(type) && TimeUtil.isNight()){
                            weatherType = type + "夜";
                            break;
                        }
                    }

                    // This default applies when the chosen key, plain or night, is not in the
                    // table.
                    int resId = R.drawable.weather99_s;

                    if (WEATHER_ICONS.containsKey(weatherType)){
                        resId = WEATHER_ICONS.get(weatherType);
                    }

                    // 组装温度字符串
                    String low = data.getLow().replaceAll("低温","")
                            .replaceAll("℃","")
                            .trim();
                    // The labels and the degree sign are stripped from both ends of the range. For
                    // example, low 低温 12℃ and high 高温 20℃ become 12 and 20, joined as 12—20.
                    String high = data.getHigh().replaceAll("高温","")
                            .replaceAll("℃","")
                            .trim();
                    low = low + "—" + high;

                    // The label uses the plain type, not the night key, giving for example 晴
                    // 12—20℃.
                    String label = TextUtils.concat(type," ",low,"℃").toString();
                    callback.onGetWeatherInfo(resId, label);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parsing errors reuse the failure path so the caller still gets the fallback
                    // icon and empty text.
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                callback.onGetWeatherInfo(R.drawable.weather99_s, "");
            }
        });
    }
}
