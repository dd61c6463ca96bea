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
 * courseNames, and every element must be a String because of the casts.
 */
public class SubjectListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList courseNames;
    public ArrayList subjectNames;
    public ArrayList qids;
    public ArrayList courseLabels;
    public ArrayList courseLabels1;
    public ArrayList courseLabels2;
    public ArrayList courseLabels3;



    /**
     * The parameter order puts qids first, before courseNames, which is not the field order.
     */
    public SubjectListAdapter(Context context, ArrayList qids, ArrayList courseNames, ArrayList subjectNames, ArrayList courseLabels, ArrayList courseLabels1, ArrayList courseLabels2, ArrayList courseLabels3
    ) {
        this.context = context;
        this.qids = qids;
        this.courseNames = courseNames;
        this.subjectNames = subjectNames;
        this.courseLabels = courseLabels;
        this.courseLabels1 = courseLabels1;
        this.courseLabels2 = courseLabels2;
        this.courseLabels3 = courseLabels3;



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_puja, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Every holder comes from onCreateViewHolder, which only creates ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;


        itemViewHolder.qidView.setText((String) qids.get(position));
        itemViewHolder.courseNameView.setText((String) courseNames.get(position));
        itemViewHolder.subNameView.setText((String) subjectNames.get(position));
        itemViewHolder.courseNamView.setText((String) courseLabels.get(position));
        itemViewHolder.courseNam1View.setText((String) courseLabels1.get(position));
        itemViewHolder.courseNam2View.setText((String) courseLabels2.get(position));
        itemViewHolder.courseNam3View.setText((String) courseLabels3.get(position));


        // Set a click listener for each item
        holder.itemView.setOnClickListener(new SubjectClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // Only courseNames sets the row count; a shorter parallel list throws
        // IndexOutOfBoundsException while binding.
        return courseNames.size();
    }



    // ViewHolder for ListItem views
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView qidView;
        public TextView courseNameView;
        public TextView subNameView;
        public TextView courseNamView;
        public TextView courseNam1View;
        public TextView courseNam2View;
        public TextView courseNam3View;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // All seven ids must exist in list_item_puja; otherwise findViewById returns null and
            // setText throws.
            qidView = itemView.findViewById(R.id.qid);
            courseNameView = itemView.findViewById(R.id.courseName);
            subNameView = itemView.findViewById(R.id.subName);
            courseNamView = itemView.findViewById(R.id.courseNam);
            courseNam1View = itemView.findViewById(R.id.courseNam1);
            courseNam2View = itemView.findViewById(R.id.courseNam2);
            courseNam3View = itemView.findViewById(R.id.courseNam3);

        }
    }
}
