package baselibrary.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus: one MutableLiveData per key, shared by every screen. An observer hears only
 * values posted after it registered, so a screen that opens later does not replay an old event
 * (for example an earlier ad's "LIVE_WORLD_ADS_COMPLETE"). Values posted while its owner is
 * stopped still arrive when it starts again, as with any LiveData.
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, BusLiveData> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public synchronized MutableLiveData<Object> with(String key) {
        BusLiveData liveData = bus.get(key);
        if (liveData == null) {
            liveData = new BusLiveData();
            bus.put(key, liveData);
        }
        return liveData;
    }

    private static class BusLiveData extends MutableLiveData<Object> {
        /** Number of values set so far; postValue ends in setValue on the main thread. */
        private int version;

        @Override
        public void setValue(Object value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super Object> observer) {
            final int startVersion = version;
            super.observe(owner, value -> {
                if (version > startVersion) {
                    observer.onChanged(value);
                }
            });
        }
    }
}
