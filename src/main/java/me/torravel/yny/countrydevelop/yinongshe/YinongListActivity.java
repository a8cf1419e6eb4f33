/*
 * Shows a paged list of items from searchYinongActivity under a header with a back button, an icon
 * that opens YinongInfoListActivityNew, and a search bar that opens YinongActivitySearchActivity.
 * onCreate runs loadLocation, which also builds the adapter and header through initTopHeader. Then
 * bindListeners, which needs those header views, and then the first loadList. PageLoadActivity
 * holds the paging state: loadList(true) restarts it and shows a progress dialog, and scrolling
 * calls loadList(false) for the next page of ten. Tapping an item opens its web page by id and
 * title.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.CommonRecyclerScrollLoadListener;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.BannerView;
import com.nongwei.nongwapplication.R;

import java.util.ArrayList;
import java.util.List;

import me.torravel.yny.PageLoadActivity;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.adapters.ActivityListAdapter;
import me.torravel.yny.adapters.YinongListAdapter;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.utils.LocationHelper;
import me.torravel.yny.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class YinongListActivity extends PageLoadActivity {
    @BindView(R.id.yinong_list_rv)
    RecyclerView yinongListRv;
    @BindView(R.id.no_data_view)
    ImageView noDataIv;
    private ActivityListAdapter listAdapter;
    private BannerView bannerView;
    private LinearLayout viewAllLayout;
    private RecyclerView yinongsheListRv;
    private YinongListAdapter yinongsheAdapter;
    /**
     * Set from LocationHelper.latLng as strings, or empty when no location is known.
     */
    private String longitude;
    private String latitude;
    private ImageView backIv;
    private ImageView headerYinongsheIv;
    private FrameLayout searchLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinong_list);
        ButterKnife.bind(this);
        loadLocation();
        bindListeners();
        loadList(true);
    }

    @Override
    protected void initSystemBar() {
        initFullSystemBar();
    }

    /**
     * Besides copying the location, this builds the adapter and header views, so it must run
     * before bindListeners uses them.
     */
    private void loadLocation() {
        initTopHeader();
        if (LocationHelper.latLng != null) {
            longitude = String.valueOf(LocationHelper.latLng.longitude);
            latitude = String.valueOf(LocationHelper.latLng.latitude);
        } else {
            latitude = "";
            longitude = "";
        }

    }

    private void initHeaderList() {
        listAdapter = new ActivityListAdapter();
        RecyclerViewUtil.initLinearRecyclerView(yinongListRv, listAdapter);
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_yinong_list, yinongListRv, false);
        bannerView = headerView.findViewById(R.id.yinong_list_banner);
        viewAllLayout = headerView.findViewById(R.id.view_all_ll);
        yinongsheListRv = headerView.findViewById(R.id.yinongshe_list_rv);
        listAdapter.setHeaderView(headerView);
        yinongsheAdapter = new YinongListAdapter();
        RecyclerViewUtil.initLinearRecyclerView(yinongsheListRv, LinearLayout.HORIZONTAL, yinongsheAdapter);
        yinongsheAdapter.setLocation(LocationHelper.latLng);
    }

    private void initTopHeader() {
        listAdapter = new ActivityListAdapter();
        RecyclerViewUtil.initLinearRecyclerView(yinongListRv, listAdapter);
        // Inflated with the list as parent for layout params but not attached; the adapter shows
        // it as its header.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_yinong_list_new, yinongListRv, false);
        backIv = headerView.findViewById(R.id.back_iv);
        headerYinongsheIv=headerView.findViewById(R.id.header_yinongshe_iv);
        searchLayout=headerView.findViewById(R.id.search_fl);
        listAdapter.setHeaderView(headerView);
    }

    private void bindListeners() {
        backIv.setOnClickListener(this::onBackIconClick);
        headerYinongsheIv.setOnClickListener(this::onYinongsheIconClick);
        searchLayout.setOnClickListener(this::onSearchBarClick);
        // The cast fixes the item type as JSONObject for the method reference.
        listAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<JSONObject>) this::onItemClick);
        // When the scroll listener decides more items should load, it calls onLoadMore, which asks
        // for the next page.
        yinongListRv.addOnScrollListener(new CommonRecyclerScrollLoadListener(listAdapter, this::onLoadMore));
    }

    private void onBackIconClick(View view) {
        onBackClick();
    }

    private void onYinongsheIconClick(View view) {
        YinongInfoListActivityNew.start(mContext);
    }

    private void onSearchBarClick(View view) {
        Intent searchIntent = new Intent(mContext, YinongActivitySearchActivity.class);
        startActivity(searchIntent);
    }

    private void onItemClick(int position, JSONObject item) {
        // opt reads give id 0 and an empty title when the item lacks those keys, instead of
        // throwing.
        WebViewActivity.startNewsWithShare(mContext, "益农社-动态", item.optLong("id"), item.optString("title"));
    }

    private void onLoadMore() {
        loadList(false);
    }

    protected void loadList(boolean reset) {
        // Updates pageIndex in PageLoadActivity before it is sent. reset chooses whether paging
        // starts over.
        super.resetPage(reset);
        if (reset) {
            showProgressDialog();
        }
        // Ten items per page, with an empty keyword.
        YinongAPI.app.searchYinongActivity(pageIndex, 10, "", new RequestCallbackWithYnyCheck(mContext) {
            @Override
            public void onCheckdResult(String content) {
                try {
                    JSONObject result = new JSONObject(content);
                    List<JSONObject> pageList = new ArrayList<>();
                    // A missing or non-array "content" throws here and ends in the catch, which
                    // shows the default error toast.
                    JSONArray list = result.getJSONArray("content");
                    if (list != null && list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            pageList.add(list.getJSONObject(i));
                        }
                    }
                    // An empty page is still handed to bindPagedData along with the adapter.
                    bindPagedData(pageList, listAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showDefaultErrToast();
                }
            }
        });
    }
}
