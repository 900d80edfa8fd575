/*
 * Lists four navigation actions. Three carry no arguments and are returned as
 * ActionOnlyNavDirections holding just an action id. actionDataFragment builds an
 * ActionDataFragment that carries an int nodeID and a required title, keeps both in a map, and
 * copies them into a Bundle whenever getArguments is called.
 */
package com.elbevio.indyarabia.view.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.elbevio.indyarabia.R;
import java.util.HashMap;

/**
 * Navigation actions from SettingsFragment, in the form the Safe Args plugin generates.
 */
public final class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTitleSettingsFragment() {
    // No arguments travel with this action, so an ActionOnlyNavDirections with only the id is
    // enough; the same holds for the next two methods.
    return new ActionOnlyNavDirections(R.id.action_title_settings_fragment);
  }

  @NonNull
  public static NavDirections actionContactUs() {
    return new ActionOnlyNavDirections(R.id.action_contact_us);
  }

  @NonNull
  public static NavDirections actionReportBug() {
    return new ActionOnlyNavDirections(R.id.action_report_bug);
  }

  @NonNull
  public static ActionDataFragment actionDataFragment(int nodeID, @NonNull String title) {
    return new ActionDataFragment(nodeID, title);
  }

  public static class ActionDataFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDataFragment(int nodeID, @NonNull String title) {
      this.arguments.put("nodeID", nodeID);
      // nodeID is stored before the title check, but a null title still aborts construction, so no
      // half-filled object escapes.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDataFragment setNodeID(int nodeID) {
      this.arguments.put("nodeID", nodeID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDataFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor sets both keys, so both checks pass; nodeID 12 with title "Sports" gives a
      // Bundle with int 12 under "nodeID" and "Sports" under "title".
      if (arguments.containsKey("nodeID")) {
        int nodeID = (int) arguments.get("nodeID");
        __result.putInt("nodeID", nodeID);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_data_fragment;
    }

    @SuppressWarnings("unchecked")
    public int getNodeID() {
      return (int) arguments.get("nodeID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }
  }
}
