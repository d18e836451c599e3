/*
 * Shows an AlertDialog with a single-line text field and turns the text into a colour int when OK
 * is pressed. Subclasses get the result only through onSelectColor, which runs after parsing
 * succeeds; Cancel closes without a callback.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Asks for a custom colour as #RRGGBB text. OK hands a colour that Color.parseColor reads to
 * onSelectColor; other text only shows a toast.
 */
public abstract class Micro_ColorDialog {

    /**
     * Used for the text field, the dialog builder and the error toast.
     */
    Context context;

    public Micro_ColorDialog(Context context) {
        this.context = context;
    }

    /**
     * Called from the OK click with an ARGB int, so #FF0000 arrives as 0xFFFF0000 with full alpha.
     */
    public abstract void onSelectColor(int color);

    /**
     * Each call builds a new text field, so earlier text never carries over; the shown dialog is
     * returned to the caller.
     */
    public AlertDialog show() {
        final EditText colorText = new EditText(context);
        colorText.setHint("#RRGGBB");
        colorText.setSingleLine(true);
        return new AlertDialog.Builder(context)
                .setTitle("Custom Colour")
                .setView(colorText)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int color;
                        try {
                            // trim drops stray spaces; parseColor also reads #AARRGGBB and some
                            // colour names such as red, so those pass too.
                            color = Color.parseColor(colorText.getText().toString().trim());
                        } catch (IllegalArgumentException e) {
                            Toast.makeText(context, "Enter a colour as #RRGGBB", Toast.LENGTH_SHORT).show();
                            // The dialog still closes here, because AlertDialog buttons dismiss it
                            // after their listener returns.
                            return;
                        }
                        onSelectColor(color);
                    }
                })
                .show();
    }
}
