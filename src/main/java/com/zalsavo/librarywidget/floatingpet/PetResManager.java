/*
 * Finds, downloads and plays the floating pet's SVGA animations, and hands back a bitmap for a pet
 * state. Skin files live under the internal files directory at
 * pet_skin_<id>/pet_state_<id>_<level> plus a suffix taken from the R.array.pet_status string
 * array, indexed by the PET_STATUS_ code. setPetSkinStatus runs checkExist and
 * checkSkinStatusExist, which may start a zip download that is unzipped on a single-thread
 * executor, and then either decodes the skin file in loadPetRes or falls back to a bundled asset
 * in loadPetDefault. petId, petLevel, path_key, path_prefix and animation are shared fields that
 * each of these calls overwrites, so a check and the load that follows it must be for the same
 * pet. Results go to two listeners: IPetManager for decoding and IPetSkinDownloadManager for the
 * download and unzip.
 */
package com.zalsavo.librarywidget.floatingpet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import baselibrary.utils.MainHandler;

import com.blankj.utilcode.util.PathUtils;
import com.hjq.toast.ToastUtils;
import com.zalsavo.librarywidget.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARange;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PetResManager {
    /**
     * Static, so toggleLog switches verbose logging for every caller at once; the KLog calls
     * outside an if (LOG) block always run.
     */
    private static boolean LOG = false;
    public static final String TAG = "PetManager";
    /**
     * A single parser built on the application context from AppConfig, shared by all asset and
     * file decodes in this class.
     */
    private SVGAParser svgaParser = new SVGAParser(AppConfig.INSTANCE.getApplication());
    private IPetManager listener;
    /**
     * path_key and path_prefix hold the last path any method built; checkExist,
     * checkSkinStatusExist, loadPetRes and getPetRes each rebuild them before use.
     */
    private String path_key;
    String path_prefix;
    String animation;
    /**
     * Loaded once from R.array.pet_status and cached; it is indexed directly by status code, so
     * the array needs an entry for every non-negative code passed in.
     */
    String[] statusSuffixes;
    //初始化显示加载的默认宠物等级
    private int petLevel = 1;
    /**
     * Set by setPetSkinStatus and checkExist; the path builders and the download URL read it.
     */
    private int petId;
    //随机显示动画
    int[] petrandomStatus = {PetResManager.PET_STATUS_YAWN, PetResManager.PET_STATUS_COQUETRY, PetResManager.PET_STATUS_SMILE, PetResManager.PET_STATUS_BIXIN};
    //存放动画资源
    public static final String PET_ANI_BASE = "pet_status/";
    /**
     * Paths relative to the assets folder, for loadAni and loadAniCheckDuplicated, which decode
     * from assets.
     */
    public static final String PET_ANI_HOLE_OPEN = PET_ANI_BASE + "pet_hole_open.svga";
    public static final String PET_ANI_HOLE_HOLD = PET_ANI_BASE + "pet_hole_hold.svga";
    public static final String PET_ANI_GIFT_OPEN = PET_ANI_BASE + "pet_gift_open.svga";
    public static final String PET_ANI_GIFT_OPEN_DOWN = PET_ANI_BASE + "pet_gift_open_down.svga";
    public static final String PET_ANI_GIFT_DROP = PET_ANI_BASE + "pet_gift_drop.svga";
    public static final String PET_ANI_GIFT_DOWN = PET_ANI_BASE + "pet_gift_down.svga";
    public static final String PET_ANI_CURE = PET_ANI_BASE + "pet_cure.svga";
    public static final String PET_ANI_WEED = PET_ANI_BASE + "pet_weed.svga";
    public static final String PET_ANI_SWEEP = PET_ANI_BASE + "pet_sweep.svga";
    public static final String PET_ANI_BATH = PET_ANI_BASE + "pet_bath.svga";


    public final static int SHOW_ACTION_MENU = 0x00ca;

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation runs
     * once, so concurrent first calls still share one instance.
     */
    private static class PetResManagerHolder {
        private static PetResManager INSTANCE = new PetResManager();
    }

    /**
     * Package-private, so other code in this package can still build separate instances with their
     * own state.
     */
    PetResManager() {

    }

    public static PetResManager getInstance() {
        return PetResManagerHolder.INSTANCE;
    }

    /**
     * Level is clamped to at least 1 and non-positive ids return without touching the view.
     * checkExist probes the level's JUMP file and may start a download. For petStatus >= 0 that
     * result is replaced by a level-1 check that never downloads, and pets 1 to 3 return early for
     * codes above STATIC (12 to 16); for example id 2 with status 13 leaves the view as it was.
     * RANDOM and STOP keep the checkExist result.
     */
    public void setPetSkinStatus(Context context, SVGAImageView pet_svga, int petProtoId, int petLevel, int petStatus, boolean isDownLoad) {
        if (LOG) {
            KLog.v("setPetSkinStatus --petLevel=" + petProtoId + "petLevel=" + petLevel + "petStatus=" + petStatus);
        }
        if (petLevel < 1) petLevel = 1;
        if (petProtoId <= 0) {
            return;
        }
        this.petId = petProtoId;
        if (petLevel < 1) petLevel = 1;
        this.petLevel = petLevel;
        boolean isExist = checkExist(context, petProtoId, petLevel, isDownLoad);
        if (petStatus >= 0) {
            if (petProtoId < 4 && petStatus > PET_STATUS_STATIC) {
                return;
            }
            // This probe always uses level 1, while loadPetRes builds its path with the stored
            // petLevel.
            isExist = checkSkinStatusExist(context, petStatus, false);
        }
        if (LOG) {
            KLog.v("setPetSkinStatus" + isExist);
        }
        if (isExist) {
            loadPetRes(context, petStatus, pet_svga);
        } else {
            // Falls back to the bundled hello animation, which only exists for ids 1 to 6.
            loadPetDefault(pet_svga, petId);
        }
    }

    /**
     * Reads the petIDX tag that loadPetRes sets before decoding; a view that has never been
     * through loadPetRes has no tag and returns false.
     */
    public boolean isStatus(SVGAImageView pet_svga, int status) {
        return pet_svga.getTag(R.id.petIDX) instanceof Integer
                && (int) pet_svga.getTag(R.id.petIDX) == status;
    }


    /**
     * Always probes level 1 and sets path_key and path_prefix as a side effect; petStatus must be
     * below the suffix array's length or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public boolean checkSkinStatusExist(Context context, int petStatus, boolean isDownLoad) {
        if (petStatus < 0) return false;
        path_key = PET_SKIN_LEVEL_PRE + petId + "_" + 1;
        path_prefix = PathUtils.getInternalAppFilesPath() + File.separator
                + PET_SKIN_PRE + petId + File.separator + path_key;
        if (statusSuffixes == null)
            statusSuffixes = context.getResources().getStringArray(R.array.pet_status);
        String suffix = statusSuffixes[petStatus];
        //检查每个状态是否存在
        String animationSkinStatus = path_prefix + suffix;
        return checkFileExist(animationSkinStatus, isDownLoad);
    }


    //检查等级是否存在，不存在下载
    public boolean checkExist(Context context, int petProtoId, int petLevel, boolean isDownLoad) {
        if (petProtoId <= 0) return false;
        this.petId = petProtoId;
        if (petLevel < 1) petLevel = 1;
        this.petLevel = petLevel;
        // For example id 3, level 2 gives path_key "pet_state_3_2" and the prefix
        // <files>/pet_skin_3/pet_state_3_2.
        path_key = PET_SKIN_LEVEL_PRE + petProtoId + "_" + petLevel;
        path_prefix = PathUtils.getInternalAppFilesPath() + File.separator
                + PET_SKIN_PRE + petProtoId + File.separator + path_key;
        if (statusSuffixes == null)
            statusSuffixes = context.getResources().getStringArray(R.array.pet_status);
        // The JUMP file stands for the whole level: if it is present, the level is treated as
        // downloaded.
        String suffix = statusSuffixes[PetResManager.PET_STATUS_JUMP];
        //检查每个状态是否存在
        String animationSkinStatus = path_prefix + suffix;
        if (LOG) {
            KLog.v("checkExist--" + animationSkinStatus);
        }
        return checkFileExist(animationSkinStatus, isDownLoad);
    }

    /**
     * 检查动画文件是否存在
     *
     * @param animationSkinStatus 文件路径
     */
    private boolean checkFileExist(String animationSkinStatus, boolean isDownloadMode) {
        // While a download or unzip is running, every probe reports the file present and no second
        // download starts; loadPetRes still checks the real file and falls back to the default
        // asset.
        if (isDownloading) return true;
        File file = new File(animationSkinStatus);
        if (LOG) {
            KLog.v("loadPetPath--" + animationSkinStatus + "--" + file.exists());
        }
        if (!file.exists()) {
            //如果文件不存在尝试下载
            if (isDownloadMode) startDownload();
            return false;
        }
        return true;
    }

    private void startDownload() {
        // The base comes from a system property with a built-in fallback; version starts at 1 and
        // nothing in this class changes it.
        String url = System.getProperty("modapet.petSkinBase", "https://cdn.pets.example/") + "desktopPet/pet_" + petId + "_" + version + ".zip";
        KLog.v("startDownload" + petId + "-version-" + version);
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("宠物不存在");
        }
        // This local shadows the field: the zip is unpacked into pet_skin_<id>, so its entries
        // must carry the pet_state_<id>_<level> names the probes look for.
        String path_prefix = PET_SKIN_PRE + petId;
        download(url, PathUtils.getInternalAppFilesPath() + File.separator + path_prefix);
    }


    private void download(final String url, final String dstPath) {
        KLog.v("download=" + petId + "--" + petLevel + "--" + isDownloading);
        if (LOG) {
            KLog.v("url=" + url);
            KLog.v("dstPath=" + dstPath);
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dstPath)) {
            KLog.e("url or path is empty");
            return;
        }
        KLog.v("url=" + url);
        // isDownloading stays set until the unzip has ended (or the request failed or was
        // cancelled), so no check in between reports the skin missing and starts a second
        // download over the archive being unzipped. Completion is signalled by
        // downloadListener.onFinished(false, true).
        isDownloading = true;
        RequestParams requestParams = new RequestParams(url);
        // Every download for a pet is saved under the same petskins/pet_<id>.anims name, so a new
        // download replaces the previous archive.
        File file = new File(PathUtils.getInternalAppFilesPath() + "/petskins/pet_" + petId + ".anims");
        file.deleteOnExit();
        requestParams.setSaveFilePath(file.getAbsolutePath());
        x.http().get(requestParams, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {


            }

            @Override
            public void onStarted() {
                if (LOG) {
                    KLog.v("download start");
                }
                if (downloadListener != null) {
                    downloadListener.onStarted();
                }

            }

            @Override
            public void onLoading(final long total, final long current, boolean isDownloading) {
                // Percent is truncated: 300 of 1200 bytes gives 25. A total of 0 makes the
                // quotient infinite, and the int cast turns that into Integer.MAX_VALUE.
                int progress = (int) ((current / (total * 1.0)) * 100.0);
                if (downloadListener != null) {
                    downloadListener.onProgress(progress);
                }
                if (LOG) {
                    KLog.e("download onLoading" + progress);
                }
            }

            @Override
            public void onSuccess(final File result) {
                // Unzipping runs on the single-thread executor, so archives are unpacked one at a
                // time in the order they finish downloading.
                unzipExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (LOG) {
                                KLog.v("start unzip=" + result.getAbsolutePath());
                            }
                            // A failed unzip is reported as onFinished(false, false) on the main
                            // thread, as a failed download is.
                            unzip(result, dstPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MainHandler.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (downloadListener != null) {
                                        downloadListener.onFinished(false, false);
                                    }
                                }
                            });
                        }
                        // Cleared on the executor thread once unzip returns or throws, so later
                        // probes see the real files again.
                        isDownloading = false;
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (LOG) {
                    KLog.e("download error");
                    ex.printStackTrace();
                }
                // onFinished(cancel, isSuccess) covers three cases: an error or a failed unzip
                // reports (false, false), cancel reports (true, false), and a finished unzip
                // reports (false, true).
                ToastUtils.show("宠物资源下载失败!");
                isDownloading = false;
                if (downloadListener != null) {
                    downloadListener.onFinished(false, false);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (LOG) {
                    KLog.e("download cancel");
                }
                // A cancelled request reports cancel=true, so the listener can tell it apart from
                // a failure.
                isDownloading = false;
                if (downloadListener != null) {
                    downloadListener.onFinished(true, false);
                }
            }

            @Override
            public void onFinished() {
            }
        });

    }


    /**
     * 解压zip到指定的路径
     */
    private void unzip(File unZipFile, String dstPath) throws Exception {
        // The separator is appended to the canonical root so the prefix test keeps siblings out:
        // with root pet_skin_1/, a path in pet_skin_10 does not match.
        ZipInputStream zip = new ZipInputStream(new FileInputStream(unZipFile.getAbsoluteFile()));
        String rootPath = new File(dstPath).getCanonicalPath() + File.separator;
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            String zipEntryName = entry.getName();
            //跳过会解压到目标目录之外的条目
            if (!new File(dstPath + File.separator + zipEntryName).getCanonicalPath().startsWith(rootPath)) {
                continue;
            }
            if (entry.isDirectory()) {
                // Directory entry names end in '/', which is cut off before mkdirs creates the
                // directory and its parents.
                String name = zipEntryName.substring(0, zipEntryName.length() - 1);
                //这里可以过滤一下
                new File(dstPath + File.separator + name).mkdirs();
            } else {
                if (LOG) {
                    KLog.v("PetManager", dstPath + File.separator + zipEntryName);
                }
                File tempFile = new File(dstPath + File.separator + zipEntryName);
                // Parents are created here because an archive may list a file before its directory
                // entry, or have no directory entry at all.
                if (!tempFile.exists()) {
                    if (LOG) {
                        KLog.e("PetManager", "Create the file:" + dstPath + File.separator + zipEntryName);
                    }
                    tempFile.getParentFile().mkdirs();
                    tempFile.createNewFile();
                }
                //解压文件
                FileOutputStream it = new FileOutputStream(tempFile);
                // zip.read returns -1 at the end of the current entry, not of the archive, so each
                // file gets only its own bytes.
                byte[] buffer = new byte[1024];
                int readLength = 0;
                while ((readLength = zip.read(buffer)) != -1) {
                    it.write(buffer, 0, readLength);
                    it.flush();
                }
                it.close();
            }
        }
        zip.close();
        // Reached only after every entry is written and the stream is closed; an exception skips
        // this post and is reported by the caller's catch instead.
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (LOG) {
                    KLog.v("unzip finished");
                }
                if (downloadListener != null) {
                    downloadListener.onFinished(false, true);
                }
            }
        });
    }


    //材料
