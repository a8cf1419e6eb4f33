/*
 * Shows a user's agricultural subsidy records for one of the last five years, with a drop-down
 * year list opened from the action bar's right text. On creation the screen builds the year list,
 * selects the current year and starts queryYearFrom. That method fetches the user's info, requests
 * the year's subsidies, and walks back through earlier years to show the latest one with records.
 * Picking a year from the list sets yearPicked, which makes the background search drop its pending
 * results, and loads that year through loadSubsidy and requestSubsidy. Both paths end in
 * showSubsidyInfo, which writes the masked identity, the total and the item list.
 */
package me.torravel.yny.personalcenter.bills;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.utils.DateFormatUtil;
import com.torravel.base.utils.StringUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.CustomAcitonBar;
import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.adapters.SingleStringAdapter;
import me.torravel.yny.adapters.SubsidyAdapter;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;

import org.json.JSONObject;

public class AgricultureAllowanceActivity extends BaseActivity {
    @BindView(com.torravel.base.R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(R.id.personal_info_tv)
    TextView personalInfoTv;
    @BindView(R.id.shenong_subsidy_rv)
    RecyclerView shenongSubsidyRv;

    @BindView(R.id.year_rv)
    RecyclerView yearRv;

    @BindView(R.id.year_fl)
    FrameLayout yearFl;

    private SingleStringAdapter yearAdapter;

    /**
     * Number of years offered, counting back from the current one; with 5 the list holds the
     * current year and the four before it.
     */
    private static final int YEAR_COUNT = 5;

    private SubsidyAdapter shenongSubsidyAdapter;

    /**
     * Year labels, newest first, each a number followed by 年; index 0 is the current year, and
     * queryYearFrom walks the list by index.
     */
    private List<String> years;

    /**
     * Set once the user picks a year; the search for the latest year with records then stops.
     */
    private boolean yearPicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agriculture_allowance);
        ButterKnife.bind(this);

