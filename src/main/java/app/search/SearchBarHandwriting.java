/*
 * Sets the search bar's handwriting bounds offsets on the left and right only, keeping the top and
 * bottom offsets at zero.
 */
package app.search;

import com.google.android.material.search.SearchBar;

public final class SearchBarHandwriting {
  public static void applyHandwritingOffsets(SearchBar searchBar, float left, float right) {
    searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
  }
}
