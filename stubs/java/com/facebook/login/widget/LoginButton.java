/*
 * Stand-in for the Facebook SDK's login button. There is no Facebook sign-in screen here: a click
 * reports onSuccess with the current access token, or onCancel when there is none.
 * The SDK's button art is not here: a plain blue shape with white text, darker when pressed.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> mCallback = null;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(0xFF29487D));
        background.addState(new int[0], new ColorDrawable(0xFF4267B2));
        setBackground(background);
        setTextColor(Color.WHITE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback == null) {
                    return;
                }
                AccessToken token = AccessToken.getCurrentAccessToken();
                if (token == null) {
                    mCallback.onCancel();
                } else {
                    mCallback.onSuccess(new LoginResult(token));
                }
            }
        });
    }

    /**
     * The manager is ignored; the SDK's button registers the callback with it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallback = callback;
    }
}
