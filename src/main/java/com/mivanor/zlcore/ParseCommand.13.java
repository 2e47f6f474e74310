package com.mivanor.zlcore;

/*
 * Grammar rules that match object, adjective and action words, the spacing
 * between words and parts of an item.
 */
class ParseCommand extends PEGParser {

    // Ordered choice: each failed alternative restores the input position and thunks before the next one is tried.
    private Boolean yy_OBJECTS_1_alternate() { int yypos0=yypos, yythunkpos0=yythunk.size();
        if (yy_OBJECTS_2_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_3_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_4_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_5_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_6_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_7_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_8_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_9_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_10_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_11_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_12_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_13_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_14_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_15_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_16_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_17_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_18_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_19_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_20_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_21_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_22_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_23_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_24_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_25_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_26_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        // The only alternative here that is a sequence rather than a single literal. It sits
        // between literals in the ordered choice, so its position decides which spelling wins when
        // several could match.
        if (yy_OBJECTS_27_sequence()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_31_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_32_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_33_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        // Reaching here means every alternative failed. Position and thunk count are already back
        // at their values on entry, so the caller can try its own next option directly.
        return false;
    }
    private Boolean yy_OBJECTS() {return yy_OBJECTS_1_alternate();}
	private Boolean yy_ADJECTIVES_3_string(){return yymatchString("bite");}
	private Boolean yy_ADJECTIVES_4_name(){return yy___();}
	private Boolean yy_ADJECTIVES_5_string(){return yymatchString("size");}
    /**
     * Rewinds position and thunks itself when any part fails, for example "bite" matched but
     * "size" missing, so a caller never sees input consumed by a partial match.
     */
    private Boolean yy_ADJECTIVES_2_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
        // Any run of spaces between the words is accepted, for example "bite   size". A hyphen is
        // not spacing, so "bite-size" needs its own alternative.
        if (yy_ADJECTIVES_3_string() && yy_ADJECTIVES_4_name() && yy_ADJECTIVES_5_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
	private Boolean yy_ADJECTIVES_6_string(){return yymatchString("bite-size");}
	private Boolean yy_ADJECTIVES_7_string(){return yymatchString("boneless");}
	private Boolean yy_ADJECTIVES_9_string(){return yymatchString("center");}
	private Boolean yy_ADJECTIVES_10_name(){return yy___();}
	private Boolean yy_ADJECTIVES_11_string(){return yymatchString("cut");}
    private Boolean yy_ADJECTIVES_8_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
        if (yy_ADJECTIVES_9_string() && yy_ADJECTIVES_10_name() && yy_ADJECTIVES_11_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
	private Boolean yy_ADJECTIVES_12_string(){return yymatchString("center-cut");}
	private Boolean yy_ADJECTIVES_14_string(){return yymatchString("good");}
	private Boolean yy_ADJECTIVES_15_name(){return yy___();}
	private Boolean yy_ADJECTIVES_16_string(){return yymatchString("quality");}
    private Boolean yy_ADJECTIVES_13_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
        if (yy_ADJECTIVES_14_string() && yy_ADJECTIVES_15_name() && yy_ADJECTIVES_16_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
	private Boolean yy_ADJECTIVES_17_string(){return yymatchString("leftover");}
	private Boolean yy_ADJECTIVES_19_string(){return yymatchString("left");}
	private Boolean yy_ADJECTIVES_20_name(){return yy___();}
	private Boolean yy_ADJECTIVES_21_string(){return yymatchString("over");}
    private Boolean yy_ADJECTIVES_18_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
        if (yy_ADJECTIVES_19_string() && yy_ADJECTIVES_20_name() && yy_ADJECTIVES_21_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
	private Boolean yy_ADJECTIVES_23_string(){return yymatchString("paper");}
	private Boolean yy_ADJECTIVES_24_name(){return yy___();}
	private Boolean yy_ADJECTIVES_25_string(){return yymatchString("thin");}
    private Boolean yy_ADJECTIVES_22_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
        if (yy_ADJECTIVES_23_string() && yy_ADJECTIVES_24_name() && yy_ADJECTIVES_25_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
	private Boolean yy_ADJECTIVES_26_string(){return yymatchString("paper-thin");}
	private Boolean yy_ADJECTIVES_27_string(){return yymatchString("premium");}
	private Boolean yy_ADJECTIVES_28_string(){return yymatchString("rectangular");}
	private Boolean yy_ADJECTIVES_29_string(){return yymatchString("ridge");}
	private Boolean yy_ADJECTIVES_30_string(){return yymatchString("short");}
	private Boolean yy_ADJECTIVES_31_string(){return yymatchString("side");}
	private Boolean yy_ADJECTIVES_32_string(){return yymatchString("skinless");}
	private Boolean yy_ADJECTIVES_33_string(){return yymatchString("square");}
	private Boolean yy_ADJECTIVES_34_string(){return yymatchString("thick");}
	private Boolean yy_ADJECTIVES_35_string(){return yymatchString("top");}
	private Boolean yy_ADJECTIVES_36_string(){return yymatchString("tough");}
	private Boolean yy_ADJECTIVES_37_string(){return yymatchString("unprocessed");}
	private Boolean yy_ADJECTIVES_38_string(){return yymatchString("unsalted");}
	private Boolean yy_ADJECTIVES_39_string(){return yymatchString("whole");}
    private Boolean yy_ADJECTIVES_1_alternate() { int yypos0=yypos, yythunkpos0=yythunk.size();
        // Alternatives are tried in this fixed order and the first success wins. Spaced,
        // hyphenated and joined spellings of a phrase are separate entries, and each failed entry
        // is rewound so the next spelling starts from the same position.
        if (yy_ADJECTIVES_2_sequence()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_6_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_7_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_8_sequence()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_12_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_13_sequence()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_17_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_18_sequence()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_22_sequence()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_26_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_27_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_28_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_29_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_30_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_31_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_32_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_33_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_34_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_35_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_36_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_37_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_38_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ADJECTIVES_39_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        // Same contract as the other choices: a false result leaves yypos and the thunk count
        // unchanged from entry.
        return false;
    }
    private Boolean yy_ADJECTIVES() {return yy_ADJECTIVES_1_alternate();}
    // One or more SPACE matches; the state after the last successful match is kept.
    private Boolean yy____2_plus() { int yypos0=yypos, yythunkpos0=yythunk.size();
        // At least one SPACE is required here. With zero spaces this alternative fails and the
        // caller falls through to the EOF alternative.
        if (!yy____3_name()) {
            yypos=yypos0; yyResetThunks(yythunkpos0);
            return false;
        }
        do {
            yypos0=yypos; yythunkpos0=yythunk.size();
        } while (yy____3_name());
        // The loop exits only after a SPACE attempt fails, and that failed attempt may have moved
        // yypos or added thunks. This rewinds to the state saved just before it, so the rule ends
        // right after the last complete SPACE.
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return true;
    }
	private Boolean yy____3_name(){return yy_SPACE();}
	private Boolean yy____4_name(){return yy_EOF();}
    private Boolean yy____1_alternate() { int yypos0=yypos, yythunkpos0=yythunk.size();
        if (yy____2_plus()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        // Lets a word boundary be the end of input, so the last word needs no space after it.
        // Inside a two-word sequence such as "bite" __ "size", EOF can match but the second
        // literal then fails, so "bite" alone at the end of input does not match that sequence.
        if (yy____4_name()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    /**
     * Word separator used between the parts of multi-word phrases: one or more SPACE, or the end
     * of input.
     */
    private Boolean yy___() {return yy____1_alternate();}
	private Boolean yy_ACTIONS_3_string(){return yymatchString("broken");}
	private Boolean yy_ACTIONS_4_name(){return yy___();}
	private Boolean yy_ACTIONS_5_string(){return yymatchString("off");}
    private Boolean yy_ACTIONS_2_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
        if (yy_ACTIONS_3_string() && yy_ACTIONS_4_name() && yy_ACTIONS_5_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
	private Boolean yy_ACTIONS_6_string(){return yymatchString("chopped");}
	private Boolean yy_ACTIONS_7_string(){return yymatchString("cut");}
	private Boolean yy_ACTIONS_8_string(){return yymatchString("discarded");}
	private Boolean yy_ACTIONS_9_string(){return yymatchString("kept");}
	private Boolean yy_ACTIONS_10_string(){return yymatchString("removed");}
	private Boolean yy_ACTIONS_11_string(){return yymatchString("reserved");}
	private Boolean yy_ACTIONS_12_string(){return yymatchString("retained");}
	private Boolean yy_ACTIONS_14_string(){return yymatchString("snapped");}
	private Boolean yy_ACTIONS_15_name(){return yy___();}
	private Boolean yy_ACTIONS_16_string(){return yymatchString("off");}
    private Boolean yy_ACTIONS_13_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
        if (yy_ACTIONS_14_string() && yy_ACTIONS_15_name() && yy_ACTIONS_16_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    private Boolean yy_ACTIONS_1_alternate() { int yypos0=yypos, yythunkpos0=yythunk.size();
        // "broken" is accepted only when followed by separator and "off". Likewise "snapped" below
        // is accepted only with "off".
        if (yy_ACTIONS_2_sequence()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ACTIONS_6_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ACTIONS_7_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ACTIONS_8_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ACTIONS_9_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ACTIONS_10_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ACTIONS_11_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ACTIONS_12_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ACTIONS_13_sequence()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        // Same contract as the other choices: a false result leaves yypos and the thunk count
        // unchanged from entry.
        return false;
    }
    private Boolean yy_ACTIONS() {return yy_ACTIONS_1_alternate();}
    /**
     * Returns true after running the item action whatever happens, so this step never makes an
     * enclosing sequence fail.
     */
    private Boolean yy_item_2_action(){yy_1_item_action(); return true;}
	private Boolean yy_item_3_name(){return yy_product_info();}
	private Boolean yy_item_4_name(){return yy_EOF();}

}
