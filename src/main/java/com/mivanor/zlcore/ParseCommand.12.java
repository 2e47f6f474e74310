package com.mivanor.zlcore;

/**
 * Each grammar rule is split into small methods: a _string method matches one literal, a _sequence
 * method needs all its parts in order, and an _alternate method tries its branches in order and
 * takes the first that succeeds. yypos and the yythunk list are the state that backtracking saves
 * and restores.
 */
class ParseCommand  extends PEGParser {

    private Boolean yy_FOR_WORDS_39_string() {
        return yymatchString("parchment");
    }
    private Boolean yy_FOR_WORDS_40_string() {
        return yymatchString("peel");
    }
    private Boolean yy_FOR_WORDS_41_string() {
        return yymatchString("pistou");
    }
    private Boolean yy_FOR_WORDS_42_string() {
        return yymatchString("ramekins");
    }
    private Boolean yy_FOR_WORDS_43_string() {
        return yymatchString("rimming");
    }
    private Boolean yy_FOR_WORDS_44_string() {
        return yymatchString("risotto");
    }
    private Boolean yy_FOR_WORDS_45_string() {
        return yymatchString("rolling");
    }
    private Boolean yy_FOR_WORDS_46_string() {
        return yymatchString("sauteing");
    }
    private Boolean yy_FOR_WORDS_47_string() {
        return yymatchString("seasoning");
    }
    private Boolean yy_FOR_WORDS_48_string() {
        return yymatchString("serving");
    }
    private Boolean yy_FOR_WORDS_49_string() {
        return yymatchString("shaping");
    }
    private Boolean yy_FOR_WORDS_50_string() {
        return yymatchString("sprinkling");
    }
    private Boolean yy_FOR_WORDS_52_string() {
        return yymatchString("soaking");
    }
    private Boolean yy_FOR_WORDS_53_name() {
        return yy___();
    }
    private Boolean yy_FOR_WORDS_54_string() {
        return yymatchString("syrup");
    }
    private Boolean yy_FOR_WORDS_51_sequence() {
        // Snapshot of the input position and pending-thunk count taken before anything is
        // consumed, so a failure part-way through can undo it. level0 only ever ends up as 1
        // (matched) or -1 (failed).
        int yypos0 = yypos, yythunkpos0 = yythunk.size(), level0 = 0;
        // The && chain stops at the first failing part. For example, "soaking" followed by
        // something other than "syrup" matches 7 characters, then fails, and the whole sequence
        // fails.
        if ((yy_FOR_WORDS_52_string()) && (yy_FOR_WORDS_53_name()) && (yy_FOR_WORDS_54_string())) { level0 = level0 + 1; } else { level0 = -1; }
        if (level0 >= 0) {
            return true;
        } else {
            // Rewinds past the words already consumed, so a partial "soaking " match leaves no
            // input used. Without this, the next alternative in FOR_WORDS would start in the
            // middle of the text.
            yypos = yypos0;
            // Drops thunks queued by parts that matched before the failure, so an abandoned path
            // leaves no pending entries behind.
            yyResetThunks(yythunkpos0);
            return false;
        }
    }
    private Boolean yy_FOR_WORDS_56_string() {
        return yymatchString("spiced");
    }
    private Boolean yy_FOR_WORDS_57_name() {
        return yy___();
    }
    private Boolean yy_FOR_WORDS_58_string() {
        return yymatchString("butter");
    }
    private Boolean yy_FOR_WORDS_55_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size(), level0 = 0;
        // Same all-or-nothing rule as the "soaking syrup" sequence: "spiced" alone does not
        // satisfy this branch.
        if ((yy_FOR_WORDS_56_string()) && (yy_FOR_WORDS_57_name()) && (yy_FOR_WORDS_58_string())) { level0 = level0 + 1; } else { level0 = -1; }
        if (level0 >= 0) {
            return true;
        } else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }
    private Boolean yy_FOR_WORDS_59_string() {
        return yymatchString("squab");
    }
    private Boolean yy_FOR_WORDS_60_string() {
        return yymatchString("work");
    }
    private Boolean yy_FOR_WORDS_61_string() {
        return yymatchString("working");
    }
    private Boolean yy_FOR_WORDS_1_alternate() {
        // Saved once and restored after every failed branch, so each alternative starts from the
        // same input position and thunk count, whatever the failed branch left behind.
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        // Ordered choice: the first branch that succeeds wins and later branches are never tried.
        // A branch that matches a prefix of a longer word listed later stops the longer word from
        // being reached through this rule.
        if (yy_FOR_WORDS_2_sequence()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_6_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_7_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_8_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_9_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_10_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_11_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_12_sequence()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_16_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_17_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_18_sequence()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_22_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_23_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_24_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_25_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_26_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_27_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_28_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_29_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_30_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_31_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_32_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_33_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_34_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_35_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_36_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_37_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_38_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_39_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_40_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_41_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_42_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_43_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_44_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_45_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_46_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_47_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_48_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_49_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_50_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        // The two-word phrases are tried after the single words above. Their restore on failure
        // lets the remaining single words still be tried from the original position.
        if (yy_FOR_WORDS_51_sequence()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_55_sequence()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_59_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_60_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_61_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        // Every branch has failed. yypos and the thunks are back at their entry values, so the
        // caller sees no input consumed.
        return false;
    }
    /**
     * Entry point for the FOR_WORDS rule. It succeeds on the first listed word or phrase found at
     * the current position.
     */
    private Boolean yy_FOR_WORDS() {
        return yy_FOR_WORDS_1_alternate();
    }
    private Boolean yy_FOR_WORDS_SINGULAR_2_string() {
        return yymatchString("bag");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_3_string() {
        return yymatchString("bowl");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_4_string() {
        return yymatchString("crumb");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_5_string() {
        return yymatchString("face");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_6_string() {
        return yymatchString("hands");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_7_string() {
        return yymatchString("molds");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_8_string() {
        return yymatchString("muffin");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_9_string() {
        return yymatchString("pan");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_10_string() {
        return yymatchString("plate");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_11_string() {
        return yymatchString("rim");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_12_string() {
        return yymatchString("roll");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_13_string() {
        return yymatchString("skillet");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_14_string() {
        return yymatchString("vegetable");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_15_string() {
        return yymatchString("waffle");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_1_alternate() {
        // Ordered choice over single words, with the same save-and-restore after each failed
        // branch as in FOR_WORDS.
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (yy_FOR_WORDS_SINGULAR_2_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_3_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_4_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_5_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_6_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_7_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_8_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_9_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_10_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_11_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_12_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_13_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_14_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_15_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    /**
     * Entry point for the FOR_WORDS_SINGULAR rule. On failure it leaves the position unchanged.
     */
    private Boolean yy_FOR_WORDS_SINGULAR() {
        return yy_FOR_WORDS_SINGULAR_1_alternate();
    }
    /**
     * In OBJECTS, a plural is listed ahead of its singular so the longer form is tried first. With
     * input "bones", trying "bone" first would match 4 characters and leave the "s" unconsumed.
     */
    private Boolean yy_OBJECTS_2_string() {
        return yymatchString("bones");
    }
    private Boolean yy_OBJECTS_3_string() {
        return yymatchString("bone");
    }
    private Boolean yy_OBJECTS_4_string() {
        return yymatchString("crusts");
    }
    private Boolean yy_OBJECTS_5_string() {
        return yymatchString("crust");
    }
    private Boolean yy_OBJECTS_6_string() {
        return yymatchString("edges");
    }
    private Boolean yy_OBJECTS_7_string() {
        return yymatchString("ends");
    }
    private Boolean yy_OBJECTS_8_string() {
        return yymatchString("fat");
    }
    private Boolean yy_OBJECTS_9_string() {
        return yymatchString("fibers");
    }
    private Boolean yy_OBJECTS_10_string() {
        return yymatchString("flap");
    }
    private Boolean yy_OBJECTS_11_string() {
        return yymatchString("giblets");
    }
    private Boolean yy_OBJECTS_12_string() {
        return yymatchString("gizzard");
    }
    private Boolean yy_OBJECTS_13_string() {
        return yymatchString("heads");
    }
    private Boolean yy_OBJECTS_14_string() {
        return yymatchString("head");
    }
    private Boolean yy_OBJECTS_15_string() {
        return yymatchString("juice");
    }
    private Boolean yy_OBJECTS_16_string() {
        return yymatchString("leaves");
    }
    private Boolean yy_OBJECTS_17_string() {
        return yymatchString("liver");
    }
    private Boolean yy_OBJECTS_18_string() {
        return yymatchString("muscle");
    }
    private Boolean yy_OBJECTS_19_string() {
        return yymatchString("muscles");
    }
    private Boolean yy_OBJECTS_20_string() {
        return yymatchString("neck");
    }
    private Boolean yy_OBJECTS_21_string() {
        return yymatchString("ribs");
    }
    private Boolean yy_OBJECTS_22_string() {
        return yymatchString("rind");
    }
    private Boolean yy_OBJECTS_23_string() {
        return yymatchString("shells");
    }
    private Boolean yy_OBJECTS_24_string() {
        return yymatchString("shell");
    }
    private Boolean yy_OBJECTS_25_string() {
        return yymatchString("skins");
    }
    private Boolean yy_OBJECTS_26_string() {
        return yymatchString("skin");
    }
    private Boolean yy_OBJECTS_28_string() {
        return yymatchString("stem");
    }
    private Boolean yy_OBJECTS_29_name() {
        return yy___();
    }
    private Boolean yy_OBJECTS_30_string() {
        return yymatchString("ends");
    }
    /**
     * Matches the two-word "stem ends" before the single word "stems". On failure it rewinds to
     * the saved position, so the following "stems" branch sees the original input.
     */
    private Boolean yy_OBJECTS_27_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size(), level0 = 0;
        // All three parts must succeed. If "stem" matches but the rest does not, the rewind below
        // returns to the start of "stem".
        if ((yy_OBJECTS_28_string()) && (yy_OBJECTS_29_name()) && (yy_OBJECTS_30_string())) { level0 = level0 + 1; } else { level0 = -1; }
        if (level0 >= 0) {
            return true;
        } else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }
    private Boolean yy_OBJECTS_31_string() {
        return yymatchString("stems");
    }
    private Boolean yy_OBJECTS_32_string() {
        return yymatchString("tails");
    }
    private Boolean yy_OBJECTS_33_string() {
        return yymatchString("tendons");
    }

}
