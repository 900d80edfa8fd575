/*
 * Builds the navigation request from the horoscope screen to horoscope details.
 * actionHoroscopeDetails takes a daily ID, a monthly ID and a position and stores them in an
 * ActionHoroscopeDetails. That object turns them into a Bundle through getArguments and names its
 * target through getActionId. Its setters change one stored value and return the same object, so
 * calls can be chained.
 */
package com.elbevio.indyarabia.view.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.elbevio.indyarabia.R;
import java.util.HashMap;

/**
 * Navigation actions from HoroscopeFragment, in the form the Safe Args plugin generates.
 */
public final class HoroscopeFragmentDirections {
  private HoroscopeFragmentDirections() {
  }

  @NonNull
  public static ActionHoroscopeDetails actionHoroscopeDetails(int dailyID, int monthlyID, int position) {
    return new ActionHoroscopeDetails(dailyID, monthlyID, position);
  }

  public static class ActionHoroscopeDetails implements NavDirections {
    /**
     * Raw map from argument name to boxed Integer; the unchecked suppressions cover the puts and
     * the casts back to int.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHoroscopeDetails(int dailyID, int monthlyID, int position) {
      // All three keys are stored here, so each getter can unbox without meeting a missing entry.
      this.arguments.put("dailyID", dailyID);
      this.arguments.put("monthlyID", monthlyID);
      this.arguments.put("position", position);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHoroscopeDetails setDailyID(int dailyID) {
      this.arguments.put("dailyID", dailyID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHoroscopeDetails setMonthlyID(int monthlyID) {
      this.arguments.put("monthlyID", monthlyID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHoroscopeDetails setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key was set by the constructor, so every check passes. For dailyID 3, monthlyID 7 and
      // position 0, the Bundle gets the ints 3, 7 and 0 under the same names.
      if (arguments.containsKey("dailyID")) {
        int dailyID = (int) arguments.get("dailyID");
        __result.putInt("dailyID", dailyID);
      }
      if (arguments.containsKey("monthlyID")) {
        int monthlyID = (int) arguments.get("monthlyID");
        __result.putInt("monthlyID", monthlyID);
      }
      if (arguments.containsKey("position")) {
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_horoscope_details;
    }

    @SuppressWarnings("unchecked")
    public int getDailyID() {
      return (int) arguments.get("dailyID");
    }

    @SuppressWarnings("unchecked")
    public int getMonthlyID() {
      return (int) arguments.get("monthlyID");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
    }
  }
}
