/*
 * Specializes the phone-code screen for registration: it titles the screen, shows the agreement
 * row, and after confirmation hands the phone and code to the set-password screen under
 * REQUEST_CODE.
 */
package me.torravel.yny.user;

import android.view.View;

import com.nongwei.nongwapplication.R;

public class UserRegistActivity extends PhoneCodeActivity  {

    @Override
    protected void initViews() {
        actionBar.setTitleText(getResources().getString(R.string.regist));
        protrocalLl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onConfirm(CharSequence phone, CharSequence code) {
        RegistSetPassWordActivity.start(this,phone.toString(),code.toString(),REQUEST_CODE);
    }
}
