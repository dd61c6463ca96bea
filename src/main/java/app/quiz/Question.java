/*
 * Holds one question: four option texts, the answer text, the number of the right option (1 to 4
 * in the tests) and its category. It crosses a Parcel field by field. The Parcel constructor must
 * read the fields in exactly the order and types writeToParcel writes them. CREATOR is what the
 * platform calls to rebuild single instances and arrays.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of quiz_questions. Parcelable, so a quiz keeps its list in the saved instance state.
 */
public class Question implements Parcelable {
    public int id;
    public String question;
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public String answer;
    public int answerNo;
    public String category;

    /**
     * Leaves every field at its default, for code that fills the public fields itself.
     */
    public Question() {
    }

    /**
     * Reads must mirror writeToParcel one for one. Adding, removing or reordering a field on only
     * one side shifts every later read onto the wrong value.
     */
    public Question(Parcel in) {
        id = in.readInt();
        question = in.readString();
        option1 = in.readString();
        option2 = in.readString();
        option3 = in.readString();
        option4 = in.readString();
        answer = in.readString();
        answerNo = in.readInt();
        category = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(question);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(option4);
        dest.writeString(answer);
        dest.writeInt(answerNo);
        dest.writeString(category);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
