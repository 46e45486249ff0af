/*
 * Runs on the handler's thread when message 0 arrives and closes the loading dialog. If
 * SolmeToApi.questions is filled, it takes the question with id "1" as the start, seeds the
 * activity's answer entry with that id and the static filterText, and shows the question.
 * Otherwise it shows a network-error toast.
 */
package org.solmeto.gui.test;

import android.os.Handler;
import android.os.Message;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Question;

class DataLoadHandler extends Handler {

    final TestQuestion owner;

    DataLoadHandler(TestQuestion owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            owner.loadingDialog.dismiss();
            if (SolmeToApi.questions != null) {
                for (Question candidate : SolmeToApi.questions) {
                    if (candidate.getId().equals("1")) {
                        owner.question = candidate;
                        break;
                    }
                }
                owner.answerStore.questionId = owner.question.getId();
                owner.answerStore.skinType = TestQuestion.filterText;
                owner.showQuestion();
            } else {
                AppUtils.showToast(owner.getBaseContext(), "网络连接错误");
            }
        }
    }
}
