/*
 * Steps back one question. It pops the last HistoryEntry, makes it the current entry again and
 * restores the static filterText to the skin type saved in it. It then shows the question with the
 * saved id. With an empty history a click does nothing.
 */
package org.solmeto.gui.test;

import android.util.Log;
import android.view.View;

import java.util.Iterator;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Question;

class UndoClickListener implements android.view.View.OnClickListener{
    final TestQuestion activity;

    UndoClickListener(TestQuestion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.history.isEmpty()) {
            // Because the popped entry is reused, answering again overwrites its answer, and the
            // next push puts it back.
            activity.answerStore = (HistoryEntry) activity.history.pop();
            Log.i("pop sd", activity.answerStore.skinType + " " + activity.answerStore.questionId + " " + activity.answerStore.answer);
            TestQuestion.filterText = activity.answerStore.skinType;
            for (Iterator iterator = SolmeToApi.questions.iterator(); iterator.hasNext(); ) {
                Question candidate = (Question) iterator.next();
                if (candidate.getId().equals(activity.answerStore.questionId)) {
                    activity.question = candidate;
                    activity.showQuestion();
                }
            }
        }
    }
}
