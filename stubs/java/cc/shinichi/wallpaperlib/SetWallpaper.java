// Stand-in for the unserved WallpaperLib (cc.shinichi.wallpaperlib): hands a saved picture to the system's
// "set as wallpaper" screen through a FileProvider content Uri.
package cc.shinichi.wallpaperlib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class SetWallpaper {
    /** Opens the chooser of apps that can use the picture at path as wallpaper; authority is the app's FileProvider. */
    public static void setWallpaper(Context context, String path, String authority) {
        Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("mimeType", "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof android.app.Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
