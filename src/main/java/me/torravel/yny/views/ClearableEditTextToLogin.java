/*
 * Login-page input that adds no behavior of its own to ClearableEditText beyond the XML inflation
 * constructor.
 */
package me.torravel.yny.views;

import android.content.Context;
import android.util.AttributeSet;

import com.torravel.base.views.ClearableEditText;

/**
 * 登录页的输入框，带清除按钮
 */
public class ClearableEditTextToLogin extends ClearableEditText {

    public ClearableEditTextToLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
