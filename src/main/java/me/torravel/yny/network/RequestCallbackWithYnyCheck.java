/*
 * Checks every successful response with YnyException.check before handing it to the subclass's
 * onCheckdResult. A failed check is shown as a toast with the exception's message, and any other
 * exception goes to onError, which shows the default error toast. Both paths first close the
 * progress dialog, but only when the context is a BaseActivity.
 */
package me.torravel.yny.network;

import android.content.Context;

import com.torravel.base.network.CommonOkhttpReqListener;

import me.torravel.yny.BaseActivity;
import me.torravel.yny.exceptions.YnyException;
import me.torravel.yny.utils.ToastUtils;

public abstract class RequestCallbackWithYnyCheck implements CommonOkhttpReqListener {

    /**
     * Null when the no-argument constructor is used, and then closeProgressDialog does nothing.
     */
    private Context context;

    public RequestCallbackWithYnyCheck() {
        this(null);
    }

    public RequestCallbackWithYnyCheck(Context context) {
        this.context = context;
    }

    public abstract void onCheckdResult(String result);

    @Override
    public void onSuccess(String result) {
        closeProgressDialog();
        try {
            YnyException.check(result);
            // Exceptions thrown by onCheckdResult itself land in the same catch blocks: a
            // YnyException becomes a toast, and anything else goes to onError.
            onCheckdResult(result);
        } catch (YnyException e) {
            e.printStackTrace();
            ToastUtils.showToast(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.getMessage());
        }

    }

    @Override
    public void onError(String result) {
        closeProgressDialog();
        ToastUtils.showDefaultErrToast();
    }

    public void closeProgressDialog() {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;

            activity.closeProgressDialog();
        }
    }
}
