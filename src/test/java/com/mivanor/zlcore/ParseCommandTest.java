/*
 * Unit tests of how ParseCommand splits a typed item line into the "size", "quantity" and "iname"
 * keys of its answer map. Each case goes through parse, which fails the test when
 * zipboxProcessString returns false and otherwise returns the map for the test to check. No
 * Android runtime is involved, so these run as plain JUnit tests.
 */
package com.mivanor.zlcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

/**
 * Parses typed item lines the way Item.setAndParseOriginalLine does: zipboxProcessString, then
 * getAnswer.
 */
public class ParseCommandTest {

    /**
     * A new parser for every line, so nothing from an earlier line carries over into the next
     * answer.
     */
    private static HashMap<String, String> parse(String line) {
        ParseCommand parser = new ParseCommand();
        assertTrue("parse failed: " + line, parser.zipboxProcessString(line));
        return parser.getAnswer();
    }

    @Test
    public void numbersAndRangesBecomeTheSize() {
        // With no count word the quantity defaults to "1", and the number stays with its unit in
        // the size.
        HashMap<String, String> answer = parse("2 pounds apples");
        assertEquals("2 pounds", answer.get("size"));
        assertEquals("1", answer.get("quantity"));
        assertEquals("apples", answer.get("iname"));

        assertEquals("2-3 cups", parse("2-3 cups flour").get("size"));
        assertEquals("2 to 3 cups", parse("2 to 3 cups flour").get("size"));
        // A spelled-out number with no unit becomes the quantity, as digits: "forty" gives "40".
        assertEquals("40", parse("forty eggs").get("quantity"));
    }

    @Test
    public void fractionCharactersBecomeFractions() {
        // Single fraction characters are rewritten as n/d text, and a whole number in front is
        // kept: "1 ¾" gives "1 3/4".
        assertEquals("1/2 cup", parse("\u00bd cup sugar").get("size"));
        assertEquals("1 3/4 cups", parse("1 \u00be cups milk").get("size"));
        assertEquals("1/3 cup", parse("\u2153 cup oil").get("size"));
    }

    @Test
    public void sizeWordsWithAndWithoutNumbers() {
        HashMap<String, String> answer = parse("large eggs");
        assertEquals("large", answer.get("size"));
        assertEquals("eggs", answer.get("iname"));

        // "#" counts as a unit, so "2 #" is the size.
        answer = parse("2 # beef");
        assertEquals("2 #", answer.get("size"));
        assertEquals("beef", answer.get("iname"));

        // "couple of" does not give a quantity of 2: the expected quantity is "1", and the words
        // are dropped from the name.
        answer = parse("couple of lemons");
        assertEquals("1", answer.get("quantity"));
        assertEquals("lemons", answer.get("iname"));
    }

    @Test
    public void overrideNamesKeepTheirNumber() {
        // Names that contain numbers stay whole. "1/2 & 1/2" gives no size, and the 100 of "100
        // grand" becomes neither the size nor the quantity.
        HashMap<String, String> answer = parse("1/2 & 1/2");
        assertEquals("1/2 & 1/2", answer.get("iname"));
        assertNull(answer.get("size"));

        answer = parse("100 grand");
        assertEquals("100 grand", answer.get("iname"));
        assertEquals("1", answer.get("quantity"));

        assertEquals("3-in-1 oil", parse("3-in-1 oil").get("iname"));
    }

    @Test
    public void partsWithTheirActionLeaveTheName() {
        // The part and its action after the name ("skins removed", "muscles removed") are dropped,
        // leaving the plain name.
        assertEquals("chicken breasts", parse("2 chicken breasts skins removed").get("iname"));
        assertEquals("chicken breasts", parse("2 chicken breasts muscles removed").get("iname"));
    }

    @Test
    public void quoteSizeAfterFailedSizeWordParses() {
        // A lone ' or " after a number is read as feet or inches, even after the try at a size
        // word has failed.
        HashMap<String, String> answer = parse("5 ' rope");
        assertEquals("5 ft", answer.get("size"));
        assertEquals("rope", answer.get("iname"));

        assertEquals("5 in", parse("5 \" rope").get("size"));
    }
}
