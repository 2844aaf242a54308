/*
 * Manages downloadable skins: skins are keyed by the MD5 of their id and each logged-in user's
 * chosen skin by user id, both restored from and saved to SmokeSettingsStore. downloadSkin either
 * replays an already-extracted skin with simulated progress or downloads a zip named after the key
 * into the cache directory. downloadCallback then checks the result, extracts the zip if needed,
 * and loadSkinFromDir reads extensions.json into a Skin. Listeners receive download, unzip and
 * user-skin events, while the downloading flag allows one download at a time and is cleared by the
 * unzip callbacks or errors. getCurrentSkin resolves the user's choice and falls back to a
 * built-in default keyed by md5("-1").
 */
package unnamed;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.relxi.data.Skin;
import com.zenvelix.relxi.data.SkinItemInfo;
import com.zenvelix.relxi.data.SkinZipInfo;
import com.zenvelix.relxi.data.UserSkinInfo;
import com.zenvelix.relxi.data.api.GetUserDefaultSkinApi;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SkinManager {
    private static SkinManager instance;

    /**
     * Keyed by the MD5 hex of a skin id; loadSkinFromDir uses the id from extensions.json, not the
     * directory name.
     */
    private Map<String, Skin> skinMap = new HashMap<>();

    /**
     * Keyed by user id; holds the skin each user has chosen.
     */
    private Map<String, UserSkinInfo> userSkinInfoMap = new HashMap<>();

    // 默认皮肤Id
    private static String defaultSkinId;

    // 是否已经再下载中
    private boolean downloading = false;

    /**
     * Zips are stored as cacheDir/key.zip and extracted into cacheDir/key.
     */
    private String cacheDir;

    /**
     * Key of the download in progress; onFinish uses it to find the zip to extract.
     */
    private String currentSkinKey;

    /**
     * Entry replaced by the latest updateUserSkin, used by restoreLastUserSkin; null if that user
     * had no entry.
     */
    private UserSkinInfo lastUserSkinInfo;

    private List<SkinDownLoadListener> listeners = new ArrayList<>();


    /**
     * Shared by real downloads and simulateUnzipProgress, so listeners see the same event sequence
     * either way.
     */
    private DownloadTask.DownloadCallback downloadCallback = new DownloadTask.DownloadCallback() {


        @Override
        public void onStart(String fileName) {
            if (!listeners.isEmpty()) {
                for (SkinDownLoadListener listener : listeners) {
                    listener.onStart();
                }
            }
        }

        @Override
        public void onProgress(long currentSize, long totalSize) {
            if (!listeners.isEmpty()) {
                for (SkinDownLoadListener listener : listeners) {
                    listener.onProgress(currentSize, totalSize);
                }
            }
        }

        @Override
        public void onFinish(File file) {
            // Listeners hear onFinish before the file is checked. A directory that already holds a
            // valid skin is loaded, unless skinMap already points at it, and reported as success;
            // anything else is treated as a downloaded zip and extracted by currentSkinKey.
            if (!listeners.isEmpty()) {
                for (SkinDownLoadListener listener : listeners) {
                    listener.onFinish(file);
                }
            }

            // 判断解压出来的皮肤时否合法
            if (hasValidSkinFiles(file)) {
                // 把加载过的皮肤就保存到缓存中
                if (!hasLoadFileToCache(file)) {
                    loadSkinFromDir(file.getPath(), file.getName());
                }
                unzipCallback.onUnzipSuccess2();
            }else{
                unZip(currentSkinKey);
            }
        }

        @Override
        public void onError(Exception e) {
            downloading = false;
            if (!listeners.isEmpty()) {
                for (SkinDownLoadListener listener : listeners) {
                    listener.onError();
                }
            }

        }

        @Override
        public void onCancel() {
            downloading = false;
        }


        // Returns true for a null, missing or non-directory file so nothing is loaded; otherwise
        // it matches the path against each stored skin's directory.
        private boolean hasLoadFileToCache(File file) {
            if (file == null || !file.exists() || !file.isDirectory()) {
                return true;
            }

            for (Map.Entry<String,Skin> entry:skinMap.entrySet()){
                if (entry.getValue().getDirFileName().equals(file.getPath())){
                    return true;
                }
            }
            return false;
        }

        private void unZip(String skinId) {

            if (TextUtils.isEmpty(skinId)) {
                unzipCallback.onUnZipFailed2();
                return;
            }

            // Example: cacheDir "/c" and key "ab" give "/c/ab.zip" extracted into "/c/ab".
            final String zipPath = cacheDir + File.separator + skinId + ".zip";

            final String targetDir = cacheDir + File.separator + skinId;

            ZipExtractor zipExtractor;

            if (!new File(zipPath).exists()) {
                unzipCallback.onUnZipFailed2();
                return;
            }

            File targetPath = new File(targetDir);
            if (!targetPath.exists()) {
                targetPath.mkdirs();
            }

            zipExtractor = new ZipExtractor(zipPath, targetDir, new ZipExtractor.Callback() {
                @Override
                public void onFileStart(String file) {
                }

                @Override
                public void onProgress(String file, int total, int current) {

                }

                @Override
                public void onFileDone(String file, String dir) {
                    // The zip is deleted before loading, and the extracted directory is loaded
                    // with the key passed as its name.
                    FileUtils.delete(zipPath);
                    loadSkinFromDir(targetDir, skinId);
                }

                @Override
                public void onFileError(String file) {
                    ToastUtils.showShort("解压失败,请重试.");
                    // Extraction errors show a short toast and report failure, which clears the
                    // downloading flag.
                    unzipCallback.onUnZipFailed2();
                }
            });


            zipExtractor.start();
        }

    };

    /**
     * A valid skin directory exists, has at least three entries, and contains at least one .json
     * file. Example: two gifs plus extensions.json pass, while three gifs fail.
     */
    private boolean hasValidSkinFiles(File skinDir) {

        if (!skinDir.exists() || !skinDir.isDirectory()) {
            return false;
        }

        File[] files = skinDir.listFiles();

        // 判断文件个数是否合法
        if (files.length < 3) {
            return false;
        }

        // 判断文件名是否合法
        boolean isValid = false;
        for (File file : files) {
            if (!file.getName().endsWith(".json")) {
                continue;
            }
            isValid = true;
        }

        return isValid;
    }

    /**
     * Both outcomes clear downloading, which lets downloadSkin accept the next request.
     */
    private UnzipCallback unzipCallback = new UnzipCallback() {

        @Override
        public void onUnzipSuccess2() {
            downloading = false;
            if (!listeners.isEmpty()) {
                for (SkinDownLoadListener listener : listeners) {
                    listener.onUnzipSuccess();
                }
            }
        }

        @Override
        public void onUnZipFailed2() {
            downloading = false;
            if (!listeners.isEmpty()) {
                for (SkinDownLoadListener listener : listeners) {
                    listener.onUnZipFailed();
                }
            }

        }
    };


    /**
     * Events for one skin load, plus a change of a user's chosen skin; all are called on whatever
     * thread fires them.
     */
    public interface SkinDownLoadListener {
        void onStart();

        void onProgress(long currentSize, long totalSize);

        void onFinish(File file);

        void onError();

        void onUnZipFailed();

        void onUnzipSuccess();

        void onUserDefaultSkinRefresh(UserSkinInfo userSkinInfo);
    }

    public interface UnzipCallback {

        void onUnzipSuccess2();

        void onUnZipFailed2();
    }


    /**
     * Uses external cache storage when available, otherwise internal cache; restores persisted
     * maps. Sets the static defaultSkinId, so it is only valid after the first getInstance.
     */
    private SkinManager() {

        File file = AppContext.get().getExternalCacheDir();

        if (file == null) {
            file = AppContext.get().getCacheDir();
        }

        cacheDir = file.getPath();

        // 读用户皮肤和用户历史选择皮肤记录
        loadSkinCache();

        defaultSkinId = md5("-1");

    }


    public static SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }

        return instance;
    }


    /**
     * 加载皮肤设置缓存
     */
    private void loadSkinCache() {
        // Merges persisted skins and user choices into the empty maps at construction.
        skinMap.putAll(SmokeSettingsStore.getUserSkin());

        userSkinInfoMap.putAll(SmokeSettingsStore.getSkinCache());
    }


    public void addOnSkinDownLoadListener(SkinDownLoadListener skinDownLoadListener) {
        listeners.add(skinDownLoadListener);
    }

    /**
     * Replays a cached skin directory as if it were being unpacked. A 20 ms interval ticks on the
     * main thread; tick n reports n/100 of file.length(), and after tick 100 (about 2 s) the
     * subscription is disposed and onFinish receives the directory, which passes validation and
     * reports success. Example: tick 50 with length 4096 reports 2048 of 4096.
     */
    private void simulateUnzipProgress(final File file) {

        if (file == null || !file.exists()) {
            return;
        }

        if (null == downloadCallback) {

            return;

        }
        downloadCallback.onStart(file.getName());
        // A one-element array lets the anonymous consumers share the subscription handle, since
        // they can only capture effectively final locals.
        final Disposable[] disposables = new Disposable[1];


        Observable.interval(20L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        storeDisposable((Disposable) o);
                    }

                    public void storeDisposable(Disposable disposable) throws Exception {
                        disposables[0] = disposable;
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleTick((Long) o);
                    }

                    public void handleTick(Long aLong) throws Exception {
                        if (aLong > 100) {
                            if (disposables[0] != null) {
                                disposables[0].dispose();
                                downloadCallback.onFinish(file);
                                return;
                            }
                        }

                        // Ticks start at 0, so progress runs from 0 to 1.0 before the finishing
                        // tick.
                        float progress = aLong / 100f;

                        long totalSize = file.length();

                        downloadCallback.onProgress((long) (totalSize * progress), totalSize);

                    }
                });
    }


    /**
     * <p>
     * 下载皮肤
     *  checkVersion,是否检查版本
     */

    public void downloadSkin(String url, String skinId, boolean checkVersion) {

        // Only one download at a time; a second request is logged and dropped before it can
        // touch a skin on disk.
        if (downloading) {
            LogUtils.e("已经开始下载,请等待下载完成...");
            return;
        }

        // 校验皮肤是否准备就绪
        String skinKey = md5(skinId);
        // If the skin directory already passes validation, it is either replayed without a
        // download when checkVersion is false, or deleted so the download below replaces it.
        // ensureSkinReady may load the skin into skinMap as a side effect.
        if (ensureSkinReady(skinId)) {
            Skin skin = skinMap.get(skinKey);

            if (skin == null) {
                // This path reports onError, which also clears downloading.
                downloadCallback.onError(new Exception("已经开始下载,请等待下载完成..."));
                return;
            }

            File cacheSkinDir = new File(skin.getDirFileName());

            if (!checkVersion) {
                // 如果没在检查皮肤,就直接加载就皮肤
                simulateUnzipProgress(cacheSkinDir);
                return;
            }else{
                boolean result = FileUtils.delete(cacheSkinDir.getPath());

                if (!result){
                    LogUtils.e("删除失败");
                }

            }
        }

        // 设置下载状态
        downloading = true;
        // The flag and key are set before the request, so onFinish and unZip can find
        // cacheDir/key.zip.
        currentSkinKey = skinKey;

        String dirPath = cacheDir;

        final String temp = currentSkinKey;

        DownloadManager.getInstance().download(url, dirPath, temp + ".zip", null, downloadCallback);

    }


    /**
     * <p>
     * 从皮肤目录加载皮肤配置
     */

    private void loadSkinFromDir(String dirFile, String skinId) {
        // Without extensions.json, or with an empty one, the load fails. Otherwise the JSON gives
        // the skin id, which is hashed as the map key, and the image names, which are joined to
        // the directory path. Any exception during this, including one thrown by a listener on
        // success, is reported as failure.
        String configJson = readJsonFile(dirFile + File.separator + "extensions.json");

        if (TextUtils.isEmpty(configJson)) {
            unzipCallback.onUnZipFailed2();
            return;
        }

        try {
            SkinZipInfo skinZipInfo = JsonUtils.fromJson(configJson, SkinZipInfo.class);
            Skin skin = new Skin();
            String key = md5(skinZipInfo.getSkinId());
            skin.setSkinId(key);
            skin.setDirFileName(dirFile);
            skin.setBackGroundGif(dirFile + File.separator + skinZipInfo.getBackgroundImg());
            skin.setStartGif(dirFile + File.separator + skinZipInfo.getWaitingGif());
            skin.setName(skinId);
            skin.setSkinVersion(skinZipInfo.getVersion());
            skinMap.put(key, skin);
            unzipCallback.onUnzipSuccess2();
        } catch (Exception e) {

            unzipCallback.onUnZipFailed2();

        }

    }

    private String readJsonFile(String extensionPath) {
        File f = new File(extensionPath);
        if (!f.exists()) {
            // An empty string, which loadSkinFromDir treats as a failed load.
            return "";
        }

        return TextFileUtils.readText(extensionPath);
    }

    /**
     * 保存皮肤设置缓存
     */
    public void saveSkinCache() {
        // Persists both maps; called after each change to a user's choice.
        SmokeSettingsStore.setUserSkin(skinMap);
        SmokeSettingsStore.setSkinCache(userSkinInfoMap);
    }

    /**
     * 获取当前用户选择的皮肤信息
     * userSkinInfoMap 为空时,放入默认皮肤信息
     */

    private UserSkinInfo getCurrentUserSkinInfo() {
        // Returns null when logged out. If no user has any entry, this user is given the default
        // skin and it is stored. Otherwise a user without an entry gets null even though others
        // have entries.
        if (!UserManager.getInstance().isLoggedIn()) {
            return null;
        }

        String userId = UserManager.getInstance().getUserId();

        if (userSkinInfoMap.isEmpty()) {
            UserSkinInfo defaultUserSkinInfo = createDefaultUserSkinInfo();
            userSkinInfoMap.put(userId, defaultUserSkinInfo);
            return defaultUserSkinInfo;
        }

        UserSkinInfo userSkinInfo = userSkinInfoMap.get(userId);

        return userSkinInfo;
    }

    private UserSkinInfo createDefaultUserSkinInfo() {
        // Skin id "-1" hashes to defaultSkinId, so this choice resolves to the built-in default
        // skin.
        UserSkinInfo userSkinInfo = new UserSkinInfo();
        userSkinInfo.setVersion(-1);
        userSkinInfo.setSkinName("LocationDefault");
        userSkinInfo.setSkinId("-1");
        userSkinInfo.setFontColor("#FFFFFF");
        userSkinInfo.setTime(3L);
        return userSkinInfo;

    }

    /**
     * Returns null for an empty id. The default key rebuilds and stores the built-in skin on each
     * call, while other ids are only looked up in the map.
     */
    private Skin getSkinById(String skinId) {
        if (TextUtils.isEmpty(skinId)) {
            return null;
        }
        String key = md5(skinId);
        if (key.equals(defaultSkinId)) {
            Skin defaultSkin = createLocalDefaultSkin();
            skinMap.put(defaultSkinId, defaultSkin);
        }
        return skinMap.get(key);

    }

    private Skin createLocalDefaultSkin() {
        // Asset-relative paths under "skin" instead of the cache directory; there is no background
        // image.
        Skin skin = new Skin();
        skin.setSkinId(defaultSkinId);
        skin.setName("本地默认皮肤");
        skin.setStartGif("skin/default_skin.gif");
        skin.setBackGroundGif("");
        skin.setSkinVersion(-1);
        skin.setLocalDefault(true);
        skin.setDirFileName("skin");
        return skin;
    }

    /**
     * 获取当前用户的皮肤
     */
    public Skin getCurrentSkin() throws NullPointerException {
        // Returns null when logged out, when the user has no choice, or when the chosen skin is
        // not in skinMap.
        UserSkinInfo currentUserSkinInfo = getCurrentUserSkinInfo();

        if (currentUserSkinInfo == null) {
            return null;
        }

        // 获取当前皮肤
        Skin skin = getSkinById(currentUserSkinInfo.getSkinId());

        if (skin == null) {
            return null;
        }

        // A non-default skin whose files fail validation makes the user's choice revert to the
        // default; the result is whatever skinMap holds under the default key.
        if (!defaultSkinId.equals(md5(currentUserSkinInfo.getSkinId()))
                && !ensureSkinReady(currentUserSkinInfo.getSkinId())) {
            // 皮肤没准备好,就切回默认皮肤
            UserSkinInfo userSkinInfo = createDefaultUserSkinInfo();
            updateUserSkin(userSkinInfo);
            skin = skinMap.get(md5(userSkinInfo.getSkinId()));
            return skin;
        }

        // A start image that does not end in ".gif" is replaced by the built-in default, which is
        // created if it is absent.
        if (!skin.getStartGif().endsWith(".gif")) {
            // 判断获取到默认皮肤是否是gif如果不是就要转成内置默认皮肤
            skin = skinMap.get(defaultSkinId);

            if (skin == null) {
                skin = createLocalDefaultSkin();
                skinMap.put(defaultSkinId, skin);
            }
        }
        return skin;
    }

    /**
     * 当前皮肤是否准备好了
     */

    public boolean ensureSkinReady(String skinId) {
        // Readiness is judged from the files on disk. A missing map entry is loaded from the
        // directory, which fires the unzip callbacks and clears downloading. The method returns
        // true once the files pass the check, whether or not that load succeeds.
        String key = md5(skinId);
        // 缓存文件没有下载完成,就不加载皮肤
        String fileDir = cacheDir + File.separator + key;

        if (!hasValidSkinFiles(new File(fileDir))) {
            return false;
        }

        // 再读缓存中的皮肤
        Skin skin = skinMap.get(key);

        // 如果缓存中不存在,就再来读取目录中的皮肤
        if (skin == null) {
            loadSkinFromDir(fileDir, key);
        }

        return true;
    }


    public int getSkinVersion(String skinId) {
        String skinKey = md5(skinId);

        Skin skin = skinMap.get(skinKey);

        // -1 for unknown skins, the same value the default skin uses.
        return skin == null ? -1 : skin.getSkinVersion();
    }

    /**
     * 更新用户皮肤设置
     */
    private void updateUserSkin(UserSkinInfo userSkinInfo) {
        // Ignored for null input or when logged out. It keeps the replaced entry for
        // restoreLastUserSkin, notifies non-null listeners, then persists both maps.
        if (userSkinInfo == null) {
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        final String userId = UserManager.getInstance().getUserId();
        lastUserSkinInfo = userSkinInfoMap.get(userId);
        userSkinInfoMap.put(userId, userSkinInfo);

        for (SkinDownLoadListener listener : listeners) {
            if (listener != null) {
                listener.onUserDefaultSkinRefresh(userSkinInfo);
            }
        }
        // 保存皮肤设置缓存
        saveSkinCache();
    }

    public void setUserSkinFromItem(SkinItemInfo skinItemInfo) {

        if (skinItemInfo == null) {
            return;
        }

        // Copies the item's fields into a new choice and applies it through updateUserSkin.
        UserSkinInfo userSkinInfo = new UserSkinInfo();

        userSkinInfo.setSkinId(skinItemInfo.getSkinId());
        userSkinInfo.setDownloadUrl(skinItemInfo.getDownloadUrl());
        userSkinInfo.setSkinName(skinItemInfo.getSkinName());
        userSkinInfo.setVersion(skinItemInfo.getVersion());
        userSkinInfo.setFontColor(skinItemInfo.getFontColor());
        userSkinInfo.setTime(skinItemInfo.getTime());

        updateUserSkin(userSkinInfo);
    }

    /**
     * 拉取用户默认皮肤,成功后应用该皮肤,
     * 皮肤没有准备好就下载
     */

    public void fetchUserDefaultSkin() {

        // Sends the request on the io scheduler and handles the response on the main thread. Only
        // successful responses are applied; errors are only logged.
        ApiClient.execute(new GetUserDefaultSkinApi().build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   handleResponse((ObjectResponse<UserSkinInfo>) o);
                               }

                               private void handleResponse(ObjectResponse<UserSkinInfo> result) throws Exception {
                                   // 请求成功,则配置用户的默认皮肤
                                   if (result.isSuccess()) {
                                       applyUserSkin(result.getBody());
                                   }
                               }
                           },new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handError((Throwable) o);
                    }

                    private void handError(Throwable throwable) throws Exception {
                        LogUtils.e("拉取用户默认皮肤异常"+throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Puts the choice from before the last updateUserSkin back, saves it and tells the listeners,
     * as updateUserSkin does; lastUserSkinInfo stays, so a second call changes nothing.
     */
    public void restoreLastUserSkin(){

        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        final String userId = UserManager.getInstance().getUserId();

        if (null!=lastUserSkinInfo){
            userSkinInfoMap.put(userId, lastUserSkinInfo);
            for (SkinDownLoadListener listener : listeners) {
                if (listener != null) {
                    listener.onUserDefaultSkinRefresh(lastUserSkinInfo);
                }
            }
            saveSkinCache();
        }

    }

    private void applyUserSkin(UserSkinInfo userSkinInfo) {

        // Responses without a skin id are ignored.
        if (userSkinInfo == null || TextUtils.isEmpty(userSkinInfo.getSkinId())) {
            return;
        }

        // 更新用户保存的皮肤设置
        updateUserSkin(userSkinInfo);

        // 获取皮肤
        Skin skin = getSkinById(userSkinInfo.getSkinId());

        // 如果没获得皮肤就下载
        if (skin != null) {
            // Known and ready skins need nothing more. Otherwise it downloads with checkVersion
            // false, so an existing valid directory is replayed instead of downloaded again.
            if (ensureSkinReady(userSkinInfo.getSkinId())) {
                return;
            }
        }

        // 如果没准备好 就下载当前皮肤
        downloadSkin(userSkinInfo.getDownloadUrl(), userSkinInfo.getSkinId(), false);


    }



    /**
     * 移除下载监听
     */
    public void removeOnSkinDownLoadListener(SkinDownLoadListener skinDownLoadListener) {
        // Removes only the first matching registration if the same listener was added twice.
        if (listeners.contains(skinDownLoadListener)) {
            listeners.remove(skinDownLoadListener);
        }
    }

    /**
     * Gives 32 lowercase hex characters, each byte padded to two digits (0x0a becomes "0a"); it
     * returns "error" if MD5 is unavailable, and a null id throws NullPointerException.
     */
    private String md5(String skinId) {

        byte[] secretBytes = null;

        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(skinId.getBytes(StandardCharsets.UTF_8));

        } catch (NoSuchAlgorithmException e) {
            LogUtils.e("md5异常", e.getLocalizedMessage());
        }

        if (null == secretBytes) {
            return "error";
        }
        StringBuilder md5code = new StringBuilder(secretBytes.length * 2);
        for (byte secretByte : secretBytes) {
            int i = secretByte & 0xff;
            if (i < 16) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(i));

        }

        return md5code.toString();


    }


    /**
     * No-op implementations, so a listener overrides only the events it needs.
     */
    public static class SkinDownLoadListenerAdapter implements SkinDownLoadListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(long currentSize, long totalSize) {

        }

        @Override
        public void onFinish(File file) {

        }

        @Override
        public void onError() {

        }

        @Override
        public void onUnZipFailed() {

        }

        @Override
        public void onUnzipSuccess() {

        }

        @Override
        public void onUserDefaultSkinRefresh(UserSkinInfo userSkinInfo) {

        }
    }
}
