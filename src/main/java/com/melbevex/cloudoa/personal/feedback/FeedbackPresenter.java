/*
 * Feeds the feedback view its title, hint and length limit when subscribed, and sends the typed
 * text when submit is called. A request runs on the io scheduler and its result is handled on the
 * Android main thread, where a success message closes the screen. Other outcomes show a message
 * and restore the form. Each request is held in a CompositeDisposable that unsubscribe clears.
 */
package com.melbevex.cloudoa.personal.feedback;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FeedbackService;
import com.melbevex.cloudoa.dto.feedback.FeedbackReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 反馈
 */
public class FeedbackPresenter implements FeedbackContract.Presenter {
	private FeedbackContract.View mView;
	private CompositeDisposable mCompositeDisposable;

	FeedbackPresenter(FeedbackContract.View view) {
		mView = view;
		mCompositeDisposable = new CompositeDisposable();
		// Registers this presenter with the view, so creating the presenter alone completes the
		// wiring.
		mView.setPresenter(this);
	}

    @Override
    public void subscribe() {
		initData();
    }

    @Override
    public void unsubscribe() {
        // clear, unlike dispose, leaves the container usable, so a recreated view can subscribe
        // and submit again.
        mCompositeDisposable.clear();
    }

	private void initData() {
        mView.setTitle("\u53cd\u9988\u5efa\u8bae");
        mView.setHint("\u8bf7\u5199\u4e0b\u60a8\u7684\u53cd\u9988\u5efa\u8bae\uff08500\u5b57\u4ee5\u5185\uff09");
		// The view turns this value into an input filter and uses it as the counter limit.
		mView.setMaxLength(FeedbackContract.MAX_SIZE);
	}

	@Override
	public void submit() {
    	String info = mView.getInput();

    	// Input that is only whitespace, such as three spaces, is rejected before any request is
    	// made.
    	if (StringUtils.isTrimEmpty(info)) {
    		ToastUtils.showShort(R.string.empty_submit_hint);
			return;
		}
		mView.showLoadingView();

    	FeedbackReq req = new FeedbackReq();
    	req.setContent(info);
		Disposable disposable = RetrofitUtils.getRetrofit().create(FeedbackService.class)
				.addFeedback(req)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.filter(baseResp -> {
					// The status code is compared ignoring case. Any other code shows the server
					// message, hides the overlay and drops the response, so the success consumer
					// does not run.
					if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
						return true;
					} else {
						ToastUtils.showShort(baseResp.msg);
						mView.showCompleteView();
						return false;
					}
				})
				.subscribe(
						baseResp -> {
							// Reached only for a success code: the server message is shown and the
							// screen closes.
							ToastUtils.showShort(baseResp.msg);
							mView.closeView();
                        },
						throwable -> {
							// On any error the overlay is hidden so the user can retry. Debug
							// builds show the raw error and log it, while others show a generic
							// message and write the error to a log file.
							mView.showCompleteView();
							if (MyApplication.DEBUG) {
								ToastUtils.showShort(throwable.toString());
								LogUtils.e(throwable);
							} else {
								ToastUtils.showShort(R.string.wrong_data);
								LogUtils.file(throwable);
							}
						}
				);
		// Tracking the disposable lets unsubscribe cancel a request still in flight.
		mCompositeDisposable.add(disposable);
	}
}
