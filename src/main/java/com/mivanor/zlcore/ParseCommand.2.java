package com.mivanor.zlcore;

/**
 * Every rule method returns true on a match; on a miss, sequences and alternates put yypos and the
 * thunk list back to their values on entry, so a failed rule consumes no input and leaves no
 * queued actions.
 */
class ParseCommand extends PEGParser {

    /**
     * Stores the current position in yybegin, marking where the text handed to the later action
     * starts.
     */
    private Boolean yy_prod_sizes_8_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }


    private Boolean yy_prod_sizes_9_name() {
        return yy_PROD_SIZES();
    }


    /**
     * Stores the current position in yyend, so the span closes right after yy_PROD_SIZES and
     * before anything matched later.
     */
    private Boolean yy_prod_sizes_10_predicate() {
        yyText(yybegin, yyend);
        yyend = yypos;
        return true;
    }


    /**
     * Runs only after both span marks are set, so yy_2_prod_sizes_action sees the span around
     * yy_PROD_SIZES alone.
     */
    private Boolean yy_prod_sizes_11_action() {
        yy_2_prod_sizes_action();
        return true;
    }


    /**
     * yy_prod_sizes_4_query, the begin mark, yy_PROD_SIZES, the end mark, then the action, in that
     * order; reordering the marks would change the span the action sees.
     */
    private Boolean yy_prod_sizes_3_sequence() {
        // Position and thunk count are saved before the first step, so a later failure can undo
        // every step of this sequence.
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        // The loop runs once; each break leaves the sequence at the first failing step.
        while (true) {
            if (!yy_prod_sizes_4_query()) break;
            if (!yy_prod_sizes_8_predicate()) break;
            if (!yy_prod_sizes_9_name()) break;
            if (!yy_prod_sizes_10_predicate()) break;
            if (!yy_prod_sizes_11_action()) break;
            yyaccept = true;
            break;
        }
        // Rewinds both input and thunks; rewinding only yypos would keep actions queued by steps
        // that matched before the failure.
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_prod_sizes_13_string() {
        return yymatchChar('"');
    }


    private Boolean yy_prod_sizes_14_action() {
        yy_3_prod_sizes_action();
        return true;
    }


    /**
     * A lone double quote, followed by its own action; no span marks are set here.
     */
    private Boolean yy_prod_sizes_12_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_prod_sizes_13_string()) break;
            if (!yy_prod_sizes_14_action()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_prod_sizes_16_string() {
        return yymatchChar('\'');
    }


    private Boolean yy_prod_sizes_17_action() {
        yy_4_prod_sizes_action();
        return true;
    }


    /**
     * A lone single quote, followed by its own action; no span marks are set here.
     */
    private Boolean yy_prod_sizes_15_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_prod_sizes_16_string()) break;
            if (!yy_prod_sizes_17_action()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    /**
     * Ordered choice: the first alternative that matches wins and the rest are never tried, so the
     * yy_PROD_SIZES form is preferred over either quote.
     */
    private Boolean yy_prod_sizes_2_alternate() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (yy_prod_sizes_3_sequence()) { yyaccept = true; break; }
            // Each failed try is rewound before the next, so every alternative starts from the
            // same position and thunk count.
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_prod_sizes_12_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_prod_sizes_15_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            // Nothing matched; yypos and thunks are already back at their entry values.
            break;
        }
        return yyaccept;
    }


    private Boolean yy_prod_sizes_18_name() {
        return yy____();
    }


    private Boolean yy_prod_sizes_22_string() {
        return yymatchString("of");
    }


    private Boolean yy_prod_sizes_23_name() {
        return yy___();
    }


    private Boolean yy_prod_sizes_21_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_prod_sizes_22_string()) break;
            if (!yy_prod_sizes_23_name()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_prod_sizes_25_string() {
        return yymatchString("each");
    }


    private Boolean yy_prod_sizes_26_name() {
        return yy__();
    }


    private Boolean yy_prod_sizes_24_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_prod_sizes_25_string()) break;
            if (!yy_prod_sizes_26_name()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    /**
     * "of" is tried before "each"; each keyword must be followed by its own rule, yy___ for "of"
     * and yy__ for "each".
     */
    private Boolean yy_prod_sizes_20_alternate() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (yy_prod_sizes_21_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_prod_sizes_24_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            break;
        }
        return yyaccept;
    }


    /**
     * Optional part: always returns true, consuming the "of" or "each" clause if present and
     * nothing otherwise.
     */
    private Boolean yy_prod_sizes_19_query() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        if (!yy_prod_sizes_20_alternate()) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return true;
    }


    /**
     * prod_sizes is one of the three size forms, then yy____, then an optional "of" or "each"
     * clause.
     */
    private Boolean yy_prod_sizes_1_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_prod_sizes_2_alternate()) break;
            if (!yy_prod_sizes_18_name()) break;
            if (!yy_prod_sizes_19_query()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_prod_sizes() {
        return yy_prod_sizes_1_sequence();
    }


    private Boolean yy_size_modifiers_2_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }


    private Boolean yy_size_modifiers_3_name() {
        return yy_SIZE_MODIFIERS();
    }


    private Boolean yy_size_modifiers_4_predicate() {
        yyText(yybegin, yyend);
        yyend = yypos;
        return true;
    }


    private Boolean yy_size_modifiers_5_name() {
        return yy___();
    }


    private Boolean yy_size_modifiers_6_action() {
        yy_1_size_modifiers_action();
        return true;
    }

    /**
     * Span marks enclose yy_SIZE_MODIFIERS only; yy___ comes after the end mark, so it is outside
     * the text the action sees.
     */
    private Boolean yy_size_modifiers_1_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_size_modifiers_2_predicate()) break;
            if (!yy_size_modifiers_3_name()) break;
            if (!yy_size_modifiers_4_predicate()) break;
            if (!yy_size_modifiers_5_name()) break;
            // The action runs last, after yy___ has also matched; if yy___ fails, the thunk reset
            // drops anything the sequence queued.
            if (!yy_size_modifiers_6_action()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_size_modifiers() {
        return yy_size_modifiers_1_sequence();
    }


    private Boolean yy_number_or_range_2_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }


    private Boolean yy_number_or_range_3_name() {
        return yy_NUMBER_OR_RANGE();
    }


    private Boolean yy_number_or_range_4_predicate() {
        yyText(yybegin, yyend);
        yyend = yypos;
        return true;
    }


    private Boolean yy_number_or_range_5_name() {
        return yy__();
    }


    private Boolean yy_number_or_range_6_action() {
        yy_1_number_or_range_action();
        return true;
    }

    /**
     * Same shape as size_modifiers: the span covers yy_NUMBER_OR_RANGE, and yy__ follows outside
     * it.
     */
    private Boolean yy_number_or_range_1_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_number_or_range_2_predicate()) break;
            if (!yy_number_or_range_3_name()) break;
            if (!yy_number_or_range_4_predicate()) break;
            if (!yy_number_or_range_5_name()) break;
            if (!yy_number_or_range_6_action()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_number_or_range() {
        return yy_number_or_range_1_sequence();
    }


    private Boolean yy_metasize_2_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }


    private Boolean yy_metasize_3_name() {
        return yy_METASIZE();
    }


    private Boolean yy_metasize_4_predicate() {
        yyText(yybegin, yyend);
        yyend = yypos;
        return true;
    }


    private Boolean yy_metasize_5_name() {
        return yy___();
    }


    private Boolean yy_metasize_6_action() {
        yy_1_metasize_action();
        return true;
    }

    /**
     * Same shape again: the span covers yy_METASIZE, and yy___ follows outside it before the
     * action.
     */
    private Boolean yy_metasize_1_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_metasize_2_predicate()) break;
            if (!yy_metasize_3_name()) break;
            if (!yy_metasize_4_predicate()) break;
            if (!yy_metasize_5_name()) break;
            if (!yy_metasize_6_action()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_metasize() {
        return yy_metasize_1_sequence();
    }


    private Boolean yy_NUMBER_OR_RANGE_2_name() {
        return yy_NUMBER();
    }


    private Boolean yy_NUMBER_OR_RANGE_5_name() {
        return yy__();
    }


    private Boolean yy_NUMBER_OR_RANGE_8_string() {
        return yymatchChar('-');
    }


    private Boolean yy_NUMBER_OR_RANGE_9_name() {
        return yy__();
    }


    private Boolean yy_NUMBER_OR_RANGE_7_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_NUMBER_OR_RANGE_8_string()) break;
            if (!yy_NUMBER_OR_RANGE_9_name()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_NUMBER_OR_RANGE_11_string() {
        return yymatchString("to");
    }


    private Boolean yy_NUMBER_OR_RANGE_12_name() {
        return yy__();
    }


    private Boolean yy_NUMBER_OR_RANGE_10_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_NUMBER_OR_RANGE_11_string()) break;
            if (!yy_NUMBER_OR_RANGE_12_name()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    /**
     * The separator between the two numbers is either '-' or "to", each followed by yy__.
     */
    private Boolean yy_NUMBER_OR_RANGE_6_alternate() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (yy_NUMBER_OR_RANGE_7_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_NUMBER_OR_RANGE_10_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            break;
        }
        return yyaccept;
    }


    private Boolean yy_NUMBER_OR_RANGE_13_name() {
        return yy_NUMBER();
    }


    /**
     * yy__, a separator, then the second NUMBER; if any of these is missing the whole tail fails
     * and is rewound.
     */
    private Boolean yy_NUMBER_OR_RANGE_4_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_NUMBER_OR_RANGE_5_name()) break;
            if (!yy_NUMBER_OR_RANGE_6_alternate()) break;
            if (!yy_NUMBER_OR_RANGE_13_name()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    /**
     * Because this is optional, a first NUMBER followed by "to" and no second NUMBER still
     * matches: the tail rewinds to just after the first NUMBER, and the "to" is left for later
     * rules.
     */
    private Boolean yy_NUMBER_OR_RANGE_3_query() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        if (!yy_NUMBER_OR_RANGE_4_sequence()) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return true;
    }


    /**
     * A single NUMBER, optionally extended into a range by the tail.
     */
    private Boolean yy_NUMBER_OR_RANGE_1_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_NUMBER_OR_RANGE_2_name()) break;
            if (!yy_NUMBER_OR_RANGE_3_query()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_NUMBER_OR_RANGE() {
        return yy_NUMBER_OR_RANGE_1_sequence();
    }


    private Boolean yy_words_for_one_2_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }


    private Boolean yy_words_for_one_3_name() {
        return yy_WORDS_FOR_ONE();
    }


    private Boolean yy_words_for_one_4_predicate() {
        yyText(yybegin, yyend);
        yyend = yypos;
        return true;
    }


    private Boolean yy_words_for_one_5_name() {
        return yy___();
    }


    /**
     * Marks a span around yy_WORDS_FOR_ONE but queues no action of its own; the marks stay set for
     * whatever reads them next.
     */
    private Boolean yy_words_for_one_1_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_words_for_one_2_predicate()) break;
            if (!yy_words_for_one_3_name()) break;
            if (!yy_words_for_one_4_predicate()) break;
            if (!yy_words_for_one_5_name()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_words_for_one() {
        return yy_words_for_one_1_sequence();
    }


    private Boolean yy_product_units_2_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }


    private Boolean yy_product_units_3_name() {
        return yy_UNITS();
    }


    private Boolean yy_product_units_4_predicate() {
        yyText(yybegin, yyend);
        yyend = yypos;
        return true;
    }


    private Boolean yy_product_units_5_name() {
        return yy____();
    }


    private Boolean yy_product_units_8_string() {
        return yymatchString("of");
    }


    private Boolean yy_product_units_9_name() {
        return yy___();
    }


    private Boolean yy_product_units_7_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_product_units_8_string()) break;
            if (!yy_product_units_9_name()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_product_units_6_query() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        if (!yy_product_units_7_sequence()) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return true;
    }


    private Boolean yy_product_units_10_action() {
        yy_1_product_units_action();
        return true;
    }

    /**
     * The span covers yy_UNITS only; yy____ and the optional "of" are matched after the end mark,
     * and the action runs after both.
     */
    private Boolean yy_product_units_1_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_product_units_2_predicate()) break;
            if (!yy_product_units_3_name()) break;
            if (!yy_product_units_4_predicate()) break;
            if (!yy_product_units_5_name()) break;
            if (!yy_product_units_6_query()) break;
            // Queued only once the optional "of" has been tried, so it runs after the trailing
            // words whether or not "of" was present.
            if (!yy_product_units_10_action()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_product_units() {
        return yy_product_units_1_sequence();
    }


    private Boolean yy_product_size_and_units_stuff_3_name() {
        return yy_product_size();
    }


    private Boolean yy_product_size_and_units_stuff_4_name() {
        return yy_product_units();
    }


    private Boolean yy_product_size_and_units_stuff_2_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_product_size_and_units_stuff_3_name()) break;
            if (!yy_product_size_and_units_stuff_4_name()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_product_size_and_units_stuff_6_name() {
        return yy_product_units();
    }


    private Boolean yy_product_size_and_units_stuff_7_string() {
        return yymatchChar('(');
    }


    private Boolean yy_product_size_and_units_stuff_8_name() {
        return yy__();
    }


    private Boolean yy_product_size_and_units_stuff_9_name() {
        return yy_product_size();
    }


    private Boolean yy_product_size_and_units_stuff_10_string() {
        return yymatchChar(')');
    }


    private Boolean yy_product_size_and_units_stuff_11_name() {
        return yy__();
    }


    /**
     * Units followed by a size in parentheses; the closing ')' is required, or the sequence fails
     * and rewinds to before the units.
     */
    private Boolean yy_product_size_and_units_stuff_5_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_product_size_and_units_stuff_6_name()) break;
            if (!yy_product_size_and_units_stuff_7_string()) break;
            if (!yy_product_size_and_units_stuff_8_name()) break;
            if (!yy_product_size_and_units_stuff_9_name()) break;
            if (!yy_product_size_and_units_stuff_10_string()) break;
            if (!yy_product_size_and_units_stuff_11_name()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_product_size_and_units_stuff_13_name() {
        return yy_product_units();
    }


    private Boolean yy_product_size_and_units_stuff_14_name() {
        return yy_product_size();
    }


    private Boolean yy_product_size_and_units_stuff_12_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_product_size_and_units_stuff_13_name()) break;
            if (!yy_product_size_and_units_stuff_14_name()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_product_size_and_units_stuff_15_name() {
        return yy_product_size();
    }


    private Boolean yy_product_size_and_units_stuff_16_name() {
        return yy_product_units();
    }


    private Boolean yy_product_size_and_units_stuff_18_string() {
        return yymatchChar('(');
    }


    private Boolean yy_product_size_and_units_stuff_19_name() {
        return yy__();
    }


    private Boolean yy_product_size_and_units_stuff_20_name() {
        return yy_product_size();
    }


    private Boolean yy_product_size_and_units_stuff_21_string() {
        return yymatchChar(')');
    }


    private Boolean yy_product_size_and_units_stuff_22_name() {
        return yy__();
    }


    private Boolean yy_product_size_and_units_stuff_24_name() {
        return yy_product_units();
    }


    private Boolean yy_product_size_and_units_stuff_23_query() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        if (!yy_product_size_and_units_stuff_24_name()) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return true;
    }


    /**
     * A size in parentheses, then optionally units.
     */
    private Boolean yy_product_size_and_units_stuff_17_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_product_size_and_units_stuff_18_string()) break;
            if (!yy_product_size_and_units_stuff_19_name()) break;
            if (!yy_product_size_and_units_stuff_20_name()) break;
            if (!yy_product_size_and_units_stuff_21_string()) break;
            if (!yy_product_size_and_units_stuff_22_name()) break;
            if (!yy_product_size_and_units_stuff_23_query()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    /**
     * Order matters: the two-part forms come before bare product_size and bare product_units. If a
     * bare form came first it would win after matching only its own part, and the rest would go
     * unparsed.
     */
    private Boolean yy_product_size_and_units_stuff_1_alternate() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            // Size then units.
            if (yy_product_size_and_units_stuff_2_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_product_size_and_units_stuff_5_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            // Units then size, tried only after both units-first forms with parentheses have
            // failed.
            if (yy_product_size_and_units_stuff_12_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            // Bare size, then bare units, as the last forms that start with an unparenthesized
            // part.
            if (yy_product_size_and_units_stuff_15_name()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_product_size_and_units_stuff_16_name()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            // The form that starts with '(' comes last, since no other alternative can start with
            // '('.
            if (yy_product_size_and_units_stuff_17_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            break;
        }
        return yyaccept;
    }


    private Boolean yy_product_size_and_units_stuff() {
        return yy_product_size_and_units_stuff_1_alternate();
    }


    private Boolean yy_product_quantity_4_name() {
        return yy_QUANTITY_WORDS();
    }


    private Boolean yy_product_quantity_5_name() {
        return yy___();
    }


    /**
     * yy_QUANTITY_WORDS followed by yy___; if either fails, both are rewound.
     */
    private Boolean yy_product_quantity_3_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_product_quantity_4_name()) break;
            if (!yy_product_quantity_5_name()) break;
            yyaccept = true;
            break;
        }
        if (!yyaccept) {
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
        }

        return yyaccept;
    }


    private Boolean yy_product_quantity_2_name() {
        return yy_words_for_one();
    }


    private Boolean yy_product_quantity_8_name() {
        return yy_NUMBER_OR_RANGE();
    }


    /**
     * Marks the start of a new span at the current position.
     */
    private Boolean yy_product_quantity_7_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }
}
