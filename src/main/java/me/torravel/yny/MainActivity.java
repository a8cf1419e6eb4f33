/*
 * Hosts the home screen's five tabs, where a bottom RadioGroup picks which Fragment shows in one
 * container. Each tab's Fragment is created on its first selection and added with the checked
 * RadioButton's id as its tag; after that it is only hidden or shown, so tabs keep their state.
 * Each switch also logs an analytics event, and results from started activities are passed on to
 * every added Fragment.
 */
package me.torravel.yny;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nongwei.nongwapplication.R;
import com.umeng.analytics.MobclickAgent;

import me.torravel.yny.countrydevelop.CountryDevelopFragment;
import me.torravel.yny.personalcenter.PersonalCenterFragment;
import me.torravel.yny.publicinfo.PublicInfoFragment;
import me.torravel.yny.publicservice.PublicServiceFragment;
import me.torravel.yny.solvebynet.SolveByNetFragment;
import me.torravel.yny.utils.LocationHelper;
import me.torravel.yny.utils.UmengHelper;
import me.torravel.yny.utils.UpdateVersionDialog;
import me.torravel.yny.utils.UpdateVersionHelper;

/**
 * 主页：底部五个标签，各自显示一个 Fragment
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_fragment_container)
    FrameLayout mainFragmentContainer;
    @BindView(R.id.main_guide_rg)
    RadioGroup mainGuideRg;
    @BindView(R.id.public_info_rb)
    RadioButton publicInfoRb;
    @BindView(R.id.solve_by_net_rb)
    RadioButton solveByNetRb;
    @BindView(R.id.country_develop_rb)
    RadioButton countryDevelopRb;
    @BindView(R.id.public_service_rb)
    RadioButton publicServiceRb;
    @BindView(R.id.personal_center_rb)
    RadioButton personalCenterRb;

    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The listener has to be set before publicInfoRb is checked, so that checking it runs
        // showTab and adds the first tab.
        mainGuideRg.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        publicInfoRb.setChecked(true);
        LocationHelper.init(this);
        if (UpdateVersionHelper.isNeedUpdate(this)) {
            UpdateVersionDialog.startAction(this);
        }
    }

    /**
     * Finds the Fragment by tag, so returning to a tab reuses the instance already held by the
     * FragmentManager instead of adding a second one. Example: checking solve_by_net_rb and then
     * public_info_rb hides the first and shows the existing public info Fragment.
     */
    private void showTab(int checkedId) {
        MobclickAgent.onEvent(mContext, getTabEvent(checkedId));
        String tag = String.valueOf(checkedId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment == null) {
            fragment = createFragment(checkedId);
            // An id with no Fragment still commits the hide, which leaves the container empty and
            // currentFragment null.
            if (fragment == null) {
                transaction.commit();
                currentFragment = null;
                return;
            }
            transaction.add(R.id.main_fragment_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    private Fragment createFragment(int checkedId) {
        switch (checkedId) {
            case R.id.public_info_rb:
                return new PublicInfoFragment();
            case R.id.solve_by_net_rb:
                return new SolveByNetFragment();
            case R.id.public_service_rb:
                return new PublicServiceFragment();
            case R.id.country_develop_rb:
                return new CountryDevelopFragment();
            case R.id.personal_center_rb:
                return new PersonalCenterFragment();
            default:
                return null;
        }
    }

    /**
     * Any id not listed here, public_info_rb included, maps to the public info event.
     */
    private String getTabEvent(int checkedId) {
        switch (checkedId) {
            case R.id.solve_by_net_rb:
                return UmengHelper.SOLVE_BY_NET_CLICK;
            case R.id.country_develop_rb:
                return UmengHelper.COUNTRY_DEVELOP_CLICK;
            case R.id.public_service_rb:
                return UmengHelper.PUBLIC_SERVICE_CLICK;
            case R.id.personal_center_rb:
                return UmengHelper.PERSONAL_CENTER_CLICK;
            default:
                return UmengHelper.PUBLIC_INFO_PAGE_CLICK;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every added Fragment gets every result, whether or not it started the request, so each
        // one has to check requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
