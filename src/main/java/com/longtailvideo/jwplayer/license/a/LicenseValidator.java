/*
 * Decides whether a license edition permits a player feature and reports mismatches to the Android
 * error log. A static table, built once when the class loads, maps five features to the editions
 * allowed to use each. Both isValid and checkSetup consult that table through isValidFor.
 * getRequiredFeatures inspects a player configuration and lists which of ADS and DRM it needs.
 * Failed checks write log entries and are not thrown as exceptions.
 */
package com.longtailvideo.jwplayer.license.a;

import android.content.Context;
import android.util.Log;

import com.longtailvideo.jwplayer.common.R;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class LicenseValidator
{
    /**
     * Maps a feature to its permitted editions. It is filled only in the static block below and
     * only read afterwards.
     */
    private final static HashMap<LicenseFeature, Edition[]> editionsByFeature;

    static
    {
        editionsByFeature = new HashMap<>();
        for (LicenseFeature feature : LicenseFeature.values())
        {
            switch (feature)
            {
                // The lists nest. SETUP allows FREE and above. CASTING drops FREE. ADS also drops
                // PREMIUM. DRM and RECOMMENDATIONS also drop PLATINUM. For example, PREMIUM passes
                // SETUP and CASTING but fails ADS.
                case SETUP:
                    editionsByFeature.put(feature, new Edition[] {Edition.FREE, Edition.PREMIUM, Edition.PLATINUM, Edition.ENTERPRISE, Edition.UNLIMITED, Edition.LEGACY_ADS, Edition.TRIAL, Edition.DEVELOPER});
                    break;

                case CASTING:
                    editionsByFeature.put(feature, new Edition[] {Edition.PREMIUM, Edition.PLATINUM, Edition.ENTERPRISE, Edition.UNLIMITED, Edition.LEGACY_ADS, Edition.TRIAL, Edition.DEVELOPER});
                    break;

                case ADS:
                    editionsByFeature.put(feature, new Edition[] {Edition.PLATINUM, Edition.ENTERPRISE, Edition.UNLIMITED, Edition.LEGACY_ADS, Edition.TRIAL, Edition.DEVELOPER});
                    break;

                case DRM:
                    editionsByFeature.put(feature, new Edition[] {Edition.ENTERPRISE, Edition.UNLIMITED, Edition.LEGACY_ADS, Edition.TRIAL, Edition.DEVELOPER});
                    break;

                case RECOMMENDATIONS:
                    editionsByFeature.put(feature, new Edition[] {Edition.ENTERPRISE, Edition.UNLIMITED, Edition.LEGACY_ADS, Edition.TRIAL, Edition.DEVELOPER});
                    break;
            }
        }
    }

    public static boolean isValid(Context context, LicenseFeature feature, Edition edition)
    {
        // On failure the edition is formatted into the invalid_key_edition message. The boolean is
        // still returned unchanged, so the caller decides what to do.
        boolean valid = isValidFor(feature, edition);
        if (!valid)
        {
            Log.e("LICENSE ERROR", context.getString(R.string.invalid_key_edition, edition));
        }

        return valid;
    }

    private static boolean isValidFor(LicenseFeature feature, Edition edition)
    {
        Edition[] possibleEditions = editionsByFeature.get(feature);
        // Identity comparison suffices because editions are enum constants, and the scan covers at
        // most eight entries.
        for (Edition e : possibleEditions)
        {
            if (e == edition)
            {
                return true;
            }
        }
        return false;
    }

    public static void checkSetup(Context context, Edition edition, long expiration)
    {
        // This check and the expiration check below run independently, so one call can log two
        // errors.
        boolean valid = isValidFor(LicenseFeature.SETUP, edition);
        if (!valid)
        {
            Log.e("LICENSE ERROR", context.getString(R.string.license_edition_not_valid_for_player, edition));
        }

        // Worked cases: INVALID with expiration 5 logs both the not-valid error, since INVALID is
        // absent from the SETUP list, and the expired error. PREMIUM with expiration 1234 logs
        // only contains-expiration. TRIAL with expiration 0 logs nothing.
        if (edition == Edition.INVALID && expiration > 0)
        {
            Log.e("LICENSE ERROR", context.getString(R.string.license_has_expired));
        }
        else
        {
            // Only TRIAL and DEVELOPER may carry an expiration, and a zero or negative expiration
            // counts as none.
            boolean shouldExpire = (edition == Edition.TRIAL || edition == Edition.DEVELOPER);
            boolean expires = expiration > 0;
            if (!shouldExpire && expires)
            {
                Log.e("LICENSE ERROR", context.getString(R.string.license_contains_expiration));
            }
        }
    }


    public static LicenseFeature[] getRequiredFeatures(PlayerConfig config)
    {
        List<LicenseFeature> requiredFeatures = new LinkedList<>();
        if (config.usesAdvertising())
        {
            requiredFeatures.add(LicenseFeature.ADS);
        }

        if (config.usesDrm())
        {
            requiredFeatures.add(LicenseFeature.DRM);
        }

        // Entries appear in the order ADS then DRM. The result is an empty array when the config
        // uses neither. SETUP, CASTING and RECOMMENDATIONS are never added here.
        LicenseFeature[] featureArray = new LicenseFeature[requiredFeatures.size()];
        return requiredFeatures.toArray(featureArray);
    }
}
