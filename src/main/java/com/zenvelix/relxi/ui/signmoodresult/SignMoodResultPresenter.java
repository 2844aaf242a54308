/*
 * Owns the data behind the result screen: the post read from the creation bundle and the snapshot
 * bitmap handed over by the activity. uploadPicture compresses that bitmap, uploads it as an
 * image, and attaches the returned URL and size to the post. saveImage writes the current bitmap
 * into the public DCIM folder. updatePostVisibility sends the public or private choice. setBitmap
 * must be called before upload, save or share has anything to work with. Each of those calls
 * returns quietly while the bitmap is null.
 */
package com.zenvelix.relxi.ui.signmoodresult;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.common.bean.ImageEntity;
import com.zenvelix.common.bean.api.UploadImageApi;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.FeelingEntity;
import com.zenvelix.relxi.data.api.FeelingPostsPictureApi;
import com.zenvelix.relxi.data.api.FeelingPostsStateApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.ApiClient;
import com.blankj.utilcode.util.ImageUtils;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import unnamed.ImageCompressor;
import io.reactivex.schedulers.Schedulers;
import unnamed.LoginManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiResponse;
import unnamed.ObjectResponse;
import io.reactivex.Observable;
import org.reactivestreams.Publisher;
import com.blankj.utilcode.util.FileUtils;
import unnamed.StorageUtils;

