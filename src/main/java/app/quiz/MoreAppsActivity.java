/*
 * Shows a grid of promotional tiles, each pairing an image with a name, and sends a tap to the
 * store page of the package at the same index. Three parallel arrays of 29 entries drive this: the
 * adapter reads names and images, and the click listener reads package names by position. Buttons
 * on the screen go to the home screen, close this screen, or open the store page of this app
 * itself.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseNavActivity;

import in.ralvevia.achal.wbcs_question_paper.R;

public class MoreAppsActivity extends BaseNavActivity 
{
 public GridView grid;
 /**
  * Tile images, in the same order as appNameStrs and appLaunchStrs; the tile at position i shows
  * entry i of each array.
  */
 public int[] localimageArray = {
				R.drawable.promo_ramayan, 
				R.drawable.promo_laxmi, 
				R.drawable.promo_saraswati,
				R.drawable.promo_rabindranath, 
				R.drawable.promo_saratchandra, 
				R.drawable.promo_bankim, 
				R.drawable.promo_khana,
				R.drawable.promo_chanakya,
				R.drawable.promo_enggrammar, 
				R.drawable.promo_gitabeng, 
				R.drawable.promo_gitaeng, 
				R.drawable.promo_kriyayoga,
				R.drawable.promo_gandhi, 
				R.drawable.promo_shakespeare, 
				R.drawable.promo_sherlockholmes, 
				R.drawable.promo_constitution_india,	
				R.drawable.promo_ipc, 
				R.drawable.promo_bible, 
				R.drawable.promo_satyanusaraneng,
				R.drawable.promo_wbcs,
				R.drawable.promo_dhadha,
				R.drawable.promo_bedsyllabus,
				R.drawable.promo_bedquestion,
				R.drawable.promo_kidsteacher,
				R.drawable.promo_satyanusaranbeng,
				R.drawable.promo_upasana,
				R.drawable.promo_punya_punthi, 
				R.drawable.promo_mahabharat, 
				R.drawable.promo_prayer_time
				 };
 public String[] appNameStrs = {
				 "রামায়ন",
				 "মা লক্ষী",
				 "মা সরস্বতী",
				 "রবীন্দ্র সমগ্র",
				 "শরৎচন্দ্র সমগ্র",
				 "বঙ্কিমচন্দ্র সমগ্র",
				 "খনার বচন",
				 "চাণক্য নীতি",
				 "ইংরাজী গ্রামার",
				 "গীতা",
				 "Gita",
				 "ক্রিয়া যোগ",
				 "মহাত্মা গান্ধী",
				 "শেক্সপীয়ার সমগ্র",
				 "শার্লক হোমস",
				 "Indian Constitution",
				 "IPC",
				 "KJV Bible",
				 "Satyanusaran",
				 "WBCS Question",
				 "ধাঁধাঁ",
				 "BEd Syllabus",  
				 "BEd Question",
				 "Kids Teacher",
				 "সত্যানুসরণ",
				 "উপাসনা", 
				 "পুণ্যপুঁথি",
				 "মহাভারত",
				 "প্রার্থনার সময়",
                            };
 /**
  * Package names opened by openInPlayStore; entry i must belong to the tile built from entry i of
  * the other two arrays, or a tap opens the wrong page.
  */
 public String[] appLaunchStrs  = {
				"com.example.publisher.ramayanabangla", 
				"com.example.publisher.lakshmipujamantrapanchali", 
				"com.example.publisher.saraswatimantrainbengali", 
				"com.example.publisher.rabindrasamagra",
				"com.example.publisher.saratchandrasamagra",
				"com.example.publisher.bankimchandrasamagra", 
				"com.example.publisher.khanarbachan",
				"com.example.publisher.chanakyanitibengali", 
				"com.example.publisher.englishgrammartutorinbengali", 
				"com.example.publisher.gitabengali",
				"com.example.publisher.bhagavadgitainenglish",
				"com.example.publisher.kriyayoga",
				"com.example.publisher.mahatmagandhiautobiography", 
				"com.example.publisher.completeworksofwilliamshakespeare",
				"com.example.publisher.completeworksofsherlockholmes",
				"com.example.publisher.constitutionofindia",
				"com.example.publisher.indianpenalcode",
				"com.example.publisher.kingjamesversionholybible",
				"com.example.publisher.anukulthakursatyanusaran",
				"com.example.publisher.wbcs_question_paper",  
				"com.example.publisher.riddlesinbengali",
				"com.example.publisher.bedsyllabus",  
				"com.example.publisher.wbuttepabedquestionpapers2ndsemester",
				"com.example.publisher.kidsquiz",  
				"com.example.publisher.satyanusaranbengali",  
				"com.example.publisher.anukulthakurupasanabengali",   
				"com.example.publisher.punyapunthi", 
				"com.example.publisher.mahabharatbangla", 
				"com.example.publisher.anukulthakurprayertimetable" 
				};

 @Override
 public void onBackPressed() 
 {
	super.onBackPressed();
	// finish runs after whatever the base class does on back, so this screen closes either way.
	finish();
 }

 @Override
 public void onCreate(Bundle savedInstanceState) 
 {
	super.onCreate(savedInstanceState);

	setContentView(R.layout.more_apps_activity);

	grid = findViewById(R.id.grid);
	// The adapter takes names before images; getCount follows the name array, so the image array
	// must be at least as long.
	AppGridAdapter adapter =new AppGridAdapter(this, appNameStrs, localimageArray);
  	grid.setAdapter(adapter);

	Button exitBtn = findViewById(R.id.exitBtn);
	exitBtn.setOnClickListener
	(
		new View.OnClickListener() 
		{
		@Override
    		public void onClick(View arg0) 
	 	{
			   // Starts the launcher's home screen instead of finishing this activity, so the app
			   // moves to the background.
			   Intent startMain = new Intent(Intent.ACTION_MAIN);
			   startMain.addCategory(Intent.CATEGORY_HOME);
			   startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			   startActivity(startMain);
		}
		}
	);

	Button cancelBtn = findViewById(R.id.cancelBtn);
	cancelBtn.setOnClickListener
	(
		new View.OnClickListener() 
		{
		@Override
    		public void onClick(View arg0) 
	 	{
			   // Cancel reuses the back handling, so it closes this screen.
			   onBackPressed();
		}
		}
	);

	Button rateme = findViewById(R.id.rateme);
	rateme.setOnClickListener
	(
		new View.OnClickListener() 
		{
		@Override
    		public void onClick(View arg0) 
	 	{
       			// Rating uses the same store lookup with this app's own package name.
       			openInPlayStore(getPackageName());
		}
		}
	);

	grid.setOnItemClickListener
	(
		new AdapterView.OnItemClickListener()
		{
		@Override
    		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		{
			// The grid position indexes the package array directly, since the adapter's getItem
			// and getItemId carry no data.
			openInPlayStore(appLaunchStrs[position]);
		}
		}
	);
 }

 public void openInPlayStore(String applaunchStr)
 {
	try 
	{
		String strPlayStoreLink = "market://details?id="+applaunchStr;
		Intent marketurl = new Intent(Intent.ACTION_VIEW);
      		marketurl.setData(Uri.parse(strPlayStoreLink));
		startActivity(marketurl);
	} 
	catch (Exception e) 
	{
		String strGooglePlayLink = "https://play.google.com/store/apps/details?id="+applaunchStr;
		Intent viewurl = new Intent(Intent.ACTION_VIEW);
		viewurl.setData(Uri.parse(strGooglePlayLink));
		startActivity(viewurl);
	}
 }

 public static class AppGridAdapter extends BaseAdapter
 {
	public final int[] images;
	public final String[] text;
	public LayoutInflater inflater;

	public AppGridAdapter(Context context, String[] text, int[] images) 
	{
	this.images = images;
	this.text = text;
	inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() 
	{
	return text.length;
	}

	@Override
	public Object getItem(int position) 
	{
	// getItem and getItemId return no real data; callers must work from the position.
	return null;
	}

	@Override
	public long getItemId(int position) 
	{
	return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
	 if (convertView == null) 
	 {
		// A recycled view is reused as is and only refilled below; passing a null root means the
		// item layout's own root layout parameters are not applied.
		convertView = inflater.inflate(R.layout.exit_griditem, null);
	 }
	 TextView tv = convertView.findViewById(R.id.grid_text);
	 tv.setText(text[position]);
	 // The 20-pixel bottom padding is set on every bind, so recycled and fresh tiles look the
	 // same.
	 tv.setPadding(0,0,0,20);
	 ImageView img = convertView.findViewById(R.id.logo);
	 img.setImageResource(images[position]);
	 return convertView;
	}

 }

}
