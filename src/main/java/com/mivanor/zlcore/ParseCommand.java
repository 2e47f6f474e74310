package com.mivanor.zlcore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Parses one command line as a PEG. Each rule returns true on a match. On failure it rewinds yypos
 * and the thunk queue to the values saved on entry, so the actions of an abandoned branch never
 * run. Results are written as named vars through the zb_ helpers.
 */
class ParseCommand extends PEGParser {

  private final HashMap<String, String> answer = new HashMap<String, String>();
  private final ArrayList<String> treatments = new ArrayList<String>();

  // Semantic actions, queued as thunks and run on the matched text.

  private Boolean yy_1_store_action() {
    // The thunk takes yybegin and yyend when it is queued and runs later on that span. Any
    // predicate that moves them must come before the action in its sequence.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        // The store name is cleaned, and special tokens are deleted from it. Offer text, by
        // contrast, is stored as matched.
        ParseCommand.this.zb_set_var("store", ParseCommand.this.zipbox_cleanup_and_delete_special(yytext)); }
    });
    return true; }

  private Boolean yy_1_offer_text_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("offer", yytext); }
    });
    return true; }

  private Boolean yy_2_bang_check_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("priority", "yes"); }
    });
    return true; }

  private Boolean yy_1_bang_check_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("priority", "no"); }
    });
    return true; }

  private Boolean yy_1_special_units_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("units", yytext); }
    });
    return true; }

  private Boolean yy_1_product_units_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("units", yytext); }
    });
    return true; }

  private Boolean yy_1_number_or_range_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        // Each number or range is followed by a space, so matches "2" then "4" build "2 4 ".
        ParseCommand.this.zb_append_var("size", yytext);
        ParseCommand.this.zb_append_var("size", " "); }
    });
    return true; }

  private Boolean yy_1_minus_check_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        // This appends a leading space, unlike the bare "-" from prod_sizes. After a number "3",
        // size becomes "3  -".
        ParseCommand.this.zb_append_var("size", " -"); }
    });
    return true; }

  private Boolean yy_4_prod_sizes_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", "ft "); }
    });
    return true; }

  private Boolean yy_3_prod_sizes_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", "in "); }
    });
    return true; }

  private Boolean yy_2_prod_sizes_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", yytext);
        ParseCommand.this.zb_append_var("size", " "); }
    });
    return true; }

  private Boolean yy_1_prod_sizes_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", "-"); }
    });
    return true; }

  private Boolean yy_1_size_modifiers_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", yytext);
        ParseCommand.this.zb_append_var("size", " "); }
    });
    return true; }

  private Boolean yy_1_metasize_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", yytext);
        ParseCommand.this.zb_append_var("size", " "); }
    });
    return true; }

  private Boolean yy_1_product_size_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        // This resets size to empty. Only size appends queued after this thunk appear in the final
        // value.
        ParseCommand.this.zb_set_var("size", ""); }
    });
    return true; }

  private Boolean yy_1_product_quantity_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("quantity", yytext); }
    });
    return true; }

  private Boolean yy_1_NOISE_WORDS_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_add_treatments(yytext); }
    });
    return true; }

  private Boolean yy_1_product_1_ending_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_add_treatments(yytext);
        // Besides the treatment text, this also records product_break. product_name_1 does not set
        // it.
        ParseCommand.this.zb_set_var_int("product_break", end); }
    });
    return true; }

  private Boolean yy_1_product_name_2_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("iname", ParseCommand.this.zipbox_cleanup_iname(yytext));
        ParseCommand.this.zb_set_var_int("product_break", end); }
    });
    return true; }

  private Boolean yy_1_product_name_1_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("iname", ParseCommand.this.zipbox_cleanup_iname(yytext)); }
    });
    return true; }

  private Boolean yy_1_preoffer_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("offer", yytext); }
    });
    return true; }

  private Boolean yy_4_list_command_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("priority", "yes"); }
    });
    return true; }

  private Boolean yy_3_list_command_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("arg", ParseCommand.this.zipbox_cleanup(yytext)); }
    });
    return true; }

  private Boolean yy_2_list_command_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("priority", "yes"); }
    });
    return true; }

  private Boolean yy_1_list_command_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "list");
        // Priority defaults to "no" here. This rule's "yes" actions set it otherwise.
        ParseCommand.this.zb_set_var("priority", "no"); }
    });
    return true; }

  private Boolean yy_1_use_command_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "use");
        ParseCommand.this.zb_set_var("arg", ParseCommand.this.zipbox_cleanup(yytext)); }
    });
    return true; }

  private Boolean yy_1_undo_command_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "undo"); }
    });
    return true; }

  private Boolean yy_1_help_command_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "help");
        ParseCommand.this.zb_set_var("arg", ParseCommand.this.zipbox_cleanup(yytext)); }
    });
    return true; }

  private Boolean yy_1_logout_command_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "logout"); }
    });
    return true; }

  private Boolean yy_2_del_command_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "delete");
        // This delete form fixes quantity at "1". The other form sets arg "all" instead.
        ParseCommand.this.zb_set_var("quantity", "1"); }
    });
    return true; }

  private Boolean yy_1_del_command_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "delete");
        ParseCommand.this.zb_set_var("arg", "all"); }
    });
    return true; }

  private Boolean yy_1_item_action() {
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "add");
        // An item defaults to command "add" with quantity "1". product_quantity also writes
        // quantity.
        ParseCommand.this.zb_set_var("quantity", "1"); }
    });
    return true; }

  // Store name after "@" or "at", up to "$$" or the end.

  private Boolean yy_store_22_action() {
    return yy_1_store_action(); }

  /**
   * Closes the captured span at the current position. That is just before the "$$" or end of input
   * that stopped the loop.
   */
  private Boolean yy_store_21_predicate() {
    yyText(yybegin, yyend);
    yyend = yypos;
    return true; }

  private Boolean yy_store_20_dot() {
    return yymatchDot(); }

  private Boolean yy_store_19_name() {
    return yy_EOF(); }

  private Boolean yy_store_18_name() {
    return yy_SPACE(); }

  private Boolean yy_store_17_string() {
    return yymatchString("$$"); }

  /**
   * "$$" ends the store name only when SPACE follows it. A "$$" without a following space stays
   * part of the name.
   */
  private Boolean yy_store_16_sequence() {
    {  int yypos1 = yypos, yythunkpos1 = yythunk.size();
    if (!(true
      && yy_store_17_string()
      && yy_store_18_name()
    )) {
      yypos = yypos1; yyResetThunks(yythunkpos1);
      return false;
    }
  }
  return true; }

  private Boolean yy_store_15_alternate() {
    {  int yypos2 = yypos, yythunkpos2 = yythunk.size();
    if (!(yy_store_16_sequence())) {
      yypos = yypos2; yyResetThunks(yythunkpos2);
      {  int yypos3 = yypos, yythunkpos3 = yythunk.size();
      if (!(yy_store_19_name())) {
        yypos = yypos3; yyResetThunks(yythunkpos3);
        return false;
      }
      }
    }
  }
  return true; }

  /**
   * This is a negative lookahead. It always restores yypos and the thunks, so it consumes nothing
   * and leaves no actions. It succeeds only where no terminator starts.
   */
  private Boolean yy_store_14_peeknot() {
    {  boolean temp = false;
  int yypos4 = yypos, yythunkpos4 = yythunk.size();
  temp = yy_store_15_alternate();
  Boolean answer = !temp;
  yypos = yypos4; yyResetThunks(yythunkpos4);
  return answer;
}
}

  private Boolean yy_store_13_sequence() {
    {  int yypos5 = yypos, yythunkpos5 = yythunk.size();
    if (!(true
      && yy_store_14_peeknot()
      && yy_store_20_dot()
    )) {
      yypos = yypos5; yyResetThunks(yythunkpos5);
      return false;
    }
  }
  return true; }

  /**
   * Requires one or more characters. An empty store name fails the whole rule and rewinds to
   * before "@" or "at".
   */
  private Boolean yy_store_12_plus() {
    {  int yypos6 = yypos, yythunkpos6 = yythunk.size();
    if (!yy_store_13_sequence()) {
      yypos = yypos6; yyResetThunks(yythunkpos6);
      return false;
    }
      // Stops at the first repetition that fails and rewinds only that attempt. Earlier iterations
      // are kept.
      while (true) {
      int yypos7 = yypos, yythunkpos7 = yythunk.size();
      if (!yy_store_13_sequence()) { yypos = yypos7; yyResetThunks(yythunkpos7); break; }
    }
  }
  return true; }

  /**
   * Opens the span after the marker and its trailing spacing, so neither appears in the store
   * text.
   */
  private Boolean yy_store_11_predicate() {
    yyText(yybegin, yyend);
    yybegin = yypos;
    return true; }

  private Boolean yy_store_10_name() {
    return yy___(); }

  private Boolean yy_store_9_string() {
    return yymatchString("at"); }

  private Boolean yy_store_8_name() {
    return yy___(); }

  private Boolean yy_store_7_sequence() {
    {  int yypos8 = yypos, yythunkpos8 = yythunk.size();
    if (!(true
      && yy_store_8_name()
      && yy_store_9_string()
      && yy_store_10_name()
    )) {
      yypos = yypos8; yyResetThunks(yythunkpos8);
      return false;
    }
  }
  return true; }

  private Boolean yy_store_6_name() {
    return yy__(); }

  private Boolean yy_store_5_string() {
    return yymatchChar('@'); }

  private Boolean yy_store_4_name() {
    return yy__(); }

  private Boolean yy_store_3_sequence() {
    {  int yypos9 = yypos, yythunkpos9 = yythunk.size();
    if (!(true
      && yy_store_4_name()
      && yy_store_5_string()
      && yy_store_6_name()
    )) {
      yypos = yypos9; yyResetThunks(yythunkpos9);
      return false;
    }
  }
  return true; }

  /**
   * "@" is tried first, with yy__ on both sides. "at" must be bounded by yy___ on both sides.
   */
  private Boolean yy_store_2_alternate() {
    {  int yypos10 = yypos, yythunkpos10 = yythunk.size();
    if (!(yy_store_3_sequence())) {
      yypos = yypos10; yyResetThunks(yythunkpos10);
      {  int yypos11 = yypos, yythunkpos11 = yythunk.size();
      if (!(yy_store_7_sequence())) {
        yypos = yypos11; yyResetThunks(yythunkpos11);
        return false;
      }
      }
    }
  }
  return true; }

  private Boolean yy_store_1_sequence() {
    {  int yypos12 = yypos, yythunkpos12 = yythunk.size();
    // The order is required: begin predicate, loop, end predicate, then action. Moving the action
    // earlier would capture a stale span.
    if (!(true
      && yy_store_2_alternate()
      && yy_store_11_predicate()
      && yy_store_12_plus()
      && yy_store_21_predicate()
      && yy_store_22_action()
    )) {
      yypos = yypos12; yyResetThunks(yythunkpos12);
      return false;
    }
  }
  return true; }

  private Boolean yy_store() {
    return yy_store_1_sequence(); }

  // Offer text after "$$", up to "@", "at" or the end.

  private Boolean yy_offer_text_18_action() {
    return yy_1_offer_text_action(); }

  private Boolean yy_offer_text_17_predicate() {
    yyText(yybegin, yyend);
    yyend = yypos;
    return true; }

  private Boolean yy_offer_text_16_dot() {
    return yymatchDot(); }

  private Boolean yy_offer_text_15_name() {
    return yy_EOF(); }

  private Boolean yy_offer_text_14_name() {
    return yy___(); }

  private Boolean yy_offer_text_13_string() {
    return yymatchString("at"); }

  private Boolean yy_offer_text_12_name() {
    return yy___(); }

  private Boolean yy_offer_text_11_sequence() {
    {  int yypos13 = yypos, yythunkpos13 = yythunk.size();
    if (!(true
      && yy_offer_text_12_name()
      && yy_offer_text_13_string()
      && yy_offer_text_14_name()
    )) {
      yypos = yypos13; yyResetThunks(yythunkpos13);
      return false;
    }
  }
  return true; }

  private Boolean yy_offer_text_10_string() {
    return yymatchChar('@'); }

  /**
   * Offer text stops at "@", at "at" bounded by yy___, or at end of input. A "$$" inside the offer
   * is kept.
   */
  private Boolean yy_offer_text_9_alternate() {
    {  int yypos14 = yypos, yythunkpos14 = yythunk.size();
    if (!(yy_offer_text_10_string())) {
      yypos = yypos14; yyResetThunks(yythunkpos14);
      {  int yypos15 = yypos, yythunkpos15 = yythunk.size();
      if (!(yy_offer_text_11_sequence())) {
        yypos = yypos15; yyResetThunks(yythunkpos15);
        {  int yypos16 = yypos, yythunkpos16 = yythunk.size();
        if (!(yy_offer_text_15_name())) {
          yypos = yypos16; yyResetThunks(yythunkpos16);
          return false;
        }
        }
      }
      }
    }
  }
  return true; }

  private Boolean yy_offer_text_8_peeknot() {
    {  boolean temp = false;
  int yypos17 = yypos, yythunkpos17 = yythunk.size();
  temp = yy_offer_text_9_alternate();
  Boolean answer = !temp;
  yypos = yypos17; yyResetThunks(yythunkpos17);
  return answer;
}
}

  private Boolean yy_offer_text_7_sequence() {
    {  int yypos18 = yypos, yythunkpos18 = yythunk.size();
    if (!(true
      && yy_offer_text_8_peeknot()
      && yy_offer_text_16_dot()
    )) {
      yypos = yypos18; yyResetThunks(yythunkpos18);
      return false;
    }
  }
  return true; }

  private Boolean yy_offer_text_6_plus() {
    {  int yypos19 = yypos, yythunkpos19 = yythunk.size();
    if (!yy_offer_text_7_sequence()) {
      yypos = yypos19; yyResetThunks(yythunkpos19);
      return false;
    }
      while (true) {
      int yypos20 = yypos, yythunkpos20 = yythunk.size();
      if (!yy_offer_text_7_sequence()) { yypos = yypos20; yyResetThunks(yythunkpos20); break; }
    }
  }
  return true; }

  /**
   * Opens the span after "$$" and its spacing, so the marker is not part of the offer.
   */
  private Boolean yy_offer_text_5_predicate() {
    yyText(yybegin, yyend);
    yybegin = yypos;
    return true; }

  private Boolean yy_offer_text_4_name() {
    return yy__(); }

  private Boolean yy_offer_text_3_string() {
    return yymatchString("$$"); }

  private Boolean yy_offer_text_2_name() {
    return yy__(); }

  private Boolean yy_offer_text_1_sequence() {
    {  int yypos21 = yypos, yythunkpos21 = yythunk.size();
    // An empty offer after "$$" fails here, because the plus loop needs at least one character.
    if (!(true
      && yy_offer_text_2_name()
      && yy_offer_text_3_string()
      && yy_offer_text_4_name()
      && yy_offer_text_5_predicate()
      && yy_offer_text_6_plus()
      && yy_offer_text_17_predicate()
      && yy_offer_text_18_action()
    )) {
      yypos = yypos21; yyResetThunks(yythunkpos21);
      return false;
    }
  }
  return true; }

  private Boolean yy_offer_text() {
    return yy_offer_text_1_sequence(); }

  // Priority check: "-!" clears priority, "!" sets it.

  private Boolean yy_bang_check_9_action() {
    return yy_2_bang_check_action(); }

  private Boolean yy_bang_check_8_string() {
    return yymatchChar('!'); }

  private Boolean yy_bang_check_7_name() {
    return yy__(); }

  private Boolean yy_bang_check_6_sequence() {
    {  int yypos22 = yypos, yythunkpos22 = yythunk.size();
    if (!(true
      && yy_bang_check_7_name()
      && yy_bang_check_8_string()
      && yy_bang_check_9_action()
    )) {
      yypos = yypos22; yyResetThunks(yythunkpos22);
      return false;
    }
  }
  return true; }

  private Boolean yy_bang_check_5_action() {
    return yy_1_bang_check_action(); }

  private Boolean yy_bang_check_4_string() {
    return yymatchString("-!"); }

  private Boolean yy_bang_check_3_name() {
    return yy__(); }

  private Boolean yy_bang_check_2_sequence() {
    {  int yypos23 = yypos, yythunkpos23 = yythunk.size();
    if (!(true
      && yy_bang_check_3_name()
      && yy_bang_check_4_string()
      && yy_bang_check_5_action()
    )) {
      yypos = yypos23; yyResetThunks(yythunkpos23);
      return false;
    }
  }
  return true; }

  /**
   * Each branch queues its priority action only after its own marker has matched. A branch that
   * fails leaves nothing queued.
   */
  private Boolean yy_bang_check_1_alternate() {
    {  int yypos24 = yypos, yythunkpos24 = yythunk.size();
    if (!(yy_bang_check_2_sequence())) {
      yypos = yypos24; yyResetThunks(yythunkpos24);
      {  int yypos25 = yypos, yythunkpos25 = yythunk.size();
      if (!(yy_bang_check_6_sequence())) {
        yypos = yypos25; yyResetThunks(yythunkpos25);
        return false;
      }
      }
    }
  }
  return true; }

  private Boolean yy_bang_check() {
    return yy_bang_check_1_alternate(); }

  // Minus sign in a size.

  private Boolean yy_minus_check_3_action() {
    return yy_1_minus_check_action(); }

  private Boolean yy_minus_check_2_string() {
    return yymatchChar('-'); }

  private Boolean yy_minus_check_1_sequence() {
    {  int yypos26 = yypos, yythunkpos26 = yythunk.size();
    if (!(true
      && yy_minus_check_2_string()
      && yy_minus_check_3_action()
    )) {
      yypos = yypos26; yyResetThunks(yythunkpos26);
      return false;
    }
  }
  return true; }

  private Boolean yy_minus_check() {
    return yy_minus_check_1_sequence(); }

  private Boolean yy_prod_sizes_7_action() {
    return yy_1_prod_sizes_action(); }

  private Boolean yy_prod_sizes_6_string() {
    return yymatchChar('-'); }

  private Boolean yy_prod_sizes_5_sequence() {
    {  int yypos27 = yypos, yythunkpos27 = yythunk.size();
    if (!(true
      && yy_prod_sizes_6_string()
      && yy_prod_sizes_7_action()
    )) {
      yypos = yypos27; yyResetThunks(yythunkpos27);
      return false;
    }
  }
  return true; }

  /**
   * The '-' is optional, so this always returns true. When it is absent, the position is rewound
   * and no "-" is appended to size.
   */
  private Boolean yy_prod_sizes_4_query() {
    {  int yypos29 = yypos, yythunkpos29 = yythunk.size();
    if (!(yy_prod_sizes_5_sequence())) { yypos = yypos29; yyResetThunks(yythunkpos29); }
  }
  return true; }

}
