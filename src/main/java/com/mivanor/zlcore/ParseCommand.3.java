package com.mivanor.zlcore;

/*
 * Parsing rules for product quantities, product sizes, special units and
 * related terms.
 */
class ParseCommand extends PEGParser {

	/**
	 * Sets the end of the captured text to the current position. This happens after rule 8 and
	 * before the spacing matched by rule 10, so that spacing stays outside the capture.
	 */
	private Boolean yy_product_quantity_9_predicate() {
		yyText(yybegin, yyend);
		yyend = yypos;
		return true;
	}

	private Boolean yy_product_quantity_10_name() {
		return yy__();
	}

	private Boolean yy_product_quantity_11_action() {
		yy_1_product_quantity_action();
		return true;
	}

	/**
	 * Each sequence saves the input position and the thunk count on entry, then matches its
	 * elements in order.
	 */
	private Boolean yy_product_quantity_6_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		// The && short-circuits, so later elements, including the action, run only after every
		// earlier element has matched.
		if (yy_product_quantity_7_predicate() && yy_product_quantity_8_name()
				&& yy_product_quantity_9_predicate()
				&& yy_product_quantity_10_name()
				&& yy_product_quantity_11_action()) {
			b = true;
		} else {
			// On any failure, both the position and the thunk list go back to their entry values.
			// A partial match therefore leaves no trace.
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	/**
	 * This is an ordered choice: the first branch that matches wins and later branches are never
	 * tried. Reordering the branches changes which input is accepted.
	 */
	private Boolean yy_product_quantity_1_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_quantity_2_name()) {
			b = true;
		} else {
			// Each branch starts from the same saved position and thunk count, whatever the branch
			// before it consumed.
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_product_quantity_3_sequence()) {
				b = true;
			} else {
				yypos = yypos0;
				yyResetThunks(yythunkpos0);
				if (yy_product_quantity_6_sequence()) {
					b = true;
				} else {
					yypos = yypos0;
					yyResetThunks(yythunkpos0);
					b = false;
				}
			}
		}
		return b;
	}

	private Boolean yy_product_quantity() {
		return yy_product_quantity_1_alternate();
	}

	private Boolean yy_product_size_stuff_2_name() {
		return yy_product_units();
	}

	private Boolean yy_product_size_stuff_4_string() {
		return yymatchChar('(');
	}

	private Boolean yy_product_size_stuff_5_name() {
		return yy__();
	}

	private Boolean yy_product_size_stuff_9_string() {
		return yymatchChar(')');
	}

	/**
	 * Negative lookahead. This succeeds only when the next character is not ')', and it consumes
	 * nothing because both position and thunks are always restored.
	 */
	private Boolean yy_product_size_stuff_8_peeknot() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean answer = !yy_product_size_stuff_9_string();
		yypos = yypos0;
		yyResetThunks(yythunkpos0);
		return answer;
	}

	private Boolean yy_product_size_stuff_10_dot() {
		return yymatchDot();
	}

	/**
	 * Matches one character of any kind except ')'. At the end of the input the dot fails, which
	 * ends the loop.
	 */
	private Boolean yy_product_size_stuff_7_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_size_stuff_8_peeknot()
				&& yy_product_size_stuff_10_dot()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	/**
	 * Zero or more repetitions, so this always succeeds. Each successful pass consumes exactly one
	 * character, so the loop cannot spin in place.
	 */
	private Boolean yy_product_size_stuff_6_star() {
		int yypos0, yythunkpos0;
		while (true) {
			yypos0 = yypos;
			yythunkpos0 = yythunk.size();
			if (!yy_product_size_stuff_7_sequence()) {
				break;
			}
		}
		// Undoes only the final failed attempt. Everything matched by earlier passes is kept.
		yypos = yypos0;
		yyResetThunks(yythunkpos0);
		return true;
	}

	private Boolean yy_product_size_stuff_11_string() {
		return yymatchChar(')');
	}

	private Boolean yy_product_size_stuff_12_name() {
		return yy__();
	}

	/**
	 * Parenthesised text such as "( 12 oz ) ": the open parenthesis, spacing, the body, the close
	 * parenthesis, then spacing. The body stops at the first ')', so nested parentheses are not
	 * balanced. With no closing ')', the body runs to the end of the input, the match on ')'
	 * fails, and the whole sequence rolls back.
	 */
	private Boolean yy_product_size_stuff_3_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_size_stuff_4_string()
				&& yy_product_size_stuff_5_name()
				&& yy_product_size_stuff_6_star()
				&& yy_product_size_stuff_11_string()
				&& yy_product_size_stuff_12_name()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	/**
	 * Units are tried before the parenthesised form.
	 */
	private Boolean yy_product_size_stuff_1_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_size_stuff_2_name()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_product_size_stuff_3_sequence()) {
				b = true;
			} else {
				yypos = yypos0;
				yyResetThunks(yythunkpos0);
				b = false;
			}
		}
		return b;
	}

	private Boolean yy_product_size_stuff() {
		return yy_product_size_stuff_1_alternate();
	}

	private Boolean yy_product_size_3_action() {
		yy_1_product_size_action();
		return true;
	}

	private Boolean yy_product_size_4_name() {
		return yy_metasize();
	}

	private Boolean yy_product_size_2_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		// The action runs before metasize is tried, so it runs even when metasize then fails. In
		// that case the position and thunk list are restored to their entry values.
		if (yy_product_size_3_action() && yy_product_size_4_name()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	private Boolean yy_product_size_6_name() {
		return yy_number_or_range();
	}

	private Boolean yy_product_size_7_name() {
		return yy__();
	}

	private Boolean yy_product_size_10_name() {
		return yy_size_modifiers();
	}

	private Boolean yy_product_size_12_name() {
		return yy_prod_sizes();
	}

	/**
	 * Optional element: it always succeeds, and on a miss the position and thunks are put back.
	 */
	private Boolean yy_product_size_11_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		if (!yy_product_size_12_name()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_size_9_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_size_10_name() && yy_product_size_11_query()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	private Boolean yy_product_size_13_name() {
		return yy_prod_sizes();
	}

	private Boolean yy_product_size_15_name() {
		return yy_minus_check();
	}

	private Boolean yy_product_size_16_name() {
		return yy__();
	}

	private Boolean yy_product_size_17_name() {
		return yy_prod_sizes();
	}

	private Boolean yy_product_size_14_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_size_15_name() && yy_product_size_16_name()
				&& yy_product_size_17_name()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	/**
	 * After a number or range, a modifier with optional sizes is tried first, then bare sizes,
	 * then the minus form followed by sizes.
	 */
	private Boolean yy_product_size_8_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_size_9_sequence()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_product_size_13_name()) {
				b = true;
			} else {
				yypos = yypos0;
				yyResetThunks(yythunkpos0);
				if (yy_product_size_14_sequence()) {
					b = true;
				} else {
					yypos = yypos0;
					yyResetThunks(yythunkpos0);
					b = false;
				}
			}
		}
		return b;
	}

	private Boolean yy_product_size_5_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		// A number or range, then spacing, then one of the three forms in the alternate above.
		if (yy_product_size_6_name() && yy_product_size_7_name()
				&& yy_product_size_8_alternate()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	private Boolean yy_product_size_19_name() {
		return yy_size_modifiers();
	}

	private Boolean yy_product_size_21_name() {
		return yy_number_or_range();
	}

	private Boolean yy_product_size_20_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		if (!yy_product_size_21_name()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_size_23_name() {
		return yy_prod_sizes();
	}

	private Boolean yy_product_size_22_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		if (!yy_product_size_23_name()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_size_18_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		// A modifier first, then an optional number or range, then optional sizes. Both optional
		// parts may be absent.
		if (yy_product_size_19_name() && yy_product_size_20_query()
				&& yy_product_size_22_query()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	private Boolean yy_product_size_24_name() {
		return yy_prod_sizes();
	}

	private Boolean yy_product_size_26_name() {
		return yy_words_for_one();
	}

	private Boolean yy_product_size_29_name() {
		return yy_size_modifiers();
	}

	private Boolean yy_product_size_31_name() {
		return yy_prod_sizes();
	}

	private Boolean yy_product_size_30_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		if (!yy_product_size_31_name()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_size_28_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_size_29_name() && yy_product_size_30_query()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	private Boolean yy_product_size_32_name() {
		return yy_prod_sizes();
	}

	private Boolean yy_product_size_34_name() {
		return yy_minus_check();
	}

	private Boolean yy_product_size_35_name() {
		return yy__();
	}

	private Boolean yy_product_size_36_name() {
		return yy_prod_sizes();
	}

	private Boolean yy_product_size_33_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_size_34_name() && yy_product_size_35_name()
				&& yy_product_size_36_name()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	private Boolean yy_product_size_38_name() {
		return yy_minus_check();
	}

	private Boolean yy_product_size_39_name() {
		return yy___();
	}

	private Boolean yy_product_size_37_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_size_38_name() && yy_product_size_39_name()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	/**
	 * After a word for one, the same three forms are tried as after a number, plus a minus form
	 * with nothing after it.
	 */
	private Boolean yy_product_size_27_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_size_28_sequence()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_product_size_32_name()) {
				b = true;
			} else {
				yypos = yypos0;
				yyResetThunks(yythunkpos0);
				if (yy_product_size_33_sequence()) {
					b = true;
				} else {
					yypos = yypos0;
					yyResetThunks(yythunkpos0);
					if (yy_product_size_37_sequence()) {
						b = true;
					} else {
						yypos = yypos0;
						yyResetThunks(yythunkpos0);
						b = false;
					}
				}
			}
		}
		return b;
	}

	private Boolean yy_product_size_25_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_size_26_name() && yy_product_size_27_alternate()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	/**
	 * Five forms of product size, tried in this order: metasize, a number or range with a size, a
	 * modifier, bare sizes, then a word for one with a size.
	 */
	private Boolean yy_product_size_1_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_size_2_sequence()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_product_size_5_sequence()) {
				b = true;
			} else {
				yypos = yypos0;
				yyResetThunks(yythunkpos0);
				if (yy_product_size_18_sequence()) {
					b = true;
				} else {
					yypos = yypos0;
					yyResetThunks(yythunkpos0);
					if (yy_product_size_24_name()) {
						b = true;
					} else {
						yypos = yypos0;
						yyResetThunks(yythunkpos0);
						if (yy_product_size_25_sequence()) {
							b = true;
						} else {
							yypos = yypos0;
							yyResetThunks(yythunkpos0);
							b = false;
						}
					}
				}
			}
		}
		return b;
	}

	private Boolean yy_product_size() {
		return yy_product_size_1_alternate();
	}

	/**
	 * Sets the start of the captured text to the current position, just before the special unit.
	 */
	private Boolean yy_special_units_2_predicate() {
		yyText(yybegin, yyend);
		yybegin = yypos;
		return true;
	}

	private Boolean yy_special_units_3_name() {
		return yy_SPECIAL_UNITS();
	}

	private Boolean yy_special_units_6_string() {
		return yymatchChar('s');
	}

	private Boolean yy_special_units_7_string() {
		return yymatchString("es");
	}

	/**
	 * 's' is tried before "es". Input beginning with "es" fails at 's' and then matches the second
	 * branch.
	 */
	private Boolean yy_special_units_5_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_special_units_6_string()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_special_units_7_string()) {
				b = true;
			} else {
				yypos = yypos0;
				yyResetThunks(yythunkpos0);
				b = false;
			}
		}
		return b;
	}

	private Boolean yy_special_units_4_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		// The plural ending is optional, so a bare unit also matches.
		if (!yy_special_units_5_alternate()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	/**
	 * Sets the end of the capture after the optional plural ending. Spacing and a following "of"
	 * are left outside the capture.
	 */
	private Boolean yy_special_units_8_predicate() {
		yyText(yybegin, yyend);
		yyend = yypos;
		return true;
	}

	private Boolean yy_special_units_9_name() {
		return yy____();
	}

	private Boolean yy_special_units_12_string() {
		return yymatchString("of");
	}

	private Boolean yy_special_units_13_name() {
		return yy___();
	}

	private Boolean yy_special_units_11_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_special_units_12_string() && yy_special_units_13_name()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	/**
	 * An optional "of" with its trailing spacing.
	 */
	private Boolean yy_special_units_10_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		if (!yy_special_units_11_sequence()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_special_units_14_action() {
		yy_1_special_units_action();
		return true;
	}

	private Boolean yy_special_units_1_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		// The action runs only after the capture bounds are set and every element has matched.
		if (yy_special_units_2_predicate() && yy_special_units_3_name()
				&& yy_special_units_4_query() && yy_special_units_8_predicate()
				&& yy_special_units_9_name()
				&& yy_special_units_10_query()
				&& yy_special_units_14_action()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	private Boolean yy_special_units() {
		return yy_special_units_1_sequence();
	}

	private Boolean yy_product_quantity_size_and_units_4_3_name() {
		return yy_OVERRIDE_NAMES();
	}

	/**
	 * Negative lookahead: input that starts with an override name is refused here without
	 * consuming anything.
	 */
	private Boolean yy_product_quantity_size_and_units_4_2_peeknot() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean answer = !yy_product_quantity_size_and_units_4_3_name();
		yypos = yypos0;
		yyResetThunks(yythunkpos0);
		return answer;
	}

	private Boolean yy_product_quantity_size_and_units_4_5_name() {
		return yy_special_units();
	}

	private Boolean yy_product_quantity_size_and_units_4_7_name() {
		return yy_product_size();
	}

	private Boolean yy_product_quantity_size_and_units_4_9_name() {
		return yy_product_size_stuff();
	}

	private Boolean yy_product_quantity_size_and_units_4_8_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		if (!yy_product_quantity_size_and_units_4_9_name()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units_4_6_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_quantity_size_and_units_4_7_name()
				&& yy_product_quantity_size_and_units_4_8_query()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	private Boolean yy_product_quantity_size_and_units_4_11_name() {
		return yy_product_quantity();
	}

	private Boolean yy_product_quantity_size_and_units_4_13_name() {
		return yy_product_size_and_units_stuff();
	}

	private Boolean yy_product_quantity_size_and_units_4_12_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		if (!yy_product_quantity_size_and_units_4_13_name()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units_4_10_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_quantity_size_and_units_4_11_name()
				&& yy_product_quantity_size_and_units_4_12_query()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	private Boolean yy_product_quantity_size_and_units_4_14_name() {
		return yy_product_units();
	}

	/**
	 * Special units are tried first. Then a size with optional extra text, then a quantity with
	 * optional size and units, and finally bare units.
	 */
	private Boolean yy_product_quantity_size_and_units_4_4_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_quantity_size_and_units_4_5_name()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_product_quantity_size_and_units_4_6_sequence()) {
				b = true;
			} else {
				yypos = yypos0;
				yyResetThunks(yythunkpos0);
				if (yy_product_quantity_size_and_units_4_10_sequence()) {
					b = true;
				} else {
					yypos = yypos0;
					yyResetThunks(yythunkpos0);
					if (yy_product_quantity_size_and_units_4_14_name()) {
						b = true;
					} else {
						yypos = yypos0;
						yyResetThunks(yythunkpos0);
						b = false;
					}
				}
			}
		}
		return b;
	}

	private Boolean yy_product_quantity_size_and_units_4_1_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_quantity_size_and_units_4_2_peeknot()
				&& yy_product_quantity_size_and_units_4_4_alternate()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	private Boolean yy_product_quantity_size_and_units_4() {
		return yy_product_quantity_size_and_units_4_1_sequence();
	}

	private Boolean yy_product_quantity_size_and_units_3_2_name() {
		return yy_product_quantity_size_and_units_4();
	}

	private Boolean yy_product_quantity_size_and_units_3_5_string() {
		return yymatchString("total");
	}

	private Boolean yy_product_quantity_size_and_units_3_6_name() {
		return yy____();
	}

	private Boolean yy_product_quantity_size_and_units_3_4_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_quantity_size_and_units_3_5_string()
				&& yy_product_quantity_size_and_units_3_6_name()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	private Boolean yy_product_quantity_size_and_units_3_3_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		if (!yy_product_quantity_size_and_units_3_4_sequence()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_product_quantity_size_and_units_3_1_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		// A quantity, size or unit phrase, optionally followed by "total" and spacing.
		if (yy_product_quantity_size_and_units_3_2_name()
				&& yy_product_quantity_size_and_units_3_3_query()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}
}
