/*
 * Loads product search results one page at a time and keeps them in a single list that the view's
 * adapter also shows. loadProducts sets the page number (back to 1 on refresh, one higher
 * otherwise) and requests 10 items. On success it clears the list when on page 1, adds the new
 * items, redraws the view and can report an analytics event. A failed request takes back the page
 * increment so the next load-more asks for the same page again. keyword and type are set only from
 * a saved-state bundle in onCreate.
 */
package com.zenvelix.social.ui.search.result.product.item;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.GetProductApi;
import com.zenvelix.social.data.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.SensorsAnalytics;
import unnamed.ListResponse;
import unnamed.NetworkExecutor;
import io.reactivex.functions.Consumer;

public class SearchProductItemPresenter extends BusinessPresenter<SearchProductItemContract.SearchProductItemView> implements SearchProductItemContract.IPresenter {

    private static final String TAG = SearchProductItemPresenter.class.getSimpleName();
    private String keyword;
    /**
     * Holds the last page that was requested. Pages are numbered from 1.
     */
    private int page = 1;
    private String type;
    private List<ProductEntity> products = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.keyword = savedInstanceState.getString("keyword");
            this.type = savedInstanceState.getString("type");
        }
    }

    public List<ProductEntity> getProducts() {
        return products;
    }

    /**
     * refresh picks between restarting at page 1 and moving to the next page. showResult shows the
     * loading indicator and enables the result analytics event.
     */
    public void loadProducts(final boolean refresh, final boolean showResult) {
        if (showResult) {
            view.showLoading();
        }
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        // Sends type code 2 for pods and 1 otherwise, with a page size of 10. The request is tied
        // to the view's destroy event.
        NetworkExecutor.<ListResponse<ProductEntity>>execute(
                new GetProductApi(keyword, isPodType() ? 2 : 1, page, 10).build(),
                view.bindUntilDestroy()
        ).subscribe(new Consumer<ListResponse<ProductEntity>>() {
            @Override
            public void accept(ListResponse<ProductEntity> response) throws Exception {
                view.hideLoading();
                view.finishLoading();
                handleResult(response, showResult);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                // Rolls back the increment so a failed load-more doesn't skip a page. After a
                // failed refresh page stays at 1.
                if (!refresh) {
                    page--;
                }
                view.hideLoading();
                view.finishLoading();
                ToastUtils.showShort(R.string.social_request_error);
            }
        });
    }

    private void handleResult(ListResponse<ProductEntity> response, boolean showResult) {
        // Clearing here, after the response arrives, keeps the old rows on screen until new data
        // is ready. A failed page-1 response still leaves the list empty.
        if (page == 1) {
            products.clear();
        }

        if (response.isSuccess()) {
            if (response.getData() != null) {
                products.addAll(response.getData());
            }
        } else {
            ToastUtils.showShort(R.string.social_request_error);
        }
        view.refreshList();

        // Only the first load sends showResult, so refresh and load-more are not reported.
        if (!showResult) {
            return;
        }
        SensorsAnalytics.eventBuilder()
                .put("result_name", keyword)
                .put("result_kind", "产品百科")
                .put("content_kind", isPodType() ? "口味百科" : "设备款式")
                .put("result_type", products.size() == 0 ? "否" : "是")
                .track("search_result_view");
    }

    public boolean isPodType() {
        // A null or empty type counts as pod, so this is true unless a type other than "2" was
        // restored.
        return TextUtils.isEmpty(type) || "2".equals(type);
    }
}
