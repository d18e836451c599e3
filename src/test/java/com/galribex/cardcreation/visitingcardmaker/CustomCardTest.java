/*
 * Drives the custom card editor from Home's Custom Card control through its panels and checks both
 * the editor's exposed state and the bitmaps that Save hands over. Image picks and crops are
 * replayed as activity results, using request code 2 for an element image, 4 for its crop, 1 for a
 * template image and 3 for the template crop. CropImage runs as a real activity on the same file
 * path. Saved sides are checked pixel by pixel, with a per-channel tolerance and with card
 * coordinates scaled to the save size. Stickies are cleared before and after each test, because
 * Save passes its output through EventBus.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.SavedBitmapArray;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Views;
import com.galribex.cardcreation.visitingcardmaker.Micro_cropimage.CropImage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The custom card editor, driven through its panels: a two-sided card with text, a symbol, an
 * image and templates, saved for Save & Share; the held move button; a template image cropped
 * for one side.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomCardTest {

    /**
     * Colour chip 2 in the text colour list is expected to give this value, and the same value is
     * searched for in the saved front.
     */
    static final int TEXT_COLOR = Color.parseColor("#3b5999"); // arrColorsList[2]
    static final int BLUE = Color.BLUE, RED = Color.RED, GREEN = Color.GREEN;

    /**
     * The controller is kept so a test can drive pause, stop and destroy after the activity
     * finishes.
     */
    ActivityController<Micro_CustomCardActivity> controller;
    Micro_CustomCardActivity a;

    /**
     * Each test starts from the Home screen. Stickies are cleared first, so bitmaps saved by an
     * earlier test are never read here.
     */
    @Before
    public void open() {
        EventBus.getDefault().removeAllStickyEvents();
        // from Home, its Custom Card control
        Micro_HomeActivity home = Robolectric.buildActivity(Micro_HomeActivity.class).setup().get();
        click(home, R.id.rl_custom_card);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Micro_CustomCardActivity.class.getName(), next.getComponent().getClassName());
        // The editor is built from the exact Intent that Home started, so any extras Home sets
        // reach it.
        controller = Robolectric.buildActivity(Micro_CustomCardActivity.class, next).setup();
        a = controller.get();
        idle();
    }

    @After
    public void clear() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void buildsAndSavesTwoSidedCard() throws Exception {
        // With nothing selected, the templates panel is shown.
        assertEquals(View.VISIBLE, a.customTemplates2.getVisibility());

        // text: size, colour, bold font, underline, stroke, shadow, two steps right
        click(a.customTemplates1, R.id.ll_add_text);
        // Adding text selects the new element, whose type is 0; symbols and images later report
        // type 1.
        Views text = a.selectedViews;
        assertEquals(0, text.getType());
        assertEquals(View.VISIBLE, a.customText1.getVisibility());
        assertEquals(View.GONE, a.customTemplates2.getVisibility());
        ((SeekBar) a.customText1.findViewById(R.id.sb_font_size)).setProgress(40);
        // A seek bar progress of 40 becomes a text size of 40.
        assertEquals(40f, text.getTv().getTextSize(), 0.01f);
        ((ViewGroup) a.customText2.findViewById(R.id.ll_color_list)).getChildAt(2).performClick();
        ((ViewGroup) a.customText2.findViewById(R.id.ll_font_list)).getChildAt(1).performClick();
        click(a.customText1, R.id.rl_underline);
        click(a.customText1, R.id.sw_stroke);
        click(a.customText1, R.id.sw_shadow);
        // The colour and font chips are clicked without idling, so these checks require the
        // changes to apply synchronously.
        assertEquals(TEXT_COLOR, text.getTv().getCurrentTextColor());
        assertTrue(text.isTextunderline() && text.isStroke() && text.isShadow());
        assertTrue((text.getTv().getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        click(a.customText1, R.id.rl_move_right);
        click(a.customText1, R.id.rl_move_right);
        // The text starts at x 50, as the held-button test also assumes, so two steps reach 54.
        // The layout's left margin follows rlx as an int.
        assertEquals(54f, text.getRlx(), 0f);
        assertEquals(54, ((ViewGroup.MarginLayoutParams) text.getRl().getLayoutParams()).leftMargin);

        // duplicate, then remove the duplicate
        click(a.customText1, R.id.ll_duplicate_layer);
        Views dup = a.selectedViews;
        assertNotSame(text, dup);
        assertEquals(2, a.alViews.size());
        // The duplicate is selected and placed 20 to the right of the original: 54 + 20 = 74.
        assertEquals(74f, dup.getRlx(), 0f);
        // Removing the duplicate takes it out of both alViews and viewsLayout and returns to the
        // templates panel, because nothing is selected any more.
        click(a.customText1, R.id.tv_remove);
        assertEquals(1, a.alViews.size());
        assertEquals(1, a.viewsLayout.getChildCount());
        assertEquals(View.VISIBLE, a.customTemplates2.getVisibility());

        // a symbol, made small
        click(a.customTemplates1, R.id.ll_add_symbol);
        assertEquals(View.VISIBLE, a.customSymbolList.getVisibility());
        ((ViewGroup) a.customSymbolList.findViewById(R.id.ll_symbol_list)).getChildAt(0).performClick();
        idle();
        // The symbol becomes an element of type 1 and opens the image panel.
        Views symbol = a.selectedViews;
        assertEquals(1, symbol.getType());
        assertEquals(View.VISIBLE, a.customImage1.getVisibility());
        ((SeekBar) a.customImage1.findViewById(R.id.sb_size)).setProgress(20);

        // an image from the picker (a 200x100 blue PNG): flipped, turned, made small, tinted
        click(a.customTemplates1, R.id.ll_add_image);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // Request code 2 marks the pick for a new image element.
        assertEquals(2, pick.requestCode);
        File png = png("pick.png", 200, 100, BLUE, BLUE);
        // receiveResult replays the picker's answer through onActivityResult with a file URI of
        // the generated PNG.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        Views image = a.selectedViews;
        assertEquals(1, image.getType());
        assertEquals(3, a.alViews.size());
        Bitmap before = image.getImagebitmap();
        // Flipping replaces the element's bitmap with a new object instead of changing it in
        // place.
        click(a.customImage1, R.id.rl_flip_horizontal);
        assertNotSame(before, image.getImagebitmap());
        click(a.customImage1, R.id.rl_rotate_right);
        // A quarter turn makes the 200x100 picture 100x200. scaleW 1 and scaleH 2 record that
        // height-to-width ratio.
        assertEquals(100, image.getImagebitmap().getWidth());
        assertEquals(1f, image.getScaleW(), 0f);
        assertEquals(2f, image.getScaleH(), 0f);
        ((SeekBar) a.customImage1.findViewById(R.id.sb_size)).setProgress(20);
        // Size 20 gives a height of 40, which is twice 20 because scaleH is 2.
        assertEquals(40, image.getIv().getLayoutParams().height);
        click(a.customImage2, R.id.rl_color_filter);
        answerColorDialog("#00ff00");
        // The tint is kept on the element as the entered colour.
        assertEquals(GREEN, image.getColorFilter());
        // cropped square through the crop screen (request 4): the cropped file replaces the bitmap
        click(a.customImage1, R.id.rl_crop);
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(4, crop.requestCode);
        // aspectY 1 with CropImage's default aspectX of 1 asks for a square. The 100x200 bitmap
        // becomes 100x100.
        assertEquals(1, crop.intent.getIntExtra("aspectY", 0));
        CropImage cropScreen = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
        click(cropScreen, R.id.btn_crop);
        // The result carries no data, so the editor must reread the cropped file from the path it
        // passed.
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), null);
        idle();
        assertEquals(100, image.getImagebitmap().getHeight());
        // After the square crop scaleH is 1, so size 20 now gives height 20.
        assertEquals(20, image.getIv().getLayoutParams().height);

        // tapping an element selects it; the empty card deselects
        text.getRl().performClick();
        // Tapping an element's layout selects that same Views object and shows the text panel.
        assertTrue(a.selectedViews == text);
        assertEquals(View.VISIBLE, a.customText2.getVisibility());
        // A tap on the empty card clears the selection.
        a.viewsLayout.performClick();
        assertEquals(null, a.selectedViews);
        assertEquals(View.VISIBLE, a.customTemplates2.getVisibility());

        // a template for both sides, then a colour for the back
        ((ViewGroup) a.customTemplates2.findViewById(R.id.ll_templates_list)).getChildAt(0).performClick();
        // Template 0 sets the front template type to 1.
        assertEquals(1, a.templates.getFrontTemplatetype());
        click(a.customTemplates1, R.id.tv_back);
        // Elements stay on the front; switching to the back hides them.
        assertEquals(View.GONE, text.getRl().getVisibility());
        click(a.customTemplates2, R.id.rl_select_template_color);
        answerColorDialog("#123456");
        // A plain colour for the back sets only the back type to 0, and the front keeps template
        // type 1.
        assertEquals(0, a.templates.getBackTemplatetype());
        assertEquals(1, a.templates.getFrontTemplatetype());

        // Save: both sides at 1600x900 to Save & Share
        click(a, R.id.iv_save);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Micro_SaveNShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.valueOf(1), EventBus.getDefault().getStickyEvent(Integer.class));
        ArrayList<Bitmap> saved = EventBus.getDefault().getStickyEvent(SavedBitmapArray.class).getAlBitmap();
        assertEquals(2, saved.size());
        Bitmap front = saved.get(0), back = saved.get(1);
        // Both sides are rendered at the save size, independent of the on-screen card size.
        assertEquals(Micro_Util.saveWidth, front.getWidth());
        assertEquals(Micro_Util.saveHeight, front.getHeight());
        assertEquals(Micro_Util.saveWidth, back.getWidth());
        assertEquals(Micro_Util.saveHeight, back.getHeight());

        // the front has the text's colour where the text is, scaled 1600 / card width
        float scale = (float) Micro_Util.saveWidth / a.cardWidth;
        int x0 = Math.round(text.getRlx() * scale), y0 = Math.round(text.getRly() * scale);
        int x1 = Math.round((text.getRlx() + text.getTv().getWidth()) * scale);
        int y1 = Math.round((text.getRly() + text.getTv().getHeight()) * scale);
        // The box must be wide and tall enough for the pixel count below to mean something.
        assertTrue(x1 > x0 + 100 && y1 > y0 + 50);
        assertTrue(count(front, x0, y0, x1, y1, TEXT_COLOR) > 1000);
        // The area from 200 pixels below the text box to the bottom must hold none of the text
        // colour, so the text is drawn once, at its own place.
        assertEquals(0, count(front, 0, y1 + 200, 1600, 900, TEXT_COLOR));
        // the tinted image, drawn last at its place
        int margin = Math.round(a.getResources().getDimension(R.dimen.image_margin) * scale);
        // Checks a point 50 saved pixels inside the image's scaled top-left corner plus its scaled
        // margin. Being green there proves the tint survives saving.
        assertTrue(near(GREEN, front.getPixel(Math.round(image.getRlx() * scale) + margin + 50, Math.round(image.getRly() * scale) + margin + 50)));
        // the back: the chosen colour only
        int backColor = Color.parseColor("#123456");
        // Corners, the centre and one inner point must exactly equal the chosen colour.
        for (int[] p : new int[][]{{0, 0}, {800, 450}, {1599, 899}, {300, 300}}) {
            assertEquals(backColor, back.getPixel(p[0], p[1]));
        }
        // All 1,440,000 pixels of the back are near the colour, so nothing from the front leaks
        // onto it.
        assertEquals(1600 * 900, count(back, 0, 0, 1600, 900, backColor));

        // Save & Share shows both
        Micro_SaveNShareActivity share = Robolectric.buildActivity(Micro_SaveNShareActivity.class, next).setup().get();
        // The share screen shows the very bitmap objects posted by Save, compared by identity.
        assertTrue(((BitmapDrawable) share.frontCardView.getDrawable()).getBitmap() == front);
        assertTrue(((BitmapDrawable) share.backCardView.getDrawable()).getBitmap() == back);
    }

    @Test
    public void heldMoveButtonRepeatsUntilReleased() {
        click(a.customTemplates1, R.id.ll_add_text);
        Views text = a.selectedViews;
        View right = a.customText1.findViewById(R.id.rl_move_right);
        // A long press starts repeated moves on the main looper. idleFor then advances the fake
        // clock by 200 ms, which must give at least four steps from 50.
        right.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        float held = text.getRlx();
        assertTrue("moved " + held, held >= 50 + 4 * Micro_CustomCardActivity.MOVE_STEP);
        // Releasing the finger stops the repeat, and another 200 ms must not move the text.
        right.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(held, text.getRlx(), 0f);
        // The margin stays in step with the final rlx, truncated to int.
        assertEquals((int) held, ((ViewGroup.MarginLayoutParams) text.getRl().getLayoutParams()).leftMargin);
    }

    @Test
    public void templateImageCroppedForOneSide() throws Exception {
        // The back is chosen first, so the template image applies to the back only.
        click(a.customTemplates1, R.id.tv_back);
        click(a.customTemplates2, R.id.rl_select_template_image);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        // 400x180: red, with blue bands 40 wide left and right that a centred 16:9 crop drops
        File png = png("template.png", 400, 180, RED, BLUE);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // A picked template image goes straight on to CropImage with request 3 and a 16:9 ratio.
        assertEquals(3, crop.requestCode);
        assertEquals(CropImage.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(16, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(9, crop.intent.getIntExtra("aspectY", 0));
        File path = new File(crop.intent.getStringExtra("image-path"));
        // The crop works on a copy in the temp folder, which still has the full 400 width before
        // cropping.
        assertTrue(path.getPath().contains(Micro_Util.directory_bc_temp));
        assertEquals(400, android.graphics.BitmapFactory.decodeFile(path.getPath()).getWidth());

        // the crop screen keeps the largest centred 16:9 part, written back in place
        CropImage cropScreen = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
        click(cropScreen, R.id.btn_crop);
        assertTrue(cropScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // For 400x180 at 16:9, the height 400*9/16 = 225 exceeds 180. So the crop is 180 high and
        // 180*16/9 = 320 wide, starting at (400-320)/2 = 40, which drops exactly the two blue
        // bands.
        assertEquals(320, android.graphics.BitmapFactory.decodeFile(path.getPath()).getWidth());
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        idle();

        // Type 2 marks an image template. The back now stores the cropped file's path, and the
        // front keeps type 0.
        assertEquals(2, a.templates.getBackTemplatetype());
        assertEquals(path.getPath(), a.templates.getBackImagePath());
        assertEquals(0, a.templates.getFrontTemplatetype());
        Bitmap shown = ((BitmapDrawable) a.templateImage.getDrawable()).getBitmap();
        // Red 16 pixels inside two opposite corners shows that no blue band remains.
        assertTrue(near(RED, shown.getPixel(16, 16)));
        assertTrue(near(RED, shown.getPixel(shown.getWidth() - 16, shown.getHeight() - 16)));
        click(a.customTemplates1, R.id.tv_front);
        shown = ((BitmapDrawable) a.templateImage.getDrawable()).getBitmap();
        // The front, which has no template, shows plain white.
        assertEquals(Color.WHITE, shown.getPixel(2, 2));

        click(a, R.id.iv_save);
        ArrayList<Bitmap> saved = EventBus.getDefault().getStickyEvent(SavedBitmapArray.class).getAlBitmap();
        assertEquals(Color.WHITE, saved.get(0).getPixel(800, 450));
        // Points 80 pixels in from the edges of the 1600x900 back are red, so the cropped image
        // fills that side.
        assertTrue(near(RED, saved.get(1).getPixel(80, 80)));
        assertTrue(near(RED, saved.get(1).getPixel(1520, 820)));

        // closing the screen removes the temp files
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
        // Driving the rest of the lifecycle runs the editor's teardown, which must delete the temp
        // copy.
        controller.pause().stop().destroy();
        assertFalse(path.exists());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the first view with that id under parent, then drains the looper. A missing id throws
     * NullPointerException.
     */
    static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /**
     * Fills the latest dialog's first text field and presses its positive button, then drains the
     * looper.
     */
    static void answerColorDialog(String color) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        findEditText(dialog.getWindow().getDecorView()).setText(color);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth first, returning the first EditText found, or null if there is none.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A PNG of the given size in one colour, with bands of a second colour 40 wide left and right. */
    static File png(String name, int width, int height, int color, int bands) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The band loop is skipped when both colours are the same, so png(..., BLUE, BLUE) gives
        // one plain colour. Each band is 40 wide at both edges.
        for (int x = 0; x < 40 && color != bands; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, bands);
                bitmap.setPixel(width - 1 - x, y, bands);
            }
        }
        // The name becomes the suffix after a random part, so repeated calls never overwrite each
        // other.
        File file = File.createTempFile("custom", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static int count(Bitmap bitmap, int x0, int y0, int x1, int y1, int color) {
        int n = 0;
        // The box is clamped to the bitmap, so callers may pass edges outside it, such as a lower
        // edge beyond 900.
        for (int x = Math.max(0, x0); x < Math.min(bitmap.getWidth(), x1); x++) {
            for (int y = Math.max(0, y0); y < Math.min(bitmap.getHeight(), y1); y++) {
                if (near(color, bitmap.getPixel(x, y))) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Each of red, green and blue must differ by under 24, and alpha is ignored, so smoothing from
     * scaling or tinting still matches.
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 24 && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
    }
}
