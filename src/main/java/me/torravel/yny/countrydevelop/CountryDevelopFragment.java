/*
 * Lists village news in a paged RecyclerView whose header holds two shortcut images and a
 * horizontal organisation filter. Every load goes through resetPageIndex. A refresh comes from
 * onCreateView or a filter tap, and a next page comes from the scroll listener. Each load requests
 * 10 items for the current selectedOrgId and passes them to fillAdapter. Tapping a news item opens
 * a web page. One shortcut checks login and a bind state before opening its screen, and the other
 * opens its list directly.
 */
package me.torravel.yny.countrydevelop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.recyclerview.BaseRecyclerAdapter;
import com.torravel.base.utils.recyclerview.CommonRecyclerScrollLoadListener;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.nongwei.nongwapplication.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.BaseListActivity;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.adapters.CountryDevelopAdapter;
import me.torravel.yny.adapters.OrgListFilterAdapter;
import me.torravel.yny.countrydevelop.sunny.SunnyActivity;
import me.torravel.yny.countrydevelop.yinongshe.YinongListActivity;
import me.torravel.yny.javabeans.CmsNewsBean;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserLoginActivity;
import me.torravel.yny.user.UserSession;
import me.torravel.yny.utils.LocationHelper;

public class CountryDevelopFragment extends BaseListActivity {

    @BindView(R.id.country_develop_rv)
    RecyclerView countryDevelopRv;
    @BindView(R.id.no_data_view)
    ImageView noDataIv;
    public static final String TAG = CountryDevelopFragment.class.getName();
    private ImageView yangguangIv;
    private ImageView yinongsheIv;
    private RecyclerView orgRv;

    private CountryDevelopAdapter newsAdapter;
    private OrgListFilterAdapter orgAdapter;

    /**
     * Organisation filter sent with each page request. It starts empty and is replaced by the id
     * of the tapped organisation.
     */
    private String selectedOrgId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_country_develop, container, false);
        ButterKnife.bind(this, v);
        initViews();
        bindListeners();
        // Starts the first load. initViews and bindListeners must already have run, so that
        // newsAdapter exists for the callback and the scroll listener is in place.
        resetPageIndex(true);
        LocationHelper.init(context);
        return v;
    }

    private void initViews() {
        newsAdapter = new CountryDevelopAdapter();
        RecyclerViewUtil.initLinearRecyclerView(countryDevelopRv, newsAdapter);
        View header = LayoutInflater.from(context).inflate(R.layout.header_country_develop, countryDevelopRv, false);
        yangguangIv = header.findViewById(R.id.header_country_yangguang_iv);
        yinongsheIv = header.findViewById(R.id.header_country_yinongshe_iv);
        orgRv = header.findViewById(R.id.org_rv);
        // The header belongs to newsAdapter, so the shortcut images and the org list scroll
        // together with the news.
        newsAdapter.setHeaderView(header);
        orgAdapter = new OrgListFilterAdapter();
        RecyclerViewUtil.initLinearRecyclerView(orgRv,LinearLayout.HORIZONTAL,orgAdapter);

        orgAdapter.loadOrgs();
    }

    private void bindListeners() {
        orgAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<Map>) (position, item) -> onOrgSelected(position,item));
        yangguangIv.setOnClickListener(v -> onSunnyClick(v));
        yinongsheIv.setOnClickListener(v -> onYinongClick(v));
        newsAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<CmsNewsBean.DataBeanX.ListBean>) (position, item) -> onNewsClick(position, item));
        // The scroll listener holds newsAdapter and calls loadMore to fetch the next page.
        countryDevelopRv.addOnScrollListener(new CommonRecyclerScrollLoadListener(newsAdapter, () -> loadMore()));
    }

    private void onOrgSelected(int position, Map item) {
        orgAdapter.select(position);
        // The map's "id" value must be a String or null for this cast to succeed. The list then
        // reloads from the first page with the new filter.
        selectedOrgId = (String) item.get("id");
        resetPageIndex(true);
    }

    private void onSunnyClick(View v) {
        MobclickAgent.onEvent(context, "yny024");
        // An empty sessionSign is taken as logged out, so the user is sent to the login screen
        // instead of SunnyActivity.
        if (TextUtils.isEmpty(UserSession.sessionSign)){
            //去登录
            Intent intent = new Intent(context, UserLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else {
            UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback() {
                @Override
                public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean bean) {
                    // String.valueOf turns a null bind state into "null", so only an exact "1"
                    // opens SunnyActivity. Any other value shows the alert dialog.
                    if ("1".equals(String.valueOf(bean.getBindStateStr()))){
                        startActivity(new Intent(context, SunnyActivity.class));
                    }else {
                        // The dialog builder lives on BaseActivity, so nothing is shown when the
                        // host is another activity type.
                        if (!(activity instanceof BaseActivity)){
                            return;
                        }
                        ((BaseActivity)activity).buildDialog()
                                .setDialogCancleBtnDismiss()
                                .setRightBtnText(getResources().getString(R.string.got_it))
                                .setContent(getResources().getString(R.string.sunny_identity_alert))
                                .show();
                    }
                }
            });
        }

    }

    private void onYinongClick(View v) {
        MobclickAgent.onEvent(context, "yny025");
        startActivity(new Intent(context, YinongListActivity.class));
    }

    private void onNewsClick(int position, CmsNewsBean.DataBeanX.ListBean item) {
        MobclickAgent.onEvent(context, "yny026");
        // showAddress reaches the URL only when infoFrom is non-empty. For item id 42 with
        // infoFrom set and an empty area, the query becomes cmsId=42&showAddress=false. Without
        // infoFrom it is just cmsId=42.
        boolean showAddress = !TextUtils.isEmpty(item.getArea());
        String url = "http://portal.example/ynyfile/cun.html?cmsId=" + String.valueOf(item.getId());
        if (!TextUtils.isEmpty(item.getInfoFrom())){
            url += "&showAddress=" + showAddress;
        }
        WebViewActivity.builder().setUrl(url)
                .setTitle(getString(R.string.detail))
                .setShareTitle(item.getTitle())
                .setShare(true)
                .start(context);
    }

    private void loadMore() {
        resetPageIndex(false);
    }

    @Override
    protected void resetPageIndex(boolean isRefresh) {
        // The superclass call runs first, so any change it makes to pageIndex is in place before
        // the request below reads it.
        super.resetPageIndex(isRefresh);

        showLoading();

        // Page size is fixed at 10. The parsed data.list goes to fillAdapter, which decides how
        // the page joins newsAdapter.
        YinongAPI.app.getBeautyVillage(pageIndex, 10, selectedOrgId, new RequestCallbackWithYnyCheck(context) {
            @Override
            public void onCheckdResult(String result) {
                CmsNewsBean resp = JsonUtil.fromJson(result, CmsNewsBean.class);
                List<CmsNewsBean.DataBeanX.ListBean> newsList = resp.getData().getList();
                fillAdapter(newsList, newsAdapter);
            }
        });
    }
}
