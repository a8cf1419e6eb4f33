/*
 * Lists the items of one channel page by page and opens an item's detail screen when it is tapped.
 * start passes a channel id and a string resource id for the title. onCreate reads them, sets up
 * the adapter and the listeners, then loads the first page with resetPage(true). Scrolling calls
 * resetPage(false) for the next page, with pageIndex kept by PageLoadActivity, and each reply is
 * parsed into ArgTechBean and handed to bindPagedDataWithSize. The action bar's right text opens
 * ArgTechSearchActivity.
 */
package me.torravel.yny.publicservice;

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

import java.util.List;

import me.torravel.yny.PageLoadActivity;
import me.torravel.yny.adapters.ArgTechListAdapter;
import me.torravel.yny.javabeans.ArgTechBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;

public class ArgTechListActivity extends PageLoadActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.arg_tech_list_rv)
    RecyclerView argTechListRv;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataIv;

    private int channelId;
    private int titleResId;
    private ArgTechListAdapter adapter;

    /**
     * name is a string resource id, not text; setupViews turns it into the title with getString.
     */
    public static void start(Context context, int channelId, int name) {
        Intent starter = new Intent(context, ArgTechListActivity.class);
        starter.putExtra("channelId", channelId);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_arg_tech_list);
        ButterKnife.bind(this);
        readIntentExtras();
        setupViews();
        setupListeners();
        resetPage(true);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        channelId = intent.getIntExtra("channelId", 0);
        titleResId = intent.getIntExtra("name", 0);
    }

    private void setupViews() {
        actionBar.setTitleText(getString(titleResId));
        adapter = new ArgTechListAdapter();
        RecyclerViewUtil.initLinearRecyclerView(argTechListRv, adapter);
    }

    private void setupListeners() {
        actionBar.setListener(this);

        adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<ArgTechBean.ContentBean>)
                (position, contentBean) -> openDetail(position, contentBean));
        // Scroll events go to CommonRecyclerScrollLoadListener, which is given the adapter and
        // whose callback asks for the next page.
        argTechListRv.addOnScrollListener(new CommonRecyclerScrollLoadListener(adapter,
                () -> loadNextPage()));
    }

    private void openDetail(int position, ArgTechBean.ContentBean contentBean) {
        ArgTechDetailActivity.start(mContext, contentBean);
    }

    private void loadNextPage() {
        resetPage(false);
    }

    @Override
    public void onRightTvClick() {
        //查询
        startActivity(new Intent(mContext, ArgTechSearchActivity.class));
    }

    @Override
    protected void resetPage(boolean shouldShowDialog) {
        // The request below reads pageIndex after this base call, so any change super.resetPage
        // makes to the page state applies to this request.
        super.resetPage(shouldShowDialog);
        // The progress dialog is shown on every call, including next-page loads where
        // shouldShowDialog is false.
        showProgressDialog();
        YinongAPI.hotWireKb.getHotWireKbListParam(channelId,
                pageIndex, LARGE_PAGE_SIZE, new RequestCallbackWithYnyCheck(mContext) {
                    @Override
                    public void onCheckdResult(String result) {
                        ArgTechBean data = JsonUtil.fromJson(result, ArgTechBean.class);
                        List<ArgTechBean.ContentBean> content = data.getContent();
                        // The same LARGE_PAGE_SIZE sent in the request is passed here, so the
                        // request and the binding use one page size.
                        bindPagedDataWithSize(content, adapter, LARGE_PAGE_SIZE);

                    }
                });
    }
}
