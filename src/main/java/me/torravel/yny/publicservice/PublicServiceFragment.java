/*
 * Shows a menu of public-service entries and turns each tap into navigation. onCreateView inflates
 * the layout and binds the annotated fields and the click handler with ButterKnife. onViewClicked
 * switches on the tapped view's id, and most cases log a MobclickAgent event and then start an
 * activity. The online-consult entry waits on a user-info request before opening, and the
 * local-product entry opens a web page instead. launchMiniProgram is a separate helper that builds
 * a release-type mini-program launch request and sends it through the WeChat SDK.
 */
package me.torravel.yny.publicservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nongwei.nongwapplication.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import me.torravel.yny.BaseFragment;
import me.torravel.yny.WebViewActivity;
import me.torravel.yny.javabeans.UserInfoBean;
import me.torravel.yny.user.UserSession;

public class PublicServiceFragment extends BaseFragment {

    public static final String CLASS_NAME = PublicServiceFragment.class.getName();
    /**
     * Filled by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.online_consult_tv)
    TextView onlineConsultTv;
    @BindView(R.id.phone_consult_tv)
    TextView phoneConsultTv;
    @BindView(R.id.arg_tech_tv)
    TextView argTechTv;
    @BindView(R.id.map_distance_view)
    View   mapDistanceView;
    @BindView(R.id.arg_food_tv)
    TextView argFoodTv;
    @BindView(R.id.arg_location_tv)
    TextView argLocationTv;
    @BindView(R.id.arg_test_agency_tv)
    TextView argTestAgencyTv;
    @BindView(R.id.canine_point_tv)
    TextView caninePointTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_public_service, container, false);
        // Binding has to follow inflation because it searches the new view for every @BindView and
        // @OnClick id; a missing id makes it throw.
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * arg_loc_product_tv has a handler but no field, while map_distance_view has a field but no
     * case below, so its taps fall through to default and do nothing.
     */
    @OnClick({R.id.online_consult_tv, R.id.phone_consult_tv, R.id.arg_tech_tv,
              R.id.map_distance_view, R.id.arg_test_agency_tv,
              R.id.arg_food_tv, R.id.arg_location_tv,
              R.id.canine_point_tv, R.id.arg_loc_product_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.online_consult_tv:
                // Each tracked entry logs its own event id before navigating.
                MobclickAgent.onEvent(context, "yny027");
                // 在线咨询权限控制
                UserSession.requestUserInfo(new UserSession.AuthFailureUserInfoCallback() {
                    @Override
                    public void onGetInfo(UserInfoBean.ContentBean.BaseInfoBean baseInfo) {
                        startActivity(new Intent(context, OnlineConsultActivity.class));

                    }
                });
                break;
            case R.id.phone_consult_tv:
                MobclickAgent.onEvent(context, "yny028");
                startActivity(new Intent(context, TelephoneCounselingActivity.class));
                break;
            case R.id.arg_tech_tv:
                MobclickAgent.onEvent(context, "yny029");
                startActivity(new Intent(context, ArgTechActivity.class));
                break;
            case R.id.arg_food_tv:
                MobclickAgent.onEvent(context, "yny030");
                startActivity(new Intent(context, ArgProductsActivity.class));
                break;
            case R.id.arg_location_tv:
                MobclickAgent.onEvent(context, "yny031");
                startActivity(new Intent(context, ArgProductsLocActivity.class));
                break;
            case R.id.arg_test_agency_tv:
                MobclickAgent.onEvent(context, "yny032");
                startActivity(new Intent(context, ArgTestAgencyActivity.class));
                break;
            case R.id.canine_point_tv:
                MobclickAgent.onEvent(context, "yny033");
                startActivity(new Intent(context, CaninePointsActivity.class));
                break;
            //特产定位
            case R.id.arg_loc_product_tv:
                // Opens the page in the in-app web view with sharing off and built-in zoom
                // controls on; this entry logs no analytics event.
                WebViewActivity.builder()
                        .setUrl("https://dcdt.shac.cn/")
                        .setShare(false)
                        .setBuiltInZoomControls(true)
                        .start(context);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转微信小程序
     */
    public void launchMiniProgram(Context context, String miniProgramId, String path) {
        // A new API handle is created and registered on each call, using the context passed in
        // rather than the fragment's.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        // Always targets the release build of the mini program; req.userName carries the
        // mini-program id.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; //正式版
        // The path is set only when it is non-empty, so a null or "" path leaves the request
        // without a page path.
        if(!TextUtils.isEmpty(path)){
            req.path = path; //拉起小程序页面的可带参路径
        }
        api.sendReq(req);
    }
}
