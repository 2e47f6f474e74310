package com.mivanor.zlcore;

/**
 * Parsing rules for product endings, product names, quantities, sizes and units,
 * the pre-offer and end-of-input checks, product info, and a few word and unit
 * matchers.
 */
class ParseCommand extends PEGParser {

	// product_1_ending: optional quantity lead-in, then captures the text up to a product qualifier lead
	private Boolean yy_product_1_ending_4_alternate() { /* alternate_expression_rval */
		/* Alternation */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_1_ending_5_string()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		if (yy_product_1_ending_6_string()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return false;
	}

	private Boolean yy_product_1_ending_7_name() { /* query_name_rval */
		Boolean answer = yy__();
		return answer;
	}

	private Boolean yy_product_1_ending_10_string() { /* string_rval */
		Boolean answer = yymatchString("about");
		return answer;
	}

	private Boolean yy_product_1_ending_11_name() { /* query_name_rval */
		Boolean answer = yy___();
		return answer;
	}

	private Boolean yy_product_1_ending_9_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_1_ending_10_string()) {
		}
		else {
			// Every failed step resets both the position and the thunk list to their values at
			// entry. A failed branch therefore consumes no input and leaves no queued actions.
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_1_ending_11_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_product_1_ending_8_query() { /* query_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_1_ending_9_sequence()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		// Optional element: a failed try rewinds and still reports success, so the enclosing
		// sequence carries on from the original position.
		return true;
	}

	private Boolean yy_product_1_ending_12_name() { /* query_name_rval */
		Boolean answer = yy_product_quantity_size_and_units();
		return answer;
	}

	private Boolean yy_product_1_ending_3_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_1_ending_4_alternate()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_1_ending_7_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_1_ending_8_query()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_1_ending_12_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_product_1_ending_2_query() { /* query_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		// The whole lead-in is optional. If the alternate matches but the quantity after it fails,
		// everything rewinds to the start of this rule, and the capture then begins there.
		if (yy_product_1_ending_3_sequence()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_1_ending_13_predicate() { /* predicate_rval */
		yyText(yybegin, yyend);
		yybegin = yypos;
		return true;
	}

	private Boolean yy_product_1_ending_16_name() { /* query_name_rval */
		Boolean answer = yy__();
		return answer;
	}

	private Boolean yy_product_1_ending_17_string() { /* string_rval */
		Boolean answer = yymatchString("for $");
		return answer;
	}

	private Boolean yy_product_1_ending_15_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_1_ending_16_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_1_ending_17_string()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_product_1_ending_14_query() { /* query_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_1_ending_15_sequence()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_1_ending_21_name() { /* query_name_rval */
		Boolean answer = yy_PRODUCT_QUALIFIER_LEADS();
		return answer;
	}

	private Boolean yy_product_1_ending_20_peeknot() { /* peeknot_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		// The lookahead always rewinds, even when PRODUCT_QUALIFIER_LEADS matches. This way the
		// test consumes nothing and leaves no thunks.
		Boolean answer = !yy_product_1_ending_21_name();
		yypos = yypos0;
		yyResetThunks(yythunkpos0);
		return answer;
	}

	private Boolean yy_product_1_ending_22_dot() { /* dot_rval */
		Boolean answer = yymatchDot();
		return answer;
	}

	private Boolean yy_product_1_ending_19_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_1_ending_20_peeknot()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_1_ending_22_dot()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_product_1_ending_18_star() { /* star_rval */
		while (true) {
			// Each pass saves position and thunk count first, so the failing pass that ends the
			// loop is undone and the passes before it are kept.
			int yypos0 = yypos, yythunkpos0 = yythunk.size();
			if (yy_product_1_ending_19_sequence()) {
			}
			else {
				yypos = yypos0;
				yyResetThunks(yythunkpos0);
				break;
			}
		}
		return true;
	}

	private Boolean yy_product_1_ending_23_predicate() { /* predicate_rval */
		yyText(yybegin, yyend);
		yyend = yypos;
		return true;
	}

	private Boolean yy_product_1_ending_24_action() { /* action_rval */
		yy_1_product_1_ending_action();
		return true;
	}

	private Boolean yy_product_1_ending_1_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_1_ending_2_query()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		// Setting yybegin here, after the optional lead-in, keeps the lead-in words and quantity
		// out of the captured ending text. Moving this step earlier would pull them into the
		// capture.
		if (yy_product_1_ending_13_predicate()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		// The begin marker is already set, so an optional "for $" lead is consumed inside the
		// captured text. Only the earlier quantity lead-in is left outside it.
		if (yy_product_1_ending_14_query()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		// Consumes characters until PRODUCT_QUALIFIER_LEADS would match or input runs out. The
		// qualifier lead itself is never consumed, so product_qualifier can match it next. Zero
		// iterations are allowed, so the captured text may be empty.
		if (yy_product_1_ending_18_star()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		// Sets yyend only after the star finishes, so the action sees yybegin..yyend for this rule
		// alone and not for any rule nested before it.
		if (yy_product_1_ending_23_predicate()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_1_ending_24_action()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_product_1_ending() { /* rule_rval */
		Boolean answer = yy_product_1_ending_1_sequence();
		return answer;
	}

	// product_name_1: captures one or more characters up to an ending
	private Boolean yy_product_name_1_2_predicate() { /* predicate_rval */
		yyText(yybegin, yyend);
		yybegin = yypos;
		return true;
	}

	private Boolean yy_product_name_1_6_name() { /* query_name_rval */
		Boolean answer = yy_ENDINGS();
		return answer;
	}

	private Boolean yy_product_name_1_5_peeknot() { /* peeknot_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		Boolean answer = !yy_product_name_1_6_name();
		yypos = yypos0;
		yyResetThunks(yythunkpos0);
		return answer;
	}

	private Boolean yy_product_name_1_7_dot() { /* dot_rval */
		Boolean answer = yymatchDot();
		return answer;
	}

	private Boolean yy_product_name_1_4_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_name_1_5_peeknot()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_name_1_7_dot()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	/**
	 * Needs at least one character. The rule fails if ENDINGS matches, or input ends, at the very
	 * first position.
	 */
	private Boolean yy_product_name_1_3_plus() { /* plus_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (!yy_product_name_1_4_sequence()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		else {
		}
		// Later matches are optional. The loop stops at the first failure, after rewinding that
		// single attempt.
		while (true) {
			yypos0 = yypos; yythunkpos0 = yythunk.size();
			if (yy_product_name_1_4_sequence()) {
			}
			else {
				yypos = yypos0;
				yyResetThunks(yythunkpos0);
				break;
			}
		}
		return true;
	}

	private Boolean yy_product_name_1_8_predicate() { /* predicate_rval */
		yyText(yybegin, yyend);
		yyend = yypos;
		return true;
	}

	private Boolean yy_product_name_1_9_action() { /* action_rval */
		yy_1_product_name_1_action();
		return true;
	}

	private Boolean yy_product_name_1_1_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		// The capture starts where this rule is entered, so any preoffer or quantity matched
		// before it by product_info stays out of the name.
		if (yy_product_name_1_2_predicate()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_name_1_3_plus()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		// Closes the capture before the action runs, so the action sees exactly the characters
		// taken by the plus loop.
		if (yy_product_name_1_8_predicate()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_name_1_9_action()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_product_name_1() { /* rule_rval */
		Boolean answer = yy_product_name_1_1_sequence();
		return answer;
	}

	// product_quantity_size_and_units: optional pre-noise word, quantity in optional parentheses,
	// noise words, then an optional parenthesized note
	private Boolean yy_product_quantity_size_and_units_4_name() { /* query_name_rval */
		Boolean answer = yy_PRE_NOISE_WORDS();
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_5_name() { /* query_name_rval */
		Boolean answer = yy___();
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_3_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_quantity_size_and_units_4_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_quantity_size_and_units_5_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units_2_query() { /* query_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_quantity_size_and_units_3_sequence()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units_7_string() { /* string_rval */
		Boolean answer = yymatchChar('(');
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_6_query() { /* query_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_quantity_size_and_units_7_string()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units_8_name() { /* query_name_rval */
		Boolean answer = yy_product_quantity_size_and_units_0();
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_10_string() { /* string_rval */
		Boolean answer = yymatchChar(')');
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_9_query() { /* query_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_quantity_size_and_units_10_string()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units_13_name() { /* query_name_rval */
		Boolean answer = yy_NOISE_WORDS();
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_14_name() { /* query_name_rval */
		Boolean answer = yy___();
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_12_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_quantity_size_and_units_13_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_quantity_size_and_units_14_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units_11_star() { /* star_rval */
		while (true) {
			int yypos0 = yypos, yythunkpos0 = yythunk.size();
			if (yy_product_quantity_size_and_units_12_sequence()) {
			}
			else {
				yypos = yypos0;
				yyResetThunks(yythunkpos0);
				break;
			}
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units_17_string() { /* string_rval */
		Boolean answer = yymatchChar('(');
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_18_name() { /* query_name_rval */
		Boolean answer = yy__();
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_22_string() { /* string_rval */
		Boolean answer = yymatchChar(')');
		return answer;
	}

	/**
	 * Stops at the first ')' without consuming it. The ')' is then matched by the next step.
	 */
	private Boolean yy_product_quantity_size_and_units_21_peeknot() { /* peeknot_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		Boolean answer = !yy_product_quantity_size_and_units_22_string();
		yypos = yypos0;
		yyResetThunks(yythunkpos0);
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_23_dot() { /* dot_rval */
		Boolean answer = yymatchDot();
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_20_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_quantity_size_and_units_21_peeknot()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_quantity_size_and_units_23_dot()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	/**
	 * Consumes characters up to the first ')' or the end of input. If input ends first, the ')'
	 * step after this fails and the whole note rewinds.
	 */
	private Boolean yy_product_quantity_size_and_units_19_star() { /* star_rval */
		while (true) {
			int yypos0 = yypos, yythunkpos0 = yythunk.size();
			if (yy_product_quantity_size_and_units_20_sequence()) {
			}
			else {
				yypos = yypos0;
				yyResetThunks(yythunkpos0);
				break;
			}
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units_24_string() { /* string_rval */
		Boolean answer = yymatchChar(')');
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_25_name() { /* query_name_rval */
		Boolean answer = yy__();
		return answer;
	}

	/**
	 * The note runs from '(' to the first ')'. A ')' inside it ends the note early. If no ')'
	 * follows, the whole note rewinds and stays unconsumed, because it is optional.
	 */
	private Boolean yy_product_quantity_size_and_units_16_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_quantity_size_and_units_17_string()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_quantity_size_and_units_18_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_quantity_size_and_units_19_star()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_quantity_size_and_units_24_string()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_quantity_size_and_units_25_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units_15_query() { /* query_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_quantity_size_and_units_16_sequence()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units_1_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_quantity_size_and_units_2_query()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		// The opening and closing parentheses around the quantity are each optional on their own,
		// so either one may match without the other.
		if (yy_product_quantity_size_and_units_6_query()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_quantity_size_and_units_8_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_quantity_size_and_units_9_query()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		// Each noise word must be followed by ___. A word not followed by it ends the loop, and
		// that word is left unconsumed.
		if (yy_product_quantity_size_and_units_11_star()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_quantity_size_and_units_15_query()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units() { /* rule_rval */
		Boolean answer = yy_product_quantity_size_and_units_1_sequence();
		return answer;
	}

	// preoffer: '$' amount "off", capturing the text from '$' through "off"
	private Boolean yy_preoffer_2_predicate() { /* predicate_rval */
		yyText(yybegin, yyend);
		yybegin = yypos;
		return true;
	}

	private Boolean yy_preoffer_3_string() { /* string_rval */
		Boolean answer = yymatchChar('$');
		return answer;
	}

	private Boolean yy_preoffer_4_name() { /* query_name_rval */
		Boolean answer = yy__();
		return answer;
	}

	private Boolean yy_preoffer_5_name() { /* query_name_rval */
		Boolean answer = yy_FLOAT();
		return answer;
	}

	private Boolean yy_preoffer_6_name() { /* query_name_rval */
		Boolean answer = yy___();
		return answer;
	}

	private Boolean yy_preoffer_7_string() { /* string_rval */
		Boolean answer = yymatchString("off");
		return answer;
	}

	private Boolean yy_preoffer_8_predicate() { /* predicate_rval */
		yyText(yybegin, yyend);
		yyend = yypos;
		return true;
	}

	private Boolean yy_preoffer_9_name() { /* query_name_rval */
		Boolean answer = yy___();
		return answer;
	}

	private Boolean yy_preoffer_10_action() { /* action_rval */
		yy_1_preoffer_action();
		return true;
	}

	private Boolean yy_preoffer_1_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		// The capture starts just before '$', so the dollar sign, the amount and "off" all fall
		// inside it.
		if (yy_preoffer_2_predicate()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_preoffer_3_string()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_preoffer_4_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_preoffer_5_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_preoffer_6_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_preoffer_7_string()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		// The end marker is set right after "off", so the trailing ___ is consumed but left out of
		// the captured text.
		if (yy_preoffer_8_predicate()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_preoffer_9_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		// The action runs only after every earlier step has matched. Any failure before it rewinds
		// yypos and the thunks.
		if (yy_preoffer_10_action()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_preoffer() { /* rule_rval */
		Boolean answer = yy_preoffer_1_sequence();
		return answer;
	}

	// EOF: succeeds only when no input is left
	private Boolean yy_EOF_2_dot() { /* dot_rval */
		Boolean answer = yymatchDot();
		return answer;
	}

	private Boolean yy_EOF_1_peeknot() { /* peeknot_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		// The dot fails only when no input is left, so this succeeds exactly at the end of input.
		// The position is restored either way.
		Boolean answer = !yy_EOF_2_dot();
		yypos = yypos0;
		yyResetThunks(yythunkpos0);
		return answer;
	}

	private Boolean yy_EOF() { /* rule_rval */
		Boolean answer = yy_EOF_1_peeknot();
		return answer;
	}

	// product_info: the full product form running to the end of input, or else product_name_2 to the end
	private Boolean yy_product_info_4_name() { /* query_name_rval */
		// The preoffer is optional. If it fails partway, for instance with '$' and no "off", the
		// input rewinds to before '$'.
		Boolean answer = yy_preoffer();
		return answer;
	}

	private Boolean yy_product_info_3_query() { /* query_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_info_4_name()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_info_6_name() { /* query_name_rval */
		Boolean answer = yy_product_quantity_size_and_units();
		return answer;
	}

	private Boolean yy_product_info_5_query() { /* query_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_info_6_name()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_info_7_name() { /* query_name_rval */
		Boolean answer = yy_product_name_1();
		return answer;
	}

	private Boolean yy_product_info_8_name() { /* query_name_rval */
		Boolean answer = yy_product_1_ending();
		return answer;
	}

	private Boolean yy_product_info_9_name() { /* query_name_rval */
		Boolean answer = yy_product_qualifier();
		return answer;
	}

	private Boolean yy_product_info_11_name() { /* query_name_rval */
		Boolean answer = yy_EOF();
		return answer;
	}

	private Boolean yy_product_info_10_peekfor() { /* peekfor_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		Boolean answer = yy_product_info_11_name();
		yypos = yypos0;
		yyResetThunks(yythunkpos0);
		return answer;
	}

	private Boolean yy_product_info_2_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_info_3_query()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_info_5_query()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		// product_name_1 stops just before the first place where ENDINGS matches, so
		// product_1_ending starts right at that point.
		if (yy_product_info_7_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_info_8_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_info_9_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		// EOF is checked by lookahead after the qualifier. If any input is left, this whole first
		// form fails and rewinds, including thunks queued by earlier actions in it, and the second
		// form is tried.
		if (yy_product_info_10_peekfor()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_product_info_13_name() { /* query_name_rval */
		Boolean answer = yy_product_name_2();
		return answer;
	}

	private Boolean yy_product_info_15_name() { /* query_name_rval */
		Boolean answer = yy_EOF();
		return answer;
	}

	private Boolean yy_product_info_14_peekfor() { /* peekfor_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		Boolean answer = yy_product_info_15_name();
		yypos = yypos0;
		yyResetThunks(yythunkpos0);
		return answer;
	}

	private Boolean yy_product_info_12_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_info_13_name()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_info_14_peekfor()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_product_info_1_alternate() { /* alternate_expression_rval */
		/* Alternation */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_info_2_sequence()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		// Ordered choice: this fallback runs only when the full form fails. It must also reach the
		// end of input, or product_info fails as a whole.
		if (yy_product_info_12_sequence()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return false;
	}

	private Boolean yy_product_info() { /* rule_rval */
		Boolean answer = yy_product_info_1_alternate();
		return answer;
	}

	// WORDS_FOR_ONE: "an" or "a"
	private Boolean yy_WORDS_FOR_ONE_2_string() { /* string_rval */
		Boolean answer = yymatchString("an");
		return answer;
	}

	private Boolean yy_WORDS_FOR_ONE_3_string() { /* string_rval */
		Boolean answer = yymatchChar('a');
		return answer;
	}

	private Boolean yy_WORDS_FOR_ONE_1_alternate() { /* alternate_expression_rval */
		/* Alternation */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		// "an" is tried before "a". In the other order, 'a' would match the start of "an" and
		// leave the 'n' for the next rule.
		if (yy_WORDS_FOR_ONE_2_string()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		if (yy_WORDS_FOR_ONE_3_string()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return false;
	}

	private Boolean yy_WORDS_FOR_ONE() { /* rule_rval */
		Boolean answer = yy_WORDS_FOR_ONE_1_alternate();
		return answer;
	}

	private Boolean yy_UNITS_4_string() { /* string_rval */
		Boolean answer = yymatchString("box");
		return answer;
	}

	private Boolean yy_UNITS_5_string() { /* string_rval */
		Boolean answer = yymatchString("bunch");
		return answer;
	}

	private Boolean yy_UNITS_3_alternate() { /* alternate_expression_rval */
		/* Alternation */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		// "box" is tried before "bunch". The two share no prefix, so the order does not change
		// which input matches.
		if (yy_UNITS_4_string()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		if (yy_UNITS_5_string()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return false;
	}

	private Boolean yy_UNITS_7_string() { /* string_rval */
		Boolean answer = yymatchString("es");
		return answer;
	}

	private Boolean yy_UNITS_6_query() { /* query_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_UNITS_7_string()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_UNITS_2_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_UNITS_3_alternate()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		// The "es" suffix is optional, so "box", "boxes", "bunch" and "bunches" all match.
		if (yy_UNITS_6_query()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	private Boolean yy_UNITS_10_string() { /* string_rval */
		Boolean answer = yymatchString("aaaa");
		return answer;
	}

	private Boolean yy_UNITS_11_string() { /* string_rval */
		Boolean answer = yymatchString("aaa");
		return answer;
	}

	private Boolean yy_UNITS_12_string() { /* string_rval */
		Boolean answer = yymatchString("aa");
		return answer;
	}

}
