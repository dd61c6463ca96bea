package app.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.ralvevia.achal.wbcs_question_paper.R;

public class HomeFragment extends Fragment
{


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.nav_lis_layout, container, false);
	}


	/**
	 * A fresh view puts a new CategoryListFragment into R.id.fragment12. A restored one keeps the
	 * list that the child fragment manager brings back.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		if (savedInstanceState == null)
		{
			FragmentManager childFragmentManager = getChildFragmentManager();
			FragmentTransaction transaction = childFragmentManager.beginTransaction();
			// adds the category list into the fragment12 container
			transaction.add(R.id.fragment12, new CategoryListFragment(), null);
			transaction.commit();
		}

		getActivity().setTitle(getString(R.string.app_name));
	}

}
