/*
 * A settings screen that shows the app's cache size and sends taps on its rows to rebinding the
 * phone, changing or setting the password, the about screen, clearing the cache, or logging out.
 * ButterKnife fills the view fields in onCreate, after the layout is set. The cache label is
 * computed once at creation and set to "0KB" after a clear. Logging out ends the session before it
 * opens the login screen and closes this one.
 */
package me.torravel.yny.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.base.utils.DataCleanManager;
import com.torravel.base.views.CustomAcitonBar;
import com.nongwei.nongwapplication.R;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.user.FindPswActivity;
import me.torravel.yny.user.RebindPhoneActivity;
import me.torravel.yny.user.UserLoginActivity;
import me.torravel.yny.user.UserSession;
import me.torravel.yny.utils.ToastUtils;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.action_bar)
    CustomAcitonBar acitonBar;
    @BindView(R.id.edit_phone_tv)
    TextView editPhoneTv;
    @BindView(R.id.edit_password_tv)
    TextView editPasswordTv;
    @BindView(R.id.about_yny_tv)
    TextView aboutYnyTv;
    @BindView(R.id.cache_tv)
    TextView cacheTv;
    @BindView(R.id.clear_cache_rl)
    RelativeLayout clearCacheRl;
    @BindView(R.id.log_out_btn)
    TextView logOutBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come after setContentView, because it looks the ids up in the inflated
        // layout. loadCacheSize uses cacheTv, so it must come after the binding.
        ButterKnife.bind(this);
        loadCacheSize();
        initActionBar();
    }

    private void loadCacheSize() {
        // Any exception while measuring the cache shows "0KB" instead of ending the screen with an
        // error.
        try {
            cacheTv.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            cacheTv.setText(0 + "KB");
        }

    }

    private void initActionBar() {
        acitonBar.setListener(this);
    }


    @OnClick({R.id.edit_phone_tv, R.id.edit_password_tv, R.id.about_yny_tv, R.id.clear_cache_rl, R.id.log_out_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_phone_tv:
                //修改手机
                Intent intent = new Intent(mContext, RebindPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.edit_password_tv:
                //修改密码
                boolean isHavePsw = UserSession.LOGIN_TYPE_PASSWORD.equals(UserSession.loginType);
                FindPswActivity.start(mContext, isHavePsw);
                break;
            case R.id.about_yny_tv:
                //关于本应用
                startActivity(new Intent(mContext, AboutYnyActivity.class));
                break;
            case R.id.clear_cache_rl:
                clearCache();
                break;
            case R.id.log_out_btn:
                UserSession.logout();
                Intent loginIntent = new Intent(mContext, UserLoginActivity.class);
                // With CLEAR_TOP, if a login activity is already in the task, the activities above
                // it are cleared. finish() then removes this screen as well.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
                finish();
                break;
        }
    }

    private void clearCache() {
        // The label is not measured again after clearing. It is simply set to zero.
        DataCleanManager.clearAllCache(mContext);
        cacheTv.setText("0KB");
        ToastUtils.showToast("清理完毕");
    }
}
