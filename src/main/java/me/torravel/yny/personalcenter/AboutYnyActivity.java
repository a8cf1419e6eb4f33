/*
 * Shows the app's display name and version, and opens the user agreement when the agreement text
 * is tapped. Views are bound through ButterKnife right after the layout is set.
 */
package me.torravel.yny.personalcenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nongwei.nongwapplication.R;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.WebViewActivity;

public class AboutYnyActivity extends BaseActivity {

    @BindView(R.id.name_and_version_tv)
    TextView nameAndVersionTv;
    @BindView(R.id.protocal_tv)
    TextView protocalTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_yny);
        ButterKnife.bind(this);
        try {
            // The label comes from the package's application label resource and the version from
            // versionName, joined with one space; a label App and version 2.1 would show App 2.1.
            PackageInfo pkgInfo = getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            int labelRes = pkgInfo.applicationInfo.labelRes;
            nameAndVersionTv.setText(TextUtils.concat(mContext.getResources().getString(labelRes)," ",pkgInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.protocal_tv)
    public void onViewClicked() {
        // Opens the user agreement page in WebViewActivity without the share button.
        WebViewActivity.builder().setUrl("http://agreement.example/files/user.html").setShare(false).start(mContext);
    }
}
