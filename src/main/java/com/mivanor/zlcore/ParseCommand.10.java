package com.mivanor.zlcore;

/**
 * PEG parser rules for special ending clauses and for treatment words.
 */
class ParseCommand extends PEGParser
{
	/**
	 * "halved" and "picked over" also appear as separate entries in the treatment rule. The copies
	 * are independent, so editing one does not change the other.
	 */
	private Boolean yy_SPECIAL_ENDING_CLAUSES_30_string() {
		return yymatchString("halved");
	}
	private Boolean yy_SPECIAL_ENDING_CLAUSES_32_string() {
		return yymatchString("picked");
	}
	private Boolean yy_SPECIAL_ENDING_CLAUSES_33_name() {
		return yy___();
	}
	private Boolean yy_SPECIAL_ENDING_CLAUSES_34_string() {
		return yymatchString("over");
	}

	/**
	 * Saves the position and thunk count before matching. If any of the three parts fails, both
	 * are restored. A partial match such as "picked" without "over" then consumes nothing and
	 * leaves no thunks behind. Every sequence method in this class keeps the same contract.
	 */
	private Boolean yy_SPECIAL_ENDING_CLAUSES_31_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres = false;
		do {
			if (!yy_SPECIAL_ENDING_CLAUSES_32_string()) break;
			if (!yy_SPECIAL_ENDING_CLAUSES_33_name()) break;
			if (!yy_SPECIAL_ENDING_CLAUSES_34_string()) break;
			yyres = true;
			break;
		} while (false);
		if (!yyres) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return yyres;
	}

	private Boolean yy_SPECIAL_ENDING_CLAUSES_36_string() {
		return yymatchString("plus");
	}
	private Boolean yy_SPECIAL_ENDING_CLAUSES_37_name() {
		return yy___();
	}
	private Boolean yy_SPECIAL_ENDING_CLAUSES_38_string() {
		return yymatchString("more");
	}

	private Boolean yy_SPECIAL_ENDING_CLAUSES_35_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres = false;
		do {
			if (!yy_SPECIAL_ENDING_CLAUSES_36_string()) break;
			if (!yy_SPECIAL_ENDING_CLAUSES_37_name()) break;
			if (!yy_SPECIAL_ENDING_CLAUSES_38_string()) break;
			yyres = true;
			break;
		} while (false);
		if (!yyres) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return yyres;
	}

	private Boolean yy_SPECIAL_ENDING_CLAUSES_39_string() {
		return yymatchString("puree");
	}
	private Boolean yy_SPECIAL_ENDING_CLAUSES_40_string() {
		return yymatchString("preferably");
	}
	private Boolean yy_SPECIAL_ENDING_CLAUSES_42_string() {
		return yymatchString("such");
	}
	private Boolean yy_SPECIAL_ENDING_CLAUSES_43_name() {
		return yy___();
	}
	private Boolean yy_SPECIAL_ENDING_CLAUSES_44_string() {
		return yymatchString("as");
	}

	private Boolean yy_SPECIAL_ENDING_CLAUSES_41_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres = false;
		do {
			if (!yy_SPECIAL_ENDING_CLAUSES_42_string()) break;
			if (!yy_SPECIAL_ENDING_CLAUSES_43_name()) break;
			if (!yy_SPECIAL_ENDING_CLAUSES_44_string()) break;
			yyres = true;
			break;
		} while (false);
		if (!yyres) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return yyres;
	}

	/**
	 * Ordered choice: the first branch that succeeds wins and later branches are never tried.
	 * Order therefore decides which reading is taken when two branches could match at the same
	 * position. Position and thunks are reset after each failed branch so that every branch starts
	 * from the same input.
	 */
	private Boolean yy_SPECIAL_ENDING_CLAUSES_1_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		// yyres has no initializer. Java's definite-assignment rule requires every break to set
		// it, so the closing false assignment cannot be dropped.
		Boolean yyres;
		do {
			if (yy_SPECIAL_ENDING_CLAUSES_2_sequence()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_SPECIAL_ENDING_CLAUSES_6_sequence()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_SPECIAL_ENDING_CLAUSES_12_sequence()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_SPECIAL_ENDING_CLAUSES_20_sequence()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_SPECIAL_ENDING_CLAUSES_26_sequence()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_SPECIAL_ENDING_CLAUSES_30_string()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_SPECIAL_ENDING_CLAUSES_31_sequence()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_SPECIAL_ENDING_CLAUSES_35_sequence()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_SPECIAL_ENDING_CLAUSES_39_string()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_SPECIAL_ENDING_CLAUSES_40_string()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_SPECIAL_ENDING_CLAUSES_41_sequence()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			yyres = false;
			break;
		} while (false);
		return yyres;
	}

	/**
	 * Entry rule for special ending clauses. It returns true on a match and false otherwise, never
	 * null.
	 */
	private Boolean yy_SPECIAL_ENDING_CLAUSES() {
		return yy_SPECIAL_ENDING_CLAUSES_1_alternate();
	}

	private Boolean yy_TREATMENTS_2_string() {
		return yymatchString("boned");
	}
	private Boolean yy_TREATMENTS_3_string() {
		return yymatchString("broken");
	}
	private Boolean yy_TREATMENTS_4_string() {
		return yymatchString("chilled");
	}
	private Boolean yy_TREATMENTS_5_string() {
		return yymatchString("chopped");
	}
	private Boolean yy_TREATMENTS_6_string() {
		return yymatchString("cleaned");
	}
	private Boolean yy_TREATMENTS_9_string() {
		return yymatchString("coarsely");
	}
	private Boolean yy_TREATMENTS_10_string() {
		return yymatchString("finely");
	}

	private Boolean yy_TREATMENTS_8_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres;
		do {
			if (yy_TREATMENTS_9_string()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_TREATMENTS_10_string()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			yyres = false;
			break;
		} while (false);
		return yyres;
	}

	private Boolean yy_TREATMENTS_11_name() {
		return yy___();
	}
	/**
	 * "chopped" and "grated" also exist as standalone literals in this rule. These copies serve
	 * only the adverb phrase.
	 */
	private Boolean yy_TREATMENTS_13_string() {
		return yymatchString("chopped");
	}
	private Boolean yy_TREATMENTS_14_string() {
		return yymatchString("grated");
	}

	private Boolean yy_TREATMENTS_12_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres;
		do {
			if (yy_TREATMENTS_13_string()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_TREATMENTS_14_string()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			yyres = false;
			break;
		} while (false);
		return yyres;
	}

	/**
	 * Pairs any adverb from the first choice with any participle from the second, accepting
	 * "coarsely chopped", "coarsely grated", "finely chopped" and "finely grated". The yy___ match
	 * between the two words is required. On failure, nothing consumed by the adverb stays
	 * consumed.
	 */
	private Boolean yy_TREATMENTS_7_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres = false;
		do {
			if (!yy_TREATMENTS_8_alternate()) break;
			if (!yy_TREATMENTS_11_name()) break;
			if (!yy_TREATMENTS_12_alternate()) break;
			yyres = true;
			break;
		} while (false);
		if (!yyres) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return yyres;
	}

	private Boolean yy_TREATMENTS_15_string() {
		return yymatchString("cooked");
	}
	private Boolean yy_TREATMENTS_16_string() {
		return yymatchString("cooled");
	}
	private Boolean yy_TREATMENTS_17_string() {
		return yymatchString("cored");
	}
	private Boolean yy_TREATMENTS_18_string() {
		return yymatchString("crumbled");
	}
	private Boolean yy_TREATMENTS_19_string() {
		return yymatchString("crushed");
	}
	private Boolean yy_TREATMENTS_20_string() {
		return yymatchString("cubed");
	}
	private Boolean yy_TREATMENTS_21_string() {
		return yymatchString("cut-up");
	}
	/**
	 * In any ordered choice holding all three, this bare "cut" literal must be tried after
	 * "cut-up" and the "cut up" sequence. Tried first, it would succeed on "cut-up" by consuming
	 * only the three letters "cut". The choice would then commit to it and leave "-up" unparsed.
	 */
	private Boolean yy_TREATMENTS_23_string() {
		return yymatchString("cut");
	}
	private Boolean yy_TREATMENTS_24_name() {
		return yy___();
	}
	private Boolean yy_TREATMENTS_25_string() {
		return yymatchString("up");
	}

	/**
	 * Matches "cut up" as two words joined by a yy___ match. The hyphenated "cut-up" is a separate
	 * literal.
	 */
	private Boolean yy_TREATMENTS_22_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres = false;
		do {
			if (!yy_TREATMENTS_23_string()) break;
			if (!yy_TREATMENTS_24_name()) break;
			if (!yy_TREATMENTS_25_string()) break;
			yyres = true;
			break;
		} while (false);
		if (!yyres) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return yyres;
	}

	private Boolean yy_TREATMENTS_26_string() {
		return yymatchString("cut");
	}
	private Boolean yy_TREATMENTS_27_string() {
		return yymatchString("debearded");
	}
	private Boolean yy_TREATMENTS_28_string() {
		return yymatchString("deboned");
	}
	private Boolean yy_TREATMENTS_29_string() {
		return yymatchString("defrosted");
	}
	private Boolean yy_TREATMENTS_30_string() {
		return yymatchString("deveined");
	}
	private Boolean yy_TREATMENTS_31_string() {
		return yymatchString("diced");
	}
	private Boolean yy_TREATMENTS_32_string() {
		return yymatchString("discarded");
	}
	private Boolean yy_TREATMENTS_33_string() {
		return yymatchString("divided");
	}
	private Boolean yy_TREATMENTS_34_string() {
		return yymatchString("drained");
	}
	private Boolean yy_TREATMENTS_35_string() {
		return yymatchString("dried");
	}
	private Boolean yy_TREATMENTS_36_string() {
		return yymatchString("flaked");
	}
	private Boolean yy_TREATMENTS_38_string() {
		return yymatchString("from");
	}
	private Boolean yy_TREATMENTS_39_name() {
		return yy___();
	}
	private Boolean yy_TREATMENTS_40_string() {
		return yymatchString("the");
	}

	/**
	 * "from the" needs a yy___ match after "from". If "the" does not follow, the restore below
	 * gives "from" back.
	 */
	private Boolean yy_TREATMENTS_37_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres = false;
		do {
			if (!yy_TREATMENTS_38_string()) break;
			if (!yy_TREATMENTS_39_name()) break;
			if (!yy_TREATMENTS_40_string()) break;
			yyres = true;
			break;
		} while (false);
		if (!yyres) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return yyres;
	}

	private Boolean yy_TREATMENTS_41_string() {
		return yymatchString("grated");
	}
	private Boolean yy_TREATMENTS_42_string() {
		return yymatchString("ground");
	}
	private Boolean yy_TREATMENTS_43_string() {
		return yymatchString("gutted");
	}
	private Boolean yy_TREATMENTS_44_string() {
		return yymatchString("halved");
	}
	private Boolean yy_TREATMENTS_45_string() {
		return yymatchString("hulled");
	}
	private Boolean yy_TREATMENTS_46_string() {
		return yymatchString("husked");
	}
	private Boolean yy_TREATMENTS_47_string() {
		return yymatchString("julienned");
	}
	private Boolean yy_TREATMENTS_48_string() {
		return yymatchString("leveled");
	}
	private Boolean yy_TREATMENTS_49_string() {
		return yymatchString("mashed");
	}
	private Boolean yy_TREATMENTS_50_string() {
		return yymatchString("melted");
	}
	private Boolean yy_TREATMENTS_51_string() {
		return yymatchString("minced");
	}
	private Boolean yy_TREATMENTS_52_string() {
		return yymatchString("packed");
	}
	private Boolean yy_TREATMENTS_53_string() {
		return yymatchString("patted");
	}
	private Boolean yy_TREATMENTS_54_string() {
		return yymatchString("peeled");
	}
	private Boolean yy_TREATMENTS_56_string() {
		return yymatchString("picked");
	}
	private Boolean yy_TREATMENTS_57_name() {
		return yy___();
	}
	private Boolean yy_TREATMENTS_58_string() {
		return yymatchString("over");
	}

	private Boolean yy_TREATMENTS_55_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres = false;
		do {
			if (!yy_TREATMENTS_56_string()) break;
			if (!yy_TREATMENTS_57_name()) break;
			if (!yy_TREATMENTS_58_string()) break;
			yyres = true;
			break;
		} while (false);
		if (!yyres) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return yyres;
	}

	private Boolean yy_TREATMENTS_59_string() {
		return yymatchString("pitted");
	}
	private Boolean yy_TREATMENTS_60_string() {
		return yymatchString("quartered");
	}
	private Boolean yy_TREATMENTS_64_string() {
		return yymatchString("ribs");
	}
	private Boolean yy_TREATMENTS_65_name() {
		return yy___();
	}

	private Boolean yy_TREATMENTS_63_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres = false;
		do {
			if (!yy_TREATMENTS_64_string()) break;
			if (!yy_TREATMENTS_65_name()) break;
			yyres = true;
			break;
		} while (false);
		if (!yyres) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return yyres;
	}

	/**
	 * Always succeeds. The optional "ribs" plus yy___ is consumed only when both match; otherwise
	 * position and thunks roll back to the saved point. So "ribs removed" and plain "removed" both
	 * satisfy the sequence below, and a lone "ribs" not followed by a yy___ match leaves the input
	 * for the "removed" literal to try.
	 */
	private Boolean yy_TREATMENTS_62_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		if (!yy_TREATMENTS_63_sequence()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	private Boolean yy_TREATMENTS_66_string() {
		return yymatchString("removed");
	}

	/**
	 * The query never fails, so this sequence fails only when "removed" is missing at the current
	 * position.
	 */
	private Boolean yy_TREATMENTS_61_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres = false;
		do {
			if (!yy_TREATMENTS_62_query()) break;
			if (!yy_TREATMENTS_66_string()) break;
			yyres = true;
			break;
		} while (false);
		if (!yyres) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return yyres;
	}

	private Boolean yy_TREATMENTS_67_string() {
		return yymatchString("rinsed");
	}
	private Boolean yy_TREATMENTS_68_string() {
		return yymatchString("scaled");
	}
	private Boolean yy_TREATMENTS_69_string() {
		return yymatchString("scrubbed");
	}
	private Boolean yy_TREATMENTS_70_string() {
		return yymatchString("seeded");
	}
	private Boolean yy_TREATMENTS_71_string() {
		return yymatchString("seeds");
	}
	private Boolean yy_TREATMENTS_72_string() {
		return yymatchString("separated");
	}
	private Boolean yy_TREATMENTS_73_string() {
		return yymatchString("shaken");
	}
	private Boolean yy_TREATMENTS_74_string() {
		return yymatchString("shelled");
	}
	private Boolean yy_TREATMENTS_75_string() {
		return yymatchString("shredded");
	}
	private Boolean yy_TREATMENTS_76_string() {
		return yymatchString("shucked");
	}
	private Boolean yy_TREATMENTS_77_string() {
		return yymatchString("sifted");
	}
	private Boolean yy_TREATMENTS_78_string() {
		return yymatchString("skimmed");
	}
	private Boolean yy_TREATMENTS_79_string() {
		return yymatchString("sliced");
	}
	private Boolean yy_TREATMENTS_80_string() {
		return yymatchString("smashed");
	}
	private Boolean yy_TREATMENTS_81_string() {
		return yymatchString("softened");
	}
	private Boolean yy_TREATMENTS_82_string() {
		return yymatchString("spooned");
	}
	private Boolean yy_TREATMENTS_83_string() {
		return yymatchString("steamed");
	}
	private Boolean yy_TREATMENTS_84_string() {
		return yymatchString("stemmed");
	}
	private Boolean yy_TREATMENTS_85_string() {
		return yymatchString("thawed");
	}
	private Boolean yy_TREATMENTS_86_string() {
		return yymatchString("tied");
	}
	private Boolean yy_TREATMENTS_87_string() {
		return yymatchString("toasted");
	}
	private Boolean yy_TREATMENTS_88_string() {
		return yymatchString("torn");
	}
	private Boolean yy_TREATMENTS_89_string() {
		return yymatchString("trimmed");
	}
	private Boolean yy_TREATMENTS_92_string() {
		return yymatchString("thickly");
	}
	private Boolean yy_TREATMENTS_93_string() {
		return yymatchString("thinly");
	}

	private Boolean yy_TREATMENTS_91_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres;
		do {
			if (yy_TREATMENTS_92_string()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			if (yy_TREATMENTS_93_string()) { yyres = true; break; }
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			yyres = false;
			break;
		} while (false);
		return yyres;
	}

	private Boolean yy_TREATMENTS_94_name() {
		return yy___();
	}
	private Boolean yy_TREATMENTS_95_string() {
		return yymatchString("sliced");
	}

	/**
	 * Accepts "thickly sliced" or "thinly sliced". A bare "sliced" has its own literal, which this
	 * sequence does not match alone.
	 */
	private Boolean yy_TREATMENTS_90_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres = false;
		do {
			if (!yy_TREATMENTS_91_alternate()) break;
			if (!yy_TREATMENTS_94_name()) break;
			if (!yy_TREATMENTS_95_string()) break;
			yyres = true;
			break;
		} while (false);
		if (!yyres) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return yyres;
	}

	private Boolean yy_TREATMENTS_96_string() {
		return yymatchString("unpeeled");
	}
	private Boolean yy_TREATMENTS_97_string() {
		return yymatchString("unthawed");
	}
	private Boolean yy_TREATMENTS_98_string() {
		return yymatchString("unwrapped");
	}
	private Boolean yy_TREATMENTS_99_string() {
		return yymatchString("warmed");
	}
	private Boolean yy_TREATMENTS_100_string() {
		return yymatchString("washed");
	}
	private Boolean yy_TREATMENTS_101_string() {
		return yymatchString("wiped");
	}
	private Boolean yy_TREATMENTS_103_name() {
		return yy_OBJECTS();
	}
	private Boolean yy_TREATMENTS_104_name() {
		return yy___();
	}
	private Boolean yy_TREATMENTS_105_name() {
		return yy_ACTIONS();
	}

	/**
	 * Matches a yy_OBJECTS phrase, then yy___, then a yy_ACTIONS phrase. If any step fails, the
	 * whole attempt is undone, including input those rules consumed and thunks they queued.
	 */
	private Boolean yy_TREATMENTS_102_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean yyres = false;
		do {
			if (!yy_TREATMENTS_103_name()) break;
			if (!yy_TREATMENTS_104_name()) break;
			if (!yy_TREATMENTS_105_name()) break;
			yyres = true;
			break;
		} while (false);
		if (!yyres) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return yyres;
	}

}
