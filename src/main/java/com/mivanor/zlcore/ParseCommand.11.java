package com.mivanor.zlcore;

class ParseCommand extends PEGParser {

  // Ordered choice: try each treatment alternative in turn, restoring the
  // position and thunk stack after every failed attempt.
  private Boolean yy_TREATMENTS_1_alternate() {
    // Every alternative starts from this saved position and thunk count, so a partial match that
    // fails cannot leak consumed input or queued actions into the next attempt.
    int yypos0 = yypos;
    int yythunkpos0 = yythunk.size();
    // PEG choice is ordered: the first alternative that succeeds wins and later ones are never
    // tried. An earlier alternative that matches a prefix of a later one's input therefore shadows
    // it.
    if (yy_TREATMENTS_2_string()) {
      return true;
    }
    // This rewind is needed before each alternative, because a failed alternative may have
    // advanced the position or pushed thunks before failing.
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_3_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_4_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_5_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_6_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    // Multi-part alternatives are sequences. They take their place in the same ordered list as the
    // single strings, so moving one changes which input it can claim.
    if (yy_TREATMENTS_7_sequence()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_15_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_16_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_17_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_18_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_19_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_20_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_21_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_22_sequence()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_26_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_27_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_28_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_29_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_30_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_31_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_32_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_33_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_34_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_35_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_36_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_37_sequence()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_41_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_42_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_43_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_44_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_45_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_46_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_47_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_48_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_49_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_50_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_51_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_52_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_53_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_54_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_55_sequence()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_59_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_60_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_61_sequence()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_67_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_68_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_69_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_70_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_71_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_72_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_73_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_74_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_75_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_76_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_77_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_78_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_79_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_80_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_81_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_82_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_83_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_84_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_85_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_86_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_87_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_88_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_89_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_90_sequence()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_96_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_97_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_98_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_99_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_100_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_101_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    if (yy_TREATMENTS_102_sequence()) {
      return true;
    }
    // After the last alternative fails, this rewind means the rule fails without consuming input
    // or leaving thunks behind. Callers can then try something else at the same position.
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    return false;
  }

  /**
   * Entry point for the treatments rule. It succeeds when any one alternative matches at the
   * current position.
   */
  private Boolean yy_TREATMENTS() {
    return yy_TREATMENTS_1_alternate();
  }

  private Boolean yy_FOR_WORDS_3_name() {
    return yy_FOR_WORDS_SINGULAR();
  }

  private Boolean yy_FOR_WORDS_5_string() {
    return yymatchChar('s');
  }

  // Optional plural "s": always succeeds, consuming nothing on a miss
  private Boolean yy_FOR_WORDS_4_query() {
    int yypos0 = yypos;
    int yythunkpos0 = yythunk.size();
    // A miss on 's' is not an error. The rewind only undoes whatever the failed match touched, and
    // true is still returned.
    if (!yy_FOR_WORDS_5_string()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
    }
    return true;
  }

  private Boolean yy_FOR_WORDS_2_sequence() {
    int yypos0 = yypos;
    int yythunkpos0 = yythunk.size();
    // The sequence can fail only on its first element, because the optional 's' always returns
    // true. On that failure the rewind below restores the start position.
    if (yy_FOR_WORDS_3_name() && yy_FOR_WORDS_4_query()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    return false;
  }

  private Boolean yy_FOR_WORDS_6_string() {
    return yymatchString("aluminum");
  }

  private Boolean yy_FOR_WORDS_7_string() {
    return yymatchString("assembly");
  }

  private Boolean yy_FOR_WORDS_8_string() {
    return yymatchString("baking");
  }

  private Boolean yy_FOR_WORDS_9_string() {
    // "batter" also appears as the last word of the "chocolate" and "cream-cheese" sequences. Each
    // copy is matched independently, so changing one does not change the others.
    return yymatchString("batter");
  }

  private Boolean yy_FOR_WORDS_10_string() {
    return yymatchString("bread");
  }

  private Boolean yy_FOR_WORDS_11_string() {
    return yymatchString("brushing");
  }

  private Boolean yy_FOR_WORDS_13_string() {
    return yymatchString("chocolate");
  }

  private Boolean yy_FOR_WORDS_14_name() {
    return yy___();
  }

  private Boolean yy_FOR_WORDS_15_string() {
    return yymatchString("batter");
  }

  /**
   * All three parts must match in order. If "chocolate" matches but the separator or "batter"
   * fails, the whole sequence rewinds to where it began.
   */
  private Boolean yy_FOR_WORDS_12_sequence() {
    int yypos0 = yypos;
    int yythunkpos0 = yythunk.size();
    // The middle rule must succeed between the two words. Input that joins them without whatever
    // it accepts will fail this sequence.
    if (yy_FOR_WORDS_13_string() && yy_FOR_WORDS_14_name() && yy_FOR_WORDS_15_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    return false;
  }

  private Boolean yy_FOR_WORDS_16_string() {
    return yymatchString("coating");
  }

  private Boolean yy_FOR_WORDS_17_string() {
    return yymatchString("confit");
  }

  private Boolean yy_FOR_WORDS_19_string() {
    return yymatchString("cream-cheese");
  }

  private Boolean yy_FOR_WORDS_20_name() {
    return yy___();
  }

  private Boolean yy_FOR_WORDS_21_string() {
    return yymatchString("batter");
  }

  private Boolean yy_FOR_WORDS_18_sequence() {
    int yypos0 = yypos;
    int yythunkpos0 = yythunk.size();
    if (yy_FOR_WORDS_19_string() && yy_FOR_WORDS_20_name() && yy_FOR_WORDS_21_string()) {
      return true;
    }
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    return false;
  }

  private Boolean yy_FOR_WORDS_22_string() {
    return yymatchString("decorating");
  }

  private Boolean yy_FOR_WORDS_23_string() {
    return yymatchString("dipping");
  }

  private Boolean yy_FOR_WORDS_24_string() {
    return yymatchString("dredging");
  }

  private Boolean yy_FOR_WORDS_25_string() {
    return yymatchString("dusting");
  }

  private Boolean yy_FOR_WORDS_26_string() {
    return yymatchString("each");
  }

  private Boolean yy_FOR_WORDS_27_string() {
    return yymatchString("filling");
  }

  private Boolean yy_FOR_WORDS_28_string() {
    return yymatchString("frosting");
  }

  private Boolean yy_FOR_WORDS_29_string() {
    return yymatchString("frying");
  }

  /**
   * "garnish" is a prefix of "garnishing". In an ordered choice, the longer word has to be tried
   * first, or "garnishing" would match only "garnish" and leave "ing" unconsumed.
   */
  private Boolean yy_FOR_WORDS_30_string() {
    return yymatchString("garnishing");
  }

  private Boolean yy_FOR_WORDS_31_string() {
    return yymatchString("garnish");
  }

  /**
   * "glass" is a prefix of "glasses", so the same ordering rule applies. Trying "glass" first
   * would stop before "es".
   */
  private Boolean yy_FOR_WORDS_32_string() {
    return yymatchString("glasses");
  }

  private Boolean yy_FOR_WORDS_33_string() {
    return yymatchString("glass");
  }

  private Boolean yy_FOR_WORDS_34_string() {
    return yymatchString("gremolata");
  }

  private Boolean yy_FOR_WORDS_35_string() {
    return yymatchString("griddle");
  }

  private Boolean yy_FOR_WORDS_36_string() {
    return yymatchString("grill");
  }

  private Boolean yy_FOR_WORDS_37_string() {
    return yymatchString("icing");
  }

  private Boolean yy_FOR_WORDS_38_string() {
    return yymatchString("kitchen");
  }
}
