/*
 * Builds a text-editing control panel from an inflated layout and turns each slider, button,
 * switch and tab tap into a call to an abstract hook that a subclass implements to change the
 * selected text layer. A tap runs its hook once. A long press on a size or move button stores an
 * action name in pendingAction and starts RptUpdater, which repeats that hook on the handler until
 * onTouch clears the name on release. updateDetails loads a layer's current values into the
 * controls, and onProgressChanged sends every slider change to its hook by view id.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Views.Views;
import com.galribex.cardcreation.visitingcardmaker.R;

/**
 * Registers itself as the touch listener for the six repeat buttons and as the change listener for
 * all six sliders, so one onTouch and one onProgressChanged serve them all.
 */
public abstract class Micro_CustomText1 extends RelativeLayout implements View.OnTouchListener,SeekBar.OnSeekBarChangeListener {


    Context context;
    LinearLayout adjustTextLayout,moveTextLayout,shadowLayout,duplicateLayerLayout;
    SeekBar fontSizeSeekBar,rotateSeekBar,opacitySeekBar;
    SeekBar shadowRadiusSeekBar,shadowXSeekBar,shadowYSeekBar;
    Views views;
    RelativeLayout alignLeftLayout,alignCenterLayout,alignRightLayout,underlineLayout,fontSizeMinusLayout,
            fontSizePlusLayout,moveLeftLayout,moveRightLayout,moveTopLayout,moveBottomLayout,verticalAlignLayout,
            horizontalAlignLayout;
    TextView adjustTab,moveTab,shadowTab,removeButton,editButton,strokeColorView,shadowColorView;
    Switch strokeSwitch,shadowSwitch;

    // Repeats the pending action while a button is held down
    Handler handler;

    /**
     * Delay in milliseconds between repeated size steps while a size button is held; at 50 ms a
     * one-second hold gives about 20 steps after the first immediate one.
     */
    int textSizeRepeatDelay = 50;
    /**
     * Delay in milliseconds between repeated move steps; at 20 ms a one-second hold gives about 50
     * steps.
     */
    int moveRepeatDelay = 20;

    /**
     * Name of the action RptUpdater keeps repeating. The long-click listeners set it and onTouch
     * clears it. The empty string means no action, and because it matches no branch, the repeat
     * chain stops at its next run.
     */
    String pendingAction = "";


    /**
     * Runs one step of the held action and posts a fresh instance of itself with the matching
     * delay. Repetition therefore lasts only while pendingAction still names an action each time a
     * run fires.
     */
    class RptUpdater implements Runnable {
        public void run() {
            if (pendingAction.equals("textsizedecrease")) {
                onTextSizeMinus();
                handler.postDelayed(new Micro_CustomText1.RptUpdater(), textSizeRepeatDelay);
            } else if (pendingAction.equals("textsizeincrease")) {
                onTextSizePlus();
                handler.postDelayed(new Micro_CustomText1.RptUpdater(), textSizeRepeatDelay);
            } else if (pendingAction.equals("moveleft")) {
                onMoveLeft();
                handler.postDelayed(new Micro_CustomText1.RptUpdater(), moveRepeatDelay);
            } else if (pendingAction.equals("movetop")) {
                onMoveTop();
                handler.postDelayed(new Micro_CustomText1.RptUpdater(), moveRepeatDelay);
            } else if (pendingAction.equals("moveright")) {
                onMoveRight();
                handler.postDelayed(new Micro_CustomText1.RptUpdater(), moveRepeatDelay);
            } else if (pendingAction.equals("movebottom")) {
                onMoveBottom();
                handler.postDelayed(new Micro_CustomText1.RptUpdater(), moveRepeatDelay);
            }
        }
    }


    /**
     * Inflates the panel layout, looks up every control, sets slider ranges and wires listeners,
     * then adds the inflated tree as this layout's child.
     */
    public Micro_CustomText1(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.spotface_custom_text_layout1, null);

        this.context=context;
        // Created before the listeners below so the long-click handlers always have a handler to
        // post RptUpdater to; with no argument it uses the looper of the constructing thread.
        handler = new Handler();


        adjustTextLayout = (LinearLayout) view.findViewById(R.id.ll_adjust_text);
        moveTextLayout = (LinearLayout) view.findViewById(R.id.ll_move_text);
        shadowLayout = (LinearLayout) view.findViewById(R.id.ll_shadow);


