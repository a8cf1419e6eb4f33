/*
 * Shows a paged list of financial records filtered by year and category, and opens a chosen record
 * as an HTML page. onCreate binds the views, sets up a horizontal category strip and a vertical
 * result list, and fills two year buttons from the clock. It then loads the first page. Choosing a
 * category or a year calls resetPage(true), which reads the checked year and the selected category
 * and requests 20 rows into the list. Tapping a row fetches that record's content by id and opens
 * it in WebViewActivity.
 */
package me.torravel.yny.countrydevelop.sunny;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.utils.DateFormatUtil;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.StringUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.CustomAcitonBar;

import java.util.Map;

import me.torravel.yny.PageLoadActivity;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.adapters.FinancialListAdapter;
import me.torravel.yny.adapters.OrgFilterAdapter;
import me.torravel.yny.javabeans.CommonDetailBean;
import me.torravel.yny.javabeans.PersonFinancialBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;

public class FinancialListActivity extends PageLoadActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.year_rb_1)
    RadioButton yearRb1;
    @BindView(com.nongwei.nongwapplication.R.id.year_rb_2)
    RadioButton yearRb2;
    @BindView(com.nongwei.nongwapplication.R.id.year_rg)
    RadioGroup yearRg;
    @BindView(com.nongwei.nongwapplication.R.id.ext1_rv)
    RecyclerView ext1Rv;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    @BindView(com.nongwei.nongwapplication.R.id.financial_list_rv)
    RecyclerView financialListRv;

    /**
     * Category strip. The map of its selected item supplies the "ext1" filter sent with each list
     * request.
     */
    private OrgFilterAdapter ext1Adapter;
    private FinancialListAdapter financialAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_financial_list);
        // Binding must come before initAdapters and initListeners, because both use the bound
        // views.
        ButterKnife.bind(this);
        
        initAdapters();
        initListeners();
        resetPage(true);
    }


    private void initAdapters(){
        this.ext1Adapter=new OrgFilterAdapter();
        this.financialAdapter=new FinancialListAdapter();

        RecyclerViewUtil.initLinearRecyclerView(ext1Rv,RecyclerView.HORIZONTAL, ext1Adapter );
        RecyclerViewUtil.initLinearRecyclerView(financialListRv,financialAdapter);


        // If the formatted current year is N, the first button shows N and the second shows N-1.
        // resetPage later sends the checked button's text as the year.
        int currentYear = Integer.parseInt(DateFormatUtil.YYYY.format(System.currentTimeMillis()));
        yearRb1.setText(String.valueOf(currentYear));
        yearRb2.setText(String.valueOf(currentYear-1));

        ext1Adapter.setDatas(SunnyMenuData.getCategories());
    }

    private void initListeners(){
        actionBar.setListener(this);
        // The casts tell each generic click listener which item type its adapter holds.
        ext1Adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<Map>) (pos,item)-> onExt1ItemClick(pos,item));
        financialAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<PersonFinancialBean.DataBean>) (pos,item)->onFinancialItemClick(pos,item));
        yearRg.setOnCheckedChangeListener((group, checkedId) -> onYearChecked(group,checkedId));
    }

    private void onExt1ItemClick(int position,Map item){
        // The tapped category is selected before reloading, so resetPage reads the new selection.
        ext1Adapter.select(position);
        resetPage(true);
    }

    private void onFinancialItemClick(int pos,PersonFinancialBean.DataBean item){
        showProgressDialog();
        // On success, the detail content is wrapped into a full HTML page and shown in
        // WebViewActivity under the detail title.
        YinongAPI.app.getCmsNewsById(item.getId(),new RequestCallbackWithYnyCheck(mContext){
            @Override
            public void onCheckdResult(String responseStr) {
                CommonDetailBean detailObj = JsonUtil.fromJson(responseStr, CommonDetailBean.class);
                WebViewActivity.builder()
                        .setLoadHtmlString(true)
                        .setHtml(StringUtil.createFullHtmlData(detailObj.getContent().getDetail().getContent()))
                        .setTitle(detailObj.getContent().getDetail().getTitle())
                        .start(mContext);
            }
        });
    }

    private  void onYearChecked(RadioGroup group, int checkedId){
        // Any year change restarts from the first page. The group and checkedId arguments are not
        // needed because resetPage reads the checked button itself.
        resetPage(true);
    }



    @Override
    protected void resetPage(boolean reset) {
        // The base implementation runs first, so the paging state it keeps is set before pageIndex
        // is read below.
        super.resetPage(reset);
        showProgressDialog();

        // The year comes from the checked button's label. getCheckedRadioButtonId returns -1 when
        // nothing is checked, so one year button has to be checked here.
        String year=((RadioButton)yearRg.findViewById(yearRg.getCheckedRadioButtonId())).getText().toString();

        // Filters by year and by the "ext1" value of the selected category, asking for 20 items at
        // the current pageIndex.
        YinongAPI.cms.getPersonFinancial(year, null,
                (String) ext1Adapter.getSelected().get("ext1"), pageIndex, 20, new RequestCallbackWithYnyCheck(mContext) {
                    @Override
                    public void onCheckdResult(String responseStr) {
                        PersonFinancialBean personFinancialBean=JsonUtil.fromJson(responseStr,PersonFinancialBean.class);
                        // The 20 here matches the page size requested above. Every call in this
                        // class passes reset=true.
                        bindPagedDataWithSize(personFinancialBean.getData(),financialAdapter, 20 );
                    }
                });

    }

}
