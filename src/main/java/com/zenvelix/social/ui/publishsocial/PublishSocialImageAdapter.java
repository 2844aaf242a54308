/*
 * Backs the photo list of the publish screen with picked media items, one row per LocalMedia. Rows
 * with a path show the image and a close button whose taps reach the adapter's child-click
 * listener, while rows without one show an upload placeholder.
 */
package com.zenvelix.social.ui.publishsocial;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvelix.social.R;

import java.util.List;

import unnamed.ViewImageLoader;

public class PublishSocialImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
  @Override
  public void convert(BaseViewHolder holder, LocalMedia media) {
    // Delegating lets subclasses override bindMedia to change how a row is drawn.
    bindMedia(holder, media);
  }

  public PublishSocialImageAdapter(List<LocalMedia> list) {
    super(R.layout.social_item_publish_image, list);
  }

  protected void bindMedia(BaseViewHolder holder, LocalMedia media) {
    // isEmpty is true for both null and "", so a media item with a null path also gets the
    // placeholder row.
    if (!TextUtils.isEmpty(media.getPath())) {
      holder.getView(R.id.iv_close).setVisibility(View.VISIBLE);
      // Registers the close button so taps go to the item-child click listener together with the
      // row position.
      holder.addOnClickListener(R.id.iv_close);
      ViewImageLoader.with((ImageView)holder.getView(R.id.iv_image))
              .loadUrlPlaceholder(media.getPath(), 0);
    } else {
      // No picture yet: show the upload placeholder instead
      holder.getView(R.id.iv_close).setVisibility(View.GONE);
      ViewImageLoader.with((ImageView)holder.getView(R.id.iv_image))
              .loadResourceCircle(R.mipmap.social_publish_upload_image, 0);
    }
  }
}
