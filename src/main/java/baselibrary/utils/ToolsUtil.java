package baselibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import baselibrary.bean.PetBean;

import com.baselibrary.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.leon.channel.helper.ChannelReaderUtil;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.sugar.sugarlibrary.util.Constant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ToolsUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The channel the app was built for, from the manifest; "" when none is set.
     */
    public static String getChannelInfo() {
        String channel = ChannelReaderUtil.getChannel(AppConfig.INSTANCE.getApplication());
        return channel == null ? "" : channel;
    }

    /**
     * The map as a JSON request body, e.g. {"channel":"01","pushId":"..."}.
     */
    public static RequestBody getRequestBody(HashMap<String, Object> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }

    /**
     * Epoch ms as local date and time, e.g. "2024-05-01 13:05".
     */
    public static String getDateStr(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Loads url into the view. A view already showing this url is left alone, so rebinding a row
     * does not load it again. defaultResId (or, when 0, the default background) is shown while
     * loading and when the load fails; an empty url shows just that picture.
     */
    public static void setAvatar(Context context, ImageView imageView, String url, int defaultResId) {
        load(context, imageView, url, defaultResId, null);
    }

    /**
     * Loads the pet's icon and marks the pet as loaded once its picture is there.
     */
    public static void setAvatar(Context context, ImageView imageView, PetBean pet, int defaultResId) {
        String url = TextUtils.isEmpty(pet.getIcon()) ? "" : Constant.ICON_PREFIXX + pet.getIcon();
        load(context, imageView, url, defaultResId, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                pet.setLoaded(true);
                return false;
            }
        });
    }

    private static void load(Context context, ImageView imageView, String url, int defaultResId, RequestListener<Drawable> listener) {
        if (url != null && url.equals(imageView.getTag(R.id.avatarUrl))) {
            return;
        }
        imageView.setTag(R.id.avatarUrl, url);
        int placeholder = defaultResId == 0 ? R.drawable.defalt_img_background : defaultResId;
        RequestOptions options = RequestOptions.placeholderOf(placeholder).error(placeholder);
        Glide.with(context).load(url).apply(options).listener(listener).into(imageView);
    }
}
