/*
 * Wires a QuanWebView from the fragment's layout to the fragment's lifecycle. After the view is
 * created, it sets the web view up with the URL from the arguments and with this fragment as the
 * callback client. Resume and pause are then forwarded, and the view is destroyed and released
 * along with the fragment's view.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.WebCallbackClient;
import unnamed.WebLoadParams;

/**
 * A fragment that shows one web page: its layout holds a {@link QuanWebView} with the id
 * {@code web_quan_web_view}; the page's address comes in the arguments under {@link #KEY_URL}.
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment implements WebCallbackClient {
    public static final String KEY_URL = "url";
    protected QuanWebView mQuanWebView;

    public void initWebView(@NonNull View view) {
        // This is null when the layout has no view with that id; every later hook then does
        // nothing.
        mQuanWebView = view.findViewById(R.id.web_quan_web_view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
        if (mQuanWebView != null) {
            Bundle arguments = getArguments();
            // With no arguments, or no URL in them, url is null; setup still attaches the bridge
            // but loads nothing.
            String url = arguments != null ? arguments.getString(KEY_URL) : null;
            mQuanWebView.setup(new WebLoadParams(url), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.onHostResume();
        }
    }

    @Override
    public void onPause() {
        if (mQuanWebView != null) {
            // The web view is paused before the fragment's own pause runs.
            mQuanWebView.onHostPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.onHostDestroy();
            // Cleared after destroy so a later onResume skips it until the next onViewCreated
            // finds the new view.
            mQuanWebView = null;
        }
        super.onDestroyView();
    }
}
