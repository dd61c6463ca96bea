/*
 * Inflates the chapter_fragment layout without attaching it and copies two argument strings into
 * its heading and subject text views. It keeps no state of its own, so a page shows only what its
 * arguments held when it was created.
 */
package app.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.ralvevia.achal.wbcs_question_paper.R;

/**
 * One chapter page: the heading ("object1") and the subject ("object2") that ChapterPagerAdapter
 * hands it.
 */
public class ChapterFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments. A missing key only makes getString return null.
        View view = inflater.inflate(R.layout.chapter_fragment, container, false);
        ((TextView) view.findViewById(R.id.heading)).setText(requireArguments().getString("object1"));
        ((TextView) view.findViewById(R.id.subject)).setText(requireArguments().getString("object2"));
        return view;
    }
}
