/*
 * Builds an image-editing control panel from a layout and passes the user's edits to abstract
 * callbacks that a subclass implements, while handling the switch between its adjust and move tabs
 * itself. Seek bars for size, rotation and opacity report through onProgressChanged, and most
 * buttons call one callback per click. The flip and rotate buttons first build a transformed copy
 * of the current bitmap taken from the held Views object, then hand that copy on. The size and
 * move buttons also repeat while held: a long press stores an action name in repeatAction and
 * starts a self-reposting RptUpdater on the handler, and onTouch clears that name on release to
 * stop it. The Views object must be supplied through updateViews or updateDetails before any flip
 * or rotate button is pressed.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Views;
import com.galribex.cardcreation.visitingcardmaker.R;

public abstract class Micro_CustomImage1 extends RelativeLayout implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    Context context;
    LinearLayout adjustPanel, movePanel;

    SeekBar sizeSeekBar, rotateSeekBar, opacitySeekBar;

    RelativeLayout increaseSizeButton, decreaseSizeButton, cropButton, flipHorizontalButton, flipVerticalButton, rotateLeftButton, rotateRightButton;
    TextView removeText;

    RelativeLayout alignVerticalButton, alignHorizontalButton;

    TextView adjustTab, moveTab;

    RelativeLayout moveLeftButton, moveRightButton, moveTopButton, moveBottomButton;


    /**
     * Milliseconds between repeated size steps while a size button is held; at 50 ms a one-second
     * hold gives about 20 steps after the first.
     */
    int sizeRepeatDelay = 50;
    /**
     * Milliseconds between repeated move steps; at 20 ms a one-second hold gives about 50 steps,
     * so moving repeats faster than resizing.
     */
    int moveRepeatDelay = 20;
    /**
     * Created in the constructor, so RptUpdater runs on the looper of the thread that built the
     * view.
     */
    Handler handler;
    /**
     * Name of the action a held button is repeating, or empty when none is; RptUpdater keeps
     * rescheduling only while it equals one of its six names, and onTouch resets it on release.
     */
    String repeatAction = "";

    /**
     * Element being edited; set by updateViews or updateDetails and read by the flip and rotate
     * buttons, so those buttons need it set first.
     */
    Views views;

    public Micro_CustomImage1(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a root, so the layout's own root layout params are not applied; the
        // tree is attached to this view at the end of the constructor.
        View parent = inflater.inflate(R.layout.spotface_custom_image_layout1, null);

        this.context = context;
        handler = new Handler();


        adjustPanel = (LinearLayout) parent.findViewById(R.id.ll_adjust_image);
        movePanel = (LinearLayout) parent.findViewById(R.id.ll_move_image);

        //size seekbar
        sizeSeekBar = (SeekBar) parent.findViewById(R.id.sb_size);
        // Size progress runs 0 to 600 and goes unchanged to onSizeChange; how it maps to a size is
        // up to the subclass.
        sizeSeekBar.setMax(600);
        sizeSeekBar.setOnSeekBarChangeListener(this);

        //rotate seekbar
        rotateSeekBar = (SeekBar) parent.findViewById(R.id.sb_rotate);
        // Rotation progress runs 0 to 360; updateDetails fills it from the element's rotation cut
        // to an int.
        rotateSeekBar.setMax(360);
        rotateSeekBar.setOnSeekBarChangeListener(this);

        //opacity seekbar
        opacitySeekBar = (SeekBar) parent.findViewById(R.id.sb_opacity);
        // Opacity progress runs 0 to 100 and goes unchanged to onOpacityChange.
        opacitySeekBar.setMax(100);
        opacitySeekBar.setOnSeekBarChangeListener(this);


        increaseSizeButton = (RelativeLayout) parent.findViewById(R.id.rl_increase_size);
        increaseSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIncreaseSize();
            }
        });
        increaseSizeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press starts the repeat loop: the first step runs as soon as the handler
                // reaches the posted runnable, and later steps follow every sizeRepeatDelay ms
                // until onTouch sees the finger lift.
                repeatAction = "increaseSize";
                handler.post(new RptUpdater());
                // Returning false does not mark the long press as consumed, so the release may
                // still be handled as a click as well.
                return false;
            }
        });

        decreaseSizeButton = (RelativeLayout) parent.findViewById(R.id.rl_decrease_size);
        decreaseSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDecreaseSize();
            }
        });
        decreaseSizeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                repeatAction = "decreaseSize";
                handler.post(new RptUpdater());
                return false;
            }
        });

        cropButton = (RelativeLayout) parent.findViewById(R.id.rl_crop);
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCropBitmap();
            }
        });

        flipHorizontalButton = (RelativeLayout) parent.findViewById(R.id.rl_flip_horizontal);
        flipHorizontalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Matrix matrix = new Matrix();
                // preScale(1, -1) negates the y axis, so the copy is mirrored top to bottom;
                // createBitmap returns a new bitmap of the same size, which onFlip receives.
                matrix.preScale(1.0f, -1.0f);
                Bitmap cropImage = views.getImagebitmap();
                cropImage = Bitmap.createBitmap(cropImage, 0, 0, cropImage.getWidth(), cropImage.getHeight(), matrix, false);
                onFlip(cropImage);
            }
        });

        flipVerticalButton = (RelativeLayout) parent.findViewById(R.id.rl_flip_vertical);
        flipVerticalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Matrix matrix = new Matrix();
                // preScale(-1, 1) negates the x axis, so the copy is mirrored left to right.
                matrix.preScale(-1.0f, 1.0f);
                Bitmap cropImage = views.getImagebitmap();
                cropImage = Bitmap.createBitmap(cropImage, 0, 0, cropImage.getWidth(), cropImage.getHeight(), matrix, false);
                onFlip(cropImage);
            }
        });

        rotateLeftButton = (RelativeLayout) parent.findViewById(R.id.rl_rotate_left);
        rotateLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Matrix matrix = new Matrix();
                // createBitmap sizes its output to the rotated bounds, so a 200 x 100 bitmap comes
                // back as 100 x 200 after this quarter turn counterclockwise.
                matrix.postRotate(-90);

                Bitmap cropImage = views.getImagebitmap();
                cropImage = Bitmap.createBitmap(cropImage, 0, 0, cropImage.getWidth(), cropImage.getHeight(), matrix, false);

                onRotat90s(cropImage);
            }
        });

        rotateRightButton = (RelativeLayout) parent.findViewById(R.id.rl_rotate_right);
        rotateRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Matrix matrix = new Matrix();
                // A positive angle turns clockwise in screen coordinates; width and height swap
                // here too.
                matrix.postRotate(90);

                Bitmap cropImage = views.getImagebitmap();
                cropImage = Bitmap.createBitmap(cropImage, 0, 0, cropImage.getWidth(), cropImage.getHeight(), matrix, false);

                onRotat90s(cropImage);
            }
        });

        removeText = (TextView) parent.findViewById(R.id.tv_remove);
        removeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRemove();
            }
        });


        alignVerticalButton = (RelativeLayout) parent.findViewById(R.id.rl_vertical_align_center);
        alignVerticalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlignCenterVertical();
            }
        });

        alignHorizontalButton = (RelativeLayout) parent.findViewById(R.id.rl_horizontal_align_center);
        alignHorizontalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlignCenterHorizontal();
            }
        });

        adjustTab = (TextView) parent.findViewById(R.id.tv_adjust);
        adjustTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights this tab, greys the other and shows only the adjust panel; together
                // with the move tab handler this keeps exactly one panel visible.
                adjustTab.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                moveTab.setBackgroundColor(Color.parseColor("#6a6a6a"));

                adjustPanel.setVisibility(VISIBLE);
                movePanel.setVisibility(GONE);
            }
        });

        moveTab = (TextView) parent.findViewById(R.id.tv_move);
        moveTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the adjust tab handler: the move tab takes the highlight and only the
                // move panel is shown.
                moveTab.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                adjustTab.setBackgroundColor(Color.parseColor("#6a6a6a"));

                adjustPanel.setVisibility(GONE);
                movePanel.setVisibility(VISIBLE);
            }
        });

        moveLeftButton = (RelativeLayout) parent.findViewById(R.id.rl_move_left);
        moveLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoveLeft();
            }
        });
        moveLeftButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Move buttons repeat the same way as the size buttons, but every moveRepeatDelay
                // ms.
                repeatAction = "moveleft";
                handler.post(new RptUpdater());
                return false;
            }
        });

        moveRightButton = (RelativeLayout) parent.findViewById(R.id.rl_move_right);
        moveRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoveRight();
            }
        });
        moveRightButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                repeatAction = "moveright";
                handler.post(new RptUpdater());
                return false;
            }
        });


        moveTopButton = (RelativeLayout) parent.findViewById(R.id.rl_move_top);
        moveTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoveTop();
            }
        });
        moveTopButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                repeatAction = "movetop";
                handler.post(new RptUpdater());
                return false;
            }
        });


        moveBottomButton = (RelativeLayout) parent.findViewById(R.id.rl_move_bottom);
        moveBottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoveBottom();
            }
        });
        moveBottomButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                repeatAction = "movebottom";
                handler.post(new RptUpdater());
                return false;
            }
        });

        alignVerticalButton = (RelativeLayout) parent.findViewById(R.id.rl_vertical_align_center);
        alignVerticalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlignCenterVertical();
            }
        });

        alignHorizontalButton = (RelativeLayout) parent.findViewById(R.id.rl_horizontal_align_center);
        alignHorizontalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlignCenterHorizontal();
            }
        });

        // Touch listeners go only on the six buttons that repeat, so that releasing any of them
        // ends its loop.
        increaseSizeButton.setOnTouchListener(this);
        decreaseSizeButton.setOnTouchListener(this);
        moveLeftButton.setOnTouchListener(this);
        moveTopButton.setOnTouchListener(this);
        moveRightButton.setOnTouchListener(this);
        moveBottomButton.setOnTouchListener(this);

        addView(parent);
    }


    /**
     * Only stores the element; unlike updateDetails it leaves the seek bars as they are and fires
     * no callbacks.
     */
    public void updateViews(Views view) {
        this.views = view;
    }

    /**
     * Null is ignored and the previous element kept. Each setProgress that changes a bar's value
     * calls onProgressChanged, which does not check fromUser, so loading an element also fires
     * onSizeChange, onRotationChange and onOpacityChange with the loaded values; values past a
     * bar's max are clamped, so a size of 700 shows as 600.
     */
    public void updateDetails(Views views) {
        if (views != null) {
            this.views = views;
            sizeSeekBar.setProgress(views.getIvSize());
            // The float rotation is truncated, so 45.9 becomes 45.
            rotateSeekBar.setProgress((int) views.getRlrotation());
            opacitySeekBar.setProgress(views.getOpacity());
        }
    }

    /**
     * Called once per click and once per repeat step while the button is held.
     */
    public abstract void onIncreaseSize();

    public abstract void onDecreaseSize();

    public abstract void onCropBitmap();

    /**
     * Receives a new mirrored bitmap; the source bitmap from views is not altered here.
     */
    public abstract void onFlip(Bitmap bitmap);

    /**
     * Receives a new bitmap turned a quarter turn either way, with width and height swapped.
     */
    public abstract void onRotat90s(Bitmap bitmap);

    public abstract void onRemove();

    public abstract void onAlignCenterVertical();

    public abstract void onAlignCenterHorizontal();

    public abstract void onMoveLeft();

    public abstract void onMoveRight();

    public abstract void onMoveTop();

    public abstract void onMoveBottom();


    /**
     * Ends any running repeat when the finger lifts or the gesture is cancelled; the next
     * RptUpdater run then matches no action and posts nothing more. Returning false lets the
     * button's click and long-click listeners still get the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (!repeatAction.equals("")) {
                repeatAction = "";
            }
        }
        return false;
    }

    /**
     * Each run does one step of the named action and schedules a fresh instance after the matching
     * delay; an empty or unknown name ends the chain. Because repeatAction is one shared field, a
     * new long press replaces whatever was repeating.
     */
    class RptUpdater implements Runnable {
        @Override
        public void run() {
            if (repeatAction.equals("increaseSize")) {
                onIncreaseSize();
                handler.postDelayed(new RptUpdater(), sizeRepeatDelay);
            } else if (repeatAction.equals("decreaseSize")) {
                onDecreaseSize();
                handler.postDelayed(new RptUpdater(), sizeRepeatDelay);
            } else if (repeatAction.equals("moveleft")) {
                onMoveLeft();
                handler.postDelayed(new RptUpdater(), moveRepeatDelay);
            } else if (repeatAction.equals("movetop")) {
                onMoveTop();
                handler.postDelayed(new RptUpdater(), moveRepeatDelay);
            } else if (repeatAction.equals("moveright")) {
                onMoveRight();
                handler.postDelayed(new RptUpdater(), moveRepeatDelay);
            } else if (repeatAction.equals("movebottom")) {
                onMoveBottom();
                handler.postDelayed(new RptUpdater(), moveRepeatDelay);
            }
        }
    }


    /**
     * The three seek bars share this listener and are told apart by view id; progress passes
     * straight through whether it came from a drag or from updateDetails.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.sb_size) {
            onSizeChange(progress);
        } else if (seekBar.getId() == R.id.sb_opacity) {
            onOpacityChange(progress);
        } else if (seekBar.getId() == R.id.sb_rotate) {
            onRotationChange(progress);
        }
    }

    /**
     * Receives values from 0 to 600, one call per change in progress.
     */
    public abstract void onSizeChange(int progress);

    public abstract void onRotationChange(int progress);

    public abstract void onOpacityChange(int progress);


    /**
     * Nothing happens at the start or end of a drag; every change is handled step by step in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
