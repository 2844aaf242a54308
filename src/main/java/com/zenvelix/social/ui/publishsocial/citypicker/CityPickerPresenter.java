/*
 * Loads the city list and keeps it in one list that the view reads through getCities. loadCities
 * shows a loading state, then runs the request tied to the view's lifecycle. On a successful
 * response, it replaces the list's contents and calls showSuccess. On an error, it hides loading
 * and shows a toast. A response whose isSuccess is false only hides loading, and leaves the list
 * unchanged with no message.
 */
package com.zenvelix.social.ui.publishsocial.citypicker;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.social.R;
import com.zenvelix.social.data.api.SelectCityApi;
import com.zenvelix.social.data.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ListResponse;

public class CityPickerPresenter extends BusinessPresenter<CityPickerContract.CityPickerView> implements CityPickerContract.IPresenter {

    /**
     * The same list instance is kept and refilled in place. Anything holding this reference sees
     * the new contents after a reload.
     */
    private List<CityEntity> cities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    public List<CityEntity> getCities() {
        return cities;
    }

    public void loadCities() {
        mView.showLoading();
        ApiClient.execute(new SelectCityApi().build(), mView.bindUntilDestroy())
        .subscribe(new Consumer<ListResponse<CityEntity>>() {
            @Override
            public void accept(ListResponse<CityEntity> listResponse) throws Exception {
                mView.hideLoading();
                if (listResponse.isSuccess()) {
                    // Clearing and then adding replaces the contents without replacing the list
                    // object that getCities hands out.
                    cities.clear();
                    cities.addAll(listResponse.getData());
                    mView.showSuccess();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideLoading();
                ToastUtils.showShort(R.string.social_request_error);
            }
        });
    }
}
