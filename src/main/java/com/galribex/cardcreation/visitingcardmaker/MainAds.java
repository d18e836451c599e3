package com.galribex.cardcreation.visitingcardmaker;

/**
 * Ad placement ids and the store developer-page id. These are placeholders: the ad services are
 * stand-ins here and ignore the ids.
 */
public class MainAds
{
    /**
     * Public and not final, so any class may read or reassign these ids.
     */
    public static String fb_Banner = "fb_banner_placement";
    public static String fb_Interstitial = "fb_interstitial_placement";
    public static String MoreApps = "developer_id";
}
