/*
 * onCreate reads the sticky profile, sizes the card area and builds the three panels as anonymous
 * subclasses whose callbacks feed back into this screen. The panels share cardIndex, the design
 * they act on, and cardPreview, the view of it that setCard replaces on every design change. A
 * font choice goes only to the current preview, while a colour choice is also stored, which is why
 * setCard can apply the colour to a freshly built design but not the font. Saving switches the
 * preview to each side in turn, draws it, switches back, and passes the two bitmaps on through
 * sticky events.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Cards.Spotface_CardPreview;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_CardsList;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_ColorDialog;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_ColorList;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_FontList;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Spotface_SharedPreferenceManager;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.SavedBitmapArray;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Puts the profile posted by the profile list on one of the 15 designs. Three tabs switch the
 * design, font and colour panels; the chosen colour is kept in the preferences and applied again
 * whenever a design is built. Save draws both sides and opens the save and share screen.
 */
public class Micro_CreateCardActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    ProfileData profileData;
    Spotface_SharedPreferenceManager preferenceManager;
    Spotface_CardPreview cardPreview;
    RelativeLayout cardLayout;
    Micro_CardsList cardsList;
    Micro_FontList fontList;
    Micro_ColorList colorList;
    TextView frontButton, backButton, cardsTab, fontsTab, colorsTab;
    ImageView closeButton, saveButton;
    /**
     * Index of the shown design, passed to the preview constructor and to every changeFont,
     * changeColor and changeFrontBack call.
     */
    int cardIndex = 0;
    /**
     * The side on screen, 0 front and 1 back; save() restores it after drawing both sides.
     */
    int frontBack = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spotface_activity_create_card);
        context = this;
        preferenceManager = new Spotface_SharedPreferenceManager(context);
        // Read as a sticky event rather than subscribed to, since the profile was posted before
        // this screen started.
        profileData = EventBus.getDefault().getStickyEvent(ProfileData.class);

        // Multiplying before dividing keeps the integer result close: a 1080 px wide screen gives
        // 1080 * 9 / 16 = 607 px, the .5 dropped.
        cardLayout = (RelativeLayout) findViewById(R.id.rl_create_card);
        // The card area is as wide as the screen and 9/16 of that high.
        cardLayout.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels * 9 / 16;

        closeButton = (ImageView) findViewById(R.id.iv_create_back);
        saveButton = (ImageView) findViewById(R.id.iv_create_save);
        frontButton = (TextView) findViewById(R.id.tv_create_front);
        backButton = (TextView) findViewById(R.id.tv_create_back);
        cardsTab = (TextView) findViewById(R.id.tv_create_tab_cards);
        fontsTab = (TextView) findViewById(R.id.tv_create_tab_fonts);
        colorsTab = (TextView) findViewById(R.id.tv_create_tab_colors);
        // One listener serves all seven controls; onClick tells them apart by view id.
        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        frontButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cardsTab.setOnClickListener(this);
        fontsTab.setOnClickListener(this);
        colorsTab.setOnClickListener(this);

        // Picking a design stores its index and then rebuilds the preview, which needs the new
        // index in place first.
        cardsList = new Micro_CardsList(context, null) {
            @Override
            public void onSelectCard(int position) {
                cardIndex = position;
                setCard();
            }
        };
        fontList = new Micro_FontList(context, null) {
            @Override
            public void onSelectFont(int pos) {
                // Applied to the current preview only and not stored, so it does not survive the
                // next setCard.
                cardPreview.changeFont(cardIndex, pos);
            }
        };
        colorList = new Micro_ColorList(context, null) {
            @Override
            public void onSelectDefaultColor() {
                // Stores -1, which setCard reads as leaving a design's own colour when it builds
                // the next one.
                selectColor(-1);
            }

            @Override
            public void onSelectCustomColor() {
                // The dialog's chosen colour goes through the same store-and-apply path as a
                // listed colour.
                new Micro_ColorDialog(context) {
                    @Override
                    public void onSelectColor(int color) {
                        selectColor(color);
                    }
                }.show();
            }

            @Override
            public void onSelectColor(int position) {
                // The position indexes Micro_Util.arrColorsList, whose string Color.parseColor
                // turns into a colour int.
                selectColor(Color.parseColor(Micro_Util.arrColorsList[position]));
            }
        };
        // All three panels sit in one layout; showPanel makes two of them GONE so only one takes
        // space.
        RelativeLayout panelLayout = (RelativeLayout) findViewById(R.id.rl_create_panel);
        panelLayout.addView(cardsList);
        panelLayout.addView(fontList);
        panelLayout.addView(colorList);

        // setCard runs before anything else can use cardPreview, since every panel callback works
        // on it.
        setCard();
        showPanel(0);
    }

    /**
     * Builds the design cardIndex for the profile, showing its front, and gives it the kept
     * colour; -1 leaves the design's own colour.
     */
    public void setCard() {
        // A new preview is built on each call and the old one is dropped by removeAllViews, so
        // per-preview changes such as a font are lost.
        cardPreview = new Spotface_CardPreview(context, null, cardIndex, profileData);
        cardLayout.removeAllViews();
        cardLayout.addView(cardPreview, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The stored colour outlives this preview, so each newly built design gets it again.
        int color = preferenceManager.getSelectedColor();
        if (color != -1) {
            cardPreview.changeColor(cardIndex, color);
        }
        // Each new design starts on its front, and the front and back buttons are updated to
        // match.
        showSide(0);
    }

    /**
     * Stored before applying, so the next setCard reapplies it; -1 is stored the same way.
     */
    public void selectColor(int color) {
        preferenceManager.setSelectedColor(color);
        cardPreview.changeColor(cardIndex, color);
    }

    /**
     * Besides switching the preview, keeps frontBack and the buttons' selected states in step with
     * the side shown.
     */
    public void showSide(int side) {
        frontBack = side;
        cardPreview.changeFrontBack(cardIndex, side);
        frontButton.setSelected(side == 0);
        backButton.setSelected(side == 1);
    }

    /**
     * 0 shows designs, 1 fonts, 2 colours; any other value hides all three panels.
     */
    public void showPanel(int panel) {
        cardsList.setVisibility(panel == 0 ? View.VISIBLE : View.GONE);
        fontList.setVisibility(panel == 1 ? View.VISIBLE : View.GONE);
        colorList.setVisibility(panel == 2 ? View.VISIBLE : View.GONE);
        cardsTab.setSelected(panel == 0);
        fontsTab.setSelected(panel == 1);
        colorsTab.setSelected(panel == 2);
    }

    /**
     * Draws one side of the shown card, at the size it is shown, into a new bitmap.
     */
    public Bitmap drawSide(int side) {
        // The preview must already be laid out, since Bitmap.createBitmap throws on a zero width
        // or height; save runs from a click, after layout.
        cardPreview.changeFrontBack(cardIndex, side);
        Bitmap bitmap = Bitmap.createBitmap(cardPreview.getWidth(), cardPreview.getHeight(), Bitmap.Config.ARGB_8888);
        cardPreview.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void save() {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // Front first, then back, so a bitmap's index in the list equals its side.
        bitmaps.add(drawSide(0));
        bitmaps.add(drawSide(1));
        // Puts back the side the user was looking at, which drawSide changed.
        cardPreview.changeFrontBack(cardIndex, frontBack);

        SavedBitmapArray savedBitmapArray = new SavedBitmapArray();
        savedBitmapArray.setAlBitmap(bitmaps);
        // Posted sticky so the save screen can read it after it starts.
        EventBus.getDefault().postSticky(savedBitmapArray);
        // 1 tells the save screen that the card has a front and a back.
        EventBus.getDefault().postSticky(1);
        startActivity(new Intent(context, Micro_SaveNShareActivity.class));
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall through and do nothing.
        if (view.getId() == R.id.iv_create_back) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_create_save) {
            save();
        } else if (view.getId() == R.id.tv_create_front) {
            showSide(0);
        } else if (view.getId() == R.id.tv_create_back) {
            showSide(1);
        } else if (view.getId() == R.id.tv_create_tab_cards) {
            showPanel(0);
        } else if (view.getId() == R.id.tv_create_tab_fonts) {
            showPanel(1);
        } else if (view.getId() == R.id.tv_create_tab_colors) {
            showPanel(2);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // As the profile form does, the screen that reads the profile removes it when it closes,
        // so that a new profile does not open filled with this one. A rotation keeps it.
        if (isFinishing()) {
            EventBus.getDefault().removeStickyEvent(ProfileData.class);
        }
    }
}
