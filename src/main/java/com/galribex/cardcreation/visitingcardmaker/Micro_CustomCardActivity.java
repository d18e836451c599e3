/*
 * The card's elements live in alViews as Views models, each holding its own on-screen wrapper, and
 * selectedViews marks the one that the text and image panels edit. Every panel callback writes a
 * change both into the model and onto its view, because saving redraws the card from the models
 * alone through Micro_CanvasView, not from the screen. Backgrounds are kept per side in templates
 * as a type: 0 a plain colour, 1 a template chosen by index, 2 a picked picture. Pictures come
 * back through onActivityResult: request 1 picks a template picture that request 3 finishes by
 * cropping, request 2 adds a picked image element, and request 4 returns an element's crop. Temp
 * files for these live in Micro_Util.directory_bc_temp and are removed in onDestroy.
 */
package com.galribex.cardcreation.visitingcardmaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_AddViews;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_CanvasView;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_ColorDialog;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_CustomImage1;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_CustomImage2;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_CustomSymbolList;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_CustomTemplates1;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_CustomTemplates2;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_CustomText1;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_CustomText2;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_DuplicateViews;
import com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews.Micro_ImagePickerUtility;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.SavedBitmapArray;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Templates;
import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Views;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The custom card editor: a 16:9 card (background image and element layer) over the editor
 * panels, one panel set shown at a time under the always shown toolbar. The elements of both
 * sides are kept in one list, each with the side it was added on; Save draws each side with
 * Micro_CanvasView and opens Save & Share.
 */
public class Micro_CustomCardActivity extends AppCompatActivity {

    // Pixels moved per step of a move button, and size steps of the plus and minus buttons
    static final int MOVE_STEP = 2;
    static final int SIZE_STEP = 1;

    Context context;
    /**
     * templateImage shows the current side's background under the element layer.
     */
    ImageView backButton, saveButton, templateImage;
    FrameLayout cardLayout;
    /**
     * Holds the wrapper layout of every element, of both sides; setSide hides the other side's.
     */
    RelativeLayout viewsLayout;
    /**
     * Holds the six switchable panels; customTemplates1 goes to the toolbar instead.
     */
    LinearLayout panelsLayout;

    Micro_CustomTemplates1 customTemplates1;
    Micro_CustomTemplates2 customTemplates2;
    Micro_CustomSymbolList customSymbolList;
    Micro_CustomText1 customText1;
    Micro_CustomText2 customText2;
    Micro_CustomImage1 customImage1;
    Micro_CustomImage2 customImage2;

    /**
     * Every element of both sides in the order added; each remembers its side through frontback.
     */
    ArrayList<Views> alViews = new ArrayList<>();
    /**
     * Per-side background: the type, with the colour, template index or image path that type uses.
     */
    Templates templates;
    // The element the panels act on; null when nothing is selected
    Views selectedViews;
    // 0 front, 1 back
    int side = 0;
    /**
     * Size in pixels of the on-screen card; moves and centring use it, and saving scales from
     * cardWidth to the save width.
     */
    int cardWidth, cardHeight;

