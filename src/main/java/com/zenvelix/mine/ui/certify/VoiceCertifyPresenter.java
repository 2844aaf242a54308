/*
 * Runs the two server steps of a called voice code check: requestVoiceCode asks the server to send
 * a code to a phone number, and checkVoiceCode submits the code the user typed. Both build a small
 * JSON body with Gson and tag it with the same verification code type. Both show loading around
 * the request and tie it to the view's lifetime through bindUntilDestroy. Only a successful check
 * that returns true closes the page; every other outcome ends in a toast.
 */
package com.zenvelix.mine.ui.certify;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.R;
import com.zenvelix.mine.data.api.CheckVoiceCodeApi;
import com.zenvelix.mine.data.api.GetVoiceCodeApi;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import unnamed.ObjectResponse;

public class VoiceCertifyPresenter extends BusinessPresenter<VoiceCertifyContract.VoiceCertifyView>
		implements VoiceCertifyContract.IPresenter {

	@Override
	public void onStart(Bundle savedInstanceState) {

	}

	public void requestVoiceCode(String phoneNumber) {
		view.showLoading();
		Map<String, String> map = new HashMap<>();
		map.put("calledShowNumber", phoneNumber);
		map.put("verificationCodeType", "FACE_AUTH_CALLED");
		String jsonBody = new Gson().toJson(map);
		ApiClient.request(new GetVoiceCodeApi(jsonBody)
				.build(), view.bindUntilDestroy())
				.subscribe(new Consumer<ObjectResponse<Boolean>>() {
					@Override
					public void accept(ObjectResponse<Boolean> response)
							throws Exception {
						view.hideLoading();
						// A failed response or a false body counts as not sent, so the server
						// message is toasted; a successful send shows nothing.
						if (!response.isSuccess() || !response.getBody()) {
							ToastUtils.showShort(response.getMessage());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable)
							throws Exception {
						view.hideLoading();
						ToastUtils.showShort(R.string.mine_request_error);
					}
				});
	}

	public void checkVoiceCode(String otp) {
		view.showLoading();
		Map<String, String> map = new HashMap<>();
		map.put("code", otp);
		map.put("verificationCodeType", "FACE_AUTH_CALLED");
		String jsonBody = new Gson().toJson(map);
		ApiClient.request(new CheckVoiceCodeApi(jsonBody)
				.build(), view.bindUntilDestroy())
				.subscribe(new Consumer<ObjectResponse<Boolean>>() {
					@Override
					public void accept(ObjectResponse<Boolean> response)
							throws Exception {
						view.hideLoading();
						// Only a true body on a successful response closes the page; a wrong code
						// leaves it open with the server message.
						if (response.isSuccess() && response.getBody()) {
							view.finishPage();
						} else {
							ToastUtils.showShort(response.getMessage());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable)
							throws Exception {
						view.hideLoading();
						ToastUtils.showShort(R.string.mine_request_error);
					}
				});
	}
}