        fontSizeSeekBar = (SeekBar) view.findViewById(R.id.sb_font_size);
        // The size slider covers 0 to 200, and its progress goes to onTextSizeChange unchanged,
        // including 0.
        fontSizeSeekBar.setMax(200);
        fontSizeSeekBar.setOnSeekBarChangeListener(this);

        rotateSeekBar = (SeekBar) view.findViewById(R.id.sb_rotate);
        // The rotation slider spans 0 to 360, one step per unit of the value handed to onRotate.
        rotateSeekBar.setMax(360);
        rotateSeekBar.setOnSeekBarChangeListener(this);

        opacitySeekBar = (SeekBar) view.findViewById(R.id.sb_opacity);
        opacitySeekBar.setMax(100);
        opacitySeekBar.setOnSeekBarChangeListener(this);


        shadowRadiusSeekBar = (SeekBar) view.findViewById(R.id.sb_shadow_radius);
        // Each shadow slider spans 0 to 25; onProgressChanged filters out a radius of 0 but passes
        // offsets of 0 on.
        shadowRadiusSeekBar.setMax(25);
        shadowRadiusSeekBar.setOnSeekBarChangeListener(this);

        shadowXSeekBar = (SeekBar) view.findViewById(R.id.sb_shadow_x);
        shadowXSeekBar.setMax(25);
        shadowXSeekBar.setOnSeekBarChangeListener(this);

        shadowYSeekBar = (SeekBar) view.findViewById(R.id.sb_shadow_y);
        shadowYSeekBar.setMax(25);
        shadowYSeekBar.setOnSeekBarChangeListener(this);

