/*
 * Shows a paged list of public records under a header that carries a background image, the current
 * location, the weather, two tabs and a search box. onCreateView binds the views, registers for
 * location events on the default EventBus, builds the header, wires the listeners and starts
 * loading. Checking a tab resets paging and fetches page one for that tab's type, and scrolling
 * fetches later pages. The shared infoType field decides which list is fetched, which analytics
 * event fires, the page title on item clicks and the type passed to the search screen.
 * onDestroyView must unregister from the bus.
 */
package me.torravel.yny.publicinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.recyclerview.CommonRecyclerScrollLoadListener;
import com.torravel.base.utils.recyclerview.LoadingFooter;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.nongwei.nongwapplication.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.torravel.yny.BaseListActivity;
import me.torravel.yny.PageLoadActivity;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.adapters.PublicInfoAdapter;
import me.torravel.yny.javabeans.PublicInfoListBean;
import me.torravel.yny.javabeans.ShowImageBean;
import me.torravel.yny.network.TorravelAPI;
import me.torravel.yny.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublicInfoFragment extends BaseListActivity {

    public static final String TAG = PublicInfoFragment.class.getName();

    @BindView(R.id.public_info_rv)
    RecyclerView publicInfoRv;
    @BindView(R.id.no_data_view)
    ImageView noDataView;


    /**
     * Created in initHeader. It also holds the header view, so the header widgets below scroll as
     * part of the list.
     */
    private PublicInfoAdapter adapter;

    /**
     * These header widgets are looked up from the inflated header layout in initHeader, not bound
     * by ButterKnife, so they stay null until initHeader runs.
     */
    private ImageView headerBgIv;
    private TextView locationTv;
    private TextView weatherTv;
    private ImageView weatherIv;
    private RadioButton announcementRb;
    private RadioButton infoRb;
    private RadioGroup tabRg;
    private ImageView announcementTrIv;
    private ImageView infoTrIv;
    private FrameLayout searchFl;

    private int infoType = 1;  // 1，公告公示信息；2，公开信息

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_public_info, container, false);
        ButterKnife.bind(this, view);

        // Registering before loading means any location event posted from now on reaches
        // onLocationUpdate. The matching unregister is in onDestroyView; without it the bus would
        // keep calling into this object after its views are gone.
        EventBus.getDefault().register(this);
        // Order matters: initHeader creates the adapter and finds tabRg and searchFl, which
        // setListeners needs. setListeners must attach the tab listener before loadData checks a
        // tab, or no list would load.
        initHeader();
        setListeners();
        loadData();

        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onLocationUpdate(BDLocation location) {
        // A null event is ignored and the location text keeps its previous value.
        if (location == null){
            return;
        }

        String city = location.getCity();
        String dis = location.getDistrict();
        // Outside the fixed city the district is dropped, so the text always starts with that city
        // name. For example, a city equal to the literal with district D gives "上海市.D", and any
        // other city gives just "上海市".
        if(!"上海市".equals(city)){
            dis = "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append("上海市");
        if (!TextUtils.isEmpty(dis)) {
            sb.append(".").append(dis);
        }

        locationTv.setText(sb);
    }

    private void initHeader() {
        adapter = new PublicInfoAdapter(context);
        RecyclerViewUtil.initLinearRecyclerView(publicInfoRv, adapter);

        View headerView = LayoutInflater.from(context).inflate(R.layout.header_public_info, publicInfoRv, false);
        headerBgIv = headerView.findViewById(R.id.header_public_info_bg_iv);
        locationTv = headerView.findViewById(R.id.header_public_info_location_tv);
        weatherTv = headerView.findViewById(R.id.header_public_info_weather_tv);
        weatherIv = headerView.findViewById(R.id.header_public_info_weather_iv);
        announcementRb = headerView.findViewById(R.id.header_public_announcement_rb);
        infoRb = headerView.findViewById(R.id.header_public_info_rb);
        tabRg = headerView.findViewById(R.id.header_public_info_rg);
        announcementTrIv = headerView.findViewById(R.id.header_public_announcement_tr_iv);
        infoTrIv = headerView.findViewById(R.id.header_public_info_tr_iv);
        searchFl = headerView.findViewById(R.id.search_fl);

        adapter.setHeaderView(headerView);
    }

    private void setListeners() {
        // Near the end of the list the shared scroll listener calls loadMore, which fetches the
        // next page with no progress dialog and no reset.
        publicInfoRv.addOnScrollListener(new CommonRecyclerScrollLoadListener(adapter, () -> loadMore()));

        tabRg.setOnCheckedChangeListener((group, checkedId) -> onTabChanged(group, checkedId));
        searchFl.setOnClickListener(v -> onSearchClick(v));
        adapter.setOnItemClickListener((postion, tag) -> onItemClick(postion, tag));
    }

    private void loadMore() {
        loadList(false, false);
    }

    private void onTabChanged(RadioGroup group, int checkedId) {
        // Both indicator images are hidden first so only the checked tab's one shows. An id
        // matching neither case leaves both hidden and changes nothing else.
        infoTrIv.setVisibility(View.INVISIBLE);
        announcementTrIv.setVisibility(View.INVISIBLE);

        switch (checkedId) {
            case R.id.header_public_announcement_rb:
                announcementTrIv.setVisibility(View.VISIBLE);
                infoType = 1;
                // The adapter's tag mode follows infoType, and the list then restarts from the
                // first page with the progress dialog.
                adapter.setTagMode(infoType);
                resetPageIndex(true);
                loadList(true, true);

                break;
            case R.id.header_public_info_rb:
                infoTrIv.setVisibility(View.VISIBLE);
                infoType = 2;
                adapter.setTagMode(infoType);
                resetPageIndex(true);
                loadList(true, true);

                break;
        }
    }

    private void onSearchClick(View v) {
        // Logs one of two analytics events by tab, then opens the search screen with infoType as
        // the "type" extra, which PublicInfoSearchActivity reads with 1 as its default.
        if (infoType == 1) {
            MobclickAgent.onEvent(context,"yny009");
        } else {
            MobclickAgent.onEvent(context,"yny010");
        }

        Intent intent = new Intent(context, PublicInfoSearchActivity.class);
        intent.putExtra("type", infoType);
        startActivity(intent);
    }

    private void onItemClick(int postion, Object tag) {
        if (infoType == 1) {
            MobclickAgent.onEvent(context,"yny007");
        } else {
            MobclickAgent.onEvent(context,"yny008");
        }
        // The adapter passes the row object as the tag; anything else would fail this cast.
        PublicInfoListBean.DataBean.RowsBean item = (PublicInfoListBean.DataBean.RowsBean) tag;

        // The detail page is addressed only by the row's infoId; an infoId of 42 ends the address
        // with newsId=42.
        String url = "https://portal.example/infor.html?newsId=" + item.getInfoId();

        String title;
        // The page title follows the tab, while the row's infoName is passed separately.
        if(infoType == 1){
            title = "公告公示信息";
        }else{
            title = "公开信息";
        }
        WebViewActivity.startWebViewWithTitle(context, url,title, item.getInfoName(), true, true);
    }

    /**
     * Checking the announcement button fires onTabChanged, which loads page one.
     */
    private void loadData() {
        announcementRb.setChecked(true);
        infoType = 1;
        // The header image and the weather load independently of the list and of each other.
        loadHeaderImage();
        loadWeather();
    }

    private void loadHeaderImage() {
        TorravelAPI.showImage(new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {

                try {
                    // A reply that fails to parse or lacks data throws here and is routed to
                    // onError, so these failures end in the same error toast.
                    ShowImageBean bean = JsonUtil.fromJson(response, ShowImageBean.class);

                    String bgUrl = bean.getData().getImagePath();
                    Glide.with(context).load(bgUrl).into(headerBgIv);
                } catch (Exception e) {
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showDefaultErrToast();
            }
        });
    }

    private void loadWeather() {
        // WeatherInfoHelper calls back on both success and failure, so the header always gets an
        // icon; on failure the text is empty.
        WeatherInfoHelper.fetchWeather((resId, text) -> showWeather(resId, text));
    }

    private void showWeather(int resId, String text) {
        weatherIv.setImageResource(resId);
        weatherTv.setText(text);
    }

    private void loadList(boolean reset, boolean anim) {
        // Only tab switches pass anim, so page loads from scrolling run without the dialog.
        if (anim) {
            showProgressDialog2();
        }

        // pageIndex is adjusted by the base class according to reset before the request below
        // reads it.
        resetPageIndex(reset);

        // The empty first argument asks for the unfiltered list of the current infoType; the
        // search screen sends its keyword in the same slot.
        TorravelAPI.getPublicInfItemList("", infoType, pageIndex, PageLoadActivity.DEFAULT_PAGE_SIZE, new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String response) {
                Log.i(TAG, "onSuccess: response - " + response);

                // Loading is finished before parsing so the dialog closes even when the reply
                // carries an error code.
                finishLoading();
                PublicInfoListBean bean = JsonUtil.fromJson(response, PublicInfoListBean.class);

                // Only code 200 fills the list. Otherwise the server's message is shown if it has
                // one, else the default message.
                if (bean != null && bean.getCode() == 200) {
                    List<PublicInfoListBean.DataBean.RowsBean> rows = bean.getData().getRows();
                    fillAdapter(rows,adapter);
                } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showToast(bean.getMsg());
                } else {
                    ToastUtils.showToast(ToastUtils.DEFAULT_MES);
                }
            }

            @Override
            public void onError(String message) {
                finishLoading();
                ToastUtils.showToast(ToastUtils.DEFAULT_MES);
            }
        });
    }

    /**
     * Runs on every reply, success or failure: it closes the dialog and returns the footer to its
     * normal state.
     */
    private void finishLoading() {
        closeProgressDialog2();

        adapter.setDefaultFooterStatus(context, LoadingFooter.State.Normal);
    }
}
