/*
 * Callback for reporting a click as an int position plus an int action code.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_interface;

public interface OnClickProfileAction {
    void onClick(int position, int action);
}
