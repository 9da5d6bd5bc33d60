package baselibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baselibrary.IWebViewAidlInterface;

/**
 * Service that HomeActivity keeps bound for the web pages (it rebinds when the service dies).
 */
public class WebViewService extends Service {
    private final IWebViewAidlInterface.Stub binder = new IWebViewAidlInterface.Stub() {
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
