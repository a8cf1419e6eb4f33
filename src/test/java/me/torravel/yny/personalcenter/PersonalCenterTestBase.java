package me.torravel.yny.personalcenter;

import com.torravel.base.network.CommonOkhttpReqListener;
import com.torravel.base.utils.StringUtil;

import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import me.torravel.yny.AppTestBase;
import me.torravel.yny.network.YinongAPI;
import me.torravel.yny.org.OrgCache;
import me.torravel.yny.user.UserSession;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts of their own for the tests that change one: registered with an SMS code through the
 * app's calls, then logged in with password "123456".
 */
public abstract class PersonalCenterTestBase extends AppTestBase {

    protected static void registerAndLogin(String phone) {
        AtomicBoolean sent = new AtomicBoolean();
        YinongAPI.sms.sendSmscode(phone, new CommonOkhttpReqListener() {
            @Override
            public void onError(String errmsg) {
            }

            @Override
            public void onSuccess(String suc) {
                sent.set(true);
            }
        });
        waitUntil(sent::get);
        String md5 = StringUtil.getMD5("123456");
        YinongAPI.sms.register(phone, md5, server.lastSmsCode(phone),
                new UserSession.LoginCallback(phone, md5, UserSession.LOGIN_TYPE_PASSWORD));
        waitUntil(() -> phone.equals(UserSession.userPhone));
    }

    /**
     * The org tree the app's start loads.
     */
    protected static void waitForOrgs() {
        waitUntil(() -> !OrgCache.getTopLevelOrgs().isEmpty());
    }

    /**
     * The texts of the toasts shown so far (the app's toasts carry their own text view).
     */
    protected static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(((TextView) toast.getView()).getText().toString());
        }
        return texts;
    }
}
