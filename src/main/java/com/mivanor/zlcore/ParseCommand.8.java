package com.mivanor.zlcore;

class ParseCommand extends PEGParser {

  private Boolean yy_SIZE_MODIFIERS_2_string() {
    return (yymatchString("about"));
  }

  private Boolean yy_SIZE_MODIFIERS_3_string() {
    return (yymatchString("heaping"));
  }

  private Boolean yy_SIZE_MODIFIERS_4_string() {
    return (yymatchString("rounded"));
  }

  private Boolean yy_SIZE_MODIFIERS_5_string() {
    return (yymatchString("scant"));
  }

  //    About
  //  / Heaping
  //  / Rounded
  //  / Scant;
  private Boolean yy_SIZE_MODIFIERS_1_alternate() {
    // Each alternative is tried in order and the first to match wins. A failed try rewinds yypos
    // and drops any thunks it queued, so the next one starts from the same place with no leftover
    // actions.
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (yy_SIZE_MODIFIERS_2_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_SIZE_MODIFIERS_3_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_SIZE_MODIFIERS_4_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_SIZE_MODIFIERS_5_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    return false;
  }

  private Boolean yy_SIZE_MODIFIERS() {
    return yy_SIZE_MODIFIERS_1_alternate();
  }

  /**
   * Matches exactly one character out of space, tab, newline or carriage return. Callers that want
   * a run of them wrap it in a repetition.
   */
  private Boolean yy_SPACE_1_class() {
    return (yymatchClass(" \t\n\r"));
  }

  private Boolean yy_SPACE() {
    return yy_SPACE_1_class();
  }

  private Boolean yy_PROD_SIZES_2_string() {
    return (yymatchChar('#'));
  }

  private Boolean yy_PROD_SIZES_5_string() {
    return (yymatchString("beaucoup"));
  }

  private Boolean yy_PROD_SIZES_6_string() {
    return (yymatchString("boatload"));
  }

  private Boolean yy_PROD_SIZES_7_string() {
    return (yymatchString("boocoo"));
  }

  private Boolean yy_PROD_SIZES_8_string() {
    return (yymatchString("bushel"));
  }

  private Boolean yy_PROD_SIZES_9_string() {
    return (yymatchString("centimeter"));
  }

  private Boolean yy_PROD_SIZES_10_string() {
    return (yymatchString("cm"));
  }

  private Boolean yy_PROD_SIZES_11_string() {
    return (yymatchString("crapload"));
  }

  private Boolean yy_PROD_SIZES_13_string() {
    return (yymatchString("cup"));
  }

  private Boolean yy_PROD_SIZES_17_name() {
    return yy_SPACE();
  }

  /**
   * One or more SPACE characters. The first must match or the whole rule fails with yypos
   * restored. After that the loop takes as many as it can and rewinds only the final failed
   * attempt, so on success the position sits just after the last space.
   */
  private Boolean yy_PROD_SIZES_16_plus() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (!yy_PROD_SIZES_17_name()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    while (true) {
      yypos0 = yypos;
      yythunkpos0 = yythunk.size();
      if (yy_PROD_SIZES_17_name())
        continue;
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      break;
    }
    return true;
  }

  private Boolean yy_PROD_SIZES_18_string() {
    return (yymatchString("cake"));
  }

  /**
   * Succeeds only for at least one whitespace character followed by "cake". It is used purely as a
   * lookahead and never consumes input itself.
   */
  private Boolean yy_PROD_SIZES_15_sequence() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (!yy_PROD_SIZES_16_plus()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    if (!yy_PROD_SIZES_18_string()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    return true;
  }

  /**
   * Negative lookahead. The position and thunks are always restored, whether or not the inner
   * sequence matched. The result is inverted, so this succeeds exactly when the sequence does not
   * follow.
   */
  private Boolean yy_PROD_SIZES_14_peeknot() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    Boolean ok = yy_PROD_SIZES_15_sequence();
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    return !ok;
  }

  /**
   * "cup" counts as a size unless whitespace and then "cake" come next. For example, "cup cake" is
   * rejected here, while "cupcake" and "cup of" still match "cup".
   */
  private Boolean yy_PROD_SIZES_12_sequence() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (!yy_PROD_SIZES_13_string()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    if (!yy_PROD_SIZES_14_peeknot()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    return true;
  }

  private Boolean yy_PROD_SIZES_19_string() {
    return (yymatchString("dash"));
  }

  private Boolean yy_PROD_SIZES_20_string() {
    return (yymatchString("drizzle"));
  }

  private Boolean yy_PROD_SIZES_22_string() {
    return (yymatchString("drop"));
  }

  private Boolean yy_PROD_SIZES_25_name() {
    return yy___();
  }

  private Boolean yy_PROD_SIZES_26_string() {
    return (yymatchString("off"));
  }

  /**
   * The lookahead body is whatever yy___ matches, then "off". It is only peeked at, never
   * consumed.
   */
  private Boolean yy_PROD_SIZES_24_sequence() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (!yy_PROD_SIZES_25_name()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    if (!yy_PROD_SIZES_26_string()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    return true;
  }

  private Boolean yy_PROD_SIZES_23_peeknot() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    Boolean ok = yy_PROD_SIZES_24_sequence();
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    return !ok;
  }

  /**
   * "drop" counts as a size unless what yy___ matches and then "off" follow it.
   */
  private Boolean yy_PROD_SIZES_21_sequence() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (!yy_PROD_SIZES_22_string()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    if (!yy_PROD_SIZES_23_peeknot()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    return true;
  }

  private Boolean yy_PROD_SIZES_27_string() {
    return (yymatchString("envelope"));
  }

  private Boolean yy_PROD_SIZES_28_string() {
    return (yymatchString("fluid ounce"));
  }

  private Boolean yy_PROD_SIZES_29_string() {
    return (yymatchString("foot"));
  }

  private Boolean yy_PROD_SIZES_30_string() {
    return (yymatchString("gallon"));
  }

  private Boolean yy_PROD_SIZES_31_string() {
    return (yymatchString("gram"));
  }

  private Boolean yy_PROD_SIZES_32_string() {
    return (yymatchString("handful"));
  }

  private Boolean yy_PROD_SIZES_33_string() {
    return (yymatchString("handfull"));
  }

  private Boolean yy_PROD_SIZES_34_string() {
    return (yymatchString("kilogram"));
  }

  private Boolean yy_PROD_SIZES_35_string() {
    return (yymatchString("kilo"));
  }

  private Boolean yy_PROD_SIZES_36_string() {
    return (yymatchString("liter"));
  }

  private Boolean yy_PROD_SIZES_37_string() {
    return (yymatchString("little bit"));
  }

  private Boolean yy_PROD_SIZES_38_string() {
    return (yymatchString("lot"));
  }

  private Boolean yy_PROD_SIZES_39_string() {
    return (yymatchString("meter"));
  }

  private Boolean yy_PROD_SIZES_40_string() {
    return (yymatchString("milliliter"));
  }

  private Boolean yy_PROD_SIZES_41_string() {
    return (yymatchString("millimeter"));
  }

  private Boolean yy_PROD_SIZES_42_string() {
    return (yymatchString("ounce"));
  }

  private Boolean yy_PROD_SIZES_43_string() {
    return (yymatchString("part"));
  }

  private Boolean yy_PROD_SIZES_44_string() {
    return (yymatchString("pat"));
  }

  private Boolean yy_PROD_SIZES_45_string() {
    return (yymatchString("peck"));
  }

  private Boolean yy_PROD_SIZES_46_string() {
    return (yymatchString("pint"));
  }

  private Boolean yy_PROD_SIZES_47_string() {
    return (yymatchString("pound"));
  }

  private Boolean yy_PROD_SIZES_48_string() {
    return (yymatchString("quart"));
  }

  private Boolean yy_PROD_SIZES_49_string() {
    return (yymatchString("shitload"));
  }

  private Boolean yy_PROD_SIZES_50_string() {
    return (yymatchString("smidgen"));
  }

  private Boolean yy_PROD_SIZES_51_string() {
    return (yymatchString("smidge"));
  }

  private Boolean yy_PROD_SIZES_52_string() {
    return (yymatchString("some"));
  }

  private Boolean yy_PROD_SIZES_53_string() {
    return (yymatchString("splash"));
  }

  private Boolean yy_PROD_SIZES_54_string() {
    return (yymatchString("tablespoon"));
  }

  private Boolean yy_PROD_SIZES_55_string() {
    return (yymatchString("teaspoon"));
  }

  private Boolean yy_PROD_SIZES_56_string() {
    return (yymatchString("tiny bit"));
  }

  private Boolean yy_PROD_SIZES_57_string() {
    return (yymatchString("ton"));
  }

  private Boolean yy_PROD_SIZES_58_string() {
    return (yymatchString("volt"));
  }

  private Boolean yy_PROD_SIZES_63_name() {
    return yy_DIGIT();
  }

  /**
   * One or more DIGITs, with the same first-must-match, then-greedy behaviour as the whitespace
   * repetition.
   */
  private Boolean yy_PROD_SIZES_62_plus() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (!yy_PROD_SIZES_63_name()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    while (true) {
      yypos0 = yypos;
      yythunkpos0 = yythunk.size();
      if (yy_PROD_SIZES_63_name())
        continue;
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      break;
    }
    return true;
  }

  private Boolean yy_PROD_SIZES_64_name() {
    return yy__();
  }

  private Boolean yy_PROD_SIZES_61_sequence() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (!yy_PROD_SIZES_62_plus()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    if (!yy_PROD_SIZES_64_name()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    return true;
  }

  /**
   * Optional prefix. If the digits and yy__ do not both match, the position is rewound and the
   * rule still succeeds. "watt" can therefore appear with or without a leading number.
   */
  private Boolean yy_PROD_SIZES_60_query() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (!yy_PROD_SIZES_61_sequence()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
    }
    return true;
  }

  private Boolean yy_PROD_SIZES_65_string() {
    return (yymatchString("watt"));
  }

  /**
   * Optional digits and yy__, then "watt". When the prefix is absent, a bare "watt" still matches.
   */
  private Boolean yy_PROD_SIZES_59_sequence() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (!yy_PROD_SIZES_60_query()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    if (!yy_PROD_SIZES_65_string()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    return true;
  }

  private Boolean yy_PROD_SIZES_66_string() {
    return (yymatchString("yard"));
  }

  /**
   * Order matters because the first prefix to match is taken and the rest are skipped. "kilogram"
   * is listed before "kilo", "smidgen" before "smidge", and "centimeter" before "cm", so the
   * longer word is consumed whole. An entry placed after a shorter word that is its own prefix can
   * never be reached through this rule. For example, "handful" succeeds on the input "handfull"
   * and leaves the last "l" unconsumed.
   */
  private Boolean yy_PROD_SIZES_4_alternate() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (yy_PROD_SIZES_5_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_6_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_7_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_8_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_9_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_10_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_11_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    // Unlike the plain strings around it, this branch and the "drop" and "watt" branches are
    // sequences. A failed lookahead or optional prefix in them falls through to the remaining
    // alternatives.
    if (yy_PROD_SIZES_12_sequence())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_19_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_20_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_21_sequence())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_27_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_28_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_29_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_30_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_31_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_32_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_33_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_34_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_35_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_36_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_37_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_38_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_39_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_40_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_41_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_42_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_43_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_44_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_45_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_46_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_47_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_48_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_49_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_50_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_51_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_52_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_53_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_54_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_55_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_56_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_57_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_58_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_59_sequence())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_66_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    return false;
  }

  /**
   * Optional trailing "s", so plural forms such as "cups" are accepted. It always returns true,
   * and when there is no "s" the position is left unchanged.
   */
  private Boolean yy_PROD_SIZES_67_query() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (!yy_PROD_SIZES_68_string()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
    }
    return true;
  }

  private Boolean yy_PROD_SIZES_68_string() {
    return (yymatchChar('s'));
  }

}
