/*
 * Builds the NavDirections for the action_search_results_fragment action, which carries a required
 * keyword string. actionSearchResultsFragment creates an ActionSearchResultsFragment, whose
 * constructor and setKeyword both reject null. The value sits in a map, and getArguments copies it
 * into a Bundle under "keyword".
 */
package com.elbevio.indyarabia.view.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.elbevio.indyarabia.R;
import java.util.HashMap;

/**
 * Navigation actions from SearchFragment, in the form the Safe Args plugin generates.
 */
public final class SearchFragmentDirections {
  private SearchFragmentDirections() {
  }

  @NonNull
  public static ActionSearchResultsFragment actionSearchResultsFragment(@NonNull String keyword) {
    return new ActionSearchResultsFragment(keyword);
  }

  public static class ActionSearchResultsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchResultsFragment(@NonNull String keyword) {
      // Null is refused at once with IllegalArgumentException, so the map never holds a null
      // keyword and getKeyword can stay non-null.
      if (keyword == null) {
        throw new IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keyword", keyword);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchResultsFragment setKeyword(@NonNull String keyword) {
      if (keyword == null) {
        throw new IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keyword", keyword);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Rebuilt from the map on every call; after setKeyword("news"), the Bundle holds the string
      // "news" under "keyword".
      Bundle __result = new Bundle();
      if (arguments.containsKey("keyword")) {
        String keyword = (String) arguments.get("keyword");
        __result.putString("keyword", keyword);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_search_results_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKeyword() {
      // The key is always present, since only the constructor and setKeyword write it, each with a
      // non-null value.
      return (String) arguments.get("keyword");
    }
  }
}
