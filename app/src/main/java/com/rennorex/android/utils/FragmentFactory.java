/*
 * Maps a position index to a fragment: 0 to 3 give HomeFragment, VideoFragment, NewsFragment and
 * CenterFragment, and 4 to 7 give SettingFragment, PushFragment, FeedBackFragment and
 * AboutFragment. Lookups go through a SparseArray reached via a SoftReference, and a newly built
 * fragment is stored in that array under its position.
 */
package com.rennorex.android.utils;

import android.util.SparseArray;

import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.ui.fragment.CenterFragment;
import com.rennorex.android.ui.fragment.HomeFragment;
import com.rennorex.android.ui.fragment.NewsFragment;
import com.rennorex.android.ui.fragment.VideoFragment;
import com.rennorex.android.ui.fragment.center.AboutFragment;
import com.rennorex.android.ui.fragment.center.FeedBackFragment;
import com.rennorex.android.ui.fragment.center.PushFragment;
import com.rennorex.android.ui.fragment.center.SettingFragment;

import java.lang.ref.SoftReference;

/**
 * 方便管理fragment
 */
public class FragmentFactory {
	private static SparseArray<BaseFragment>      mFragmentSparseArray;
	private static SoftReference<SparseArray<BaseFragment>> fragments=new SoftReference<>(mFragmentSparseArray);

	public static BaseFragment getFragment(int position) {
		BaseFragment fragment=null;
		// When the soft reference yields null, this call uses a new empty array instead.
		SparseArray<BaseFragment> fragmentSparseArray = fragments.get();
		if (fragmentSparseArray==null)
			fragmentSparseArray = new SparseArray<>();
		fragment= fragmentSparseArray.get(position);
		// A fragment is built only when the array holds none at this position.
		if (fragment==null){
			switch (position){
				case 0:
					fragment=new HomeFragment();
                    fragmentSparseArray.put(0, fragment);
					break;
				case 1:
					fragment=new VideoFragment();
                    fragmentSparseArray.put(1, fragment);
					break;
				case 2:
					fragment=new NewsFragment();
                    fragmentSparseArray.put(2, fragment);
					break;
				case 3:
					fragment=new CenterFragment();
                    fragmentSparseArray.put(3, fragment);
					break;
				case 4:
					fragment=new SettingFragment();
					fragmentSparseArray.put(4, fragment);
					break;
				case 5:
					fragment=new PushFragment();
					fragmentSparseArray.put(5, fragment);
					break;
				case 6:
					fragment=new FeedBackFragment();
					fragmentSparseArray.put(6, fragment);
					break;
				case 7:
					fragment=new AboutFragment();
					fragmentSparseArray.put(7, fragment);
					break;
				// Positions outside 0 to 7 fall through, so the method returns null and callers
				// must check for it.
				default:
					break;
			}
		}
		return fragment;
	}
}
