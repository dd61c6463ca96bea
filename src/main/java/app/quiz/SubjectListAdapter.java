/*
 * Shows quiz questions in a RecyclerView, one row per question with its number, four options and
 * answer, all drawn from parallel lists at the same index. Each bind fills the seven TextViews of
 * an ItemViewHolder and attaches a fresh SubjectClickListener for that position. The adapter keeps
 * references to the lists it is given, not copies, so later changes to them show up on the next
 * bind.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.ralvevia.achal.wbcs_question_paper.R;

import java.util.ArrayList;

/**
 * The seven raw lists run in parallel and share one position. Each must be at least as long as
 * questions, and every element must be a String because of the casts.
 */
public class SubjectListAdapter extends RecyclerView.Adapter {
    /**
     * Also read by SubjectClickListener to reach the default shared preferences.
     */
    public Context context;
    /**
     * Also read by SubjectClickListener for the text it saves on click.
     */
    public ArrayList questions;
    public ArrayList option1Texts;
    public ArrayList questionNumbers;
    public ArrayList option2Texts;
    public ArrayList option3Texts;
    public ArrayList option4Texts;
    public ArrayList answerTexts;



    /**
     * The parameter order puts questionNumbers first, before questions, which is not the field
     * order.
     */
    public SubjectListAdapter(Context context, ArrayList questionNumbers, ArrayList questions, ArrayList option1Texts, ArrayList option2Texts, ArrayList option3Texts, ArrayList option4Texts, ArrayList answerTexts
    ) {
        this.context = context;
        this.questionNumbers = questionNumbers;
        this.questions = questions;
        this.option1Texts = option1Texts;
        this.option2Texts = option2Texts;
        this.option3Texts = option3Texts;
        this.option4Texts = option4Texts;
        this.answerTexts = answerTexts;



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still applies its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_puja, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder returns only ItemViewHolder instances.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;


        // The row at position 2 shows element 2 of each of the seven lists.
        itemViewHolder.questionNumberView.setText((String) questionNumbers.get(position));
        itemViewHolder.questionView.setText((String) questions.get(position));
        itemViewHolder.option1View.setText((String) option1Texts.get(position));
        itemViewHolder.option2View.setText((String) option2Texts.get(position));
        itemViewHolder.option3View.setText((String) option3Texts.get(position));
        itemViewHolder.option4View.setText((String) option4Texts.get(position));
        itemViewHolder.answerView.setText((String) answerTexts.get(position));


        // Set a click listener for each item
        holder.itemView.setOnClickListener(new SubjectClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // Only questions sets the row count; a shorter parallel list throws
        // IndexOutOfBoundsException while binding.
        return questions.size();
    }



    // ViewHolder for ListItem views
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumberView;
        public TextView questionView;
        public TextView option1View;
        public TextView option2View;
        public TextView option3View;
        public TextView option4View;
        public TextView answerView;


        /**
         * Views are looked up once per holder here, so each bind only sets text.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // The question goes to courseName, option 1 to subName, options 2 to 4 to courseNam,
            // courseNam1 and courseNam2, and the answer to courseNam3; an id missing from
            // list_item_puja leaves its field null.
            questionNumberView = itemView.findViewById(R.id.qid);
            questionView = itemView.findViewById(R.id.courseName);
            option1View = itemView.findViewById(R.id.subName);
            option2View = itemView.findViewById(R.id.courseNam);
            option3View = itemView.findViewById(R.id.courseNam1);
            option4View = itemView.findViewById(R.id.courseNam2);
            answerView = itemView.findViewById(R.id.courseNam3);

        }
    }
}
