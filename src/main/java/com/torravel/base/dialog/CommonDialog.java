/*
 * Shows a dialog fragment with a title, two text areas and two buttons. Its setters only store
 * values in fields, and onViewCreated applies them to the views, so every setting must be made
 * before the fragment's view is created. onCreateView looks up the views, and onViewCreated
 * applies the settings and wires the buttons. Each button click reports to the general listener,
 * then to its one-shot side listener, and then dismisses. onDestroyView reports a cancel when the
 * dialog closes without a button press, so the general listener also hears about dismissal by
 * other means.
 */
package com.torravel.base.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.base.R;

public class CommonDialog extends BaseDialogFragment {

    /**
     * Tag that DialogFactory uses to show the dialog, and that closeCommomDialog's fallback uses
     * to find it again.
     */
    public static final String TAG = "CommonDialog";

    /**
     * Empty by default, which keeps the layout's own labels; the values are also compared with
     * fixed labels to decide which callback each button fires.
     */
    private String leftBtn = "";
    private String rightBtn = "";
    /**
     * Used when non-empty, in preference to mContentSpannableString.
     */
    private CharSequence content;
    private SpannableString mContentSpannableString;
    private String firstContent;
    private String title;
    /**
     * Passed back unchanged with every callback; stays 0 unless set through setContent(content,
     * position).
     */
    private int position;
    /**
     * -1 means keep the layout's gravity; any other value is passed to setGravity.
     */
    private int gravityStyle = -1;//text对齐方式
    private boolean isCanClickOutSide = false;//点击空白处关闭Dialog
    private boolean isShowOkBtn = true;//是否显示确认按钮
    private boolean isShowCancelBtn = true;//是否显示取消按钮
    /**
     * Fed to setCancelable, so with the default false a back press does not dismiss the dialog.
     */
    private boolean isCanClickBack = false;//点击物理返回按钮是否引起Dialog消失
    /**
     * Echoed to every listener call so one listener can tell dialogs apart; 0 by default.
     */
    private int type = 0;//标记dialog种类的标志
    private boolean isShowButtonLayout = true;//是否显示button布局
    /**
     * Set by either button before dismissal so that onDestroyView does not report an extra cancel.
     */
    private boolean isBtnClicked = false;
    private CommonDialogListener dialogBtnListener;
    /**
     * Side listeners, each cleared after its first call so it fires at most once.
     */
    private RightBtnClickListener rightBtnClickListener;
    private LeftBtnClickListener leftBtnClickListener;

    //dialog根布局
    private LinearLayout mLayout;
    //分割线（按钮之间）
    private View mBtnLine;
    //按钮布局（取消、确定）
    private LinearLayout mButtonLayout;
    //确认按钮
    private Button mSureBtn;
    //取消按钮
    private Button mCancelBrn;
    private TextView mTitle;
    private TextView mContentTextView;
    private TextView mFirstContentTextView;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    /**
     * Like every setter here, this only stores the value; it has an effect only if called before
     * onViewCreated runs.
     */
    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setFirstContent(String content){
        this.firstContent = content;
    }

