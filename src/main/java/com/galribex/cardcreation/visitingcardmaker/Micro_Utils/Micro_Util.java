/*
 * Static tables that the card editor reads by index or joins into paths: asset file names for
 * cards, symbols, fonts and templates, hex color strings, asset folder prefixes, preference keys,
 * a save size and storage directories. Every field is static and not final, so any code can
 * reassign it at runtime. The asset folder prefixes end with a slash so that a file name can be
 * appended directly, as Micro_Functions does with ASSETS_CARDS_TEMPLATES.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Utils;

public class Micro_Util {

	/**
	 * Fifteen card image file names, numbered 1 to 15.
	 */
	public static String[] alCards = { "img_card1.jpeg","img_card2.jpeg","img_card3.jpeg", "img_card4.jpeg", "img_card5.jpeg", "img_card6.jpeg", "img_card7.jpeg", "img_card8.jpeg", "img_card9.jpeg", "img_card10.jpeg", "img_card11.jpeg", "img_card12.jpeg", "img_card13.jpeg", "img_card14.jpeg", "img_card15.jpeg" };

	/**
	 * Color strings in "#rrggbb" form; some values appear more than once.
	 */
	public static String[] arrColorsList = { "#93c6c1", "#025e61",
			"#3b5999", "#55acee", "#0077b5", "#34465d",
			"#410093", "#3f729b", "#00aff0", "#21759b",
			"#1ab7ea", "#4c75a3", "#0077b5", "#dd4b39",
			"#bd081c", "#cd201f", "#eb4924", "#ff5700",
			"#b92b27", "#df2029", "#da552f", "#ff6600",
			"#25d366", "#09b83e", "#02b875", "#00b489",
			"#3aaf85", "#ea4c89", "#ff0084", "#f94877",
			"#fffc00", "#131418", "#737373","#e7d2c1", "#5e828e", "#bc8b7d", "#6e8e83", "#f5c95e", "#caaa5d", "#17a7a7", "#e86365", "#4294ef", "#f5c858","#4a4a4a", "#414141", "#232323", "#000000", "#ffffff" };

	/**
	 * Folder prefixes inside the app's assets, each ending in a slash so that a file name can be
	 * appended directly.
	 */
	public static String ASSETS_CARDS_BACKGROUND = "cards/backgrounds/";
	public static String ASSETS_CARDS_IMAGES = "cards/images/";
	public static String ASSETS_SYMBOL = "images/symbols/";
	public static String ASSETS_CARDS_TEMPLATES = "cards/templates/";

	/**
	 * Keys for stored preferences.
	 */
	public static String PREF_APP_COUNT = "appcount";
	public static String PREF_CARD_COLOR = "cardcolor";

	public static String[] alSymbol = { "ic_address.png", "ic_email.png","ic_phone.png","ic_phone2.png", "ic_username_small.png", "ic_website.png", "sym_android.png", "sym_apple.png", "sym_facebook.png", "sym_googleplus.png", "sym_internet.png", "sym_phone.png", "sym_pinterest.png", "sym_tumblr.png", "sym_twitter.png", "sym_twitterbird.png", "sym_wifi.png", "ic_picture.png", "ic_camera.png" };


	/**
	 * Entry 0 is the name "default" rather than a file. Both this array and alBoldFont hold
	 * eighteen entries.
	 */
	public static String[] alFont = { "default",
			"ManilaSansReg.otf", "Aaargh.ttf", "exo.extra-light.otf", "quicksand.book-regular.otf",
			"Martell-Light.otf", "KellySlab-Regular.ttf", "LeagueGothic-Regular.otf", "OstrichSansInline-Regular.otf",
			"Raleway Thin.otf", "Orbitron Light.otf", "Junction-regular.otf", "Fanwood Italic.otf",
			"Linden Hill.otf", "Linden Hill Italic.otf", "Prociono.ttf", "GoudyBookletter1911.otf",
			"PoiretOne-Regular.ttf" };

	/**
	 * Matches alFont index for index. Several entries repeat the regular file name.
	 */
	public static String[] alBoldFont = { "default",
			"ManilaSansBld.otf", "Aaargh_Cyrillic_Bold.ttf", "exo.demi-bold.otf", "quicksand.bold-regular.otf",
			"Martell-Bold.otf", "KellySlab-Regular.ttf", "LeagueGothic-Regular.otf", "OstrichSans-Bold.otf",
			"Raleway Thin.otf", "Orbitron Bold.ttf", "Junction-bold.otf", "Fanwood Italic.otf",
			"Linden Hill.otf", "Linden Hill Italic.otf", "Prociono.ttf", "GoudyBookletter1911.otf",
			"PoiretOne-Regular.ttf" };

	/**
	 * Lists regular and bold files side by side, and is longer than either alFont or alBoldFont,
	 * so its indexes do not match theirs.
	 */
	public static String[] alFontsCustomCard = { "default", "defaultbold",
			"ManilaSansReg.otf", "ManilaSansBld.otf",
			"Aaargh.ttf", "Aaargh_Cyrillic_Bold.ttf",
			"exo.extra-light.otf", "exo.demi-bold.otf",
			"quicksand.book-regular.otf", "quicksand.bold-regular.otf",
			"Martell-Light.otf", "Martell-Bold.otf",
			"KellySlab-Regular.ttf", "LeagueGothic-Regular.otf",
			"OstrichSansInline-Regular.otf", "OstrichSans-Bold.otf",
			"Raleway Thin.otf", "Orbitron Light.otf",
			"Orbitron Bold.ttf", "Junction-regular.otf",
			"Junction-bold.otf", "Fanwood Italic.otf",
			"Linden Hill.otf", "Linden Hill Italic.otf",
			"Prociono.ttf", "GoudyBookletter1911.otf",
			"PoiretOne-Regular.ttf", "Aileron-SemiBold.otf",
			"Arvin Regular.ttf", "DelicateSansBold.ttf",
			"Economica-Bold.ttf", "Geomaniac-Demo.otf",
			"HIVNotRetro-Regular.otf", "Homenaje-Regular.ttf",
			"Limelight-Regular.ttf", "lmsansquot8-bold.otf",
			"Play-Bold.ttf", "SNB.ttf",
			"Ubuntu-R.ttf", "Vegur-Bold.otf" };

	/**
	 * Indexed by Templates.getTemplateIndex() in setFrontTemplate. Twenty-two entries, kept in the
	 * same order as alTemplatesBack.
	 */
	public static String[] alTemplatesFront = { "img_template1_front.jpg", "img_template2_front.jpg", "img_template3_front.jpg", "img_template4_front.jpg", "img_template5_front.jpg", "img_template6_front.jpg",
			"img_template7_front.jpg", "img_template8_front.jpg", "img_template9_front.jpg", "img_template10_front.jpg", "img_template11_front.jpg", "img_template12_front.jpg", "img_template13_front.jpg",
			"img_template14_front.jpg", "img_template15_front.jpg", "img_template16_front.jpg", "img_template17_front.jpg", "img_template18_front.jpg", "img_template19_front.jpg", "img_template20_front.jpg",
			"img_template21_front.jpg", "img_template22_front.jpg"  };

	/**
	 * Shares its indexes with alTemplatesFront, so both arrays must keep the same length and
	 * order.
	 */
	public static String[] alTemplatesBack = { "img_template1_back.jpg", "img_template2_back.jpg", "img_template3_back.jpg", "img_template4_back.jpg", "img_template5_back.jpg", "img_template6_back.jpg",
			"img_template7_back.jpg", "img_template8_back.jpg", "img_template9_back.jpg", "img_template10_back.jpg", "img_template11_back.jpg", "img_template12_back.jpg", "img_template13_back.jpg",
			"img_template14_back.jpg", "img_template15_back.jpg", "img_template16_back.jpg", "img_template17_back.jpg", "img_template18_back.jpg", "img_template19_back.jpg", "img_template20_back.jpg",
			"img_template21_back.jpg", "img_template22_back.jpg" };


	/**
	 * Together with saveWidth this gives a 1600 by 900 size, a 16:9 ratio.
	 */
	public static int saveHeight = 900;
	public static int saveWidth = 1600;
	/**
	 * Each directory starts with a slash because createFile and removeTempFile append it to the
	 * storage root as a string. The Temp folder sits inside directory_bc.
	 */
	public static String directory_bc = "/BusinessCardCreator/";
	public static String directory_bc_temp = "/BusinessCardCreator/Temp/";
	/**
	 * Fixed text for sharing; nothing here builds or changes it.
	 */
	public static String shareText = "Download Business Card Creator from Play Store https://play.google.com/store/apps/details?id=com.example.cardapp";
}
