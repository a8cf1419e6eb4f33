/*
 * Keeps one app-wide list of selected image Uris, capped at MAX_COUNT, shared by the pick and edit
 * screens. Because the list is static, it outlasts any single activity until clear is called.
 */
package me.torravel.yny.image;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ImageSelection {

	public static final int MAX_COUNT = 3;
	public static final int MAX_SIZE = 2000;

	private static final List<Uri> selectedUris = new ArrayList<>();

	/**
	 * Returns the live list, not a copy, so additions made through it are not held to the cap.
	 */
	public static List<Uri> getSelectedUris() {
		return selectedUris;
	}

	public static boolean addUri(Uri uri) {
		if (selectedUris.size() < MAX_COUNT) {
			return selectedUris.add(uri);
		}
		return false;
	}

	public static boolean addAllUris(Collection<Uri> uriList) {
		// Example: with 2 selected and 3 picked, the list briefly holds 5 and is cut to the first
		// 3. The return value reports the add, not the trim.
		boolean added = selectedUris.addAll(uriList);
		// keep only the first MAX_COUNT entries
		if (selectedUris.size() > MAX_COUNT) {
			List<Uri> keptList = new ArrayList<>(selectedUris.subList(0, MAX_COUNT));
			selectedUris.clear();
			selectedUris.addAll(keptList);
		}
		return added;
	}

	public static int getRemainingCount() {
		return MAX_COUNT - selectedUris.size();
	}

	public static Uri removeUriAt(int index) {
		// An index at or past the size returns null instead of throwing, but a negative index
		// still throws.
		return index < selectedUris.size() ? selectedUris.remove(index) : null;
	}

	/**
	 * Only the first equal entry is removed, and its former position is returned, or -1 if the Uri
	 * is absent.
	 */
	public static int removeUri(Uri uri) {
		if (selectedUris.contains(uri)) {
			int index = selectedUris.indexOf(uri);
			selectedUris.remove(index);
			return index;
		}
		return -1;
	}

	public static void clear() {
		selectedUris.clear();
	}

}
