/*
 * Base class for the app's fragments. It stores the host context on attach, and it forwards
 * keyboard and progress-dialog requests to the host when that host is a BaseActivity, falling back
 * to InputMethodManager otherwise. It also offers a static fragment-replace helper and toggles a
 * no-data view inside the fragment's own layout. The activity field is set only in onAttach, so
 * the keyboard helpers must be called after attachment.
 */
package me.torravel.yny;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torravel.base.utils.ButtonUtils;
import com.torravel.base.utils.SharePreferenceUtil;
import com.nongwei.nongwapplication.R;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context context;
    protected Activity activity;

    /**
     * Puts fragment under tag in place of whatever occupies containerId; commit schedules the
     * transaction rather than running it at once.
     */
    public static void replaceFragment(int containerId, boolean addToBackStack, BaseActivity activity, Fragment fragment, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null); // 这回加入管理栈，按返回按钮可以实现相应的 fragment 之间的切换
        }
        fragmentTransaction.commit();
    }

    @CallSuper
    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Assumes the host context is an Activity; any other context type makes this cast throw.
        activity = (Activity) context;
    }

    /**
     * Returns the application-wide instance, so every fragment reads and writes the same
     * preferences.
     */
    public final SharePreferenceUtil getSharePrefenceUtil() {
        return BaseApplication.getSharePreferenceUtil();
    }

    /**
     * 自动弹出软键盘
     *
     * @param view: 如果可以得到具体的 View 就传参过，否则传 null
     */
    public final void showSoftInput2(View view) {
        // A BaseActivity host handles both null and non-null views itself; the fallback below
        // needs a concrete view to focus, so a null view with a plain Activity host does nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showSoftInput(view);
        } else if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested first because the input method attaches to the focused view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public final void hideSoftInput2() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideSoftInput();
        } else if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 设置 Fragment 中的 View 是否没有数据
     */
    protected void setNoData(boolean noData) {
        View rootView = getView();
        if(rootView == null){
            return;
        }
        // Layouts without a view of this id are ignored silently, as is a call made before the
        // fragment view exists.
        View noDataView = rootView.findViewById(R.id.no_data_view);
        if(noDataView == null){
            return;
        }
        noDataView.setVisibility(noData ? View.VISIBLE : View.GONE);
    }


    protected void showProgressDialog2() {
        // getActivity() is null when detached, so this instanceof check also makes the call a
        // no-op then.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog();
        }
    }

    protected void closeProgressDialog2() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).closeProgressDialog();
        }
    }
}
