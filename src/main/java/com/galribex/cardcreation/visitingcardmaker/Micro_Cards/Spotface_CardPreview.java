/*
 * Hosts one card template, chosen by an index from 0 to 14, and forwards font, color and side
 * changes to it. The constructor stores the index and calls setCard, which clears this layout and
 * builds only the matching template, so every other template field stays null. The three change
 * methods take the index again as a parameter and dispatch on it, so callers must pass the index
 * the preview was built with. A different index in 0 to 14 reaches a null field and throws a
 * NullPointerException. An index outside 0 to 14 builds nothing, and then every change call does
 * nothing.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galribex.cardcreation.visitingcardmaker.Micro_Views.ProfileData;

/**
 * After setCard, at most one template field below is non-null: the one matching cardIndex. Index 0
 * maps to Spotface_Card1, index 1 to Spotface_Card2, and indexes 2 to 14 to Card3 through Card15,
 * so each class number is the index plus one.
 */
public class Spotface_CardPreview extends RelativeLayout {
    /**
     * Set once in the constructor and read only by setCard. The change methods never read it,
     * because their parameter of the same name shadows it.
     */
    int cardIndex;
    Context context;
    Spotface_Card1 spotfaceCard1;
    Spotface_Card2 spotfaceCard2;
    Card3 card3;
    Card4 card4;
    Card5 card5;
    Card6 card6;
    Card7 card7;
    Card8 card8;
    Card9 card9;
    Card10 card10;
    Card11 card11;
    Card12 card12;
    Card13 card13;
    Card14 card14;
    Card15 card15;

    /**
     * attrs goes only to the RelativeLayout superclass; each template is constructed with null
     * attrs. profileData is handed to the template and is not stored here.
     */
    public Spotface_CardPreview(Context context, AttributeSet attrs, int cardIndex, ProfileData profileData) {
        super(context, attrs);
        this.context = context;
        this.cardIndex = cardIndex;
        setCard(this, profileData);
    }

