package com.mivanor.zlcore;

/**
 * Each composite method saves yypos and the yythunk size on entry, and restores both before a
 * false return. A failed attempt therefore consumes no input and leaves the thunk list at its
 * saved size, so the caller can try the next choice from the same spot.
 */
class ParseCommand extends PEGParser {
  private Boolean yy_ENDINGS_17_alternate(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_ENDINGS_18_sequence()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      if (yy_ENDINGS_21_sequence()){ b=true; }
      else {
        yypos=yypos0; yyResetThunks(yythunkpos0);
        b=false;
      }
    }
    return b;
  }
  private Boolean yy_ENDINGS_16_query(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    // An optional element never fails. If the inner match fails, position and thunks go back to
    // the mark and parsing continues as if nothing was there.
    if (!yy_ENDINGS_17_alternate()) { yypos=yypos0; yyResetThunks(yythunkpos0); }
    return true;
  }
  private Boolean yy_ENDINGS_24_string(){
    return yymatchString("room");
  }
  private Boolean yy_ENDINGS_25_name(){
    return yy___();
  }
  private Boolean yy_ENDINGS_26_string(){
    return yymatchString("temperature");
  }
  private Boolean yy_ENDINGS_15_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    // This branch needs the literal "room", then yy___, then "temperature", in that order. The
    // optional ENDINGS_17 part may come before it.
    if (yy_ENDINGS_16_query() && yy_ENDINGS_24_string() && yy_ENDINGS_25_name() && yy_ENDINGS_26_string()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_ENDINGS_28_name(){
    return yy_TREATMENTS();
  }
  private Boolean yy_ENDINGS_29_name(){
    return yy__();
  }
  private Boolean yy_ENDINGS_32_string(){
    return yymatchChar(',');
  }
  private Boolean yy_ENDINGS_33_name(){
    return yy__();
  }
  private Boolean yy_ENDINGS_34_name(){
    return yy_TREATMENTS();
  }
  private Boolean yy_ENDINGS_35_name(){
    return yy__();
  }
  private Boolean yy_ENDINGS_31_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_ENDINGS_32_string() && yy_ENDINGS_33_name() && yy_ENDINGS_34_name() && yy_ENDINGS_35_name()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_ENDINGS_30_plus(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    // One or more ", TREATMENTS" groups are required. So "X, Y and Z" reaches this branch, while a
    // two-item "X and Y" fails here and is left to ENDINGS_42.
    if (!yy_ENDINGS_31_sequence()){
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    else {
      do{
        // The mark is taken before each repeat. When an attempt fails, the restore below rewinds
        // to the end of the last group that matched. The repeated rule must consume input on
        // success, or this loop does not end.
        yypos0=yypos; yythunkpos0=yythunk.size();
      } while (yy_ENDINGS_31_sequence());
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=true;
    }
    return b;
  }
  private Boolean yy_ENDINGS_37_string(){
    return yymatchChar(',');
  }
  private Boolean yy_ENDINGS_36_query(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    // The comma before "and" is optional, so both "X, Y, and Z" and "X, Y and Z" fit this shape.
    if (!yy_ENDINGS_37_string()) { yypos=yypos0; yyResetThunks(yythunkpos0); }
    return true;
  }
  private Boolean yy_ENDINGS_38_name(){
    return yy__();
  }
  private Boolean yy_ENDINGS_39_string(){
    return yymatchString("and");
  }
  private Boolean yy_ENDINGS_40_name(){
    return yy___();
  }
  private Boolean yy_ENDINGS_41_name(){
    return yy_TREATMENTS();
  }
  private Boolean yy_ENDINGS_27_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_ENDINGS_28_name() && yy_ENDINGS_29_name() && yy_ENDINGS_30_plus() && yy_ENDINGS_36_query() && yy_ENDINGS_38_name() && yy_ENDINGS_39_string() && yy_ENDINGS_40_name() && yy_ENDINGS_41_name()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_ENDINGS_43_name(){
    return yy_TREATMENTS();
  }
  private Boolean yy_ENDINGS_44_name(){
    return yy___();
  }
  private Boolean yy_ENDINGS_45_string(){
    return yymatchString("and");
  }
  private Boolean yy_ENDINGS_46_name(){
    return yy___();
  }
  private Boolean yy_ENDINGS_48_name(){
    return yy_TREATMENTS();
  }
  private Boolean yy_ENDINGS_50_string(){
    return yymatchString("cut");
  }
  private Boolean yy_ENDINGS_51_name(){
    return yy___();
  }
  private Boolean yy_ENDINGS_53_string(){
    return yymatchString("into");
  }
  private Boolean yy_ENDINGS_54_string(){
    return yymatchString("in");
  }
  private Boolean yy_ENDINGS_52_alternate(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    // "into" must be tried before "in". Otherwise "in" would match the start of "into", this
    // choice would succeed, and "to" would be left in the input.
    if (yy_ENDINGS_53_string()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      if (yy_ENDINGS_54_string()){ b=true; }
      else {
        yypos=yypos0; yyResetThunks(yythunkpos0);
        b=false;
      }
    }
    return b;
  }
  private Boolean yy_ENDINGS_49_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_ENDINGS_50_string() && yy_ENDINGS_51_name() && yy_ENDINGS_52_alternate()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_ENDINGS_47_alternate(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    // A plain TREATMENTS after "and" is tried first. The "cut into/in" form is reached only when
    // that fails.
    if (yy_ENDINGS_48_name()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      if (yy_ENDINGS_49_sequence()){ b=true; }
      else {
        yypos=yypos0; yyResetThunks(yythunkpos0);
        b=false;
      }
    }
    return b;
  }
  private Boolean yy_ENDINGS_42_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_ENDINGS_43_name() && yy_ENDINGS_44_name() && yy_ENDINGS_45_string() && yy_ENDINGS_46_name() && yy_ENDINGS_47_alternate()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_ENDINGS_56_name(){
    return yy_SPECIAL_ENDING_CLAUSES();
  }
  private Boolean yy_ENDINGS_57_name(){
    return yy____();
  }
  private Boolean yy_ENDINGS_55_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_ENDINGS_56_name() && yy_ENDINGS_57_name()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_ENDINGS_59_name(){
    return yy_OBJECTS();
  }
  private Boolean yy_ENDINGS_60_name(){
    return yy___();
  }
  private Boolean yy_ENDINGS_61_name(){
    return yy_ACTIONS();
  }
  private Boolean yy_ENDINGS_58_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_ENDINGS_59_name() && yy_ENDINGS_60_name() && yy_ENDINGS_61_name()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_ENDINGS_64_name(){
    return yy_ADJECTIVES();
  }
  private Boolean yy_ENDINGS_63_query(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    if (!yy_ENDINGS_64_name()) { yypos=yypos0; yyResetThunks(yythunkpos0); }
    return true;
  }
  private Boolean yy_ENDINGS_65_name(){
    return yy___();
  }
  private Boolean yy_ENDINGS_66_name(){
    return yy_OBJECTS();
  }
  private Boolean yy_ENDINGS_67_name(){
    return yy___();
  }
  private Boolean yy_ENDINGS_68_name(){
    return yy_ACTIONS();
  }
  private Boolean yy_ENDINGS_62_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_ENDINGS_63_query() && yy_ENDINGS_65_name() && yy_ENDINGS_66_name() && yy_ENDINGS_67_name() && yy_ENDINGS_68_name()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_ENDINGS_10_alternate(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    // Alternatives are tried top to bottom and the first success wins, with no later retry.
    // Reordering these can change which branch takes an input. For example, ENDINGS_58 (no
    // adjectives) is tried before ENDINGS_62, which allows optional ADJECTIVES ahead of the same
    // OBJECTS/ACTIONS shape.
    if (yy_ENDINGS_11_string()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      if (yy_ENDINGS_12_sequence()){ b=true; }
      else {
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ENDINGS_15_sequence()){ b=true; }
        else {
          yypos=yypos0; yyResetThunks(yythunkpos0);
          if (yy_ENDINGS_27_sequence()){ b=true; }
          else {
            yypos=yypos0; yyResetThunks(yythunkpos0);
            if (yy_ENDINGS_42_sequence()){ b=true; }
            else {
              yypos=yypos0; yyResetThunks(yythunkpos0);
              if (yy_ENDINGS_55_sequence()){ b=true; }
              else {
                yypos=yypos0; yyResetThunks(yythunkpos0);
                if (yy_ENDINGS_58_sequence()){ b=true; }
                else {
                  yypos=yypos0; yyResetThunks(yythunkpos0);
                  if (yy_ENDINGS_62_sequence()){ b=true; }
                  else {
                    yypos=yypos0; yyResetThunks(yythunkpos0);
                    b=false;
                  }
                }
              }
            }
          }
        }
      }
    }
    return b;
  }
  private Boolean yy_ENDINGS_6_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_ENDINGS_7_alternate() && yy_ENDINGS_10_alternate()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_ENDINGS_1_alternate(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_ENDINGS_2_string()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      if (yy_ENDINGS_3_string()){ b=true; }
      else {
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_ENDINGS_4_string()){ b=true; }
        else {
          yypos=yypos0; yyResetThunks(yythunkpos0);
          if (yy_ENDINGS_5_name()){ b=true; }
          else {
            yypos=yypos0; yyResetThunks(yythunkpos0);
            if (yy_ENDINGS_6_sequence()){ b=true; }
            else {
              yypos=yypos0; yyResetThunks(yythunkpos0);
              b=false;
            }
          }
        }
      }
    }
    return b;
  }
  private Boolean yy_ENDINGS(){
    return yy_ENDINGS_1_alternate();
  }
  private Boolean yy_FLOAT_4_name(){
    return yy_DIGIT();
  }
  private Boolean yy_FLOAT_3_plus(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (!yy_FLOAT_4_name()){
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    else {
      // The loop is greedy and keeps no choice points. For "12.5", all of "12" is taken, and later
      // elements never get digits back.
      do{
        yypos0=yypos; yythunkpos0=yythunk.size();
      } while (yy_FLOAT_4_name());
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=true;
    }
    return b;
  }
  private Boolean yy_FLOAT_7_string(){
    return yymatchChar('.');
  }
  private Boolean yy_FLOAT_9_name(){
    return yy_DIGIT();
  }
  private Boolean yy_FLOAT_8_star(){
    int yypos0, yythunkpos0;
    // Zero matches are allowed, so a bare "3." is a FLOAT through the first alternative.
    while (true){
      yypos0=yypos; yythunkpos0=yythunk.size();
      if (!yy_FLOAT_9_name()) break;
    }
    // This rewinds to the mark taken before the failed attempt, which is the end of the last digit
    // matched.
    yypos=yypos0; yyResetThunks(yythunkpos0);
    return true;
  }
  private Boolean yy_FLOAT_6_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_FLOAT_7_string() && yy_FLOAT_8_star()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_FLOAT_5_query(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    if (!yy_FLOAT_6_sequence()) { yypos=yypos0; yyResetThunks(yythunkpos0); }
    return true;
  }
  private Boolean yy_FLOAT_11_string(){
    return yymatchChar('%');
  }
  private Boolean yy_FLOAT_10_peeknot(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    // This is a lookahead only. The position is reset whether or not '%' matched, so nothing is
    // consumed. For "12%", the digits match but this check fails. The whole sequence then rewinds,
    // and the second alternative also fails because it needs a leading '.'. For "12.5%", the same
    // thing happens, so a percentage is never read as a FLOAT.
    Boolean answer = !yy_FLOAT_11_string();
    yypos=yypos0; yyResetThunks(yythunkpos0);
    return answer;
  }
  private Boolean yy_FLOAT_2_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    // This alternative takes digits first with an optional fraction, such as "3" or "3.5".
    // ENDINGS_12 handles a leading point, such as ".75".
    if (yy_FLOAT_3_plus() && yy_FLOAT_5_query() && yy_FLOAT_10_peeknot()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_FLOAT_13_string(){
    return yymatchChar('.');
  }
  private Boolean yy_FLOAT_15_name(){
    return yy_DIGIT();
  }
  private Boolean yy_FLOAT_14_plus(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (!yy_FLOAT_15_name()){
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    else {
      do{
        yypos0=yypos; yythunkpos0=yythunk.size();
      } while (yy_FLOAT_15_name());
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=true;
    }
    return b;
  }
  private Boolean yy_FLOAT_17_string(){
    return yymatchChar('%');
  }
  private Boolean yy_FLOAT_16_peeknot(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean answer = !yy_FLOAT_17_string();
    yypos=yypos0; yyResetThunks(yythunkpos0);
    return answer;
  }
  private Boolean yy_FLOAT_12_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_FLOAT_13_string() && yy_FLOAT_14_plus() && yy_FLOAT_16_peeknot()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_FLOAT_1_alternate(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_FLOAT_2_sequence()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      if (yy_FLOAT_12_sequence()){ b=true; }
      else {
        yypos=yypos0; yyResetThunks(yythunkpos0);
        b=false;
      }
    }
    return b;
  }
  private Boolean yy_FLOAT(){
    return yy_FLOAT_1_alternate();
  }
  private Boolean yy_product_name_2_2_predicate(){
    // This marks the start of the captured span at the current position, before any characters are
    // consumed.
    yyText(yybegin, yyend);

    yybegin = yypos;
    return true;
  }
  private Boolean yy_product_name_2_6_name(){
    return yy_EOF();
  }
  private Boolean yy_product_name_2_5_peeknot(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    // One character is taken per pass, as long as yy_EOF does not match here. At least one
    // character is required, so an empty remainder fails the rule and the action never runs.
    Boolean answer = !yy_product_name_2_6_name();
    yypos=yypos0; yyResetThunks(yythunkpos0);
    return answer;
  }
  private Boolean yy_product_name_2_7_dot(){
    return yymatchDot();
  }
  private Boolean yy_product_name_2_4_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_product_name_2_5_peeknot() && yy_product_name_2_7_dot()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_product_name_2_3_plus(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (!yy_product_name_2_4_sequence()){
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    else {
      do{
        yypos0=yypos; yythunkpos0=yythunk.size();
      } while (yy_product_name_2_4_sequence());
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=true;
    }
    return b;
  }
  private Boolean yy_product_name_2_8_predicate(){
    yyText(yybegin, yyend);

    // This closes the span after the last consumed character. The text between yybegin and yyend
    // is the run matched by the loop above.
    yyend = yypos;
    return true;
  }
  private Boolean yy_product_name_2_9_action(){
    yy_1_product_name_2_action();
    return true;
  }
  private Boolean yy_product_name_2_1_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    // The order matters. Start mark, consume, end mark, and then the action runs, so it sees the
    // span just set.
    if (yy_product_name_2_2_predicate() && yy_product_name_2_3_plus() && yy_product_name_2_8_predicate() && yy_product_name_2_9_action()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_product_name_2(){
    return yy_product_name_2_1_sequence();
  }
  private Boolean yy_product_qualifier_3_name(){
    return yy_bang_check();
  }
  private Boolean yy_product_qualifier_2_query(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    if (!yy_product_qualifier_3_name()) { yypos=yypos0; yyResetThunks(yythunkpos0); }
    return true;
  }
  private Boolean yy_product_qualifier_6_name(){
    return yy_offer_text();
  }
  private Boolean yy_product_qualifier_7_name(){
    return yy_store();
  }
  private Boolean yy_product_qualifier_5_alternate(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (yy_product_qualifier_6_name()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      if (yy_product_qualifier_7_name()){ b=true; }
      else {
        yypos=yypos0; yyResetThunks(yythunkpos0);
        b=false;
      }
    }
    return b;
  }
  /**
   * Any mix of offer_text and store may follow, in any order and any number of times. offer_text
   * is tried first at each step.
   */
  private Boolean yy_product_qualifier_4_star(){
    int yypos0, yythunkpos0;
    while (true){
      yypos0=yypos; yythunkpos0=yythunk.size();
      if (!yy_product_qualifier_5_alternate()) break;
    }
    yypos=yypos0; yyResetThunks(yythunkpos0);
    return true;
  }
  private Boolean yy_product_qualifier_1_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    // Both parts accept empty input, so this rule always succeeds and may consume nothing.
    if (yy_product_qualifier_2_query() && yy_product_qualifier_4_star()){ b=true; }
    else {
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    return b;
  }
  private Boolean yy_product_qualifier(){
    return yy_product_qualifier_1_sequence();
  }
  private Boolean yy_product_1_ending_5_string(){
    return yymatchChar(',');
  }
  private Boolean yy_product_1_ending_6_string(){
    return yymatchChar('(');
  }
}
