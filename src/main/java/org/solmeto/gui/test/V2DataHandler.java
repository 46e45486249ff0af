/*
 * Handles message 0 for the V2 quiz and closes the loading dialog. If SolmeToApi.questionNodes is
 * null, it shows a network-error toast. Otherwise it picks the starting node, stores it in
 * state.question and shows it. Mode 2 builds questionOrder and starts at its first entry; any
 * other mode starts at the node with id "1".
 */
package org.solmeto.gui.test;

import android.os.Handler;
import android.os.Message;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.QuestionNode;

class V2DataHandler extends Handler {

    final TestQuestionV2 owner;

    V2DataHandler(TestQuestionV2 owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            owner.loadingDialog.dismiss();
            if (SolmeToApi.questionNodes == null) {
                AppUtils.showToast(owner.getBaseContext(), "网络连接错误");
            } else {
                if(owner.mode == 2) {
                    // Keeps list order and skips nodes already present: ids "1", "2x", "3" with
                    // labels ["3"] give questionOrder [2x, 3], so 2x comes first.
                    for (QuestionNode node : SolmeToApi.questionNodes) {
                        if(node.questionId.contains("x") && !owner.questionOrder.contains(node))
                            owner.questionOrder.add(node);
                        else {
                            for (String keyword: owner.labels) {
                                if(node.questionId.equals(keyword) && !owner.questionOrder.contains(node))
                                    owner.questionOrder.add(node);
                            }
                        }
                    }
                    owner.currentNode = (QuestionNode) owner.questionOrder.get(0);
                }
                else {
                    for (QuestionNode node : SolmeToApi.questionNodes) {
                        if(node.questionId.equals("1")){
                            owner.currentNode = node;
                            break;
                        }
                    }
                }
                owner.state.question = owner.currentNode;
                owner.showQuestion();
            }
        }
    }
}
