/*
 * Shows a paged news list for one content column and opens the detail of a tapped item. The column
 * name and id arrive as intent extras, typically set by launch. The name becomes the action bar
 * title. resetPage first fetches the user's info, then requests 20 items for the column and the
 * user's organisation id at the current pageIndex. A scroll listener calls resetPage(false) to
 * load further pages, while the first load uses true.
 */
package me.torravel.yny.countrydevelop.sunny;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.R;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.CommonRecyclerScrollLoadListener;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.PageLoadActivity;
import me.torravel.yny.adapters.NewsListAdapter;
import me.torravel.yny.countrydevelop.CommonDetailActivity;
import me.torravel.yny.javabeans.CmsNewsBean;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;

public class SunnyListActivity extends PageLoadActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    @BindView(com.nongwei.nongwapplication.R.id.sunny_list_rv)
    RecyclerView sunnyListRv;

    private NewsListAdapter newsAdapter;

    /**
     * Both column values are read once, in readExtras.
     */
    private String columnName;
    private long columnId;

    /**
     * The extra keys and types here match what readExtras reads back.
     */
    public static void launch(Context context,String columnName,long columnId){
        Intent intent=new Intent(context,SunnyListActivity.class);
        intent.putExtra("name",columnName);
        intent.putExtra("columnId",columnId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_sunny_list);
        ButterKnife.bind(this);

        // Must run before initAdapter, which sets the title from columnName.
        readExtras();
        initAdapter();
        initListeners();
        resetPage(true);
    }

    private void readExtras(){
        Intent intent=getIntent();
        columnName=intent.getStringExtra("name");
        // Falls back to 0 when the extra is absent.
        columnId=intent.getLongExtra("columnId",0);
    }

    private void initAdapter(){
        this.newsAdapter=new NewsListAdapter();

        RecyclerViewUtil.initLinearRecyclerView(sunnyListRv,newsAdapter);

        actionBar.setTitleText(columnName);
    }

    private void initListeners(){
        actionBar.setListener(this);

        newsAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<CmsNewsBean.DataBeanX.ListBean>) (pos,item)->onNewsItemClick(pos,item));
        // Scrolling to the end triggers loadNextPage, which continues from the current page
        // instead of restarting.
        sunnyListRv.addOnScrollListener(new CommonRecyclerScrollLoadListener(newsAdapter,()->loadNextPage()));
    }

    private void onNewsItemClick(int pos, CmsNewsBean.DataBeanX.ListBean item){
        CommonDetailActivity.startWithId(mContext,item.getId());
    }

    private void loadNextPage(){
        resetPage(false);
    }

    @Override
    protected void resetPage(boolean reset) {
        super.resetPage(reset);
        showProgressDialog();
        // The list request needs the organisation id, so it is sent only from inside the user info
        // callback.
        UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback(){
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean baseInfo) {
                YinongAPI.app.getSunnyList(columnId, baseInfo.getOgId(), pageIndex, 20, new RequestCallbackWithYnyCheck(mContext) {
                    @Override
                    public void onCheckdResult(String responseStr) {
                        CmsNewsBean data=JsonUtil.fromJson(responseStr,CmsNewsBean.class);
                        // The 20 here matches the page size requested above.
                        bindPagedDataWithSize(data.getData().getList(),newsAdapter, 20 );
                    }
                });
            }
        });
    }


    /**
     * Loads the list from the leaders endpoint with a fixed organisation id.
     */
    protected void loadAliLeaders(boolean reset) {
        // Follows the same sequence as resetPage, but takes the list from the leaders endpoint.
        // The request is sent only after the user info arrives.
        super.resetPage(reset);
        showProgressDialog();
        UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean baseInfo) {
                YinongAPI.app.getAliLeadersOut(pageIndex, 20, "A3A6F19F9BE7325A908D8B2C6727BA42", new RequestCallbackWithYnyCheck(mContext) {
                    @Override
                    public void onCheckdResult(String responseStr) {
                        CmsNewsBean data = JsonUtil.fromJson(responseStr, CmsNewsBean.class);
                        bindPagedDataWithSize(data.getData().getList(), newsAdapter, 20);
                    }
                });
            }
        });
    }
}
