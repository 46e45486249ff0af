/*
 * Advances the quiz when the current question is answered. It completes the current HistoryEntry,
 * pushes it on the history and passes matching answer types to TestQuestion.filterText. It then
 * follows the question's sequence map to the next question. When the map leads nowhere, it opens
 * TestResult with the skin type and all stored answers joined by "@@", then finishes the activity.
 * Clicks while answered is false do nothing.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.Iterator;

import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Answer;
import org.solmeto.model.Question;

class NextClickListener implements android.view.View.OnClickListener{
    final TestQuestion activity;

    NextClickListener(TestQuestion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.answered) {
            activity.answerStore.skinType = TestQuestion.filterText;
            activity.answerStore.questionId = activity.question.getId();
            // Type "1" questions allow several options, so their answer is checkedIds joined by
            // "@@": ids 3 and 5 give "3@@5@@", trimmed below to "3@@5"; with no ids it stays "".
            if(activity.question.getType().equals("1"))
            {
                String joined = "";
                for(Iterator iterator = activity.checkedIds.iterator(); iterator.hasNext();) {
                    String text = (String)iterator.next();
                    joined = (new StringBuilder(joined)).append(text).append("@@").toString();
                }

                if(joined.contains("@@"))
                    joined = joined.substring(0, joined.lastIndexOf("@@"));

                activity.answerStore.answer = joined;
            }

            // The entry object itself is pushed; a new one replaces answerStore only once a next
            // question is found, so the pushed entry isn't changed afterwards.
            activity.history.push(activity.answerStore);

            for(Iterator iterator = activity.items.iterator(); iterator.hasNext();) {
                Answer answer = (Answer)iterator.next();
                if(answer.getId().equals(activity.answerStore.answer))
                    TestQuestion.filterText(answer.getType());
            }

            Log.i("push sd", activity.answerStore.skinType + " " + activity.answerStore.questionId + " " + activity.answerStore.answer);
            Iterator iterator = SolmeToApi.questions.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                Question candidate = (Question) iterator.next();
                String answer = activity.answerStore.answer;
                // A sequence map with an "All" key sends every answer to the same next question;
                // otherwise the answer itself is the key.
                if(activity.question.getSequenceMap().containsKey("All"))
                    answer = "All";
                if (candidate.getId().equals(activity.question.getSequenceMap().get(answer))) {
                    activity.question = candidate;
                    activity.answerStore = new HistoryEntry();
                    activity.showQuestion();
                    return;
                }
            } while (true);

            // no follow-up question: show the result with all collected answers
            Intent intent = new Intent(activity.getBaseContext(), TestResult.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("skintype", TestQuestion.filterText);
            intent.putExtra("afterTest", "1");
            String answers = "";
            for(Iterator entries = activity.history.iterator(); entries.hasNext();) {
                answers = (new StringBuilder(answers)).append(((HistoryEntry) entries.next()).answer).append("@@").toString();
            }
            intent.putExtra("answers", answers.contains("@@") ? answers.substring(0, answers.lastIndexOf("@@")) : answers);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