    /**
     * Used for picking element images (request 2) and for cropping an element (request 4).
     */
    Micro_ImagePickerUtility imagePickerUtility;
    /**
     * Built anew for each template pick, with that side's target file.
     */
    Micro_ImagePickerUtility templatePickerUtility;
    // The side whose template image is being picked and cropped, and its temp file
    int templateImageSide;
    String templateImagePath;
    File cropFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spotface_activity_custom_card);
        context = this;

        backButton = (ImageView) findViewById(R.id.iv_back);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        cardLayout = (FrameLayout) findViewById(R.id.fl_card);
        templateImage = (ImageView) findViewById(R.id.iv_template);
        viewsLayout = (RelativeLayout) findViewById(R.id.rl_views);
        panelsLayout = (LinearLayout) findViewById(R.id.ll_panels);

        // The card fills the screen width at 16:9, the shape of the saved card.
        cardWidth = getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps integer precision: with a 16:9 save size, a 1080 px
        // wide screen gives 1080 * 9 / 16 = 607 px, the fraction dropped.
        cardHeight = cardWidth * Micro_Util.saveHeight / Micro_Util.saveWidth;
        cardLayout.getLayoutParams().width = cardWidth;
        cardLayout.getLayoutParams().height = cardHeight;
        // The element layer is wider and taller than the card (which clips it), as the one that
        // Micro_CanvasView draws, so an element near the right edge keeps its width, not wrapped.
        viewsLayout.getLayoutParams().width = cardWidth * 2;
        viewsLayout.getLayoutParams().height = cardWidth * 2;

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCard();
            }
        });

        // A tap on the card's empty area deselects.
        viewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deselect();
            }
        });

        // Built once here and kept for every element image pick and crop.
        imagePickerUtility = new Micro_ImagePickerUtility(this, "Select Image", 2, 600, null);

        // Both sides start as plain white.
        templates = new Templates();
        templates.setFrontTemplatetype(0);
        templates.setFrontTemplateColor(Color.WHITE);
        templates.setBackTemplatetype(0);
        templates.setBackTemplateColor(Color.WHITE);

        // The panels must exist before deselect shows customTemplates2, and templates must be set
        // before setTemplate builds a background from it.
        initPanels();
        deselect();
        setTemplate();
    }

    /**
     * customTemplates1 joins the toolbar and so stays outside showPanels; the other six panels go
     * into panelsLayout and are switched by showPanels.
     */
    public void initPanels() {
        customTemplates1 = new Micro_CustomTemplates1(context, null) {
            @Override
            public void onFrontClick() {
                setSide(0);
            }

            @Override
            public void onBackClick() {
                setSide(1);
            }

            @Override
            public void addText() {
                // Type 0 makes a text element; it needs no bitmap.
                addElement(new Micro_AddViews().add(context, 0, null));
            }

            @Override
            public void addSymbol() {
                // Clearing the selection first keeps the element panels from acting while the
                // symbol list is up; a chosen symbol becomes a new element.
                selectedViews = null;
                showPanels(customSymbolList, null);
            }

            @Override
            public void addImage() {
                // The picked image comes back through onActivityResult under request 2.
                imagePickerUtility.pickImage(2);
            }
        };
        ((LinearLayout) findViewById(R.id.ll_toolbar)).addView(customTemplates1);

        customTemplates2 = new Micro_CustomTemplates2(context, null) {
            @Override
            public void onSelectTemplate(int tag) {
                // A chosen template sets the index and type 1 for both sides at once.
                templates.setTemplateIndex(tag);
                templates.setFrontTemplatetype(1);
                templates.setBackTemplatetype(1);
                setTemplate();
            }

            @Override
            public void onSelectTemplateColor() {
                new Micro_ColorDialog(context) {
                    @Override
                    public void onSelectColor(int color) {
                        // A colour applies to the shown side only and switches that side back to a
                        // plain colour, whatever it showed before.
                        if (side == 0) {
                            templates.setFrontTemplatetype(0);
                            templates.setFrontTemplateColor(color);
                        } else {
                            templates.setBackTemplatetype(0);
                            templates.setBackTemplateColor(color);
                        }
                        setTemplate();
                    }
                }.show();
            }

            @Override
            public void onSelectTemplateImage() {
                // The picked picture is written to this side's temp file and cropped there.
                templateImageSide = side;
                // Each side has its own file name, so the front and back pictures do not overwrite
                // each other; templateImageSide keeps the side for when the crop returns, since
                // the user may switch sides meanwhile.
                templateImagePath = Micro_Functions.createFile(Micro_Util.directory_bc_temp, side == 0 ? "template_front.jpg" : "template_back.jpg");
                templatePickerUtility = new Micro_ImagePickerUtility(Micro_CustomCardActivity.this, "Select Image", 1, Micro_Util.saveWidth, templateImagePath);
                templatePickerUtility.pickImage(1);
            }
        };

        customSymbolList = new Micro_CustomSymbolList(context, null) {
            @Override
            public void onSelectSymbol(Bitmap bitmap) {
                // A symbol is added as an image element (type 1) with the picked bitmap.
                addElement(new Micro_AddViews().add(context, 1, bitmap));
            }
        };

        customText1 = new Micro_CustomText1(context, null) {
            @Override
            public void onTextSizePlus() {
                // The plus button has no upper bound; updateDetails then shows the new size in the
                // panel.
                setSelectedTextSize(selectedViews.getTextsize() + SIZE_STEP);
                customText1.updateDetails(selectedViews);
            }

            @Override
            public void onTextSizeMinus() {
                // The size never drops below SIZE_STEP: at 2 a press gives 1, at 1 it does
                // nothing.
                if (selectedViews.getTextsize() > SIZE_STEP) {
                    setSelectedTextSize(selectedViews.getTextsize() - SIZE_STEP);
                    customText1.updateDetails(selectedViews);
                }
            }

            @Override
            public void onTextSizeChange(int progress) {
                // No updateDetails here, since the seek bar that reports the change already shows
                // the value.
                setSelectedTextSize(progress);
            }

            @Override
            public void onMoveLeft() {
                moveSelected(-MOVE_STEP, 0);
            }

            @Override
            public void onMoveTop() {
                moveSelected(0, -MOVE_STEP);
            }

            @Override
            public void onMoveRight() {
                moveSelected(MOVE_STEP, 0);
            }

            @Override
            public void onMoveBottom() {
                moveSelected(0, MOVE_STEP);
            }

            @Override
            public void onAlignCenterVertical() {
                centerSelectedVertical();
            }

            @Override
            public void onAlignCenterHorizontal() {
                centerSelectedHorizontal();
            }

            @Override
            public void onUnderline() {
                Views v = selectedViews;
                // The model flips first, then the underline bit is set or cleared with | or & ~,
                // leaving the other paint flags as they were.
                v.setTextunderline(!v.isTextunderline());
                if (v.isTextunderline()) {
                    v.getTv().setPaintFlags(v.getTv().getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    v.getTv().setPaintFlags(v.getTv().getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                }
            }

            @Override
            public void onStrokeColorChange() {
                new Micro_ColorDialog(context) {
                    @Override
                    public void onSelectColor(int color) {
                        selectedViews.setStrokeColor(color);
                        // Stored on the model for saving and given to the text view for the
                        // screen; invalidate redraws it.
                        selectedViews.getTv().setStrokeColor(color);
                        selectedViews.getTv().invalidate();
                        customText1.updateDetails(selectedViews);
                    }
                }.show();
            }

            @Override
            public void onShadowColorChange() {
                new Micro_ColorDialog(context) {
                    @Override
                    public void onSelectColor(int color) {
                        selectedViews.setShadowColor(color);
                        selectedViews.getTv().setShadowColor(color);
                        selectedViews.getTv().invalidate();
                        customText1.updateDetails(selectedViews);
                    }
                }.show();
            }

            @Override
            public void isStroke(boolean is) {
                // updateDetails sets the switch to the element's own value; only a change by the
                // user reloads the panel (to show the colour swatch).
                if (selectedViews.isStroke() != is) {
                    selectedViews.setStroke(is);
                    // Each switch resets the stroke width to 2.
                    selectedViews.setStrokeWidth(2);
                    selectedViews.getTv().setStroke(is);
                    // The stroke colour already stored on the element is reused, so a colour
                    // chosen earlier comes back when the stroke is turned on again.
                    selectedViews.getTv().setStrokeColor(selectedViews.getStrokeColor());
                    selectedViews.getTv().setStrokeWidth(selectedViews.getStrokeWidth());
                    selectedViews.getTv().invalidate();
                    customText1.updateDetails(selectedViews);
                }
            }

            @Override
            public void isShadow(boolean is) {
                if (selectedViews.isShadow() != is) {
                    selectedViews.setShadow(is);
                    // setSelectedShadow pushes every shadow field to the view, not just the
                    // switch.
                    setSelectedShadow();
                    customText1.updateDetails(selectedViews);
                }
            }

            @Override
            public void onEdit() {
                editSelectedText();
            }

            @Override
            public void onRemove() {
                removeSelected();
            }

            @Override
            public void onRotate(int rotation) {
                rotateSelected(rotation);
            }

            @Override
            public void onOpacityChange(int opacity) {
                selectedViews.setOpacity(opacity);
                // Opacity runs in percent: 40 becomes alpha 0.4.
                selectedViews.getTv().setAlpha(opacity / 100.0f);
            }

            @Override
            public void onAlignChange(int gravity) {
                selectedViews.setGravity(gravity);
                // The gravity is kept on the model and applied to the text view.
                selectedViews.getTv().setGravity(gravity);
            }

            @Override
            public void onShadowRadius(int shadowRadius) {
                selectedViews.setShadowSize(shadowRadius);
                // Radius and the two offsets all go through setSelectedShadow, which applies the
                // five shadow values together.
                setSelectedShadow();
            }

            @Override
            public void onShadowX(int shadowX) {
                selectedViews.setShadowX(shadowX);
                setSelectedShadow();
            }

            @Override
            public void onShadowY(int shadowY) {
                selectedViews.setShadowY(shadowY);
                setSelectedShadow();
            }

            @Override
            public void onDuplicateLayer() {
                duplicateSelected();
            }
        };

        customText2 = new Micro_CustomText2(context, null) {
            @Override
            public void onSelectFont(Typeface typeface) {
                // The typeface is kept on the model so that saving draws the same font.
                selectedViews.setTextstyle(typeface);
                selectedViews.getTv().setTypeface(typeface);
            }

            @Override
            public void onSelectCustomColor() {
                new Micro_ColorDialog(context) {
                    @Override
                    public void onSelectColor(int color) {
                        setSelectedTextColor(color);
                    }
                }.show();
            }

            @Override
            public void onSelectColor(int color) {
                setSelectedTextColor(color);
            }
        };

        customImage1 = new Micro_CustomImage1(context, null) {
            @Override
            public void onIncreaseSize() {
                // As with text, growing has no upper bound and updateDetails refreshes the panel.
                setSelectedImageSize(selectedViews.getIvSize() + SIZE_STEP);
                customImage1.updateDetails(selectedViews);
            }

            @Override
            public void onDecreaseSize() {
                // The image size never drops below SIZE_STEP.
                if (selectedViews.getIvSize() > SIZE_STEP) {
                    setSelectedImageSize(selectedViews.getIvSize() - SIZE_STEP);
                    customImage1.updateDetails(selectedViews);
                }
            }

            @Override
            public void onSizeChange(int progress) {
                setSelectedImageSize(progress);
            }

            @Override
            public void onCropBitmap() {
                // The bitmap goes to a temp file that the crop screen crops in place (request 4).
                try {
                    // Every crop uses the same file name in the temp folder, so a new crop
                    // overwrites the last one.
                    cropFile = new File(Micro_Functions.createFile(Micro_Util.directory_bc_temp, "crop_image.png"));
                    FileOutputStream out = new FileOutputStream(cropFile);
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    selectedViews.getImagebitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    imagePickerUtility.startCropImage(cropFile);
                } catch (Exception e) {
                    // On failure the trace is printed and the element stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFlip(Bitmap bitmap) {
                // Flip and rotate both hand back a new bitmap; setElementBitmap recomputes the
                // axis ratios, so a turned image keeps its shape.
                setElementBitmap(selectedViews, bitmap);
            }

            @Override
            public void onRotat90s(Bitmap bitmap) {
                setElementBitmap(selectedViews, bitmap);
            }

            @Override
            public void onRemove() {
                removeSelected();
            }

            @Override
            public void onAlignCenterVertical() {
                centerSelectedVertical();
            }

            @Override
            public void onAlignCenterHorizontal() {
                centerSelectedHorizontal();
            }

            @Override
            public void onMoveLeft() {
                moveSelected(-MOVE_STEP, 0);
            }

            @Override
            public void onMoveRight() {
                moveSelected(MOVE_STEP, 0);
            }

            @Override
            public void onMoveTop() {
                moveSelected(0, -MOVE_STEP);
            }

            @Override
            public void onMoveBottom() {
                moveSelected(0, MOVE_STEP);
            }

            @Override
            public void onRotationChange(int progress) {
                rotateSelected(progress);
            }

            @Override
            public void onOpacityChange(int progress) {
                selectedViews.setOpacity(progress);
                selectedViews.getIv().setAlpha(progress / 100.0f);
            }
        };

        customImage2 = new Micro_CustomImage2(context, null) {
            @Override
            public void onSelectSymbol(Bitmap bitmap) {
                // Replaces the selected element's picture while keeping its position, size setting
                // and rotation.
                setElementBitmap(selectedViews, bitmap);
            }

            @Override
            public void onColorFilter() {
                new Micro_ColorDialog(context) {
                    @Override
                    public void onSelectColor(int color) {
                        // White (-1) is no tint, as Micro_CanvasView reads it.
                        selectedViews.setColorFilter(color);
                        if (color == -1) {
                            selectedViews.getIv().clearColorFilter();
                        } else {
                            selectedViews.getIv().setColorFilter(color);
                        }
                    }
                }.show();
            }
        };

        // Order here does not matter to showPanels, which matches panels by identity.
        panelsLayout.addView(customTemplates2);
        panelsLayout.addView(customSymbolList);
        panelsLayout.addView(customText1);
        panelsLayout.addView(customText2);
        panelsLayout.addView(customImage1);
        panelsLayout.addView(customImage2);
    }

    /**
     * Shows the given panels (the second may be null) and hides the other ones.
     */
    public void showPanels(View panel1, View panel2) {
        // Any panel that is neither of the two is GONE, so it takes no space in the column.
        for (int i = 0; i < panelsLayout.getChildCount(); i++) {
            View panel = panelsLayout.getChildAt(i);
            panel.setVisibility(panel == panel1 || panel == panel2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * With nothing selected, the template panel is the one shown.
     */
    public void deselect() {
        selectedViews = null;
        showPanels(customTemplates2, null);
    }

    /**
     * Selects the element and shows its panels. The element is set first, since updateDetails
     * hands the loaded values back through the panel's callbacks.
     */
    public void select(Views v) {
        selectedViews = v;
        // Type 0 is text and gets the two text panels; any other type gets the two image panels.
        if (v.getType() == 0) {
            showPanels(customText1, customText2);
            customText1.updateDetails(v);
        } else {
            showPanels(customImage1, customImage2);
            customImage1.updateDetails(v);
        }
    }

    /**
     * Puts a new element on the current side and selects it.
     */
    public void addElement(final Views v) {
        // The element belongs to the side shown when it is added, and keeps that side.
        v.setFrontback(side);
        alViews.add(v);
        // The wrapper layout is what gets moved, rotated and removed; the text or image view sits
        // inside it.
        viewsLayout.addView(v.getRl());
        // The wrapper takes the click, so a tap on an element selects it instead of reaching the
        // layer's deselect listener.
        v.getRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(v);
            }
        });
        select(v);
    }

    public void removeSelected() {
        // Removed from both the layer and the list, then deselected, since selectedViews would
        // otherwise still point at the removed element.
        viewsLayout.removeView(selectedViews.getRl());
        alViews.remove(selectedViews);
        deselect();
    }

    public void duplicateSelected() {
        // Only a shown element can be selected, so the copy that addElement puts on the current
        // side lands on the same side as its source.
        Views dup = new Micro_DuplicateViews().add(context, selectedViews);
        if (dup.getType() == 1) {
            // Micro_DuplicateViews leaves the image view empty; it is filled as an added image is.
            dup.setIvSize(selectedViews.getIvSize());
            dup.setScaleW(selectedViews.getScaleW());
            dup.setScaleH(selectedViews.getScaleH());
            // The same margin an added image gets around it inside its wrapper.
            int margin = (int) getResources().getDimension(R.dimen.image_margin);
            // For ivSize 100 with scaleW 1.5 and scaleH 1 the view is 150 by 100 px.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Math.round(dup.getIvSize() * dup.getScaleW()), Math.round(dup.getIvSize() * dup.getScaleH()));
            params.setMargins(margin, margin, margin, margin);
            dup.getIv().setLayoutParams(params);
            dup.getIv().setScaleType(ImageView.ScaleType.FIT_XY);
            dup.getIv().setImageBitmap(dup.getImagebitmap());
            dup.getRl().addView(dup.getIv());
        }
        addElement(dup);
    }

    /**
     * Switches the card to a side: its background and only its elements.
     */
    public void setSide(int side) {
        // Deselecting first keeps the panels from editing an element that is about to be hidden.
        this.side = side;
        deselect();
        setTemplate();
        for (Views v : alViews) {
            // Elements of the other side are GONE, so they neither show nor take taps.
            v.getRl().setVisibility(v.getFrontback() == side ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the current side's background. */
    public void setTemplate() {
        if (side == 0) {
            // The background bitmap is built at the on-screen card size from that side's settings.
            templateImage.setImageBitmap(Micro_Functions.setFrontTemplate(context, templates, cardWidth, cardHeight));
        } else {
            templateImage.setImageBitmap(Micro_Functions.setBackTemplate(context, templates, cardWidth, cardHeight));
        }
    }

    /**
     * The position is the wrapper's left and top margins in the element layer.
     */
    public void moveSelected(int dx, int dy) {
        // Position is kept as floats on the model; placeSelected then copies it into the margins,
        // truncated to whole pixels.
        selectedViews.setRlx(selectedViews.getRlx() + dx);
        selectedViews.setRly(selectedViews.getRly() + dy);
        placeSelected();
    }

    public void centerSelectedHorizontal() {
        // Uses the wrapper's laid-out width, which does not count rotation: a 300 px wrapper on a
        // 1080 px card gets x = (1080 - 300) / 2 = 390.
        selectedViews.setRlx((cardWidth - selectedViews.getRl().getWidth()) / 2);
        placeSelected();
    }

    public void centerSelectedVertical() {
        // Centres within the card's height, not within the taller element layer.
        selectedViews.setRly((cardHeight - selectedViews.getRl().getHeight()) / 2);
        placeSelected();
    }

    public void placeSelected() {
        // The wrapper is a child of viewsLayout, a RelativeLayout, so its params are
        // RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectedViews.getRl().getLayoutParams();
        params.leftMargin = (int) selectedViews.getRlx();
        params.topMargin = (int) selectedViews.getRly();
        selectedViews.getRl().setLayoutParams(params);
    }

    public void rotateSelected(int rotation) {
        selectedViews.setRlrotation(rotation);
        // Degrees, turned about the wrapper's pivot, which by default is its centre.
        selectedViews.getRl().setRotation(rotation);
    }

    public void setSelectedTextSize(int size) {
        selectedViews.setTextsize(size);
        // TextView.setTextSize with one argument reads the size in sp.
        selectedViews.getTv().setTextSize(size);
    }

    public void setSelectedTextColor(int color) {
        selectedViews.setTextcolor(color);
        selectedViews.getTv().setTextColor(color);
    }

    public void setSelectedShadow() {
        selectedViews.getTv().setShadow(selectedViews.isShadow());
        selectedViews.getTv().setShadowWidth((int) selectedViews.getShadowSize());
        selectedViews.getTv().setShadowColor(selectedViews.getShadowColor());
        selectedViews.getTv().setShadowX((int) selectedViews.getShadowX());
        selectedViews.getTv().setShadowY((int) selectedViews.getShadowY());
        selectedViews.getTv().invalidate();
    }

    public void editSelectedText() {
        // The element is captured when the dialog opens, so OK edits that element even if the
        // selection changes meanwhile.
        final Views v = selectedViews;
        final EditText editText = new EditText(context);
        editText.setText(v.getText());
        new AlertDialog.Builder(context)
                .setTitle("Edit Text")
                .setView(editText)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only OK writes the text; Cancel leaves the element as it was.
                        v.setText(editText.getText().toString());
                        v.getTv().setText(v.getText());
                    }
                })
                .show();
    }

    /**
     * The view is ivSize * scaleW by ivSize * scaleH, as Micro_CanvasView draws it.
     */
    public void setSelectedImageSize(int size) {
        // All callers act on selectedViews; the size applies to the longer axis by its ratio.
        selectedViews.setIvSize(size);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectedViews.getIv().getLayoutParams();
        params.width = Math.round(size * selectedViews.getScaleW());
        params.height = Math.round(size * selectedViews.getScaleH());
        selectedViews.getIv().setLayoutParams(params);
    }

    /**
     * Replaces an image element's bitmap; the axis ratios follow the new bitmap as Micro_AddViews
     * sets them, so a quarter turn swaps scaleW and scaleH.
     */
    public void setElementBitmap(Views v, Bitmap bitmap) {
        float scaleW = 1, scaleH = 1;
        // The longer side gets the ratio and the shorter keeps 1: a 300 by 200 bitmap gives scaleW
        // 1.5 and scaleH 1, a square gives 1 and 1.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            scaleW = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        } else if (bitmap.getHeight() > bitmap.getWidth()) {
            scaleH = (float) bitmap.getHeight() / (float) bitmap.getWidth();
        }
        v.setScaleW(scaleW);
        v.setScaleH(scaleH);
        v.setImagebitmap(bitmap);
        v.getIv().setImageBitmap(bitmap);
        // Acts on selectedViews, which is what every caller passes as v; the view is resized to
        // the new ratios at the unchanged ivSize.
        setSelectedImageSize(v.getIvSize());
    }

    /**
     * Draws each side at the save size, hands both to Save & Share as a two-sided card.
     */
    public void saveCard() {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // i is the side, 0 front and 1 back, so each bitmap's index in the list equals its side.
        for (int i = 0; i < 2; i++) {
            // The factor is the save width over the on-screen card width, the ratio that maps
            // on-screen positions and sizes to the saved bitmap.
            Micro_CanvasView canvasView = new Micro_CanvasView(context, (float) Micro_Util.saveWidth / cardWidth, alViews, templates, i);
            // The view is never attached to a window, so it is laid out by hand at the save size
            // before it is drawn.
            canvasView.layout(0, 0, Micro_Util.saveWidth, Micro_Util.saveHeight);
            Bitmap bitmap = Bitmap.createBitmap(Micro_Util.saveWidth, Micro_Util.saveHeight, Bitmap.Config.ARGB_8888);
            canvasView.draw(new Canvas(bitmap));
            bitmaps.add(bitmap);
        }
        SavedBitmapArray savedBitmapArray = new SavedBitmapArray();
        savedBitmapArray.setAlBitmap(bitmaps);
        EventBus.getDefault().postSticky(savedBitmapArray);
        // As on the design screen, 1 marks a card with a front and a back.
        EventBus.getDefault().postSticky(1);
        startActivity(new Intent(context, Micro_SaveNShareActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // The utility starts the 16:9 crop on the side's temp file (request 3) and hands the
            // picture back, which is written to that file for the crop screen.
            Bitmap bitmap = templatePickerUtility.onActivityResult(requestCode, resultCode, data);
            // A null bitmap, as when the pick is cancelled, leaves the file unwritten and the
            // background unchanged.
            if (bitmap != null) {
                Micro_Functions.saveBitmapToJpeg(templateImagePath, bitmap);
            }
        } else if (requestCode == 2) {
            // A picked image becomes a new image element on the current side; nothing is added
            // when the pick returns no bitmap.
            Bitmap bitmap = imagePickerUtility.onActivityResult(requestCode, resultCode, data);
            if (bitmap != null) {
                addElement(new Micro_AddViews().add(context, 1, bitmap));
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            if (templateImageSide == 0) {
                templates.setFrontTemplatetype(2);
                templates.setFrontImagePath(templateImagePath);
            } else {
                templates.setBackTemplatetype(2);
                templates.setBackImagePath(templateImagePath);
            }
            setTemplate();
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK && selectedViews != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(cropFile.getPath());
            if (bitmap != null) {
                setElementBitmap(selectedViews, bitmap);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the temp folder's files, the template pictures and crop file among them, when
        // the editor is destroyed.
        Micro_Functions.removeTempFile(Micro_Util.directory_bc_temp);
    }
}
