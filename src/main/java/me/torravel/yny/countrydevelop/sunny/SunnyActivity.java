/*
 * Builds a screen with three image shortcuts, a grid of service items and a grid of collective
 * asset items. onCreate binds the views, creates both grids and attaches the click handlers.
 * initData then creates the SunnyMenuData provider, schedules a scroll to the top, loads the
 * service grid from the server and fills the asset grid locally. Tapping a grid item starts the
 * activity named by that item's bean. Tapping an image shortcut picks an office bean from the
 * provider by position.
 */
package me.torravel.yny.countrydevelop.sunny;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.R;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.views.CustomAcitonBar;
import com.torravel.base.views.ScrollViewWithRecycler;

import java.util.List;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.adapters.SunnyGridAdapter;
import me.torravel.yny.javabeans.SunBisBean;
import me.torravel.yny.javabeans.SunnyBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;
import me.torravel.yny.views.FrameTitleView;

public class SunnyActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    CustomAcitonBar actionBar;
    @BindView(com.nongwei.nongwapplication.R.id.village_regulations_iv)
    ImageView villageRegulationsIv;
    @BindView(com.nongwei.nongwapplication.R.id.village_profile_iv)
    ImageView villageProfileIv;
    @BindView(com.nongwei.nongwapplication.R.id.committee_of_village_iv)
    ImageView committeeOfVillageIv;
    @BindView(com.nongwei.nongwapplication.R.id.sunny_rv)
    RecyclerView sunnyRv;
    @BindView(com.nongwei.nongwapplication.R.id.collective_three_item_fund_frame_tv)
    FrameTitleView collectiveThreeItemFundFrameTv;
    @BindView(com.nongwei.nongwapplication.R.id.collective_three_item_fund_rv)
    RecyclerView collectiveThreeItemFundRv;
    @BindView(com.nongwei.nongwapplication.R.id.sunny_sv)
    ScrollViewWithRecycler sunnySv;

    private SunnyGridAdapter sunnyAdapter;
    private SunnyGridAdapter collectiveAdapter;

    /**
     * Created in initData. Both onViewClicked and the server callback read it.
     */
    private SunnyMenuData dataProvider;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nongwei.nongwapplication.R.layout.activity_sunny);
        ButterKnife.bind(this);

        initAdapters();
        initListeners();
        initData();
    }

    private void initAdapters(){
        // Both grids come from the same adapter factory, each attached to its own recycler.
        this.sunnyAdapter=SunnyGridAdapter.createGridAdapter(sunnyRv);
        this.collectiveAdapter =SunnyGridAdapter.createGridAdapter(collectiveThreeItemFundRv);
    }

    private void initListeners(){
        actionBar.setListener(this);

        sunnyAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<SunnyBean>) (pos,bean)->onSunnyItemClick(pos,bean));
        collectiveAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<SunnyBean>) (pos,bean)->onCollectiveItemClick(pos,bean));
    }

    private void onSunnyItemClick(int pos, SunnyBean item){
        Intent intent=new Intent(mContext,item.getTargetActivity());
        // The extra keys "columnId" and "name" match the keys that SunnyListActivity.readExtras
        // reads.
        intent.putExtra("columnId",item.getColumnId());
        intent.putExtra("name",item.getName());
        startActivity(intent);
    }

    private void onCollectiveItemClick(int pos,SunnyBean item){
        // Collective items open their target activity with no extras.
        Intent intent=new Intent(mContext,item.getTargetActivity());
        startActivity(intent);
    }

    private void initData(){
        // The provider must exist before the loadSunBis callback and showCollectiveItems use it.
        this.dataProvider=new SunnyMenuData();

        // post defers the scroll until after the view has been laid out. Calling scrollTo directly
        // in onCreate would act on a view that has not been laid out yet.
        sunnySv.post(()-> scrollToTop());
        loadSunBis();
        showCollectiveItems();
    }

    private void scrollToTop(){
        sunnySv.scrollTo(0,0);
    }

    private void loadSunBis(){
        // With no session sign (null or empty), no request is made and the service grid stays
        // empty.
        if (TextUtils.isEmpty(UserSession.sessionSign)) return;

        showProgressDialog();

        YinongAPI.app.getSunBis(new RequestCallbackWithYnyCheck(mContext){
            @Override
            public void onCheckdResult(String responseStr) {
                SunBisBean sunBisBean=JsonUtil.fromJson(responseStr,SunBisBean.class);

                // Only the beans that the provider reports as enabled for this server response
                // reach the grid.
                List<SunnyBean> sunnyBeanList=dataProvider.filterEnabledBeans(sunBisBean);

                sunnyAdapter.setDatas(sunnyBeanList);
            }
        });
    }

    private void showCollectiveItems(){
        collectiveAdapter.setDatas(dataProvider.getAssetBeans());
    }


    @OnClick({com.nongwei.nongwapplication.R.id.village_regulations_iv, com.nongwei.nongwapplication.R.id.village_profile_iv, com.nongwei.nongwapplication.R.id.committee_of_village_iv})
    public void onViewClicked(View view) {
        // -1 means there is no list to open. The committee branch leaves it at -1 because it
        // starts its own activity.
        int clickedItemIndex = -1;
        switch (view.getId()) {
            case com.nongwei.nongwapplication.R.id.village_regulations_iv:
                clickedItemIndex = 0;
                break;
            case com.nongwei.nongwapplication.R.id.village_profile_iv:
                clickedItemIndex = 1;
                break;
            case com.nongwei.nongwapplication.R.id.committee_of_village_iv:
                // Uses the column id of the third office bean, converted to a String for
                // VillageCommitteeActivity.
                VillageCommitteeActivity.start(mContext, dataProvider.getOfficeBeans().get(2).getColumnId() + "");
                break;
        }

        if (clickedItemIndex >= 0) {
            // Example: tapping village_profile_iv sets the index to 1, so office bean 1's name and
            // column id open SunnyListActivity. The office list needs at least three entries for
            // these lookups to succeed.
            SunnyBean whichClicked = dataProvider.getOfficeBeans().get(clickedItemIndex);
            SunnyListActivity.launch(mContext, whichClicked.getName(), whichClicked.getColumnId());
        }
    }
}
