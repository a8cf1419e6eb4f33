/*
 * Shows the one-stop service home screen. It has two three-column grids of item categories, one
 * personal and one corporate, filled from a single network request, plus entry points to search
 * and to result lookup. onCreateView binds the views, builds both adapters, attaches the listeners
 * and only then starts the request, so the adapters exist before the reply can set their data.
 * Tapping a category passes its name to UmengHelper and then opens the guidance list with that
 * category's name and id as Intent extras.
 */
package me.torravel.yny.solvebynet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.CollectorUtils;
import com.torravel.base.utils.JsonUtil;
import com.torravel.base.utils.recyclerview.RecyclerViewUtil;
import com.torravel.base.views.MarqueeTextView;
import com.nongwei.nongwapplication.R;
import com.umeng.analytics.MobclickAgent;

import me.torravel.yny.BaseFragment;
import me.torravel.yny.adapters.OneWebCategoryAdapter;
import me.torravel.yny.javabeans.OneWebCategoryComBean;
import me.torravel.yny.javabeans.OneWebCategoryListBean;
import me.torravel.yny.network.TorravelAPI;
import me.torravel.yny.utils.ToastUtils;
import me.torravel.yny.utils.UmengHelper;

/**
 * 一网通办Fragment
 */

public class SolveByNetFragment extends BaseFragment {
    /**
     * Fully qualified class name, read from the class literal rather than typed as a string.
     */
    public static final String className = SolveByNetFragment.class.getName();

    @BindView(R.id.solve_by_net_marquee_tv)
    MarqueeTextView solveByNetMarqueeTv;

    @BindView(R.id.search_fl)
    FrameLayout searchFl;

    @BindView(R.id.personal_business_rv)
    RecyclerView personalBusinessRv;   // 个人事项
    @BindView(R.id.corporate_business_rv)
    RecyclerView corporateBusinessRv;   // 法人事项

    @BindView(R.id.solve_by_net_result_iv)
    ImageView solveByNetResultIv;

    /**
     * Both adapters are created in initBusinessLists and must exist before initListeners registers
     * on them and before the category reply writes into them.
     */
    private OneWebCategoryAdapter personalBusinessAdapter;
    private OneWebCategoryAdapter corporateBusinessAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_solve_by_net, container, false);

        ButterKnife.bind(this, rootView);

        // Order matters: initListeners uses the adapters that initBusinessLists creates, and
        // loadCategoryList's callback calls setDatas on them.
        initBusinessLists();
        initListeners();

        loadCategoryList();

        return rootView;
    }

    /**
     * 初始化"个人事项"和"法人事项"
     */
    private void initBusinessLists() {
        // 个人事项
        personalBusinessAdapter = new OneWebCategoryAdapter(context);
        // Each grid gets three columns per row.
        RecyclerViewUtil.initGridRecyclerView(personalBusinessRv, 3, personalBusinessAdapter);

        // 法人事项
        corporateBusinessAdapter = new OneWebCategoryAdapter(context);
        RecyclerViewUtil.initGridRecyclerView(corporateBusinessRv, 3, corporateBusinessAdapter);

        // A TextView marquee scrolls only while the view is selected or focused, so selecting it
        // here starts the scrolling without taking focus.
        solveByNetMarqueeTv.setSelected(true);
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        searchFl.setOnClickListener(this::onSearchClick);

        personalBusinessAdapter.setOnItemClickListener((position, itemBean) -> onPersonalCategoryClick(position, itemBean));
        corporateBusinessAdapter.setOnItemClickListener((position, itemBean) -> onCorporateCategoryClick(position, itemBean));

        // 查询
        solveByNetResultIv.setOnClickListener(this::onResultClick);
    }

    /**
     * "搜索"点击
     *
     * @param view 点击的view
     */
    private void onSearchClick(View view) {
        startActivity(new Intent(context, SolveByNetGuidanceListSearchActivity.class));
    }

    /**
     * "个人事项"Item点击
     *
     * @param position 点击的Item的位置
     * @param itemBean Item的数据
     */
    private void onPersonalCategoryClick(int position, OneWebCategoryComBean itemBean) {
        // 统计
        UmengHelper.setPersonalBusinessClick(context, itemBean.getCategoryName());

        // Personal and corporate clicks differ only in which UmengHelper method gets the name;
        // both open the same guidance list.
        openGuidanceList(itemBean);
    }

    /**
     * "法人事项"Item点击
     *
     * @param position 点击的Item的位置
     * @param itemBean Item的数据
     */
    private void onCorporateCategoryClick(int position, OneWebCategoryComBean itemBean) {
        // 统计
        UmengHelper.setCorporateBusinessClick(context, itemBean.getCategoryName());

        openGuidanceList(itemBean);
    }

    /**
     * "查询"点击
     *
     * @param view 点击的view
     */
    private void onResultClick(View view) {
        // Sends a fixed event key to MobclickAgent before opening the result screen.
        MobclickAgent.onEvent(context, "yny023");

        startActivity(new Intent(context, SolveByNetResultActivity.class));
    }

    /**
     * 获取事项大类
     */
    private void loadCategoryList() {
        TorravelAPI.oneWebAllServiceGetCategoryList(new CommonOkhttpReqListener() {
            @Override
            public void onSuccess(String result) {
                // A null bean from JsonUtil and any code other than 200 both go to the failure
                // branch. The server's msg is shown when it is non-empty, otherwise the default
                // message.
                OneWebCategoryListBean oneWebCategoryListBean = JsonUtil.fromJson(result, OneWebCategoryListBean.class);

                if (oneWebCategoryListBean == null || oneWebCategoryListBean.getCode() != 200) {
                    // 失败
                    if (oneWebCategoryListBean != null && !TextUtils.isEmpty(oneWebCategoryListBean.getMsg())) {
                        ToastUtils.showToast(oneWebCategoryListBean.getMsg());
                    } else {
                        ToastUtils.showToast(ToastUtils.DEFAULT_MES);
                    }

                    return;
                }

                // 个人事项
                if (!CollectorUtils.isEmpty(oneWebCategoryListBean.getData().getGr())) {
                    personalBusinessAdapter.setDatas(oneWebCategoryListBean.getData().getGr());
                }

                // 法人事项
                if (!CollectorUtils.isEmpty(oneWebCategoryListBean.getData().getFr())) {
                    corporateBusinessAdapter.setDatas(oneWebCategoryListBean.getData().getFr());
                }
            }

            @Override
            public void onError(String error) {
                // On a network failure only the default message is shown, and both grids are left
                // as they were.
                ToastUtils.showToast(ToastUtils.DEFAULT_MES);
            }
        });
    }

    /**
     * 打开事项列表
     *
     * @param itemBean 事项大类item数据
     */
    private void openGuidanceList(OneWebCategoryComBean itemBean) {
        // Shared by both grids: the category's display name and the value of getCategory travel as
        // the categoryName and categoryId extras.
        Intent intent = new Intent(context, SolveByNetGuidanceListActivity.class);
        intent.putExtra("categoryName", itemBean.getCategoryName());
        intent.putExtra("categoryId", itemBean.getCategory());  // 事项大类ID
        startActivity(intent);
    }

}
