/*
 * Checks that Card.GetLocationPosition returns the array entry at an index, and -1 rather than an
 * exception for an index past either end.
 */
package com.pririria.duplicatedozen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardTest {

    @Test
    public void locationPositionIsTheEntryOrMinusOneOutsideTheArray() {
        int[] positions = {7, 3, 9};
        Card card = new Card();
        assertEquals(3, card.GetLocationPosition(positions, 1));
        assertEquals(9, card.GetLocationPosition(positions, 2));
        assertEquals(-1, card.GetLocationPosition(positions, 3));
        assertEquals(-1, card.GetLocationPosition(positions, -1));
    }
}