        alignLeftLayout = (RelativeLayout) view.findViewById(R.id.rl_align_left);
        alignLeftLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                // Left, center and right alignment each pass a Gravity constant, so onAlignChange
                // receives one of three horizontal gravity values.
                onAlignChange(Gravity.LEFT);
            }
        });

        alignCenterLayout = (RelativeLayout) view.findViewById(R.id.rl_align_center);
        alignCenterLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onAlignChange(Gravity.CENTER_HORIZONTAL);
            }
        });

        alignRightLayout = (RelativeLayout) view.findViewById(R.id.rl_align_right);
        alignRightLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onAlignChange(Gravity.RIGHT);
            }
        });

        underlineLayout = (RelativeLayout) view.findViewById(R.id.rl_underline);
        underlineLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onUnderline();
            }
        });

        fontSizeMinusLayout = (RelativeLayout) view.findViewById(R.id.rl_font_size_minus);
        fontSizeMinusLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onTextSizeMinus();
            }
        });

        // A long press starts repetition: pendingAction names the step, and RptUpdater is posted
        // to run it at once and then every textSizeRepeatDelay ms until onTouch clears the name.
        // Returning false leaves the long click unconsumed.
        fontSizeMinusLayout.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                pendingAction = "textsizedecrease";
                handler.post(new Micro_CustomText1.RptUpdater());
                return false;
            }
        });

        fontSizePlusLayout = (RelativeLayout) view.findViewById(R.id.rl_font_size_plus);
        fontSizePlusLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onTextSizePlus();
            }
        });

        fontSizePlusLayout.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                pendingAction = "textsizeincrease";
                handler.post(new Micro_CustomText1.RptUpdater());
                return false;
            }
        });

        moveLeftLayout = (RelativeLayout) view.findViewById(R.id.rl_move_left);
        moveLeftLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onMoveLeft();
            }
        });

        // The move buttons follow the same long-press pattern as the size buttons but repeat every
        // moveRepeatDelay ms.
        moveLeftLayout.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                pendingAction = "moveleft";
                handler.post(new Micro_CustomText1.RptUpdater());
                return false;
            }
        });

        moveRightLayout = (RelativeLayout) view.findViewById(R.id.rl_move_right);
        moveRightLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onMoveRight();
            }
        });

        moveRightLayout.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                pendingAction = "moveright";
                handler.post(new Micro_CustomText1.RptUpdater());
                return false;
            }
        });

        moveTopLayout = (RelativeLayout) view.findViewById(R.id.rl_move_top);
        moveTopLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onMoveTop();
            }
        });

        moveTopLayout.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                pendingAction = "movetop";
                handler.post(new Micro_CustomText1.RptUpdater());
                return false;
            }
        });

        moveBottomLayout = (RelativeLayout) view.findViewById(R.id.rl_move_bottom);
        moveBottomLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onMoveBottom();
            }
        });

        moveBottomLayout.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                pendingAction = "movebottom";
                handler.post(new Micro_CustomText1.RptUpdater());
                return false;
            }
        });

        verticalAlignLayout = (RelativeLayout) view.findViewById(R.id.rl_vertical_align_center);
        verticalAlignLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onAlignCenterVertical();
            }
        });

        horizontalAlignLayout = (RelativeLayout) view.findViewById(R.id.rl_horizontal_align_center);
        horizontalAlignLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onAlignCenterHorizontal();
            }
        });

        duplicateLayerLayout = (LinearLayout) view.findViewById(R.id.ll_duplicate_layer);
        duplicateLayerLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onDuplicateLayer();
            }
        });

        // Touch listeners go only on the six buttons that start repetition, so lifting or
        // cancelling a press on any of them stops the current repeat.
        fontSizeMinusLayout.setOnTouchListener(this);
        fontSizePlusLayout.setOnTouchListener(this);
        moveLeftLayout.setOnTouchListener(this);
        moveRightLayout.setOnTouchListener(this);
        moveTopLayout.setOnTouchListener(this);
        moveBottomLayout.setOnTouchListener(this);

        adjustTab = (TextView) view.findViewById(R.id.tv_adjust);
        // Each tab handler gives its own tab the primary color, resets the other two to the
        // inactive color and shows only its own section, so exactly one of the three sections is
        // visible after any tab tap.
        adjustTab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                adjustTab.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                moveTab.setBackgroundColor(Color.parseColor("#6a6a6a"));
                shadowTab.setBackgroundColor(Color.parseColor("#6a6a6a"));
                adjustTextLayout.setVisibility(VISIBLE);
                moveTextLayout.setVisibility(GONE);
                shadowLayout.setVisibility(GONE);
            }
        });

        moveTab = (TextView) view.findViewById(R.id.tv_move);
        moveTab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                moveTab.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                adjustTab.setBackgroundColor(Color.parseColor("#6a6a6a"));
                shadowTab.setBackgroundColor(Color.parseColor("#6a6a6a"));
                adjustTextLayout.setVisibility(GONE);
                moveTextLayout.setVisibility(VISIBLE);
                shadowLayout.setVisibility(GONE);
            }
        });

        shadowTab = (TextView) view.findViewById(R.id.tv_shadow);
        shadowTab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                shadowTab.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                adjustTab.setBackgroundColor(Color.parseColor("#6a6a6a"));
                moveTab.setBackgroundColor(Color.parseColor("#6a6a6a"));
                adjustTextLayout.setVisibility(GONE);
                moveTextLayout.setVisibility(GONE);
                shadowLayout.setVisibility(VISIBLE);
            }
        });

        underlineLayout = (RelativeLayout) view.findViewById(R.id.rl_underline);
        underlineLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onUnderline();
            }
        });

        removeButton = (TextView) view.findViewById(R.id.tv_remove);
        removeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onRemove();
            }
        });

        editButton = (TextView) view.findViewById(R.id.tv_edit);
        editButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onEdit();
            }
        });

        strokeColorView = (TextView) view.findViewById(R.id.tv_stroke_color);
        strokeColorView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                onStrokeColorChange();
            }
        });

        shadowColorView = (TextView) view.findViewById(R.id.tv_shadow_color);
        shadowColorView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                onShadowColorChange();
            }
        });

        // Both switches reach isStroke and isShadow whenever their checked state changes, whether
        // from the user or from setChecked in updateDetails.
        strokeSwitch = (Switch) view.findViewById(R.id.sw_stroke);
        strokeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                isStroke(isChecked);
            }
        });

        shadowSwitch = (Switch) view.findViewById(R.id.sw_shadow);
        shadowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                isShadow(isChecked);
            }
        });

        // The tree was inflated with no parent, so it is attached here; until then none of the
        // controls is on screen.
        addView(view);
    }


    /**
     * Called once per tap and once per repeat step while the button is held.
     */
    public abstract void onTextSizePlus();

    public abstract void onTextSizeMinus();

    public abstract void onTextSizeChange(int progress);

    /**
     * Tracking start and stop need no work because every change is handled in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Ends any repeat when the finger lifts or the gesture is cancelled by emptying pendingAction,
     * so the next RptUpdater run matches nothing and posts nothing. Returns false so the button's
     * own click and long-click handling still receive the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (!pendingAction.equals("")) {
                pendingAction = "";
            }
        }
        return false;
    }

    /**
     * Each move hook is called once per tap and, during a long press, every moveRepeatDelay ms
     * from RptUpdater.
     */
    public abstract void onMoveLeft();

    public abstract void onMoveTop();

    public abstract void onMoveRight();

    public abstract void onMoveBottom();

    public abstract void onAlignCenterVertical();

    public abstract void onAlignCenterHorizontal();

    public abstract void onUnderline();

    public abstract void onStrokeColorChange();

    public abstract void onShadowColorChange();

    public abstract void isStroke(boolean is);

    public abstract void isShadow(boolean is);

    public abstract void onEdit();

    public abstract void onRemove();

    public abstract void onRotate(int rotation);

    public abstract void onOpacityChange(int opacity);

    public abstract void onAlignChange(int gravity);

    public abstract void onShadowRadius(int shadowRadius);

    /**
     * Receives the X offset slider value, from 0 to 25.
     */
    public abstract void onShadowX(int shadowRadius);

    public abstract void onShadowY(int shadowRadius);

    public abstract void onDuplicateLayer();



    /**
     * Copies a layer's values into the controls; a null layer leaves everything unchanged. Because
     * onProgressChanged ignores fromUser, each setProgress here that changes a slider's value also
     * calls the matching hook with the loaded value. SeekBar clamps values above a slider's
     * maximum, so a text size of 250 shows as 200.
     */
    public void updateDetails(Views view) {
        if (view != null) {
            this.views = view;
            fontSizeSeekBar.setProgress(view.getTextsize());
            // The cast truncates the fraction, so a rotation of 45.7 shows as 45.
            rotateSeekBar.setProgress((int) view.getRlrotation());
            opacitySeekBar.setProgress(view.getOpacity());

            // The stroke color swatch shows only while stroke is on, but both branches set its
            // background, so it already holds the layer's color when later shown.
            if (view.isStroke()) {
                strokeSwitch.setChecked(view.isStroke());
                strokeColorView.setVisibility(VISIBLE);
                strokeColorView.setBackgroundColor(view.getStrokeColor());
            }
            else {
                strokeColorView.setBackgroundColor(view.getStrokeColor());
                strokeSwitch.setChecked(view.isStroke());
                strokeColorView.setVisibility(GONE);
            }

            // With shadow on, the three shadow sliders are enabled and loaded; with it off they
            // are disabled and keep whatever progress they last had.
            if (view.isShadow()) {
                shadowSwitch.setChecked(view.isShadow());
                shadowColorView.setVisibility(VISIBLE);
                shadowColorView.setBackgroundColor(view.getShadowColor());
                shadowRadiusSeekBar.setEnabled(true);
                shadowXSeekBar.setEnabled(true);
                shadowYSeekBar.setEnabled(true);
                // Shadow values are truncated to int before loading, and a radius of 0 loaded here
                // is not forwarded by onProgressChanged.
                shadowRadiusSeekBar.setProgress((int) view.getShadowSize());
                shadowXSeekBar.setProgress((int) view.getShadowX());
                shadowYSeekBar.setProgress((int) view.getShadowY());
            }
            else {
                shadowSwitch.setChecked(view.isShadow());
                shadowColorView.setVisibility(GONE);
                shadowRadiusSeekBar.setEnabled(false);
                shadowXSeekBar.setEnabled(false);
                shadowYSeekBar.setEnabled(false);
            }
        }
    }

    /**
     * Sends a slider change to its hook by comparing the slider's id, for user drags and for
     * setProgress calls alike, so each slider must keep its layout id.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (seekBar.getId() == R.id.sb_font_size) {
            onTextSizeChange(progress);
        }
        else if (seekBar.getId() == R.id.sb_rotate) {
            onRotate(progress);
        }
        else if (seekBar.getId() == R.id.sb_opacity) {
            onOpacityChange(progress);
        }
        else if (seekBar.getId() == R.id.sb_shadow_radius) {
            // The radius hook never receives 0, even when the slider is dragged to its lowest
            // position.
            if (progress > 0) {
                onShadowRadius(progress);
            }
        }
        else if (seekBar.getId() == R.id.sb_shadow_x) {
            onShadowX(progress);
        }
        else if (seekBar.getId() == R.id.sb_shadow_y) {
            onShadowY(progress);
        }
    }

}
