package baselibrary.utils.webview;

import com.baselibrary.IWebViewAidlInterface;

/**
 * Holds the connection to WebViewService once HomeActivity has bound it (null before that and
 * after the service died).
 */
public class WebviewManager {
    private static final WebviewManager INSTANCE = new WebviewManager();
    private IWebViewAidlInterface webViewService;

    public static WebviewManager getInstance() {
        return INSTANCE;
    }

    public IWebViewAidlInterface getWebViewService() {
        return webViewService;
    }

    public void setWebViewService(IWebViewAidlInterface webViewService) {
        this.webViewService = webViewService;
    }
}