    public void setSpannableStringContent(SpannableString spannableString) {
        this.mContentSpannableString = spannableString;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Also records the position that every listener callback receives.
     */
    public void setContent(CharSequence content, int position) {
        this.content = content;
        this.position = position;
    }

    public void setIsShowButtonLayout(boolean b) {
        isShowButtonLayout = b;
    }

    public void setLeftBtnText(String leftBtn) {
        this.leftBtn = leftBtn;
    }

    public void setRightBtnText(String rightBtn) {
        this.rightBtn = rightBtn;
    }

    public void setContentTextStyle(int style) {
        gravityStyle = style;
    }

    public void setListener(CommonDialogListener listener, int type) {
        this.dialogBtnListener = listener;
        this.type = type;
    }

    public void setListener(CommonDialogListener listener) {
        this.dialogBtnListener = listener;
    }

    public void setLeftBtnClickListener(LeftBtnClickListener leftBtnClickListener) {
        this.leftBtnClickListener = leftBtnClickListener;
    }

    public void setRightBtnClickListener(RightBtnClickListener rightBtnClickListener) {
        this.rightBtnClickListener = rightBtnClickListener;
    }

    public void setCanClickOutSide(boolean flag) {
        this.isCanClickOutSide = flag;
    }

    /**
     * Hides the left button; no setter in this class sets the flag back to true.
     */
    public void setDialogCancleBtnDismiss() {
        this.isShowCancelBtn = false;
    }

    public void setDialogOkBtnDismiss() {
        this.isShowOkBtn = false;
    }

    public void isCanClickBack(boolean flag) {
        this.isCanClickBack = flag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only looks up views; the stored settings are applied later, in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_common_dialog, container, true);
        mLayout = view.findViewById(R.id.common_dialog_layout);
        mSureBtn = view.findViewById(R.id.common_dialog_ok);
        mCancelBrn = view.findViewById(R.id.common_dialog_cancel);
        mTitle = view.findViewById(R.id.common_dialog_title);
        mContentTextView = view.findViewById(R.id.common_dialog_content);
        mBtnLine = view.findViewById(R.id.common_dialog_btnLine);
        mButtonLayout = view.findViewById(R.id.common_dialog_btnLayout);
        mFirstContentTextView = view.findViewById(R.id.common_dialog_content_first);
        // Makes clickable spans in the content, such as links in a SpannableString, respond to
        // taps.
        mContentTextView.setMovementMethod(new LinkMovementMethod());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // With the default false, neither a back press nor a touch outside the window dismisses
        // the dialog.
        setCancelable(isCanClickBack);

        if (isShowButtonLayout) {
            mButtonLayout.setVisibility(View.VISIBLE);
        } else {
            mButtonLayout.setVisibility(View.GONE);
        }

        if (isCanClickOutSide) {
            // Closes the dialog on a click of the root layout; this is separate from
            // setCancelable.
            mLayout.setOnClickListener(v -> closeCommomDialog());
        }

        // 按钮‘取消’
        if (isShowCancelBtn) {
            mCancelBrn.setOnClickListener(v -> {
                isBtnClicked = true;
                // Callbacks follow the label text, not the button position: with right 取消 and left
                // 确定, this left button reports Ok. Any other labels, including the empty defaults,
                // make it report Cancel.
                if (rightBtn.equals("取消") && leftBtn.equals("确定")) {
                    if (null != dialogBtnListener) {
                        dialogBtnListener.commonDialogBtnOkListener(type, position);
                    }
                } else {
                    if (null != dialogBtnListener) {
                        dialogBtnListener.commonDialogBtnCancelListener(type, position);
                    }
                }
                // Runs after the general listener and is then cleared, so it fires at most once.
                if (null != leftBtnClickListener) {
                    leftBtnClickListener.onLeftBtnClick(type, position);
                    leftBtnClickListener = null;
                }
                closeCommomDialog();
            });
            // The divider between the buttons shows only when both buttons are shown. The ok
            // branch below sets it again by the same rule; for example, cancel shown and ok hidden
            // gives GONE.
            if (!isShowOkBtn) {
                mBtnLine.setVisibility(View.GONE);
            } else {
                mBtnLine.setVisibility(View.VISIBLE);
            }
        } else {
            mBtnLine.setVisibility(View.GONE);
            mCancelBrn.setVisibility(View.GONE);
        }
        if (isShowOkBtn) {
            // 按钮‘确定’
            if (!isShowCancelBtn) {
                mBtnLine.setVisibility(View.GONE);
            } else {
                mBtnLine.setVisibility(View.VISIBLE);
            }
            mSureBtn.setOnClickListener(v -> {
                isBtnClicked = true;
                // Mirror of the left button: with right 取消 and left 确定, this right button reports
                // Cancel instead of Ok.
                if (rightBtn.equals("取消") && leftBtn.equals("确定")) {
                    if (null != dialogBtnListener) {
                        dialogBtnListener.commonDialogBtnCancelListener(type, position);
                    }
                } else {
                    if (null != dialogBtnListener) {
                        dialogBtnListener.commonDialogBtnOkListener(type, position);
                    }
                }
                if (null != rightBtnClickListener) {
                    rightBtnClickListener.onRightBtnClick(type, position);
                    rightBtnClickListener = null;
                }
                closeCommomDialog();
            });
        } else {
            mBtnLine.setVisibility(View.GONE);
            mSureBtn.setVisibility(View.GONE);
        }

        // Non-empty content wins, and the spannable string is used only otherwise; with neither,
        // the layout's text stays.
        if (!TextUtils.isEmpty(content)) {
            mContentTextView.setText(content);
        } else if (mContentSpannableString != null && !TextUtils.isEmpty(mContentSpannableString.toString())) {
            mContentTextView.setText(mContentSpannableString);
        }
        if (gravityStyle != -1) {
            mContentTextView.setGravity(gravityStyle);
        }
        // Empty labels and an empty title keep the layout's defaults.
        if (!TextUtils.isEmpty(leftBtn)) {
            mCancelBrn.setText(leftBtn);
        }
        if (!TextUtils.isEmpty(rightBtn)) {
            mSureBtn.setText(rightBtn);
        }
        if (!TextUtils.isEmpty(title)){
            mTitle.setText(title);
        }
        // The first-content view is made visible only here, when its text is non-empty.
        if (!TextUtils.isEmpty(firstContent)){
            mFirstContentTextView.setVisibility(View.VISIBLE);
            mFirstContentTextView.setText(firstContent);
        }

    }

    @Override
    public void onDestroyView() {
        // Any dismissal without a button press, such as a click on the root layout, is reported as
        // a cancel.
        if (dialogBtnListener != null && !isBtnClicked) {
            dialogBtnListener.commonDialogBtnCancelListener(type, position);
        }
        super.onDestroyView();
    }

    /**
     * 获取DialogBtn标志
     */
    public int getType() {
        return type;
    }

    /**
     * 关闭dialog
     */
    public void closeCommomDialog() {
        // If dismiss throws, the exception is discarded and the fragment is removed by TAG through
        // DialogFactory.
        try {
            dismiss();
        } catch (Exception ignored) {
            DialogFactory.dismissDialogFragment(getActivity().getSupportFragmentManager(), TAG);
        }
    }


    /**
     * 定义dialog的按钮监听器接口
     */
    public interface CommonDialogListener {
        /**
         * Both methods receive the dialog's type and position. Which one a button fires depends on
         * the labels, and Cancel also fires when the dialog closes without a button press.
         */
        void commonDialogBtnOkListener(int type, int position);

        void commonDialogBtnCancelListener(int type, int position);
    }

    /**
     * 左边点击监听器
     */
    public interface LeftBtnClickListener {
        /**
         * Called at most once, for the left button, after the general listener.
         */
        void onLeftBtnClick(int type, int position);
    }

    /**
     * 右边点击监听器
     */
    public interface RightBtnClickListener {
        /**
         * Called at most once, for the right button, after the general listener.
         */
        void onRightBtnClick(int type, int position);
    }

}
