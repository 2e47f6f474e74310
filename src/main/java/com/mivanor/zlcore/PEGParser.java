/*
 * Base for a PEG parser over a string buffer. The match methods test the input at yypos and
 * advance it only on success, leaving it untouched on failure so a caller can retry another branch
 * from the same spot. yyBegin and yyEnd mark the span of matched text, Thunk objects queued in
 * yythunk hold deferred actions, the truncating methods drop actions from abandoned branches, and
 * yyDone runs the rest in order. yybuf, yylimit and yythunk must be set before matching.
 */
package com.mivanor.zlcore;

import java.util.ArrayList;

class PEGParser {
    protected String yybuf; // input buffer
    protected int yypos; // current position
    protected int yylimit; // end of input buffer

    protected int yybegin; // start of current text
    protected int yyend; // end of current text
    protected String yytext; // text for current token
    protected String input;
    
    protected ArrayList<Thunk> yythunk; // thunks to be executed

    /**
     * Matches any one character, failing only at the end of input.
     */
    protected  Boolean yymatchDot() {
        if (yypos >= yylimit) return false;
        yypos += 1;
        return true;
    }
    protected Boolean yymatchChar(char c) {
        if (yypos < yylimit && yybuf.charAt(yypos) == c) {
            yypos += 1;
            return true;
        }
        return false;
    }

    /**
     * Compares the whole literal at yypos through regionMatches, so a literal running past the
     * buffer end fails.
     */
    protected  Boolean yymatchString(String s) {
        int len = s.length();
        if (!yybuf.regionMatches(yypos, s, 0, len)) return false;
        yypos += len;
        return true;
    }

    /**
     * Pattern syntax: an optional leading ^ inverts, "x-y" is an inclusive range, and a backslash
     * escapes the next character, with f, n, r and t meaning form feed, newline, return and tab.
     * Example: "a-z" against 'q' first tests 'a' as a literal, then sees '-' with prev 'a', finds
     * 'q' between 'a' and 'z' and matches.
     */
    protected  Boolean yymatchClass(String pattern) {
        if (yypos < yylimit) {
            char charToTest = yybuf.charAt(yypos);
            Boolean invert = false;
            int i = 0;
            if (pattern.charAt(0) == '^') {
                invert = true;
                i += 1;
            }
    
            int prev = -1;
            Boolean match = false;
    
            while (i < pattern.length()) {
                int next = i + 1;
                char ch = pattern.charAt(i);

                if (ch == '-' && next < pattern.length() && prev >= 0) {
                    if (charToTest >= prev) {
                        i = next + 1;
                        if (charToTest <= pattern.charAt(next)) {
                            match = true;
                            break;
                        }
                    } else
                        i = next;
                    // Clearing prev stops a following '-' from forming a range off this range's
                    // end.
                    prev = -1;
                }
                else if (ch == '\\' && next < pattern.length()) {
                    i = next + 1;
                    ch = pattern.charAt(next);
                    switch (ch) {
                    case 'f':
                        ch = '\f';
                        break;
                    case 'n':
                        ch = '\n';
                        break;
                    case 'r':
                        ch = '\r';
                        break;
                    case 't':
                        ch = '\t';
                        break;
                    }
    
                    if (ch == charToTest) {
                        match = true;
                        break;
                    } else {
                        prev = ch;
                    }
                }
                else {
                    if (ch == charToTest) {
                        match = true;
                        break;
                    } else {
                        i = next;
                        prev = ch;
                    }
                }
            }
            // Fails when a match is inverted or a non-match is not, so "^0-9" consumes any
            // non-digit.
            if (match == invert)
                return false;
            yypos += 1;
            return true;
        }
        return false;
    }

    /**
     * Deferred action on yybuf text from begin up to, not including, end. The text is empty when
     * begin lies past end, as marks that a failed branch moved are not rewound.
     */
    abstract class Thunk {
    	int begin;
    	int end;
    	
        public Thunk(int begin, int end) {
            this.begin = begin;
            this.end = end;
        }

        public void doit(String yybuf) {
            this.action(begin < end ? yybuf.substring(begin, end) : "");
        }

        abstract void action(String text);
    }

    protected Boolean yyBegin()
    {
        yybegin = yypos;
        return true;
    }
    
    protected Boolean yyEnd()
    {
        yyend = yypos;
        return true;
    }
    
    /**
     * Copies end - begin characters starting at begin, clipped to yylimit. With begin 2, end 5
     * and yylimit 4, the length is 2.
     */
    protected int yyText(int begin, int end)
    {
        int yyleng = end - begin;
        // yytext keeps its previous value when the span is empty or reversed.
        if (yyleng <= 0)
            yyleng = 0;
        else
        {
            if (begin + yyleng > yylimit)
                yyleng = yylimit - begin;
            yytext = yybuf.substring(begin, begin + yyleng);
        }
        return(yyleng);
    }   
    
    /**
     * Truncates the queue to pos entries, dropping thunks queued by a branch that failed.
     */
    protected void yyRemoveThunks(int pos)
    {
        while (yythunk.size() > pos)
            yythunk.remove(pos);
    }

    /**
     * Runs the thunks in queue order, each against the full buffer, after a successful parse.
     */
    protected void yyDone()
    {
        int pos = 0;
        for(pos = 0; pos < yythunk.size(); pos++)
        {
            Thunk thunk = yythunk.get(pos);
            thunk.doit(yybuf);
        }
    }
    /**
     * Same truncation as yyRemoveThunks, removing from the tail.
     */
    protected void yyResetThunks(int len) {
    	while (yythunk.size() > len) {
    		yythunk.remove(yythunk.size() - 1);
    	}
    }

}
