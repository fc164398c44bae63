// Stand-in for Facebook's login button: a plain Button; with no sign-in service a click reports an error to the registered callback.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import java.util.List;

import unnamed.CallbackManager;
import unnamed.LoginCallback;
import unnamed.LoginError;
import unnamed.LoginResult;

public class LoginButton extends Button {
    private LoginCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (callback != null) {
                callback.onError(new LoginError("no sign-in service available"));
            }
        });
    }

    /** No sign-in happens, so the permissions to ask for are not kept. */
    public void setReadPermissions(List<String> permissions) {
    }

    public void setFragment(Fragment fragment) {
    }

    public void registerCallback(CallbackManager manager, LoginCallback<LoginResult> callback) {
        this.callback = callback;
    }
}