public class SignMoodResultPresenter extends BusinessPresenter<SignMoodResultContract.View2> implements
	SignMoodResultContract.IPresenter {

    private static final String TAG = SignMoodResultPresenter.class.getSimpleName();

    /**
     * The post comes from the "mood" extra and stays null if the bundle lacks it. The activity
     * checks for that case before using it.
     */
    private FeelingEntity feeling;

    /**
     * This is shared with the activity. The upload's first step replaces it with a recompressed
     * copy, so later shares and saves may get that copy.
     */
    private Bitmap bitmap;

    /**
     * Temporary upload files go in an "image" folder under the app storage root. The path ends
     * with a separator so file names can be appended directly.
     */
    private String imageDir = StorageUtils.getRootPath() + File.separator + "image" + File.separator;

    @Override
    public void onCreate(Bundle bundle) {
	super.onCreate(bundle);
	feeling = (FeelingEntity) bundle.getSerializable("mood");
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    public FeelingEntity getFeeling() {
	return feeling;
    }

    /**
     * The check for an existing file comes before any background work, so a second save of the
     * same post only shows the "already exists" toast.
     */
    public void saveImage() {
	String pathStr = Environment
	    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
	    .getAbsolutePath() + File.separator;

	if (bitmap == null) {
	    return;
	}

	// The name joins the user id and post id, for example user "42" and post "7" give
	// "PAPER_mood427.jpg". Each user and post pair therefore maps to one file.
	final String fileName = "PAPER_" + "mood"
	    + LoginManager.getInstance().getUserId() + feeling.posts_id + ".jpg";

	final String filePath = pathStr + "/" + fileName;

	if (FileUtils.isFileExists(filePath)) {
	    ToastUtils.showShort(R.string.relxi_file_already_exists);
	    return;
	}

	// The write runs on the io scheduler and the toast runs on the main thread. A failed write
	// shows nothing, and thrown errors are dropped by the empty error consumer.
	Observable.just(1)
	    .flatMap(new Function<Integer, Observable<Boolean>>() {
		@Override
		public Observable<Boolean> apply
		    (Integer integer)
		    throws Exception {

		    boolean re = ImageUtils
			.save(bitmap, filePath,
			    Bitmap.CompressFormat.JPEG);

		    if (re) {
			// The scan broadcast alone makes the saved picture show up in the gallery.
			mView.getUIContext().sendBroadcast(
			    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + filePath)));
		    }

		    return Observable.just(re);
		}
	    })
	    .subscribeOn(Schedulers.io())
	    .observeOn(AndroidSchedulers.mainThread())
	    .subscribe(new Consumer<Boolean>() {

		@Override
		public void accept(Boolean re) throws Exception {
		    if (re) {
			ToastUtils.showShort(R.string.relxi_file_save_success);
		    }
		}
	    }, new Consumer<Throwable>() {
		@Override
		public void accept(Throwable throwable) throws Exception {

		}
	    });
    }


    /**
     * The chain has three steps: write a compressed JPEG, upload it, then link the returned URL to
     * the post. An error at any step ends the chain silently through the empty error consumer.
     */
    public void uploadPicture() {
	Flowable
	    .just(1)
	    .flatMap(new Function<Integer, Publisher<String>>() {
		@Override
		public Publisher<String> apply(Integer integer) throws Exception {

		    // 压缩图片
		    bitmap = ImageUtils.bytes2Bitmap(ImageUtils
			.compressByQuality(bitmap, 1024 * 400L));

		    File file = new File(imageDir);
		    if (!file.exists()) {
			file.mkdirs();
		    }

		    String filePath = imageDir + System.currentTimeMillis() +
			new Random(10).nextInt() + ".jpg";

		    ImageUtils.save(bitmap,
			filePath,
			Bitmap.CompressFormat.JPEG);

		    // If the compressor returns a different file, the intermediate JPEG is deleted and the
		    // new file is uploaded. If it returns nothing, the intermediate file itself is
		    // uploaded.
		    List<File> files = ImageCompressor
			.with(mView.getUIContext())
			.setThreshold(50)
			.load(filePath)
			.get();

		    if (files != null && files.size() > 0) {
			if (!files.get(0).getAbsolutePath().equals(filePath)) {
			    new File(filePath).delete();
			}
			return Flowable.just(files.get(0).getAbsolutePath());
		    }

		    return Flowable.just(filePath);
		}
	    })
	    .flatMap(new Function<String, Publisher<ApiResponse<ImageEntity>>>() {
		@Override
		public Publisher<ApiResponse<ImageEntity>> apply(String s) throws Exception {
		    List<File> files = new ArrayList<>();
		    final File upload = new File(s);
		    files.add(upload);
		    // doOnTerminate deletes the uploaded file whether the request completes or fails, so
		    // temporary files do not pile up in imageDir.
		    return ApiClient.request(new UploadImageApi(files).build())
			.doOnTerminate(new Action() {
			    @Override
			    public void run() throws Exception {
				upload.delete();
			    }
			});
		}
	    })
	    .flatMap(new Function<ApiResponse<ImageEntity>, Publisher<ObjectResponse<Object>>>() {
		@Override
		public Publisher<ObjectResponse<Object>> apply(
		    ApiResponse<ImageEntity> objectResponse)
		    throws Exception {

		    // Only the first returned URL is used. The width and height are sent as strings from
		    // the recompressed bitmap, or as null if it was cleared.
		    if (objectResponse.isSuccess() &&
			objectResponse.getBody() != null
			&& objectResponse.getBody().img_urls != null
			&& objectResponse.getBody().img_urls.size() > 0) {

			String width = null, height = null;
			if (bitmap != null) {
			    width = bitmap.getWidth() + "";
			    height = bitmap.getHeight() + "";
			}
			return ApiClient.request(
			    new FeelingPostsPictureApi(feeling.posts_id,
				objectResponse.getBody().img_urls.get(0),
				width,
				height).build());
		    }

		    // A response without a URL becomes an error, which ends the chain before any picture
		    // is attached to the post.
		    return Flowable.<ObjectResponse<Object>>error(
			new IllegalStateException("image upload returned no url"));
		}
	    })
	    .observeOn(AndroidSchedulers.mainThread())
	    .subscribeOn(Schedulers.io())
	    .subscribe(new Consumer<ObjectResponse<Object>>() {
		@Override
		public void accept(ObjectResponse<Object> objectObjectResponse)
		    throws Exception {

		}
	    }, new Consumer<Throwable>() {
		@Override
		public void accept(Throwable throwable) throws Exception {
		}
	    });

    }

    public Bitmap getBitmap() {
	return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
	this.bitmap = bitmap;
    }


    /**
     * The request is fire-and-forget: both the response and any error are ignored, and no
     * scheduler is set here.
     */
    public void updatePostVisibility(boolean visibility) {
	ApiClient.request(new FeelingPostsStateApi(feeling.posts_id, visibility).build())
	    .subscribe(new Consumer<ObjectResponse<Object>>() {
		@Override
		public void accept(
		    ObjectResponse<Object> objectObjectResponse)
		    throws Exception {

		}
	    }, new Consumer<Throwable>() {
		@Override
		public void accept(Throwable throwable) throws Exception {

		}
	    });
    }
}