//    饲料:feed_animation.svga

    public void setFeedAni(SVGAImageView peFeedSiv) {
        // Plays the feed asset as soon as it is decoded, with no tag or duplicate check, so each
        // call decodes and restarts it.
        svgaParser.decodeFromAssets("feed_animation.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (LOG) {
                    KLog.v("load" + peFeedSiv);
                }
                SVGADrawable drawable = new SVGADrawable(videoItem);
                peFeedSiv.setImageDrawable(drawable);
                peFeedSiv.startAnimation();
            }

            @Override
            public void onError() {
                KLog.e("load--error");
            }
        });
    }

    /**
     * 加载动画文件，如果和之前的文件一致将直接返回
     *
     * @param sivView
     * @param resource
     * @param loop
     */
    private String petAni = "";

    /**
     * Returns early only if the view's pet_svga tag already equals resource. That tag is set when
     * decoding completes, so two calls made before then both decode. petAni is updated right away,
     * before decoding, which feeds loadAni's check.
     */
    public void loadAniCheckDuplicated(final SVGAImageView sivView, final String resource, final boolean loop, final boolean autoClear) {
        if (sivView.getTag(R.id.pet_svga) instanceof String && sivView.getTag(R.id.pet_svga).equals(resource)) {
            return;
        }
        petAni = resource;
        svgaParser.decodeFromAssets(resource, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (LOG) {
                    KLog.v("load" + sivView);
                }
                SVGADrawable drawable = new SVGADrawable(videoItem);
                int frames = drawable.getVideoItem().getFrames();
                // Duration in ms by integer division: 48 frames at 24 fps gives 2000. getDuration
                // reads it back.
                int duration = frames * 1000 / drawable.getVideoItem().getFPS();
                //动画属性
                sivView.setTag(R.id.petDuration, Integer.valueOf(duration));
                sivView.setTag(R.id.pet_svga, resource);
                sivView.setImageDrawable(drawable);
                // Looping plays frames 0 to frames; otherwise the view shows frame 0 and stays
                // there.
                if (loop) {
                    SVGARange svgaRange = new SVGARange(0, frames);
                    sivView.startAnimation(svgaRange, autoClear);
                } else {
                    sivView.stepToFrame(0, false);
                }
            }

            @Override
            public void onError() {
                KLog.e("load--error");
            }
        });
    }


    /**
     * 资源与当前加载的不同时才加载
     *
     * @param sivView
     * @param loop
     * @param autoClear
     */
    public void loadAni(SVGAImageView sivView, String resource, final boolean loop, final boolean autoClear) {
        // petAni is one field for the whole singleton, so this compares against the last resource
        // requested on any view, not on this one.
        KLog.v("showSceneStatus--loadAni" + (petAni.equals(resource)) + "--" + sivView.getTag(R.id.pet_svga));
        if (petAni.equals(resource)) return;
        loadAniCheckDuplicated(sivView, resource, loop, autoClear);
    }


    /**
     * Setting petAni to a different value lets the next loadAni with a repeated resource go on to
     * the per-view tag check.
     */
    public void setPetAni(String resource) {
        this.petAni = resource;
    }


    /**
     * Plays pet_default/pet_state_<id>_1_anim_hello.svga once (setLoops(1)) and reports it as
     * HELLO; the listener runs before the animation starts. Ids outside 1 to 6, for example 7,
     * leave the view as it was.
     */
    public void loadPetDefault(final SVGAImageView pet_svga, int petId) {
        //只有1到6号宠物有默认动画
        if (petId < 1 || petId > 6) return;
        String path = "pet_default/pet_state_" + petId + "_1" + "_anim_hello.svga";
        svgaParser.decodeFromAssets(path, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (LOG) {
                    KLog.v("loadPetDefault" + pet_svga);
                }
                SVGADrawable drawable = new SVGADrawable(videoItem);
                int currentDuration = drawable.getVideoItem().getFrames() * 1000 / drawable.getVideoItem().getFPS();
                pet_svga.setImageDrawable(drawable);
                pet_svga.setTag(R.id.petDuration, Integer.valueOf(currentDuration));
                if (listener != null) {
                    listener.onComplete(pet_svga, PET_STATUS_HELLO, drawable);
                }
                pet_svga.setLoops(1);
                pet_svga.startAnimation();
                isLoading = false;
            }

            @Override
            public void onError() {
                KLog.e("loadPetDefault--error");
                if (listener != null) {
                    listener.onError(pet_svga);
                }
            }
        });
    }

    /**
     * These prefixes make up the path: pet_skin_<id> is the directory and pet_state_<id>_<level>
     * starts each file name.
     */
    public static final String PET_SKIN_PRE = "pet_skin_";
    public static final String PET_SKIN_LEVEL_PRE = "pet_state_";
    //动画情况
    public static final int PET_STATUS_RANDOM = -1;
    public static final int PET_STATUS_STOP = -2;

    public static final int PET_STATUS_YAWN = 0;//打哈欠
    public static final int PET_STATUS_JUMP = 1;
    public static final int PET_STATUS_COQUETRY = 2;//卖萌
    public static final int PET_STATUS_SMILE = 3;//微笑
    public static final int PET_STATUS_BIXIN = 4;//比心
    public static final int PET_STATUS_HELLO = 5;//打招呼
    public static final int PET_STATUS_EAT = 6;//吃
    public static final int PET_STATUS_DOWN = 7;//等级变化
    public static final int PET_STATUS_STRUGGLE = 8;//等级变化
    public static final int PET_STATUS_RUN = 9;
    public static final int PET_STATUS_CLIMB = 10;
    public static final int PET_STATUS_STATIC = 11;
    public static final int PET_STATUS_DIRTY = 12;
    public static final int PET_STATUS_SILK = 13;
    public static final int PET_STATUS_TOUCH = 14;
    public static final int PET_STATUS_TU_MASSAGE = 15;
    public static final int PET_STATUS_BEAR_MASSAGE = 16;

    /**
     * isLoading is raised first and cleared by the decode callbacks. RANDOM picks COQUETRY for ids
     * above 6 and one of the four petrandomStatus codes otherwise; STOP maps to the HELLO file.
     */
    private void loadPetRes(Context context, int status, final SVGAImageView pet_svga) {
        isLoading = true;
        if (statusSuffixes == null)
            statusSuffixes = context.getResources().getStringArray(R.array.pet_status);
        path_key = PET_SKIN_LEVEL_PRE + petId + "_" + petLevel;
        path_prefix = PathUtils.getInternalAppFilesPath() + File.separator
                + PET_SKIN_PRE + petId + File.separator + path_key;
        if (status >= 0) {
            animation = path_prefix + statusSuffixes[status];
        } else if (status == PET_STATUS_RANDOM) {
            if (petId > 6) {
                animation = path_prefix + statusSuffixes[PET_STATUS_COQUETRY];
            } else {
                int index = new Random().nextInt(petrandomStatus.length);
                int randomStatus = petrandomStatus[index];
                animation = path_prefix + statusSuffixes[randomStatus];
            }
        } else if (status == PET_STATUS_STOP) {
            animation = path_prefix + statusSuffixes[PET_STATUS_HELLO];
        }
        if (LOG) {
            KLog.v("loadPetRes--pet_svga=" + status + "--" + animation);
        }
        // Stores the requested code, for example -1 for RANDOM rather than the code picked, before
        // the file is checked, so isStatus matches even when the default asset ends up shown.
        pet_svga.setTag(R.id.petIDX, Integer.valueOf(status));
        File animationFile = new File(animation);
        if (!animationFile.exists()) {
            loadPetDefault(pet_svga, petId);
        } else {
            try {
                FileInputStream animationStream = new FileInputStream(animationFile);
                // The cache key is built from the status alone, for example status 3 gives
                // "petId3".
                svgaParser.decodeFromInputStream(animationStream, "petId" + status, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        int currentDuration = drawable.getVideoItem().getFrames() * 1000 / drawable.getVideoItem().getFPS();
                        pet_svga.setImageDrawable(drawable);
                        pet_svga.setTag(R.id.petDuration, Integer.valueOf(currentDuration));
                        if (listener != null) {
                            listener.onComplete(pet_svga, status, drawable);
                        }
                        pet_svga.startAnimation();
                        isLoading = false;
                    }

                    @Override
                    public void onError() {
                        KLog.e("decodeFromAssets-onError");
                        isLoading = false;
                        if (listener != null) {
                            listener.onError(pet_svga);
                        }
                    }
                }, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Raised by loadPetRes and cleared by its decode callbacks or by loadPetDefault's onComplete;
     * isLoading() exposes it.
     */
    private boolean isLoading = false;

    /**
     * Uses the same path rules as loadPetRes but always level 1, and raises no flags. If the file
     * is absent, it opens the default asset for petId, and opening throws IOException when there
     * is none. BitmapFactory returns null for bytes it cannot decode.
     */
    public Bitmap getPetRes(Context context, int petStatus) throws IOException {
        if (statusSuffixes == null)
            statusSuffixes = context.getResources().getStringArray(R.array.pet_status);
        path_key = PET_SKIN_LEVEL_PRE + petId + "_" + 1;
        path_prefix = PathUtils.getInternalAppFilesPath() + File.separator
                + PET_SKIN_PRE + petId + File.separator + path_key;
        if (petStatus >= 0) {
            animation = path_prefix + statusSuffixes[petStatus];
        } else if (petStatus == PET_STATUS_RANDOM) {
            if (petId > 6) {
                animation = path_prefix + statusSuffixes[PET_STATUS_COQUETRY];
            } else {
                int index = new Random().nextInt(petrandomStatus.length);
                int randomStatus = petrandomStatus[index];
                animation = path_prefix + statusSuffixes[randomStatus];
            }
        } else if (petStatus == PET_STATUS_STOP) {
            animation = path_prefix + statusSuffixes[PET_STATUS_HELLO];
        }
        if (LOG) {
            KLog.v("loadPetRes--pet_svga=" + petStatus + "--" + animation);
        }
        File animationFile = new File(animation);
        if (!animationFile.exists()) {
            try (InputStream in = context.getAssets().open("pet_default/pet_state_" + petId + "_1" + "_anim_hello.svga")) {
                return BitmapFactory.decodeStream(in);
            }
        }
        return BitmapFactory.decodeFile(animation);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * Volatile because the unzip executor thread clears it while other threads read it through
     * checkFileExist and isDownloading().
     */
    private volatile boolean isDownloading = false;
    /**
     * One thread, kept for the life of the singleton, for unzipping.
     */
    private final ExecutorService unzipExecutor = Executors.newSingleThreadExecutor();
    private int version = 1;
    private IPetSkinDownloadManager downloadListener;

    public void setDownloadListener(IPetSkinDownloadManager downloadListener) {
        this.downloadListener = downloadListener;
    }

    public interface IPetSkinDownloadManager {
        void onStarted();

        void onProgress(int progress);

        /**
         * (false, true) means the unzip finished, (false, false) means the request or the unzip
         * failed, (true, false) means cancelled.
         */
        void onFinished(boolean cancel, boolean isSuccess);
    }

    public void setListener(IPetManager listener) {
        this.listener = listener;
    }

    public static final String KEY_PET_LEVEL = "petLevel";
    public static final String KEY_PET_ID = "petId";

    /**
     * onComplete gets the status passed to loadPetRes, or HELLO from loadPetDefault; onError is
     * called when decoding fails.
     */
    public interface IPetManager {
        void onComplete(SVGAImageView pet_svga, int status, SVGADrawable drawable);

        void onError(SVGAImageView pet_svga);
    }

    /**
     * This message code is 201 in decimal, one below SHOW_ACTION_MENU.
     */
    public final static int CHANGE_PET_STATUS = 0x0C9;

    /**
     * Returns the petDuration tag in ms, for example 2000, or 0 for a null view or one with no
     * Integer tag yet.
     */
    public int getDuration(SVGAImageView pet_svga) {
        if (LOG) {
            KLog.v("getDuration--" + (pet_svga == null ? null : pet_svga.getTag(R.id.petDuration)));
        }
        if (pet_svga == null
                || !(pet_svga.getTag(R.id.petDuration) instanceof Integer)) {
            return 0;
        } else {
            return (int) pet_svga.getTag(R.id.petDuration);
        }
    }

    /**
     * True only for the four codes in petrandomStatus: 0, 2, 3 and 4; JUMP (1), for example, gives
     * false.
     */
    private boolean isRandomShow(int status) {
        for (int petrandomStatus : this.petrandomStatus) {
            if (petrandomStatus == status) {
                return true;
            }
        }
        return false;
    }

    /**
     * Affects every instance, since LOG is static.
     */
    public static void toggleLog(boolean isLog) {
        LOG = isLog;
    }
}
