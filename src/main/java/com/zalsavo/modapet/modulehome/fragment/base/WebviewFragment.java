package com.zalsavo.modapet.modulehome.fragment.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import baselibrary.utils.LiveDataBus;

import com.just.agentweb.AgentWeb;
import com.zalsavo.modapet.modulehome.WebViewActivity;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Web page of WebViewActivity: loads its URL in the WebView that mAgentWeb holds. Back steps
 * through the page history; when the app tells a game to go on (after its reward ad or a coin
 * update, "LIVE_GAME_ACTION_GOON", or after its full-screen video or interstitial), the page's
 * gameGoon() is called. The page reaches the app through GameJsInterface, added as "app".
 */
public class WebviewFragment extends SupportFragment {
    private static final String URL = "url";

    public AgentWeb mAgentWeb;

    public static WebviewFragment newInstance(String url) {
        WebviewFragment fragment = new WebviewFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getArguments() != null ? getArguments().getString(URL) : null);
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(new GameJsInterface((WebViewActivity) _mActivity), "app");
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LiveDataBus.get().with("LIVE_GAME_ACTION_GOON").observe(getViewLifecycleOwner(), o -> gameGoon());
        LiveDataBus.get().with("LIVE_GAME_ADS_FULLSCREEN").observe(getViewLifecycleOwner(), o -> gameGoon());
        LiveDataBus.get().with("LIVE_GAME_ADS_COMPLETE").observe(getViewLifecycleOwner(), o -> gameGoon());
    }

    /**
     * True when the key was used to go back one page in the WebView.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return mAgentWeb.handleKeyEvent(keyCode, keyEvent);
    }

    /**
     * Lets the game in the page continue, by calling its gameGoon().
     */
    public void gameGoon() {
        mAgentWeb.getJsAccessEntrace().quickCallJs("gameGoon");
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }
}