    /**
     * removeAllViews runs first, so a second call replaces the current card instead of stacking
     * another on top. With the same cardIndex, it rebuilds from the given profile and overwrites
     * the matching field. The card is added to mainLayout, which the constructor passes as this.
     */
    public void setCard(RelativeLayout mainLayout,ProfileData profileData) {
        mainLayout.removeAllViews();
        if (cardIndex == 0) {
            spotfaceCard1 = new Spotface_Card1(context, null, profileData);
            mainLayout.addView(spotfaceCard1);
        } else if (cardIndex == 1) {
            spotfaceCard2 = new Spotface_Card2(context, null, profileData);
            mainLayout.addView(spotfaceCard2);
        } else if (cardIndex == 2) {
            card3 = new Card3(context, null, profileData);
            mainLayout.addView(card3);
        } else if (cardIndex == 3) {
            card4 = new Card4(context, null, profileData);
            mainLayout.addView(card4);
        } else if (cardIndex == 4) {
            card5 = new Card5(context, null, profileData);
            mainLayout.addView(card5);
        } else if (cardIndex == 5) {
            card6 = new Card6(context, null, profileData);
            mainLayout.addView(card6);
        } else if (cardIndex == 6) {
            card7 = new Card7(context, null, profileData);
            mainLayout.addView(card7);
        } else if (cardIndex == 7) {
            card8 = new Card8(context, null, profileData);
            mainLayout.addView(card8);
        } else if (cardIndex == 8) {
            card9 = new Card9(context, null, profileData);
            mainLayout.addView(card9);
        } else if (cardIndex == 9) {
            card10 = new Card10(context, null, profileData);
            mainLayout.addView(card10);
        } else if (cardIndex == 10) {
            card11 = new Card11(context, null, profileData);
            mainLayout.addView(card11);
        } else if (cardIndex == 11) {
            card12 = new Card12(context, null, profileData);
            mainLayout.addView(card12);
        } else if (cardIndex == 12) {
            card13 = new Card13(context, null, profileData);
            mainLayout.addView(card13);
        } else if (cardIndex == 13) {
            card14 = new Card14(context, null, profileData);
            mainLayout.addView(card14);
        } else if (cardIndex == 14) {
            card15 = new Card15(context, null, profileData);
            mainLayout.addView(card15);
        }
    }
    /**
     * findex is passed through unchanged, and each template decides what it means; for
     * Spotface_Card2, 0 selects the default faces and other values index the font arrays.
     */
    public void changeFont(int cardIndex, int findex) {
        if (cardIndex == 0) {
            spotfaceCard1.changeFont(findex);
        } else if (cardIndex == 1) {
            spotfaceCard2.changeFont(findex);
        } else if (cardIndex == 2) {
            card3.changeFont(findex);
        } else if (cardIndex == 3) {
            card4.changeFont(findex);
        } else if (cardIndex == 4) {
            card5.changeFont(findex);
        } else if (cardIndex == 5) {
            card6.changeFont(findex);
        } else if (cardIndex == 6) {
            card7.changeFont(findex);
        } else if (cardIndex == 7) {
            card8.changeFont(findex);
        } else if (cardIndex == 8) {
            card9.changeFont(findex);
        } else if (cardIndex == 9) {
            card10.changeFont(findex);
        } else if (cardIndex == 10) {
            card11.changeFont(findex);
        } else if (cardIndex == 11) {
            card12.changeFont(findex);
        } else if (cardIndex == 12) {
            card13.changeFont(findex);
        } else if (cardIndex == 13) {
            card14.changeFont(findex);
        } else if (cardIndex == 14) {
            card15.changeFont(findex);
        }
    }
    /**
     * The color is passed through unchanged; Spotface_Card2 treats -1 as a request to restore its
     * built-in accent color.
     */
    public void changeColor(int cardIndex, int color) {
        if (cardIndex == 0) {
            spotfaceCard1.changeColor(color);
        } else if (cardIndex == 1) {
            spotfaceCard2.changeColor(color);
        } else if (cardIndex == 2) {
            card3.changeColor(color);
        } else if (cardIndex == 3) {
            card4.changeColor(color);
        } else if (cardIndex == 4) {
            card5.changeColor(color);
        } else if (cardIndex == 5) {
            card6.changeColor(color);
        } else if (cardIndex == 6) {
            card7.changeColor(color);
        } else if (cardIndex == 7) {
            card8.changeColor(color);
        } else if (cardIndex == 8) {
            card9.changeColor(color);
        } else if (cardIndex == 9) {
            card10.changeColor(color);
        } else if (cardIndex == 10) {
            card11.changeColor(color);
        } else if (cardIndex == 11) {
            card12.changeColor(color);
        } else if (cardIndex == 12) {
            card13.changeColor(color);
        } else if (cardIndex == 13) {
            card14.changeColor(color);
        } else if (cardIndex == 14) {
            card15.changeColor(color);
        }
    }
    /**
     * frontback is passed through unchanged; Spotface_Card2 shows its front for 0 and its back for
     * any other value.
     */
    public void changeFrontBack(int cardIndex, int frontback) {
        if (cardIndex == 0) {
            spotfaceCard1.changeFrontBack(frontback);
        } else if (cardIndex == 1) {
            spotfaceCard2.changeFrontBack(frontback);
        } else if (cardIndex == 2) {
            card3.changeFrontBack(frontback);
        } else if (cardIndex == 3) {
            card4.changeFrontBack(frontback);
        } else if (cardIndex == 4) {
            card5.changeFrontBack(frontback);
        } else if (cardIndex == 5) {
            card6.changeFrontBack(frontback);
        } else if (cardIndex == 6) {
            card7.changeFrontBack(frontback);
        } else if (cardIndex == 7) {
            card8.changeFrontBack(frontback);
        } else if (cardIndex == 8) {
            card9.changeFrontBack(frontback);
        } else if (cardIndex == 9) {
            card10.changeFrontBack(frontback);
        } else if (cardIndex == 10) {
            card11.changeFrontBack(frontback);
        } else if (cardIndex == 11) {
            card12.changeFrontBack(frontback);
        } else if (cardIndex == 12) {
            card13.changeFrontBack(frontback);
        } else if (cardIndex == 13) {
            card14.changeFrontBack(frontback);
        } else if (cardIndex == 14) {
            card15.changeFrontBack(frontback);
        }
    }
}
