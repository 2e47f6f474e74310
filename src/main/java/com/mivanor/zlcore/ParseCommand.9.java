package com.mivanor.zlcore;

/**
 * Hand-rolled PEG matcher. Each rule method returns whether it matched at yypos. On false it
 * leaves yypos and the thunk list as it found them, so the caller can try another branch from the
 * same spot.
 */
class ParseCommand extends PEGParser {

    private Boolean yy_OVERRIDE_NAMES_24_sequence() {
        // Both marks are taken before any step runs. If a later step fails, the input eaten and
        // the thunks queued by earlier steps are undone together. Without this, a partial match
        // such as "3 musketeers" followed by a failed separator would leave the cursor mid-phrase
        // for the next alternative.
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_25_class()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_26_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_27_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_29_string() {
        return yymatchString("3 musketeers");
    }
    private Boolean yy_OVERRIDE_NAMES_30_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_28_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_29_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_30_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_32_string() {
        return yymatchString("4c");
    }
    private Boolean yy_OVERRIDE_NAMES_33_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_31_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_32_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_33_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_35_string() {
        return yymatchString("5 layer");
    }
    private Boolean yy_OVERRIDE_NAMES_36_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_34_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_35_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_36_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_38_string() {
        return yymatchString("6 chocolate");
    }
    private Boolean yy_OVERRIDE_NAMES_39_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_37_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_38_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_39_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_41_string() {
        return yymatchString("7up");
    }
    private Boolean yy_OVERRIDE_NAMES_42_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_40_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_41_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_42_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_44_string() {
        return yymatchString("9 lives");
    }
    private Boolean yy_OVERRIDE_NAMES_45_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_43_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_44_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_45_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_48_name() {
        return yy_DIGIT();
    }
    /**
     * One or more digits. The first digit is required, and the loop then takes digits greedily and
     * never gives any back. For "14 ring" this consumes "14", and the next step needs " ring" with
     * its own leading space. Because no separator rule sits between them, "14  ring" with two
     * spaces fails.
     */
    private Boolean yy_OVERRIDE_NAMES_47_plus() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_48_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        for (;;) {
            int yypos1 = yypos, yythunkpos1 = yythunk.size();
            // A failed iteration is rolled back to where it began, so the loop always stops just
            // after the last whole digit.
            if (!yy_OVERRIDE_NAMES_48_name()) {
                 yypos = yypos1; yyResetThunks(yythunkpos1); break;
            }
        }
        return true;
    }
    private Boolean yy_OVERRIDE_NAMES_49_string() {
        return yymatchString(" ring");
    }
    private Boolean yy_OVERRIDE_NAMES_50_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_46_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_47_plus()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_49_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_50_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_53_name() {
        return yy_DIGIT();
    }
    /**
     * Same digit run as the " ring" form, but followed by "-ring", so "14-ring" matches here and
     * not in the spaced form.
     */
    private Boolean yy_OVERRIDE_NAMES_52_plus() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_53_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        for (;;) {
            int yypos1 = yypos, yythunkpos1 = yythunk.size();
            if (!yy_OVERRIDE_NAMES_53_name()) {
                 yypos = yypos1; yyResetThunks(yythunkpos1); break;
            }
        }
        return true;
    }
    private Boolean yy_OVERRIDE_NAMES_54_string() {
        return yymatchString("-ring");
    }
    private Boolean yy_OVERRIDE_NAMES_55_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_51_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_52_plus()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_54_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_55_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_57_string() {
        return yymatchString("head");
    }
    private Boolean yy_OVERRIDE_NAMES_58_name() {
        return yy__();
    }
    private Boolean yy_OVERRIDE_NAMES_59_string() {
        return yymatchChar('&');
    }
    private Boolean yy_OVERRIDE_NAMES_60_name() {
        return yy__();
    }
    private Boolean yy_OVERRIDE_NAMES_61_string() {
        return yymatchString("shoulders");
    }
    private Boolean yy_OVERRIDE_NAMES_62_name() {
        return yy___();
    }
    /**
     * Spaces around '&' are optional because yy__ can match nothing, so "head&shoulders" and "head
     * & shoulders" both match.
     */
    private Boolean yy_OVERRIDE_NAMES_56_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_57_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_58_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_59_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_60_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_61_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_62_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	/**
	 * Ordered choice. The first branch that succeeds wins, and later branches are never tried,
	 * even if one of them would consume more input. Each branch starts from yypos0, so moving a
	 * branch changes which phrase claims an input that several could match.
	 */
	private Boolean yy_OVERRIDE_NAMES_1_alternate() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (yy_OVERRIDE_NAMES_2_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_15_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_18_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_21_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_24_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_28_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_31_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_34_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_37_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_40_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_43_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_46_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_51_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_56_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    private Boolean yy_OVERRIDE_NAMES() {
        return yy_OVERRIDE_NAMES_1_alternate();
    }

    private Boolean yy_NUMBER_3_name() {
        return yy_FLOAT();
    }
    private Boolean yy_NUMBER_4_name() {
        return yy___();
    }
    private Boolean yy_NUMBER_5_name() {
        return yy_FLOAT();
    }
    private Boolean yy_NUMBER_6_name() {
        return yy__();
    }
    private Boolean yy_NUMBER_7_string() {
        return yymatchChar('/');
    }
    private Boolean yy_NUMBER_8_name() {
        return yy__();
    }
    private Boolean yy_NUMBER_9_name() {
        return yy_FLOAT();
    }
    /**
     * Mixed number of the form FLOAT, separator, FLOAT, '/', FLOAT, with optional spaces around
     * '/'. This branch must stay ahead of the single-FLOAT branch. For "1 1/2" that branch would
     * match "1", its optional fraction would fail on "1/2" and be dropped, and it would succeed
     * having consumed only "1".
     */
    private Boolean yy_NUMBER_2_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_NUMBER_3_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_4_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_5_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_6_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_7_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_8_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_9_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_NUMBER_11_name() {
        return yy_FLOAT();
    }
    private Boolean yy_NUMBER_14_name() {
        return yy__();
    }
    private Boolean yy_NUMBER_15_string() {
        return yymatchChar('/');
    }
    private Boolean yy_NUMBER_16_name() {
        return yy__();
    }
    private Boolean yy_NUMBER_17_name() {
        return yy_FLOAT();
    }
    private Boolean yy_NUMBER_13_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_NUMBER_14_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_15_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_16_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_17_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
    /**
     * An optional part always returns true. When the fraction is absent, the reset also gives back
     * any spaces yy__ ate before the failed '/'. With "2 cups", the space after "2" is returned to
     * the caller instead of vanishing.
     */
    private Boolean yy_NUMBER_12_query() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_NUMBER_13_sequence()) { yypos = yypos0; yyResetThunks(yythunkpos0); }
        return true;
    }
    /**
     * A single FLOAT, or a plain fraction such as "3/4" or "3 / 4".
     */
    private Boolean yy_NUMBER_10_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_NUMBER_11_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_12_query()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_NUMBER_1_alternate() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (yy_NUMBER_2_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_NUMBER_10_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    private Boolean yy_NUMBER() {
        return yy_NUMBER_1_alternate();
    }

	private Boolean yy___2_name() {
        return yy_SPACE();
    }
    /**
     * Zero or more SPACE. This always succeeds, so yy__ can never make a sequence fail; it only
     * permits optional whitespace.
     */
    private Boolean yy___1_star() {
        for (;;) {
            int yypos1 = yypos, yythunkpos1 = yythunk.size();
            if (!yy___2_name()) {
                 yypos = yypos1; yyResetThunks(yythunkpos1); break;
            }
        }
        return true;
    }
    private Boolean yy__() {
        return yy___1_star();
    }

    private Boolean yy_SPECIAL_ENDING_CLAUSES_3_string() {
        return yymatchString("but");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_4_name() {
        return yy___();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_5_string() {
        return yymatchString("still");
    }
    /**
     * Matches "but", a separator, then "still". Nothing after "still" is consumed; what follows is
     * left to the caller.
     */
    private Boolean yy_SPECIAL_ENDING_CLAUSES_2_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_3_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_4_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_5_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_SPECIAL_ENDING_CLAUSES_7_string() {
        return yymatchString("cut");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_8_name() {
        return yy___();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_10_string() {
        return yymatchString("into");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_11_string() {
        return yymatchString("in");
    }
    /**
     * "into" must be tried before "in", because "in" is a prefix of it. In the other order, "cut
     * into" would match "in" and leave "to" unconsumed. Neither alternative checks what follows,
     * so "cut inside" also matches, on "in".
     */
    private Boolean yy_SPECIAL_ENDING_CLAUSES_9_alternate() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (yy_SPECIAL_ENDING_CLAUSES_10_string()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_SPECIAL_ENDING_CLAUSES_11_string()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_6_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_7_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_8_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_9_alternate()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_SPECIAL_ENDING_CLAUSES_13_string() {
        return yymatchString("for");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_14_name() {
        return yy___();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_17_string() {
        return yymatchString("the");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_18_name() {
        return yy___();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_16_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_17_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_18_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
    /**
     * Optional "the" plus separator, so "for the X" and "for X" both reach FOR_WORDS. If "the"
     * matches but its separator fails, the reset puts the cursor back before "the".
     */
    private Boolean yy_SPECIAL_ENDING_CLAUSES_15_query() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_16_sequence()) { yypos = yypos0; yyResetThunks(yythunkpos0); }
        return true;
    }
	private Boolean yy_SPECIAL_ENDING_CLAUSES_19_name() {
        return yy_FOR_WORDS();
    }
    /**
     * Shares the "for" prefix with the "$" form below. Where both are offered as alternatives, a
     * failure here is fully rolled back, so the other form still sees "for" from the start.
     */
    private Boolean yy_SPECIAL_ENDING_CLAUSES_12_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_13_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_14_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_15_query()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_19_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_SPECIAL_ENDING_CLAUSES_21_string() {
        return yymatchString("for");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_22_name() {
        return yy___();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_23_string() {
        return yymatchChar('$');
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_24_name() {
        return yy__();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_25_name() {
        return yy_NUMBER();
    }
    /**
     * "for" followed by '$' and a NUMBER. A separator rule sits between "for" and '$', but the
     * space after '$' is optional, so "$ " and "$" directly before the number both match.
     */
    private Boolean yy_SPECIAL_ENDING_CLAUSES_20_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_21_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_22_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_23_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_24_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_25_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_SPECIAL_ENDING_CLAUSES_27_string() {
        return yymatchString("from");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_28_name() {
        return yy___();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_29_string() {
        return yymatchString("the");
    }
    /**
     * Matches "from", a separator, then "the". Nothing after "the" is consumed here.
     */
    private Boolean yy_SPECIAL_ENDING_CLAUSES_26_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_27_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_28_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_29_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }

  }
