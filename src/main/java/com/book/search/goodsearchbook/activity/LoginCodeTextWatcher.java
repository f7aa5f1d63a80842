/*
 * Runs after every edit of the password box and sets the button's alpha from the new length alone.
 */
package com.book.search.goodsearchbook.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the password box and dims the login button until the password has the 6 characters
 * onLogin asks for. The button stays clickable, so onLogin's own checks still show their toasts.
 */
class LoginCodeTextWatcher implements TextWatcher {
    final ActivityLogin activity;

    LoginCodeTextWatcher(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Five characters give 0.5 and six or more give 1; deleting back below six dims the button
        // again.
        activity.loginBtnLogin.setAlpha(s.length() < 6 ? 0.5f : 1f);
    }
}
