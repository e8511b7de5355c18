package com.dalnezo.common.utils.protocol;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.yzy.jdhcr.mi.R;

/**
 * Shows the user agreement (clickAct "UA") or the privacy policy (clickAct "PP") that the
 * protocol dialog links to.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);

        // NETWORK loads the page from its URL in strings.xml.
        if ("NETWORK".equals(getIntent().getStringExtra("loadMode"))) {
            boolean policy = "PP".equals(getIntent().getStringExtra("clickAct"));
            webView.loadUrl(getString(policy ? R.string.privacy_policy_url : R.string.user_agreement_url));
        }
    }
}
