/*
 * Holds one card's image resource id, its ImageView and its board position, each filled in by a
 * plain setter.
 */
package com.pririria.duplicatedozen;

import android.widget.ImageView;

public class Card {

    public int imageResourceValue;
    public ImageView card;
    public int locationPositionValue;

    public void AssignView (ImageView userInputImageView) {
        card = userInputImageView;
    }

    public void SetImageResource (int userInputImageResource) {
        imageResourceValue = userInputImageResource;
    }

    public void SetLocationPosition (int userInputlocationPositioning) {
    locationPositionValue = userInputlocationPositioning;
    }

    /**
     * Ignores the fields and returns locationPosition[cardNumber]; an index outside 0 to length-1,
     * negative included, yields -1, e.g. cardNumber 5 on a 3-entry array.
     */
    public int GetLocationPosition (int[] locationPosition, int cardNumber) {
        int locationPositionStored = -1;

        for (int i = 0; i < locationPosition.length; i++) {
            if (i == cardNumber) {
                locationPositionStored = locationPosition[i];
            }
        } return locationPositionStored;
    }



}
