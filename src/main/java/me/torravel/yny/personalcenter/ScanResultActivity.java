/*
 * Receives a scanned text under the "result" extra. When the confirm view is tapped, it sends that
 * text with the session phone and sign to getUserInfoByCode. A checked success closes the screen
 * through onBackPressed, and an error shows the default error toast.
 */
package me.torravel.yny.personalcenter;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.network.RequestCallbackWithYnyCheck;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.user.UserSession;
import me.torravel.yny.utils.ToastUtils;

public class ScanResultActivity extends BaseActivity {

    private String scanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        ButterKnife.bind(this);
        // scanResult is null if the starting intent carried no "result" extra.
        scanResult = getIntent().getStringExtra("result");
    }

    @OnClick(R.id.confirm_tv)
    public void onViewClicked() {
        //确定后获取用户信息相关接口
        YinongAPI.sms.getUserInfoByCode(UserSession.userPhone, UserSession.sessionSign, scanResult, new RequestCallbackWithYnyCheck() {
            @Override
            public void onCheckdResult(String dataStr) {
                // A checked success leaves the screen the same way the back button would.
                ScanResultActivity.this.onBackPressed();
            }

            @Override
            public void onError(String errInfo) {
                ToastUtils.showDefaultErrToast();
            }
        });
    }
}
