/*
 * Shows the page named by the keyWebUrl intent extra in a zoomable, JavaScript-enabled WebView and
 * reports how the user left. MonitorWebView catches the Nielsen opt-in and opt-out URLs and passes
 * them to the shared Plugin.mAppSdk instance, and it finishes the activity on the close URL. The
 * device back button and the on-screen back and close buttons all finish through bailOut, which
 * returns RESULT_OK with an optResult extra.
 */
package com.welnefen.bbtvplayer.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.jaldelin.brightcove.nielsenplugin.Plugin;
import com.welnefen.bbtvplayer.R;

import timber.log.Timber;

public class OptOutActivity extends Activity {

    private static final String TAG = "OptOutActivity";

    private WebView   mWebView      ;
    /**
     * Set only when a null URL reaches shouldOverrideUrlLoading; cancelled and cleared when any
     * page finishes loading.
     */
    private ProgressDialog dialog  ;
    private Button    pgBack       ;
    private Button    pgClose      ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.opt_out);

        // A missing extras bundle or a view absent from the layout throws NullPointerException
        // here; it is only printed, leaving the activity open with whatever setup had already run.
        try {

            pgBack = findViewById(R.id.btnOptOutBack);
            pgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bailOut(null);
                }
            });
            pgClose = findViewById(R.id.btnOptOutClose);
            pgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bailOut("closeAll");
                }
            });

            String url = getIntent().getExtras().getString("keyWebUrl");
            Timber.d("WEB url: %s", url);

            mWebView = findViewById(R.id.webView);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setInitialScale(1);

            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setDisplayZoomControls(false);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mWebView.setWebViewClient(new MonitorWebView());
            mWebView.setWebChromeClient(new WebChromeClient());

            Timber.d("WEB", "Launching: " + url);
            mWebView.loadUrl(url);

        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller reads optResult: null from back navigation, "closeAll" from the close button; the
     * result code is RESULT_OK either way.
     */
    private void bailOut(String optResult) {
        Timber.d("WEB", "optResult: " + optResult);
        Intent intent = new Intent();
        intent.putExtra("optResult", optResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        bailOut(null);
    }

    private class MonitorWebView extends WebViewClient {

        private static final String NIELSEN_URL_OPT_OUT  = "nielsenappsdk://1";
        private static final String NIELSEN_URL_OPT_IN   = "nielsenappsdk://0";
        private static final String NIELSEN_URL_CLOSE    = "nielsen://close";

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "FINISHED LOADING: " + url);
            cancelDialog();
        }

        public void cancelDialog()
        {
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // finish() does not end this method; the close URL then matches none of the checks
            // below and returns false.
            if (NIELSEN_URL_CLOSE.equals(url)) {
                finish();
            }
            // The opt-in/opt-out choice page reports back through these URLs; pass them to the Nielsen SDK
            if ((NIELSEN_URL_OPT_OUT.equals(url)) || NIELSEN_URL_OPT_IN.equals(url)) {
                // The SDK call is skipped when the SDK reports no opt-out URL string, but the
                // custom-scheme URL is consumed either way, so the WebView never tries to load it.
                if (Plugin.mAppSdk.userOptOutURLString() != null)
                {
                    Plugin.mAppSdk.userOptOut(url);
                }
                return true;
            }
            // A null URL is consumed and shows a progress dialog, which the next onPageFinished
            // cancels.
            if (url == null)
            {
                dialog = ProgressDialog.show(OptOutActivity.this, "OptOut", "Loading...");
                return true;
            }
            // Any other URL, such as an ordinary web link, loads inside this WebView.
            return false;
        }
    }

}
