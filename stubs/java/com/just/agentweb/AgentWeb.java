// Stand-in for the unserved AgentWeb library (com.just.agentweb): a thin holder of a real WebView put into a parent
// view, with a top progress bar, back navigation, JavaScript calls and lifecycle forwarding.
// Built as AgentWeb.with(host).setAgentWebParent(parent, lp).useDefaultIndicator()...createAgentWeb().ready().go(url).
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    private final WebView webView;
    private final FrameLayout parentLayout;
    private final ProgressBar indicator;

    /**
     * The library moves its bar from WebChromeClient callbacks; this stub polls getProgress every
     * 100 ms until 100.
     */
    private final Runnable trackProgress = new Runnable() {
        @Override
        public void run() {
            int progress = webView.getProgress();
            indicator.setProgress(progress);
            indicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            if (progress < 100) indicator.postDelayed(this, 100);
        }
    };

    private AgentWeb(CommonBuilder b) {
        Context context = b.activity;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient loads every link inside the WebView; the library's own client also
        // hands schemes such as tel: to other apps.
        webView.setWebViewClient(new WebViewClient());
        parentLayout = new FrameLayout(context);
        parentLayout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (b.indicator) {
            indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(android.content.res.ColorStateList.valueOf(0xFF1AA034));
            int height = (int) (3 * context.getResources().getDisplayMetrics().density);
            parentLayout.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        } else {
            indicator = null;
        }
        b.parent.addView(parentLayout, b.layoutParams);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    /** Loads url, with the progress bar following it. */
    void load(String url) {
        webView.loadUrl(url);
        if (indicator != null) {
            indicator.removeCallbacks(trackProgress);
            indicator.setProgress(0);
            indicator.setVisibility(View.VISIBLE);
            indicator.postDelayed(trackProgress, 100);
        }
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        // Only page history is walked here; the library's back first leaves a full-screen video
        // view when one is showing.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The Back key walks the page history; other keys are not handled. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace() {
            @Override
            public void quickCallJs(String method, String... params) {
                StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
                for (int i = 0; params != null && i < params.length; i++) {
                    if (i > 0) js.append(',');
                    js.append('\'').append(params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
                }
                js.append(')');
                // The WebView is called on the caller's thread, which must be the main one; the
                // library posts there itself.
                webView.evaluateJavascript(js.toString(), null);
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                // The library also resumes WebView timers before destroying; this stub does not.
                if (indicator != null) indicator.removeCallbacks(trackProgress);
                if (parentLayout.getParent() instanceof ViewGroup) ((ViewGroup) parentLayout.getParent()).removeView(parentLayout);
                parentLayout.removeView(webView);
                webView.destroy();
            }
        };
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The WebView's frame is added to parent with these layout params. */
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder b = new CommonBuilder(activity);
            b.parent = parent;
            b.layoutParams = layoutParams;
            return new IndicatorBuilder(b);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        /** A thin top progress bar, shown while a page loads. */
        public CommonBuilder useDefaultIndicator() {
            builder.indicator = true;
            return builder;
        }
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