        // The adapters must exist before initListeners registers the click handler on yearAdapter
        // and before loadYears fills it.
        initAdapters();
        initListeners();
        loadYears();
    }

    private void initListeners() {
        actionBar.setListener(this);
        // yearPicked is set first so that any queryYearFrom callback still in flight stops
        // overwriting the display; then the label and highlight are updated and that year is
        // loaded.
        yearAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<String>) (position, data) -> {
            yearPicked = true;
            actionBar.setRightText(data);
            yearAdapter.setSelected(data);
            loadSubsidy(data);
        });
        yearFl.setOnClickListener(this::onYearFlClicked);
    }

    /**
     * A tap on the overlay around the year list closes the list.
     */
    private void onYearFlClicked(View view) {
        setYearListVisible(false);
    }

    private void initAdapters() {
        shenongSubsidyAdapter = new SubsidyAdapter();
        RecyclerViewUtil.initLinearRecyclerView(shenongSubsidyRv, shenongSubsidyAdapter);

        yearAdapter = new SingleStringAdapter();
        RecyclerViewUtil.initLinearRecyclerView(yearRv, yearAdapter);
    }

    private void loadYears() {
        years = new ArrayList<>(YEAR_COUNT);
        // If the clock reads year Y, the loop below yields Y年, (Y-1)年 and so on down to (Y-4)年;
        // parseInt needs YYYY to format as plain digits.
        String currentYear = DateFormatUtil.YYYY.format(System.currentTimeMillis());
        int current = Integer.parseInt(currentYear);
        for (int i = 0; i < YEAR_COUNT; i++) {
            years.add((current - i) + "年");
        }
        yearAdapter.addDatas(years);
        yearAdapter.setSelected(years.get(0));
        actionBar.setRightText(years.get(0));

        // queryYearFrom closes this dialog when the current year's result arrives, when it runs
        // past the last index, or through the error path.
        showProgressDialog();
        queryYearFrom(0);
    }

    private void loadSubsidy(final String year) {
        showProgressDialog();
        // The list is hidden and the arrow reset before the request, so the chosen year's data
        // arrives with the drop-down already closed.
        setYearListVisible(false);
        actionBar.setRightTvDrawable(R.drawable.arrow_down_white);
        UserSession.fetchUserInfo(baseInfoBean -> {
            requestSubsidy(year, baseInfoBean);
        });
    }

    private void requestSubsidy(String year, UserInfoBean.ContentBean.BaseInfoBean baseInfoBean) {
        // The 年 suffix is stripped so the API gets only the digits; the result goes straight to
        // showSubsidyInfo with no yearPicked check, since this path serves the user's own choice.
        YinongAPI.allInOne.getShenongSubsidy(baseInfoBean.getIdCard(), year.replaceAll("年", ""), new RequestCallbackWithYnyCheck(mContext) {
            @Override
            public void onCheckdResult(String response) {
                showSubsidyInfo(baseInfoBean, response);
            }
        });
    }

    /**
     * Starts at pos 0, which is always displayed even when empty, then tries each earlier year in
     * turn. The first earlier year with records replaces the display and stops the search. If none
     * has records, the search stops past the last index. A parse failure or an error response also
     * ends the search at that year, closing the progress dialog with the error toast. A year the
     * user picked meanwhile ends the search and is kept.
     */
    private void queryYearFrom(int pos) {
        if (pos >= years.size()) {
            closeProgressDialog();
            return;
        }
        // The year is captured before the async calls, so the callback labels the display with the
        // year it actually requested.
        final String year = years.get(pos);
        UserSession.fetchUserInfo(baseInfoBean -> {
            YinongAPI.allInOne.getShenongSubsidy(baseInfoBean.getIdCard(), year.replaceAll("年", ""), new RequestCallbackWithYnyCheck(mContext) {
                @Override
                public void onSuccess(String data) {
                    onCheckdResult(data);
                }

                @Override
                public void onCheckdResult(String response) {
                    // A year the user picked wins: late results of the automatic search are
                    // ignored and the search is not continued.
                    if (yearPicked) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(response);
                        // The content field holds JSON as a string, so it is parsed a second time
                        // into an object.
                        String content = json.getString("content");
                        JSONObject contentObj = new JSONObject(content);
                        SubsidyData subsidyData = new SubsidyData(contentObj);

                        // Index 0 is shown even with no items, so the screen never waits for the
                        // whole search, while an earlier year is shown only if it has items.
                        // Example: the current year is empty and the previous year has items, so
                        // pos 0 shows the empty current year, then pos 1 replaces it and stops.
                        if (subsidyData.getItems().size() > 0 || pos == 0) {
                            closeProgressDialog();

                            actionBar.setRightText(year);
                            yearAdapter.setSelected(year);
                            showSubsidyInfo(baseInfoBean, response);

                            if(pos == 0){
                                // The current year is always shown; earlier years are then searched for the latest one with data
                                queryYearFrom(pos + 1);
                            }
                        } else {
                            // An empty earlier year moves on to the next older one; past the last
                            // index the method only closes the dialog.
                            queryYearFrom(pos + 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure goes through onError, which queries no further year.
                        onError(e.getMessage());
                    }

                }

                @Override
                public void onError(String errorMessage) {
                    // Keeps the callback's default error handling; after an error no older year is
                    // requested.
                    super.onError(errorMessage);
                }
            });
        });
    }

    /**
     * Writes the identity text before parsing, so it shows even if the response cannot be parsed;
     * the response is then parsed again to fill the list and the total.
     */
    private void showSubsidyInfo(UserInfoBean.ContentBean.BaseInfoBean baseInfoBean, String response) {
        StringBuilder personInfoBuilder = new StringBuilder();
        personInfoBuilder.append("姓名/名称: ").append(baseInfoBean.getUname()).append("\n");
        personInfoBuilder.append("身份证号码/机构代码: ");
        String idCard = baseInfoBean.getIdCard();
        // Mask the ID number, keeping the first three characters and those after the ninth
        if (!TextUtils.isEmpty(idCard) && idCard.length() > 3) {
            personInfoBuilder.append(idCard.substring(0, 3));
            int len = Math.min(idCard.length(), 9);
            for (int i = 3; i < len; i++) {
                personInfoBuilder.append("*");
            }
            personInfoBuilder.append(idCard.substring(len));
        }
        personalInfoTv.setText(personInfoBuilder.toString());

        try {
            JSONObject json = new JSONObject(response);
            String content = json.getString("content");
            JSONObject contentObj = new JSONObject(content);

            SubsidyData subsidyData = new SubsidyData(contentObj);

            shenongSubsidyAdapter.setDatas(subsidyData.getItems());


            // The total goes onto the same builder and the text is set again, so the total line
            // appears only after a successful parse.
            personInfoBuilder.append("\n总计(元): ").append(StringUtil.DecimalFormat2(subsidyData.totalAmount()));
            personalInfoTv.setText(personInfoBuilder.toString());

            // setNoData receives whether the parsed item list is empty.
            setNoData(subsidyData.getItems().size() == 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRightTvClick() {
        super.onRightTvClick();
        // Toggles the drop-down: it opens when hidden and closes otherwise.
        setYearListVisible(yearFl.getVisibility() == View.GONE);
    }

    /**
     * Keeps the arrow icon in step with the list: up while it is open, down while it is closed.
     */
    private void setYearListVisible(boolean isShow) {
        if (isShow) {
            yearFl.setVisibility(View.VISIBLE);
            actionBar.setRightTvDrawable(R.drawable.arrow_up_white);
        } else {
            yearFl.setVisibility(View.GONE);
            actionBar.setRightTvDrawable(R.drawable.arrow_down_white);
        }

    }
}
