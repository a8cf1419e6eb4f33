/*
 * Shows a paged list of village committee entries. onCreate binds the views, reads the village
 * extra, sets up the adapter and scroll listener, and then requests the first page; scrolling to
 * the end requests the next one. Each page request first fetches the current user's info, then
 * asks the API for 20 items under that user's organisation id, and hands the parsed content to the
 * base class's paging binder.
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
import com.torravel.base.utils.recyclerview.CommonRecyclerScrollLoadListener;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.CustomAcitonBar;

import me.torravel.yny.PageLoadActivity;
import me.torravel.yny.adapters.VillageCommitteeAdapter;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.javabeans.VillageCommitteeBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;

public class VillageCommitteeActivity extends PageLoadActivity {
    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.no_data_view)
    ImageView noDataView;
    @BindView(com.nongwei.nongwapplication.R.id.sunny_list_rv)
    RecyclerView sunnyListRv;

    private VillageCommitteeAdapter adapter;
    private String village;

    /**
     * Callers pass the village string under the "village" extra, which readVillageExtra reads
     * back.
     */
    public static void start(Context context, String village) {
        Intent starter = new Intent(context, VillageCommitteeActivity.class);
        starter.putExtra("village", village);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_village_committee);
        // Binding must follow setContentView so the views exist, and it must come before
        // initListeners, which uses actionBar and sunnyListRv.
        ButterKnife.bind(this);
        readVillageExtra();
        // The adapter must exist before initListeners, because the scroll listener is built around
        // it.
        initAdapter();
        initListeners();
        resetPage(true);
    }

    private void readVillageExtra() {
        village = getIntent().getStringExtra("village");
    }

    private void initAdapter() {
        adapter = new VillageCommitteeAdapter(mContext);
        RecyclerViewUtil.initLinearRecyclerView(sunnyListRv, adapter);
    }

    private void initListeners() {
        actionBar.setListener(this);
        sunnyListRv.addOnScrollListener(new CommonRecyclerScrollLoadListener(adapter, () -> {
            loadNextPage();
        }));
    }

    private void loadNextPage() {
        // Paging reuses resetPage with false, and the base class's pageIndex is what the request
        // sends.
        resetPage(false);
    }

    @Override
    protected void resetPage(boolean isInit) {
        super.resetPage(isInit);
        showProgressDialog();
        // User info is fetched first because the list request needs the organisation id.
        UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback() {
            @Override
            public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean baseInfoBean) {
                // The page size 20 here and the 20 given to bindPagedDataWithSize describe the
                // same page and must stay equal.
                YinongAPI.app.getAliLeadersOut(pageIndex, 20, baseInfoBean.getOgId(), new RequestCallbackWithYnyCheck(mContext) {
                    @Override
                    public void onCheckdResult(String content) {
                        VillageCommitteeBean bean = JsonUtil.fromJson(content, VillageCommitteeBean.class);
                        bindPagedDataWithSize(bean.getContent(), adapter, 20);
                    }
                });
            }
        });
    }
}
