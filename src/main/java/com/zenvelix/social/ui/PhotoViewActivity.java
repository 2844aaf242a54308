/*
 * A full-screen pager of image URLs taken from the launching intent's "list" extra, opening at the
 * "position" extra. The title bar's right-hand text does one of two things. When the "followType"
 * extra is 5002, it returns the current page index as the activity result. Otherwise it downloads
 * the current image on an io thread and writes it as a JPEG into the public DCIM directory, then
 * asks the media scanner to index it. A page listener keeps currentPosition in step with swipes.
 * Save subscriptions are collected in a CompositeDisposable that onDestroy disposes. mTitleBar is
 * injected by the generated binding before initView and initListener use it.
 */
package com.zenvelix.social.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.common.base.BusinessActivity;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;
import com.zenvelix.social.ui.adapter.PhotoViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.AppInitializer;
import unnamed.PhotoPagerAdapter;
import unnamed.PendingHolder;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.Logger;

public class PhotoViewActivity extends BusinessActivity {

    public static final String TAG = PhotoViewActivity.class.getSimpleName();
    /**
     * Image URLs from the "list" extra; the pager adapter renders them, and the save path indexes
     * them with the pager's current item.
     */
    private List<String> Urls;
    private PhotoPagerAdapter adapter;
    /**
     * Starts at the "position" extra (0 when absent), then follows onPageSelected; it is the value
     * returned as the result in the 5002 mode.
     */
    private int currentPosition;
    /**
     * Filled in by PhotoViewActivity_ViewBinding using the R.id.titleBar view.
     */
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    PendingHolder mUtils;
    /**
     * The "followType" extra, 0 when absent; only 5002 changes behaviour, turning the right title
     * action from saving into returning a position.
     */
    private int mType;

    private PhotoViewPager mViewPager;
    /**
     * Holds each save subscription so onDestroy can cancel a download or write that is still
     * running.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public int getContentViewId() {
        return R.layout.social_activity_photo_view;
    }

    @Override
    public void initView() {
        Intent mIntent = getIntent();
        currentPosition = mIntent.getIntExtra("position", 0);
        Urls = mIntent.getStringArrayListExtra("list");
        ImmersionBar.with(this)
                .statusBarColor(R.color.coreui_black)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();

        mViewPager = findViewById(R.id.view_pager_photo);

        mType = getIntent().getIntExtra("followType", 0);
        // In the 5002 mode the right text gets a different label, matching its return-position
        // action in initListener.
        if (5002 == mType) {
            mTitleBar.getRightTextView().setText(getString(R.string.social_photo_view_remote));
        }

        adapter = new PhotoPagerAdapter(Urls, this);
        mViewPager.setAdapter(adapter);
        // Passing false skips the smooth-scroll animation, so a "position" of 3 shows page 3 at
        // once instead of sliding past pages 0 to 2.
        mViewPager.setCurrentItem(currentPosition,false);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initListener() {
        mTitleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the pager at click time and used only for the save branch; the result
                // branch sends currentPosition instead.
                int index = mViewPager.getCurrentItem();
                if (5002 == mType) {
                    Intent intent = new Intent();
                    intent.putExtra("position", currentPosition);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    saveBitmap(Urls.get(index));
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    private void saveBitmap(String imgUrl) {
         // just(1) only seeds the chain so that subscribeOn(Schedulers.io()) moves the blocking
         // Glide submit().get() off the main thread. Exceptions from the download, or the
         // RuntimeException thrown by the file overload, reach the second consumer, which logs
         // them and shows the error toast.
         mDisposable.add(Observable.just(1)
                .<Integer>flatMap(integer -> {
                    Bitmap bitmap = Glide.with(PhotoViewActivity.this)
                            .asBitmap().load(imgUrl)
                            .submit()
                            .get();
                    if (bitmap != null) {
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator;
                        // The millisecond timestamp gives each save a new name, so saving the same
                        // image twice makes two files instead of overwriting one.
                        String fileName = "RELX" + System.currentTimeMillis() + ".jpg";
                        saveBitmap(path, fileName, bitmap);
                        return Observable.just(1);
                    }
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        ToastUtils.showShort(getString(R.string.social_invite_file_save_success));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        ToastUtils.showShort(R.string.social_invite_file_save_error);
                    }
                }));
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under dirName, then asks the scanner to index the
     * file. An IOException on the write is logged and rethrown unchecked, and the scan is skipped.
     */
    public void saveBitmap(String dirName, String fileName, Bitmap bm) {
        // The caller's dirName already ends with a separator, so the path has a doubled slash,
        // which File normalizes.
        File file = new File(dirName + "/" + fileName);
        try (FileOutputStream out = new FileOutputStream(file); BufferedOutputStream bos = new BufferedOutputStream(out)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            Logger.debug(e);
            throw new RuntimeException(e);
        }

        // 最后通知图库更新
        AppInitializer.getInstance().getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUtils != null) {
            mUtils.clearPendingItem();
        }

        // Disposing here cancels pending saves, so their toast callbacks don't run after the
        // activity is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }


}
