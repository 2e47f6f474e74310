package com.mivanor.zlcore;

/**
 * Rules parse from the shared input position yypos and thunk list yythunk. Every sequence and
 * alternation saves both on entry and restores them on failure. A failing rule therefore leaves no
 * consumed input and no queued thunks behind, so callers can try the next alternative from the
 * same spot.
 */
class ParseCommand extends PEGParser {

    private Boolean yy_product_quantity_size_and_units_3() {
        return yy_product_quantity_size_and_units_3_1_sequence();
    }

    private Boolean yy_product_quantity_size_and_units_2() {
        return yy_product_quantity_size_and_units_2_1_sequence();
    }

    /**
     * Rule 2 is a rule-3 item optionally followed by a second one in parentheses, for input shaped
     * like "A (B)".
     */
    private Boolean yy_product_quantity_size_and_units_2_1_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_product_quantity_size_and_units_2_2_name() 
            && yy_product_quantity_size_and_units_2_3_query() ) {
          return true;
        } else {
          yypos = yypos0;
          // Reset the thunk list to its size on entry, dropping anything the failed parts queued.
          yyResetThunks(yythunkpos0);
          return false;
        }
    }

    private Boolean yy_product_quantity_size_and_units_2_2_name() {
        return yy_product_quantity_size_and_units_3();
    }

    /**
     * Optional group: it always returns true. If the parenthesized part does not fully match, for
     * example "(" with no closing ")", the input is rewound and the "(" is left for the caller.
     */
    private Boolean yy_product_quantity_size_and_units_2_3_query() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (!yy_product_quantity_size_and_units_2_4_sequence()) {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
        }
        return true;
    }

    /**
     * Matches yy__, "(", yy__, a second rule-3 item, ")" and yy__ in that order. A failure
     * anywhere undoes the whole group.
     */
    private Boolean yy_product_quantity_size_and_units_2_4_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_product_quantity_size_and_units_2_5_name()
         && yy_product_quantity_size_and_units_2_6_string()
         && yy_product_quantity_size_and_units_2_7_name()
         && yy_product_quantity_size_and_units_2_8_name()
         && yy_product_quantity_size_and_units_2_9_string()
         && yy_product_quantity_size_and_units_2_10_name()	) {
            return true;
        } else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }

    private Boolean yy_product_quantity_size_and_units_2_5_name() {
        return yy__();
    }

    private Boolean yy_product_quantity_size_and_units_2_6_string() {
        return yymatchChar('(');
    }

    private Boolean yy_product_quantity_size_and_units_2_7_name() {
        return yy__();
    }

    private Boolean yy_product_quantity_size_and_units_2_8_name() {
        return yy_product_quantity_size_and_units_3();
    }

    private Boolean yy_product_quantity_size_and_units_2_9_string() {
        return yymatchChar(')');
    }

    private Boolean yy_product_quantity_size_and_units_2_10_name() {
        return yy__();
    }

    private Boolean yy_product_quantity_size_and_units_1() {
        return yy_product_quantity_size_and_units_1_1_sequence();
    }

    /**
     * Rule 1 is a rule-2 item optionally followed by one "and" or "or" and another rule-2 item.
     * This rule does not repeat the conjunction.
     */
    private Boolean yy_product_quantity_size_and_units_1_1_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();

        if (yy_product_quantity_size_and_units_1_2_name() 
            && yy_product_quantity_size_and_units_1_3_query() ) {
            return true;
        }
        else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }

    private Boolean yy_product_quantity_size_and_units_1_2_name() {
        return yy_product_quantity_size_and_units_2();
    }

    private Boolean yy_product_quantity_size_and_units_1_3_query() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();

        if (!yy_product_quantity_size_and_units_1_4_sequence()) {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
        }

        return true;
    }

    private Boolean yy_product_quantity_size_and_units_1_4_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();

        if (yy_product_quantity_size_and_units_1_5_alternate()
           && yy_product_quantity_size_and_units_1_12_name() ) {

          return true;
        } 
        else {
          yypos = yypos0;
          yyResetThunks(yythunkpos0);
          return false;
        }
    }

    /**
     * "and" is tried before "or", and both start from the same saved position.
     */
    private Boolean yy_product_quantity_size_and_units_1_5_alternate() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_product_quantity_size_and_units_1_6_sequence() ) {
            return true;
        }
        else {
            // Rewind before the next alternative so it starts where the first one did.
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            if (yy_product_quantity_size_and_units_1_9_sequence() ) {
                return true;
            }
        }
        yypos = yypos0;
        yyResetThunks(yythunkpos0);
        return false;
    }

    private Boolean yy_product_quantity_size_and_units_1_6_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();

        if (yy_product_quantity_size_and_units_1_7_string()
         && yy_product_quantity_size_and_units_1_8_name()) {
            return true;
        } else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }

    private Boolean yy_product_quantity_size_and_units_1_7_string() {
        return yymatchString("and");
    }

    private Boolean yy_product_quantity_size_and_units_1_8_name() {
        return yy___();
    }

    private Boolean yy_product_quantity_size_and_units_1_9_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();

        if (yy_product_quantity_size_and_units_1_10_string()
         && yy_product_quantity_size_and_units_1_11_name()) {
            return true;
        } else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }

    private Boolean yy_product_quantity_size_and_units_1_10_string() {
        return yymatchString("or");
    }

    private Boolean yy_product_quantity_size_and_units_1_11_name() {
        return yy___();
    }

    private Boolean yy_product_quantity_size_and_units_1_12_name() {
        return yy_product_quantity_size_and_units_2();
    }

    private Boolean yy_product_quantity_size_and_units_0() {
        return yy_product_quantity_size_and_units_0_1_sequence();
    }

    /**
     * Rule 0 is a rule-1 phrase optionally followed by "of" and yy___. Nothing after that is
     * matched here.
     */
    private Boolean yy_product_quantity_size_and_units_0_1_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();

        if (yy_product_quantity_size_and_units_0_2_name() 
            && yy_product_quantity_size_and_units_0_3_query() ) {
            return true;
        }
        else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }

    private Boolean yy_product_quantity_size_and_units_0_2_name() {
        return yy_product_quantity_size_and_units_1();
    }

    private Boolean yy_product_quantity_size_and_units_0_3_query() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (!yy_product_quantity_size_and_units_0_4_sequence()) {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
        }
        return true;
    }

    private Boolean yy_product_quantity_size_and_units_0_4_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_product_quantity_size_and_units_0_5_string()
            && yy_product_quantity_size_and_units_0_6_name() ) {

            return true;
        }
        else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }

    private Boolean yy_product_quantity_size_and_units_0_5_string() {
        return yymatchString("of");
    }

    private Boolean yy_product_quantity_size_and_units_0_6_name() {
        return yy___();
    }

    private Boolean yy_NOISE_WORDS() {
        return yy_NOISE_WORDS_1_alternate();
    }

    /**
     * Ordered choice, where the first alternative that matches wins. A literal that is a prefix of
     * another must come after it, or the longer one can never match.
     */
    private Boolean yy_NOISE_WORDS_1_alternate() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();

        if (yy_NOISE_WORDS_2_sequence()) {
            return true;
        } 
        else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            if (yy_NOISE_WORDS_5_string()) {
                return true;
            }
            else {
                yypos = yypos0;
                yyResetThunks(yythunkpos0);
                if (yy_NOISE_WORDS_6_string()) {
                    return true;
                }
                else {
                    yypos = yypos0;
                    yyResetThunks(yythunkpos0);
                    if (yy_NOISE_WORDS_7_string()) {
                        return true;
                    }
                    else {
                        yypos = yypos0;
                        yyResetThunks(yythunkpos0);
                        if (yy_NOISE_WORDS_8_string()) {
                            return true;
                        }
                        else {
                            yypos = yypos0;
                            yyResetThunks(yythunkpos0);
                            if (yy_NOISE_WORDS_9_string()) {
                                return true;
                            }
                            else {
                                yypos = yypos0;
                                yyResetThunks(yythunkpos0);
                                if (yy_NOISE_WORDS_10_string()) {
                                    return true;
                                }
                                else {
                                    yypos = yypos0;
                                    yyResetThunks(yythunkpos0);
                                    if (yy_NOISE_WORDS_11_sequence()) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        yypos = yypos0;
        yyResetThunks(yythunkpos0);
        return false;
    }

    private Boolean yy_NOISE_WORDS_2_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_NOISE_WORDS_3_predicate()
         && yy_NOISE_WORDS_4_string()) {
            return true;
        } else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }

    // Marks the start of the matched text.
    private Boolean yy_NOISE_WORDS_3_predicate() {

        yyText(yybegin, yyend);
        yybegin = yypos;

        return true;

    }

    private Boolean yy_NOISE_WORDS_4_string() {
        return yymatchString("'00'");
    }

    private Boolean yy_NOISE_WORDS_5_string() {
        return yymatchString("aged");
    }

    private Boolean yy_NOISE_WORDS_6_string() {
        return yymatchString("all- purpose");
    }

    private Boolean yy_NOISE_WORDS_7_string() {
        return yymatchString("all purpose");
    }

    private Boolean yy_NOISE_WORDS_8_string() {
        return yymatchString("all-purpose");
    }

    private Boolean yy_NOISE_WORDS_9_string() {
        return yymatchString("assorted");
    }

    private Boolean yy_NOISE_WORDS_10_string() {
        return yymatchString("center-cut");
    }

    /**
     * Within this rule only the first alternative sets yybegin, and it does so before any input is
     * consumed. Its position is therefore the alternation's start when this phrase reaches its end
     * marker, because the failed first alternative did not undo the assignment.
     */
    private Boolean yy_NOISE_WORDS_11_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_NOISE_WORDS_12_string()
         && yy_NOISE_WORDS_13_name()
         && yy_NOISE_WORDS_14_string()
         && yy_NOISE_WORDS_15_predicate()
         && yy_NOISE_WORDS_16_action()) {
            return true;
        } else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }

    private Boolean yy_NOISE_WORDS_12_string() {
        return yymatchString("room");
    }

    private Boolean yy_NOISE_WORDS_13_name() {
        return yy___();
    }

    private Boolean yy_NOISE_WORDS_14_string() {
        return yymatchString("temperature");
    }

    // Marks the end of the matched text.
    private Boolean yy_NOISE_WORDS_15_predicate() {

        yyText(yybegin, yyend);
        yyend = yypos;

        return true;

    }

    /**
     * Always succeeds, so it never makes the enclosing sequence backtrack.
     */
    private Boolean yy_NOISE_WORDS_16_action() {
        yy_1_NOISE_WORDS_action();
        return true;
    }

    private Boolean yy_PRE_NOISE_WORDS() {
        return yy_PRE_NOISE_WORDS_1_alternate();
    }

    /**
     * Either "add" alone, or "zest", yy___ and then "of" or "from".
     */
    private Boolean yy_PRE_NOISE_WORDS_1_alternate() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_PRE_NOISE_WORDS_2_string()) {
            return true;
        }
        else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            if (yy_PRE_NOISE_WORDS_3_sequence()) {
                return true;
            }
        }
        yypos = yypos0;
        yyResetThunks(yythunkpos0);
        return false;
    }

    private Boolean yy_PRE_NOISE_WORDS_2_string() {
        return yymatchString("add");
    }

    private Boolean yy_PRE_NOISE_WORDS_3_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_PRE_NOISE_WORDS_4_string()
         && yy_PRE_NOISE_WORDS_5_name()
         && yy_PRE_NOISE_WORDS_6_alternate()) {
            return true;
        } else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }

    private Boolean yy_PRE_NOISE_WORDS_4_string() {
        return yymatchString("zest");
    }

    private Boolean yy_PRE_NOISE_WORDS_5_name() {
        return yy___();
    }

    /**
     * "of" is tried before "from", each from the position just after yy___.
     */
    private Boolean yy_PRE_NOISE_WORDS_6_alternate() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_PRE_NOISE_WORDS_7_string()) {
            return true;
        } 
        else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            if (yy_PRE_NOISE_WORDS_8_string()) {
                return true;
            }
        }
        yypos = yypos0;
        yyResetThunks(yythunkpos0);
        return false;
    }

    private Boolean yy_PRE_NOISE_WORDS_7_string() {
        return yymatchString("of");
    }

    private Boolean yy_PRE_NOISE_WORDS_8_string() {
        return yymatchString("from");
    }

    private Boolean yy____() {
        return yy_____1_alternate();
    }

    /**
     * Ordered choice. Spaces are consumed, but a following ',' or ')' is only looked at, so that
     * punctuation stays in the input for the enclosing rule. End of input is tried last.
     */
    private Boolean yy_____1_alternate() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();

        if (yy_____2_plus()) {
            return true;
        } else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);

            if (yy_____4_peekfor()) {
            return true;
            } else {
                yypos = yypos0;
                yyResetThunks(yythunkpos0);

                if (yy_____6_peekfor()) {
                    return true;
                } else {
                    yypos = yypos0;
                    yyResetThunks(yythunkpos0);

                    if (yy_____8_name()) {
                        return true;
                    }
                }
            }
        }
        yypos = yypos0;
        yyResetThunks(yythunkpos0);
        return false;
    }

    /**
     * One or more SPACE. The first match is required, so zero spaces fails with nothing consumed.
     */
    private Boolean yy_____2_plus() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (!yy_____3_name()) {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
        // Each pass saves the position before trying another SPACE. When the loop's last try
        // fails, the saved values mark the end of the last successful match. For three spaces, the
        // saves fall after the first, second and third, and the third save is the one restored.
        do {
        yypos0 = yypos;
        yythunkpos0 = yythunk.size();
        } while (yy_____3_name());
        // Undo whatever the failing try consumed or queued, leaving the position just after the
        // last matched SPACE.
        yypos = yypos0;
        yyResetThunks(yythunkpos0);
        return true;
    }

    private Boolean yy_____3_name() {
        return yy_SPACE();
    }

    // Lookahead: the position is restored whether or not the match succeeds.
    private Boolean yy_____4_peekfor() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        Boolean answer = yy_____5_string();
        yypos = yypos0;
        yyResetThunks(yythunkpos0);
        return answer;
    }

    private Boolean yy_____5_string() {
        return yymatchChar(',');
    }

    /**
     * Same lookahead as for ',', here for ')': it succeeds without consuming the character.
     */
    private Boolean yy_____6_peekfor() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        Boolean answer = yy_____7_string();
        yypos = yypos0;
        yyResetThunks(yythunkpos0);
        return answer;
    }

    private Boolean yy_____7_string() {
        return yymatchChar(')');
    }

    private Boolean yy_____8_name() {
        return yy_EOF();
    }

    private Boolean yy_PRODUCT_QUALIFIER_LEADS() {
        return yy_PRODUCT_QUALIFIER_LEADS_1_alternate();
    }

    /**
     * Ordered choice over the lead markers. The last alternative needs yy___ on both sides of
     * "at".
     */
    private Boolean yy_PRODUCT_QUALIFIER_LEADS_1_alternate() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_PRODUCT_QUALIFIER_LEADS_2_string()) {
            return true;
        } 
        else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            if (yy_PRODUCT_QUALIFIER_LEADS_3_string()) {
                return true;
            }
            else {
                yypos = yypos0;
                yyResetThunks(yythunkpos0);
                if (yy_PRODUCT_QUALIFIER_LEADS_4_string()) {
                    return true;
                }
                else {
                    yypos = yypos0;
                    yyResetThunks(yythunkpos0);
                    if (yy_PRODUCT_QUALIFIER_LEADS_5_string()) {
                        return true;
                    } else {
                        yypos = yypos0;
                        yyResetThunks(yythunkpos0);
                        if (yy_PRODUCT_QUALIFIER_LEADS_6_sequence()) {
                            return true;
                        }
                    }
                }
            }
        }
        yypos = yypos0;
        yyResetThunks(yythunkpos0);
        return false;
    }

    private Boolean yy_PRODUCT_QUALIFIER_LEADS_2_string() {
        return yymatchString("-!");
    }

    private Boolean yy_PRODUCT_QUALIFIER_LEADS_3_string() {
        return yymatchChar('!');
    }

    private Boolean yy_PRODUCT_QUALIFIER_LEADS_4_string() {
        return yymatchString("$$");
    }

    private Boolean yy_PRODUCT_QUALIFIER_LEADS_5_string() {
        return yymatchChar('@');
    }

    private Boolean yy_PRODUCT_QUALIFIER_LEADS_6_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_PRODUCT_QUALIFIER_LEADS_7_name()
         && yy_PRODUCT_QUALIFIER_LEADS_8_string()
         && yy_PRODUCT_QUALIFIER_LEADS_9_name()) {
            return true;
        }
        else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }

    private Boolean yy_PRODUCT_QUALIFIER_LEADS_7_name() {
        return yy___();
    }

    private Boolean yy_PRODUCT_QUALIFIER_LEADS_8_string() {
        return yymatchString("at");
    }

    private Boolean yy_PRODUCT_QUALIFIER_LEADS_9_name() {
        return yy___();
    }

    private Boolean yy_ENDINGS_2_string() {
        return yymatchChar('(');
    }

    private Boolean yy_ENDINGS_3_string() {
        return yymatchChar(',');
    }

    private Boolean yy_ENDINGS_4_string() {
        // The space is part of the literal, so a "-" followed by anything else does not match.
        return yymatchString("- ");
    }

    private Boolean yy_ENDINGS_5_name() {
        return yy_PRODUCT_QUALIFIER_LEADS();
    }

    private Boolean yy_ENDINGS_7_alternate() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_ENDINGS_8_string()) {
            return true;
        }
        else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            if (yy_ENDINGS_9_string()) {
                return true;
            }
        }

        yypos = yypos0;
        yyResetThunks(yythunkpos0);
        return false;
    }

    private Boolean yy_ENDINGS_8_string() {
        return yymatchChar(' ');
    }

    private Boolean yy_ENDINGS_9_string() {
        return yymatchChar(')');
    }

    /**
     * The space and the dollar sign are both part of the literal.
     */
    private Boolean yy_ENDINGS_11_string() {
        return yymatchString("for $");
    }

    private Boolean yy_ENDINGS_12_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_ENDINGS_13_string()
         && yy_ENDINGS_14_name()) {
            return true;
        }
        else {
          yypos = yypos0;
          yyResetThunks(yythunkpos0);
          return false;
        }
    }

    private Boolean yy_ENDINGS_13_string() {
        return yymatchString("or");
    }

    private Boolean yy_ENDINGS_14_name() {
        return yy___();
    }

    private Boolean yy_ENDINGS_18_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_ENDINGS_19_string()
         && yy_ENDINGS_20_name()) {
            return true;
        }
        else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }

    private Boolean yy_ENDINGS_19_string() {
        return yymatchString("at");
    }

    private Boolean yy_ENDINGS_20_name() {
        return yy___();
    }

    private Boolean yy_ENDINGS_21_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_ENDINGS_22_string()
            && yy_ENDINGS_23_name()) {
            return true;
        }
        else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }

    private Boolean yy_ENDINGS_22_string() {
        return yymatchChar(',');
    }

    private Boolean yy_ENDINGS_23_name() {
        return yy__();
    }

}
