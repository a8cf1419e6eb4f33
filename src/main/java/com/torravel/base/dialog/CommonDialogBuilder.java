/*
 * Fluent wrapper that creates one CommonDialog in its private constructor and forwards each setter
 * to it, returning itself so calls can be chained. show hands that same instance to DialogFactory
 * under CommonDialog.TAG. The dialog reads its settings only when its view is created, so settings
 * belong before show. Calling show again reuses the same dialog object rather than building a new
 * one.
 */
package com.torravel.base.dialog;

import android.text.SpannableString;

import androidx.fragment.app.FragmentActivity;

public class CommonDialogBuilder {

    private CommonDialog mDialog;
    private FragmentActivity mActivity;

    /**
     * The only way to get a builder; the activity supplies the fragment manager that show uses.
     */
    public static CommonDialogBuilder create(FragmentActivity activity) {
        return new CommonDialogBuilder(activity);
    }

    public CommonDialogBuilder setContent(CharSequence content) {
        mDialog.setContent(content);
        return this;
    }
    public CommonDialogBuilder setFirstContent(String content) {
        mDialog.setFirstContent(content);
        return this;
    }
    public CommonDialogBuilder setSpannableStringContent(SpannableString spannableString) {
        mDialog.setSpannableStringContent(spannableString);
        return this;
    }

    public CommonDialogBuilder setTitle(String title){
        mDialog.setTitle(title);
        return this;
    }

    public CommonDialogBuilder setIsShowButtonLayout(boolean b){
        mDialog.setIsShowButtonLayout(b);
        return this;
    }

    public CommonDialogBuilder setLeftBtnText(String text){
        mDialog.setLeftBtnText(text);
        return this;
    }

    public CommonDialogBuilder setRightBtnText(String text){
        mDialog.setRightBtnText(text);
        return this;
    }

    public CommonDialogBuilder setContentTextStyle(int style){
        mDialog.setContentTextStyle(style);
        return this;
    }

    public CommonDialogBuilder setListener(CommonDialog.CommonDialogListener listener, int type){
        mDialog.setListener(listener,type);
        return this;
    }

    public CommonDialogBuilder setListener(CommonDialog.CommonDialogListener listener){
        mDialog.setListener(listener);
        return this;
    }

    public CommonDialogBuilder setLeftBtnClickListener(CommonDialog.LeftBtnClickListener leftBtnClickListener){
        mDialog.setLeftBtnClickListener(leftBtnClickListener);
        return this;
    }

    public CommonDialogBuilder setRightBtnClickListener(CommonDialog.RightBtnClickListener rightBtnClickListener){
        mDialog.setRightBtnClickListener(rightBtnClickListener);
        return this;
    }

    public CommonDialogBuilder setCanClickOutSide(boolean bool){
        mDialog.setCanClickOutSide(bool);
        return this;
    }

    public CommonDialogBuilder setDialogCancleBtnDismiss(){
        mDialog.setDialogCancleBtnDismiss();
        return this;
    }

    public CommonDialogBuilder setDialogOkBtnDismiss(){
        mDialog.setDialogOkBtnDismiss();
        return this;
    }

    public CommonDialogBuilder isCanClickBack(boolean bool){
        mDialog.isCanClickBack(bool);
        return this;
    }



    /**
     * Settings should be made before this call, because the dialog applies them when its view is
     * created.
     */
    public void show(){
        DialogFactory.showDialogFragment(mActivity.getSupportFragmentManager(), mDialog,CommonDialog.TAG);
    }

    /**
     * Creates the dialog up front so that every setter has an instance to forward to.
     */
    private CommonDialogBuilder(FragmentActivity activity){
        mActivity = activity;
        mDialog = CommonDialog.newInstance();
    }
}
