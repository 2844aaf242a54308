/*
 * Binds hot-word entities into rows of the social_item_search_hot layout. Each row shows the
 * word's name, and its image view loads the entity's icon URL when one is present and is hidden
 * otherwise.
 */
package com.zenvelix.social.ui.search.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvelix.social.R;
import com.zenvelix.social.data.entity.HotWordEntity;

import java.util.List;

import unnamed.ViewImageLoader;

public class SearchHotAdapter extends BaseQuickAdapter<HotWordEntity, BaseViewHolder> {
    public SearchHotAdapter(List<HotWordEntity> list) {
        super(R.layout.social_item_search_hot, list);
    }

    @Override
    public void convert(BaseViewHolder helper, HotWordEntity item) {
        bindHotWord(helper, item);
    }

    /**
     * 热点词条
     */
    protected void bindHotWord(BaseViewHolder helper, HotWordEntity entity) {
        helper.setText(R.id.tv_name, entity.name);
        // Visibility is set in both branches because rows are reused. Otherwise a row without an
        // icon could keep showing the image from its previous item.
        if (!TextUtils.isEmpty(entity.icon)) {
            ViewImageLoader.buildRequest((ImageView) helper.getView(R.id.iv_image)).loadUrlPlaceholder(entity.icon, 0);
            helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_image).setVisibility(View.GONE);
        }
    }
}
