/*
 * A list of info entries with two ways to load pages. In browse mode, the overridden
 * resetPageIndex fetches 20 per page by current location, three area codes and keyword. In search
 * mode, loadSearchResults fetches 10 per page by keyword and drops replies for a keyword that has
 * since changed. isSearch, read from the arguments in onAttach or set by setSearchMode, decides
 * which one load-more calls. setAreaFilter, setThirdAreaCode and setKeyword store their values and
 * restart from the first page, and need the adapter made in onActivityCreated.
 */
package me.torravel.yny.countrydevelop.yinongshe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.CommonRecyclerScrollLoadListener;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.nongwei.nongwapplication.R;

import java.util.List;

import me.torravel.yny.BaseListActivity;
import me.torravel.yny.adapters.YinongInfoListAdapter;
import me.torravel.yny.javabeans.YinongInfoListBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.utils.LocationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class YinongListFragment extends BaseListActivity {
    private static final String LOG_TAG = "YinongListFragment";
    @BindView(R.id.yinong_info_rv)
    RecyclerView yinongInfoRv;
    private YinongInfoListAdapter infoAdapter;
    private String longitude;
    private String latitude;
    private boolean isSearch = false;
    private String firstAreaCode = "";
    private String secondAreaCode = "";
    private String thirdAreaCode = "";
    private String keyword = "";

    static YinongListFragment newInstance() {
        return new YinongListFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            // A missing isSearch argument reads as false; setSearchMode can still change it later.
            isSearch = args.getBoolean("isSearch");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yinong_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
        bindListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        infoAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<YinongInfoListBean.ContentBean.ListBean>) this::onItemClick);
        yinongInfoRv.addOnScrollListener(new CommonRecyclerScrollLoadListener(infoAdapter, this::onLoadMore));
    }

    private void onItemClick(int position, YinongInfoListBean.ContentBean.ListBean itemData) {
        YinongInfoActivity.start(context, itemData.getId());
    }

    private void onLoadMore() {
        if (isSearch) {
            loadSearchResults(false);
        } else {
            // In browse mode, paging goes through the override, which passes false to the base
            // paging and then sends the request.
            resetPageIndex(false);
        }

    }

    private void initAdapter() {
        infoAdapter = new YinongInfoListAdapter();
        infoAdapter.setCurrentLocation(LocationHelper.latLng);
        RecyclerViewUtil.initLinearRecyclerView(yinongInfoRv, infoAdapter);
    }

    /**
     * Only changes which loader the next load-more uses; nothing is reloaded.
     */
    protected void setSearchMode(boolean isSearch) {
        this.isSearch = isSearch;
    }

    protected void setAreaFilter(String firstAreaCode, String secondAreaCode) {
        this.firstAreaCode = firstAreaCode;
        this.secondAreaCode = secondAreaCode;
        // Restarts the browse list from the first page with the new codes; the third area code is
        // kept.
        resetPageIndex(true);
    }

    protected void setThirdAreaCode(String thirdAreaCode) {
        this.thirdAreaCode = thirdAreaCode;
        resetPageIndex(true);
    }

    protected void setKeyword(String keyword) {
        this.keyword = keyword;
        loadSearchResults(true);
    }

    /**
     * Every call here also fetches. The location is read again each time, so a location fix that
     * arrives later is used from the next page on.
     */
    @Override
    protected void resetPageIndex(boolean reset) {
        super.resetPageIndex(reset);
        if (LocationHelper.latLng != null) {
            longitude = String.valueOf(LocationHelper.latLng.longitude);
            latitude = String.valueOf(LocationHelper.latLng.latitude);
        } else {
            latitude = "";
            longitude = "";
        }
        resetLoadState();
        // keyword is included, which is empty unless setKeyword has run.
        YinongAPI.app.getYinongInfoList(keyword, longitude, latitude, firstAreaCode, secondAreaCode, thirdAreaCode, pageIndex, 20, new RequestCallbackWithYnyCheck(context) {
            @Override
            public void onCheckdResult(String content) {
                YinongInfoListBean result = JsonUtil.fromJson(content, YinongInfoListBean.class);
                // The 20 passed to fillAdapter matches the page size in the request.
                fillAdapter(result.getContent().getList(), infoAdapter, 20);
            }
        });
    }

    protected void loadSearchResults(boolean reset) {
        // Calls the base paging directly, past the override above, so only the search request is
        // sent.
        super.resetPageIndex(reset);
        // Copy taken when the request is sent. Example: typing "ab" then "abc" means the reply for
        // "ab" finds keyword "abc" and is dropped.
        final String requestKeyword = keyword;
        YinongAPI.app.getSearchYinongInfoList(keyword, pageIndex, 10, new RequestCallbackWithYnyCheck(context) {
            @Override
            public void onCheckdResult(String content) {
                // A reply for a keyword that has since changed is dropped.
                if (!requestKeyword.equals(keyword)) {
                    return;
                }
                try {
                    JSONObject contentJson = new JSONObject(content);
                    // The "content" value is parsed as a JSON array of list items.
                    List<YinongInfoListBean.ContentBean.ListBean> pageList = JsonUtil.fromJson(contentJson.optString("content"), new TypeToken<List<YinongInfoListBean.ContentBean.ListBean>>() {
                    }.getType());
                    fillAdapter(pageList, infoAdapter);
                } catch (JSONException e) {
                    // A parse error is only logged; the adapter is not filled for this reply.
                    e.printStackTrace();
                }
            }
        });
    }
}
