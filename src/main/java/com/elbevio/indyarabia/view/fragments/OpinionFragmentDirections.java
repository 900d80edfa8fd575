/*
 * Builds the NavDirections for the action_author_details action: actionAuthorDetails wraps an
 * authorID in an ActionAuthorDetails. That object keeps the id in a map and turns it into a Bundle
 * under the key "authorID" when getArguments is called.
 */
package com.elbevio.indyarabia.view.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.elbevio.indyarabia.R;
import java.util.HashMap;

/**
 * Navigation actions from OpinionFragment, in the form the Safe Args plugin generates.
 */
public final class OpinionFragmentDirections {
  private OpinionFragmentDirections() {
  }

  @NonNull
  public static ActionAuthorDetails actionAuthorDetails(int authorID) {
    return new ActionAuthorDetails(authorID);
  }

  public static class ActionAuthorDetails implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the constructor always puts "authorID", so the
     * unboxing in getAuthorID always finds a value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAuthorDetails(int authorID) {
      this.arguments.put("authorID", authorID);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAuthorDetails setAuthorID(int authorID) {
      this.arguments.put("authorID", authorID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a later setAuthorID shows up in the next one; for
      // example, setAuthorID(7) gives int 7 under "authorID".
      Bundle __result = new Bundle();
      if (arguments.containsKey("authorID")) {
        int authorID = (int) arguments.get("authorID");
        __result.putInt("authorID", authorID);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_author_details;
    }

    @SuppressWarnings("unchecked")
    public int getAuthorID() {
      return (int) arguments.get("authorID");
    }
  }
}
