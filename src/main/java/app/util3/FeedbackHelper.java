/*
 * Sends user feedback text to the server together with device details, and wires a GradeView so
 * that submitting feedback triggers the send and an analytics event. The request runs on the io
 * scheduler, and its result is handled on the main thread. On success a toast is shown and the
 * rating view is hidden one second later. Errors are only logged.
 */
package app.util3;

import android.content.Context;
import android.os.Handler;

import com.cylerix.android.keepsafe.data.net.model.FeedbackModel;
import com.cylerix.android.keepsafe.widget.GradeView;
import com.pelrivik.android.base.utils.L;

import analytics.event2.EventTracker;
import app.clean.model.SafeWebApiClient;
import app.dimens.DensityUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FeedbackHelper {

    /**
     * 提交评分反馈
     * 
     * @param content 反馈内容
     * @param gradeView GradeView实例
     * @param context Android上下文
     */
    public static void submitRatingFeedback(String content, GradeView gradeView, Context context) {
        submitFeedback(content, gradeView, context);
    }
    
    /**
     * 提交反馈的通用方法
     * 
     * @param content 反馈内容
     * @param gradeView GradeView实例
     * @param context Android上下文
     */
    public static void submitFeedback(String content, GradeView gradeView, Context context) {
        L.debug("doFeedBack1");

        try {
            // The device fields come from DensityUtils; an exception thrown while building the
            // model or creating the request is caught below and only printed.
            FeedbackModel feedbackModel = new FeedbackModel();
            feedbackModel.content = content;
            feedbackModel.cpuModel = DensityUtils.getCpuModel();
            feedbackModel.screen = DensityUtils.getScreenSize();
            feedbackModel.dpi = DensityUtils.getDpi();
            feedbackModel.ram = DensityUtils.getRam();
            
            SafeWebApiClient.getInstance()
                .sendFeedback(feedbackModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((t) -> {
                    // Because observeOn moves this callback to the main thread, the no-argument
                    // Handler binds to the main looper, and setViewGone runs there 1000 ms later.
                    L.debug("doFeedBack2");
                    ToastUtils.showFeedbackSuccess(context);
                    
                    // 延迟隐藏评分视图
                    new Handler().postDelayed(() -> gradeView.setViewGone(), 1000);
                }, (e) -> {
                    // A failed send leaves the view visible and shows nothing to the user.
                    L.debug("doFeedBack error:" + e.getMessage());
                });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * 显示评分视图并处理评分回调
     * 
     * @param gradeView GradeView实例
     * @param context Android上下文
     */
    public static void setupRatingView(GradeView gradeView, Context context) {
        // onRatingChanged does nothing, and the Float rating passed on submit is not forwarded, so
        // only the text is sent.
        gradeView.setMOnGradeListener(new GradeView.OnGradeListener() {
            @Override
            public void onRatingChanged(float newRating) {
            }

            @Override
            public void onFeedbackSubmitted(String feedback, Float rating) {
                submitRatingFeedback(feedback, gradeView, context);
                // 埋点
                EventTracker.trackEventDelayed("Rate_1234Star_Feedback_Click");
            }
        });
        
        // The listener is set before show, so a submission made after the view appears is already
        // handled.
        gradeView.show(true);
    }
}
