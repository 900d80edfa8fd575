/*
 * Builds the navigation action that opens video details from the videos list.
 * videoDetailsFragment(nodeID, article) returns an action holding both arguments in a map. The
 * setters can replace either argument before navigating. The navigation library then reads
 * getActionId and getArguments to make the move. The nested class has the same name as the
 * destination fragment, but it is only the action object and shadows that fragment's name inside
 * this file.
 */
package com.elbevio.indyarabia.view.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.elbevio.indyarabia.R;
import com.elbevio.indyarabia.models.data.Article;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions from VideosFragment, in the form the Safe Args plugin generates.
 */
public final class VideosFragmentDirections {
  private VideosFragmentDirections() {
  }

  @NonNull
  public static VideoDetailsFragment videoDetailsFragment(int nodeID, @Nullable Article article) {
    return new VideoDetailsFragment(nodeID, article);
  }

  public static class VideoDetailsFragment implements NavDirections {
    /**
     * A raw map keyed by argument name. The only constructor puts both keys, so the containsKey
     * checks in getArguments pass for every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private VideoDetailsFragment(int nodeID, @Nullable Article article) {
      this.arguments.put("nodeID", nodeID);
      this.arguments.put("article", article);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public VideoDetailsFragment setNodeID(int nodeID) {
      this.arguments.put("nodeID", nodeID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public VideoDetailsFragment setArticle(@Nullable Article article) {
      this.arguments.put("article", article);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nodeID")) {
        // Unboxes the stored Integer into the Bundle's int slot.
        int nodeID = (int) arguments.get("nodeID");
        __result.putInt("nodeID", nodeID);
      }
      if (arguments.containsKey("article")) {
        Article article = (Article) arguments.get("article");
        // A null article always takes this branch, because casting null succeeds even if Article
        // is not Parcelable. A non-null Article is stored as Parcelable first, then as
        // Serializable, and otherwise the call throws.
        if (Parcelable.class.isAssignableFrom(Article.class) || article == null) {
          __result.putParcelable("article", Parcelable.class.cast(article));
        } else if (Serializable.class.isAssignableFrom(Article.class)) {
          __result.putSerializable("article", Serializable.class.cast(article));
        } else {
          throw new UnsupportedOperationException(Article.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id the NavController looks up in its current graph when this action is navigated.
      return R.id.video_details_fragment;
    }

    @SuppressWarnings("unchecked")
    public int getNodeID() {
      // Never unboxes null, since the constructor always stores an int under this key.
      return (int) arguments.get("nodeID");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Article getArticle() {
      return (Article) arguments.get("article");
    }
  }
}
