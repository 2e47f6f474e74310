/*
 * Recognizes one line of shopping-list input as a command and records what it found in a string
 * map and a list of treatment phrases. zipboxProcessString lowercases the text, expands fraction
 * characters and number words, then calls parse. parse resets the shared cursor state (yypos,
 * yybegin, yyend, yythunk) and tries the command rule. Every rule method returns a Boolean and
 * moves yypos forward only on success; on failure it puts back yypos and passes the thunk count it
 * saved on entry to yyResetThunks. Actions are only queued as thunks while matching, and parse
 * calls yyDone only after a whole command has matched.
 */
package com.mivanor.zlcore;

import java.util.ArrayList;
import java.util.HashMap;

class ParseCommand extends PEGParser {

  /**
   * Results by key: command, arg, quantity, size, units, iname, store, offer, priority and
   * product_break. Every write goes through zb_set_var, zb_append_var or zb_set_var_int, so string
   * values are trimmed with inner runs of whitespace collapsed. parse does not clear this map, so
   * an instance used twice keeps keys from the first input unless a later action overwrites them.
   */
  private final HashMap<String, String> answer = new HashMap<String, String>();
  /**
   * Treatment phrases in the order their thunks add them, each passed through
   * zipbox_cleanup_and_delete_special first. Text of length zero is never added. Like the answer
   * map, this list is not cleared by parse.
   */
  private final ArrayList<String> treatments = new ArrayList<String>();

  // Semantic actions, queued as thunks and run on the matched text.

  private Boolean yy_1_store_action() {
    // Every action method has this shape. It builds a Thunk from the current yybegin and yyend,
    // which Java copies as int values at that moment, so later moves of the capture markers do not
    // change the span this thunk holds. It returns true so it can sit inside an && chain. Here the
    // store name loses leading and inner punctuation and zb_set_var trims it again: "  corner
    // (shop) " becomes "corner shop".
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("store", ParseCommand.this.zipbox_cleanup_and_delete_special(yytext)); }
    });
    return true; }

  private Boolean yy_1_offer_text_action() {
    // Stores the text after "$$" as the offer. Unlike the store value it keeps its punctuation,
    // and zb_set_var only trims and collapses spaces. preoffer writes the same key, so whichever
    // of the two thunks runs later decides the value.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("offer", yytext); }
    });
    return true; }

  private Boolean yy_2_bang_check_action() {
    // Queued by the "!" branch of bang_check. It ignores the captured text and sets priority to
    // "yes".
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("priority", "yes"); }
    });
    return true; }

  private Boolean yy_1_bang_check_action() {
    // Queued by the "-!" branch of bang_check. It sets priority to "no", and because zb_set_var
    // replaces the entry it overrides any earlier value.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("priority", "no"); }
    });
    return true; }

  private Boolean yy_1_special_units_action() {
    // Records a pack-style unit such as "6-packs". It uses the same units key that
    // yy_1_product_units_action writes, so when both are queued the one added later replaces the
    // other.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("units", yytext); }
    });
    return true; }

  private Boolean yy_1_product_units_action() {
    // Records the matched unit word with its plural ending. The optional "of" after it lies
    // outside the capture, so "boxes of" stores "boxes".
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("units", yytext); }
    });
    return true; }

  private Boolean yy_1_number_or_range_action() {
    // Appends the number or range and then a single space to size. The space does not survive,
    // because zb_append_var cleans the joined text: with size "2", appending " " gives cleanup("2"
    // + " " + " "), which is "2" again. The result is the same as appending the number alone.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", yytext);
        ParseCommand.this.zb_append_var("size", " "); }
    });
    return true; }

  private Boolean yy_1_minus_check_action() {
    // Appends " -" when a separate minus stands between the number and the unit, as in "2 -
    // pound". After cleanup, size reads "2 -" before the unit word is added.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", " -"); }
    });
    return true; }

  private Boolean yy_4_prod_sizes_action() {
    // A single quote right after a number is turned into the text "ft". For example, 6' yields
    // size "6 ft" once the trailing space is trimmed.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", "ft "); }
    });
    return true; }

  private Boolean yy_3_prod_sizes_action() {
    // A double quote right after a number is turned into the text "in". For example, 2" yields
    // size "2 in".
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", "in "); }
    });
    return true; }

  private Boolean yy_2_prod_sizes_action() {
    // Appends the size word itself, such as "cups", plus a space that cleanup removes. "2 cups"
    // builds up as "2" and then "2 cups".
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", yytext);
        ParseCommand.this.zb_append_var("size", " "); }
    });
    return true; }

  private Boolean yy_1_prod_sizes_action() {
    // Appends "-" when the size word carries a leading hyphen, as in "2-pound". cleanup turns "2"
    // plus "-" into "2 -", and the word then gives "2 - pound", the same result as the spaced
    // form.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", "-"); }
    });
    return true; }

  private Boolean yy_1_size_modifiers_action() {
    // Appends a modifier word such as "heaping" to size, so "2 heaping tablespoons" is kept whole
    // in size.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", yytext);
        ParseCommand.this.zb_append_var("size", " "); }
    });
    return true; }

  private Boolean yy_1_metasize_action() {
    // Appends a size adjective such as "large". It is queued after yy_1_product_size_action has
    // set size to "", so "large eggs" gives size "large" and does not add to an older value.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_append_var("size", yytext);
        ParseCommand.this.zb_append_var("size", " "); }
    });
    return true; }

  private Boolean yy_1_product_size_action() {
    // Sets size to the empty string. It is queued at the start of the metasize branch of
    // product_size, before any size text, so that branch starts from an empty value. If metasize
    // does not match, the rollback removes this thunk as well.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("size", ""); }
    });
    return true; }

  private Boolean yy_1_product_quantity_action() {
    // Records a numeric quantity or range such as "3" or "2 - 3". Quantity words and "a"/"an"
    // queue no action, so the default quantity of "1" set by the command action remains.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("quantity", yytext); }
    });
    return true; }

  private Boolean yy_1_NOISE_WORDS_action() {
    // Only the "room temperature" alternative of NOISE_WORDS queues this action. The text it
    // receives is added as a treatment phrase.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_add_treatments(yytext); }
    });
    return true; }

  private Boolean yy_1_product_1_ending_action() {
    // Adds everything captured after the product name, up to a qualifier lead, as one treatment
    // phrase. It also stores the thunk's end value as an integer string under product_break. An
    // empty capture adds no treatment but still sets product_break.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_add_treatments(yytext);
        ParseCommand.this.zb_set_var_int("product_break", end); }
    });
    return true; }

  private Boolean yy_1_product_name_2_action() {
    // Used by the fallback path, where the rest of the input is the name. iname loses only its
    // leading punctuation, and product_break is recorded from the thunk's end value as in
    // product_1_ending.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("iname", ParseCommand.this.zipbox_cleanup_iname(yytext));
        ParseCommand.this.zb_set_var_int("product_break", end); }
    });
    return true; }

  private Boolean yy_1_product_name_1_action() {
    // Stores the name captured by product_name_1. zipbox_cleanup_iname removes only leading
    // punctuation, so commas or parentheses inside the name are kept.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("iname", ParseCommand.this.zipbox_cleanup_iname(yytext)); }
    });
    return true; }

  private Boolean yy_1_preoffer_action() {
    // Records a discount such as "$1.50 off" as the offer, captured from the dollar sign through
    // the word "off".
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("offer", yytext); }
    });
    return true; }

  private Boolean yy_4_list_command_action() {
    // Sets priority to "yes" for a trailing "!" after the list argument. It is queued after the
    // default "no", so it comes later in the thunk list.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("priority", "yes"); }
    });
    return true; }

  private Boolean yy_3_list_command_action() {
    // Stores the list argument, which is the text between the keyword and any "!", trimmed and
    // with spaces collapsed. An empty argument stores "".
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("arg", ParseCommand.this.zipbox_cleanup(yytext)); }
    });
    return true; }

  private Boolean yy_2_list_command_action() {
    // Sets priority to "yes" for a "!" right after the list keyword, as in "list! dairy".
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("priority", "yes"); }
    });
    return true; }

  private Boolean yy_1_list_command_action() {
    // Queued right after the list keyword matches and before either optional "!". It sets the
    // command and a default priority of "no", which the "!" actions queued after it can replace.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "list");
        ParseCommand.this.zb_set_var("priority", "no"); }
    });
    return true; }

  private Boolean yy_1_use_command_action() {
    // Sets command to "use" and stores everything after "use" or "show" as arg, trimmed.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "use");
        ParseCommand.this.zb_set_var("arg", ParseCommand.this.zipbox_cleanup(yytext)); }
    });
    return true; }

  private Boolean yy_1_undo_command_action() {
    // Sets command to "undo". Any words after "undo" are consumed by the rule but never stored.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "undo"); }
    });
    return true; }

  private Boolean yy_1_help_command_action() {
    // Sets command to "help" and stores the words after the keyword as arg, so "help list" gives
    // arg "list".
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "help");
        ParseCommand.this.zb_set_var("arg", ParseCommand.this.zipbox_cleanup(yytext)); }
    });
    return true; }

  private Boolean yy_1_logout_command_action() {
    // Sets command to "logout"; trailing text is matched and ignored.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "logout"); }
    });
    return true; }

  private Boolean yy_2_del_command_action() {
    // Queued first in the general delete branch, before product_info runs. A numeric quantity from
    // the item text is queued after it and can replace this default of "1".
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "delete");
        ParseCommand.this.zb_set_var("quantity", "1"); }
    });
    return true; }

  private Boolean yy_1_del_command_action() {
    // Queued only for "-:all". It sets arg to "all", and the rest of the line is ignored.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "delete");
        ParseCommand.this.zb_set_var("arg", "all"); }
    });
    return true; }

  private Boolean yy_1_item_action() {
    // Queued before product_info in the item rule. The command is "add" with quantity "1" unless a
    // numeric quantity queued later replaces it.
    yythunk.add(new PEGParser.Thunk(yybegin, yyend) {
      @Override
      void action(String yytext) {
        ParseCommand.this.zb_set_var("command", "add");
        ParseCommand.this.zb_set_var("quantity", "1"); }
    });
    return true; }

  // Store name after "@" or "at", up to "$$" or the end.

  private Boolean yy_store_22_action() {
    // Queued last in the store sequence, after the end marker, so the thunk's span covers exactly
    // the store name.
    return yy_1_store_action(); }

  private Boolean yy_store_21_predicate() {
    // Marks the end of the store name at the current position, after the single-character loop has
    // stopped.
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
    // Stop test for the store name. store_16 requires "$$" followed by one space character, so
    // "$$" with no space after it is kept as part of the name.
    return yymatchString("$$"); }

  /**
   * Matches "$$" plus one space, which starts an offer. On failure both the cursor and the thunk
   * list go back to their values on entry.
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

  /**
   * The stop test for the store name is an offer lead or the end of input. In "@ deli $$ 2 for 1"
   * the name stops before "$$", store receives "deli ", and cleanup gives "deli".
   */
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
   * Negative lookahead: it succeeds only when no stop follows and restores the position either
   * way, so the stop text is never consumed here.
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

  /**
   * Consumes one character of the store name, provided no stop begins at it.
   */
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
   * One-or-more repetition of single characters. An "@" with nothing usable after it fails here,
   * so the whole store rule fails and nothing is queued.
   */
  private Boolean yy_store_12_plus() {
    {  int yypos6 = yypos, yythunkpos6 = yythunk.size();
    if (!yy_store_13_sequence()) {
      yypos = yypos6; yyResetThunks(yythunkpos6);
      return false;
    }
      while (true) {
      int yypos7 = yypos, yythunkpos7 = yythunk.size();
      if (!yy_store_13_sequence()) { yypos = yypos7; yyResetThunks(yythunkpos7); break; }
    }
  }
  return true; }

  /**
   * Marks the start of the name after the "@" or "at" lead and its spaces, so the lead itself is
   * not stored.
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

  /**
   * The word form needs a separator (one or more spaces, or the end) both before and after "at".
   * This keeps "hat" or "atop" from being read as a store lead.
   */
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
   * Tries "@" before the spaced "at". If neither lead is present it returns false with the cursor
   * restored.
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

  /**
   * Order of the store rule: lead, start marker, at least one name character, end marker, action.
   * Any failure restores the cursor and thunk list to their values on entry.
   */
  private Boolean yy_store_1_sequence() {
    {  int yypos12 = yypos, yythunkpos12 = yythunk.size();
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

  /**
   * Called from product_qualifier, which may repeat it together with offer_text.
   */
  private Boolean yy_store() {
    return yy_store_1_sequence(); }

  // Offer text after "$$", up to "@", "at" or the end.

  private Boolean yy_offer_text_18_action() {
    // Queued after the end marker, so the thunk covers just the offer text.
    return yy_1_offer_text_action(); }

  /**
   * Ends the capture at the stop, before any "@" or spaced "at".
   */
  private Boolean yy_offer_text_17_predicate() {
    yyText(yybegin, yyend);
    yyend = yypos;
    return true; }

  private Boolean yy_offer_text_16_dot() {
    return yymatchDot(); }

  /**
   * End of input is the last stop tried.
   */
  private Boolean yy_offer_text_15_name() {
    return yy_EOF(); }

  private Boolean yy_offer_text_14_name() {
    return yy___(); }

  private Boolean yy_offer_text_13_string() {
    return yymatchString("at"); }

  private Boolean yy_offer_text_12_name() {
    return yy___(); }

  /**
   * A spaced "at" ends the offer text, so "$$ 2 for 1 at deli" gives offer "2 for 1".
   */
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
   * The stops are a bare "@", a spaced "at", or the end. Unlike the store rule's "$$" test, "@"
   * needs no following space.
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

  /**
   * Only tests for a stop and restores yypos, so the following dot starts from the same place.
   */
  private Boolean yy_offer_text_8_peeknot() {
    {  boolean temp = false;
  int yypos17 = yypos, yythunkpos17 = yythunk.size();
  temp = yy_offer_text_9_alternate();
  Boolean answer = !temp;
  yypos = yypos17; yyResetThunks(yythunkpos17);
  return answer;
}
}

  /**
   * Matches one character that does not begin a stop.
   */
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

  /**
   * At least one offer character is required, so "$$" at the end of input makes offer_text fail.
   */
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
   * The start marker is set after "$$" and its spaces, so the dollar signs are not part of the
   * offer.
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

  /**
   * "$$ 2 for $5 @ deli" gives offer "2 for $5". The "@ deli" part is left for the store rule,
   * which product_qualifier's loop tries next.
   */
  private Boolean yy_offer_text_1_sequence() {
    {  int yypos21 = yypos, yythunkpos21 = yythunk.size();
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
    // Queued only after "!" has matched, so a failed attempt leaves no priority change behind.
    return yy_2_bang_check_action(); }

  private Boolean yy_bang_check_8_string() {
    return yymatchChar('!'); }

  private Boolean yy_bang_check_7_name() {
    return yy__(); }

  /**
   * Optional spaces, then "!", then the action that sets "yes".
   */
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

  /**
   * The two-character mark that clears priority.
   */
  private Boolean yy_bang_check_4_string() {
    return yymatchString("-!"); }

  private Boolean yy_bang_check_3_name() {
    return yy__(); }

  /**
   * Optional spaces, then "-!", then the action that sets "no". The action is queued only after
   * both characters matched.
   */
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
   * Tries "-!" and then "!". product_qualifier makes the whole rule optional, so having neither is
   * not an error there.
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

  /**
   * Matches a single '-' and queues the " -" append. product_size uses it between a number and a
   * unit written apart, as in "2 - pound".
   */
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

  /**
   * Forwards to the action that appends a hyphen to size.
   */
  private Boolean yy_prod_sizes_7_action() {
    return yy_1_prod_sizes_action(); }

  private Boolean yy_prod_sizes_6_string() {
    return yymatchChar('-'); }

  /**
   * A hyphen directly before a size word. The action is queued only when the hyphen is present.
   */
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
   * Optional hyphen: the position is restored when it is absent, and the step itself always
   * succeeds.
   */
  private Boolean yy_prod_sizes_4_query() {
    {  int yypos29 = yypos, yythunkpos29 = yythunk.size();
    if (!(yy_prod_sizes_5_sequence())) { yypos = yypos29; yyResetThunks(yythunkpos29); }
  }
  return true; }


    /**
     * The start marker is placed after the optional hyphen, so the captured text is the size word
     * only.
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
     * End marker directly after the size word and its optional plural "s".
     */
    private Boolean yy_prod_sizes_10_predicate() {
        yyText(yybegin, yyend);
        yyend = yypos;
        return true;
    }


    /**
     * The helper's Boolean result is ignored; this step always succeeds once the word has matched.
     */
    private Boolean yy_prod_sizes_11_action() {
        yy_2_prod_sizes_action();
        return true;
    }


    /**
     * The while(true) block runs at most once and uses break as an early exit. Any failing step
     * leaves yyaccept false, which triggers the rollback below. It matches an optional hyphen and
     * a size word, for example "-pound" or "cups".
     */
    private Boolean yy_prod_sizes_3_sequence() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (!yy_prod_sizes_4_query()) break;
            if (!yy_prod_sizes_8_predicate()) break;
            if (!yy_prod_sizes_9_name()) break;
            if (!yy_prod_sizes_10_predicate()) break;
            if (!yy_prod_sizes_11_action()) break;
            yyaccept = true;
            break;
        }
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
     * Inch-mark branch: a double quote directly after the number queues the "in " append.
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
     * Foot-mark branch: a single quote queues the "ft " append.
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
     * Tries a size word first, then the inch mark, then the foot mark, restoring yypos and the
     * thunk list after each failure.
     */
    private Boolean yy_prod_sizes_2_alternate() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (yy_prod_sizes_3_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_prod_sizes_12_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_prod_sizes_15_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            break;
        }
        return yyaccept;
    }


    /**
     * Requires a separator after the size: one or more spaces, a following ',' or ')', or the end.
     * For example, "cup" does not match inside "cupboard" because this check fails at 'b' and the
     * whole rule backs out.
     */
    private Boolean yy_prod_sizes_18_name() {
        return yy____();
    }


    private Boolean yy_prod_sizes_22_string() {
        return yymatchString("of");
    }


    private Boolean yy_prod_sizes_23_name() {
        return yy___();
    }


    /**
     * "of" followed by a separator, as in "2 cups of flour".
     */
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


    /**
     * "each" followed by optional spaces.
     */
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
     * Either filler word may follow a size; neither is captured or stored.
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
     * Optional filler: on a miss the cursor stays just after the separator.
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
     * Size, separator, then optional "of"/"each". In "2 cups of flour" the cursor is left at
     * "flour", with "cups" queued for size.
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


    /**
     * Start marker, so only the modifier word is captured.
     */
    private Boolean yy_size_modifiers_2_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }


    private Boolean yy_size_modifiers_3_name() {
        return yy_SIZE_MODIFIERS();
    }


    /**
     * End marker placed before the separator, so trailing spaces are not part of the text.
     */
    private Boolean yy_size_modifiers_4_predicate() {
        yyText(yybegin, yyend);
        yyend = yypos;
        return true;
    }


    /**
     * Requires spaces or the end after the modifier, so "scanty" does not match as "scant".
     */
    private Boolean yy_size_modifiers_5_name() {
        return yy___();
    }


    private Boolean yy_size_modifiers_6_action() {
        yy_1_size_modifiers_action();
        return true;
    }

    /**
     * Marker, modifier word, marker, separator, action. product_size uses it before an optional
     * number and unit.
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


    /**
     * Start marker, so the capture begins at the first digit or point.
     */
    private Boolean yy_number_or_range_2_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }


    private Boolean yy_number_or_range_3_name() {
        return yy_NUMBER_OR_RANGE();
    }


    /**
     * Ends the capture after the number or range but before the trailing spaces consumed next.
     */
    private Boolean yy_number_or_range_4_predicate() {
        yyText(yybegin, yyend);
        yyend = yypos;
        return true;
    }


    /**
     * Optional spaces. Unlike a size word, a number needs no separator after it, so "2cups" still
     * splits into "2" and "cups".
     */
    private Boolean yy_number_or_range_5_name() {
        return yy__();
    }


    private Boolean yy_number_or_range_6_action() {
        yy_1_number_or_range_action();
        return true;
    }

    /**
     * In "1 - 2 cups", NUMBER_OR_RANGE takes "1 - 2", so size first receives "1 - 2" and then
     * "cups".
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


    /**
     * Start marker, so only the adjective is captured.
     */
    private Boolean yy_metasize_2_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }


    private Boolean yy_metasize_3_name() {
        return yy_METASIZE();
    }


    /**
     * End marker placed before the separator, so spaces are not stored.
     */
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
     * Used only in product_size's first branch, right after the action that empties size.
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


    /**
     * The first number, which may itself be a fraction or a mixed number.
     */
    private Boolean yy_NUMBER_OR_RANGE_2_name() {
        return yy_NUMBER();
    }


    /**
     * Spaces are allowed before the range separator, as in "1 - 2".
     */
    private Boolean yy_NUMBER_OR_RANGE_5_name() {
        return yy__();
    }


    private Boolean yy_NUMBER_OR_RANGE_8_string() {
        return yymatchChar('-');
    }


    private Boolean yy_NUMBER_OR_RANGE_9_name() {
        return yy__();
    }


    /**
     * A hyphen with optional spaces after it.
     */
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


    /**
     * The word "to" with optional spaces after it, so "2 to 3" is a range.
     */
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
     * The hyphen is tried before "to".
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
     * Spaces, separator, second number, all or nothing. In "2-pound" the second number is missing,
     * so this fails and the optional wrapper restores the cursor to just after "2".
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
     * The range tail is optional and this step always succeeds.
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
     * A number with an optional range tail. It queues no actions, so callers place the capture
     * markers around it.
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


    /**
     * Start marker for the word.
     */
    private Boolean yy_words_for_one_2_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }


    private Boolean yy_words_for_one_3_name() {
        return yy_WORDS_FOR_ONE();
    }


    /**
     * End marker placed before the separator.
     */
    private Boolean yy_words_for_one_4_predicate() {
        yyText(yybegin, yyend);
        yyend = yypos;
        return true;
    }


    /**
     * Requires spaces or the end after "a" or "an", so "apple" is not split into "a" and "pple".
     */
    private Boolean yy_words_for_one_5_name() {
        return yy___();
    }


    /**
     * Queues no action, so "a cup" leaves quantity at its default.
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


    /**
     * Start marker, so the unit word begins the capture.
     */
    private Boolean yy_product_units_2_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }


    private Boolean yy_product_units_3_name() {
        return yy_UNITS();
    }


    /**
     * End marker right after the unit word and any plural ending.
     */
    private Boolean yy_product_units_4_predicate() {
        yyText(yybegin, yyend);
        yyend = yypos;
        return true;
    }


    /**
     * Requires a separator after the unit. UNITS can match the "a" at the start of "apples", but
     * this check fails at 'p' and the whole rule backs out.
     */
    private Boolean yy_product_units_5_name() {
        return yy____();
    }


    private Boolean yy_product_units_8_string() {
        return yymatchString("of");
    }


    private Boolean yy_product_units_9_name() {
        return yy___();
    }


    /**
     * "of" and a separator after the unit, as in "2 boxes of pasta".
     */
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


    /**
     * Optional "of"; on a miss the cursor stays after the separator.
     */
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
     * Order: start, unit, end, separator, optional "of", action. As a result the units key holds
     * only the unit word.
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


    /**
     * A size followed by units, as in "16 ounce can".
     */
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
     * Units, then a size in parentheses, as in "can (16 ounces)".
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


    /**
     * Units followed by a size.
     */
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
     * A parenthesized size followed by optional units, as in "(16 ounce) can".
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
     * Ordered choice: the two-part forms come before size alone and units alone, so a following
     * unit or parenthesized size is consumed and not left for the name. Each failed alternative
     * restores yypos and the thunk list, discarding any size or units actions it queued.
     */
    private Boolean yy_product_size_and_units_stuff_1_alternate() {
        var yypos1 = yypos;
        var yythunkpos1 = yythunk.size();
        Boolean yyaccept = false;
        while (true) {
            if (yy_product_size_and_units_stuff_2_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_product_size_and_units_stuff_5_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_product_size_and_units_stuff_12_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_product_size_and_units_stuff_15_name()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_product_size_and_units_stuff_16_name()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            if (yy_product_size_and_units_stuff_17_sequence()) { yyaccept = true; break; }
            yypos = yypos1;
            yyResetThunks(yythunkpos1);
            break;
        }
        return yyaccept;
    }


    /**
     * Used after a quantity, as in "2 boxes", where "boxes" is matched as units.
     */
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
     * A quantity word must be followed by spaces or the end.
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
     * Start marker, so the capture begins at the number.
     */
    private Boolean yy_product_quantity_7_predicate() {
        yyText(yybegin, yyend);
        yybegin = yypos;
        return true;
    }

/*
 * Parsing rules for product quantities, product sizes, special units and
 * related terms.
 */
	private Boolean yy_product_quantity_9_predicate() {
		// End marker after the number or range, before the trailing spaces.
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
	 * Marker, number or range, marker, spaces, action. This is the only branch that queues a
	 * quantity.
	 */
	private Boolean yy_product_quantity_6_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_quantity_7_predicate() && yy_product_quantity_8_name()
				&& yy_product_quantity_9_predicate()
				&& yy_product_quantity_10_name()
				&& yy_product_quantity_11_action()) {
			b = true;
		} else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			b = false;
		}
		return b;
	}

	/**
	 * Tries "a"/"an" first, then quantity words, then numbers. The first two consume text but
	 * record nothing.
	 */
	private Boolean yy_product_quantity_1_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
		if (yy_product_quantity_2_name()) {
			b = true;
		} else {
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

	/**
	 * Units after a size, as in "2 pound bag".
	 */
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
	 * Checks for the closing parenthesis without consuming it.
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
	 * One character that is not ')'.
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
	 * Zero or more characters other than ')'. The first ')' ends the note.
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
	 * A parenthesized note: '(' and spaces, anything up to the first ')', then ')' and spaces.
	 * There is no capture or action, so a note such as "(about 1 pound)" after a size is skipped
	 * without a trace.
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
	 * Units are tried first, then the parenthesized note.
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

	/**
	 * Queued at the head of the metasize branch, before anything is matched.
	 */
	private Boolean yy_product_size_3_action() {
		yy_1_product_size_action();
		return true;
	}

	private Boolean yy_product_size_4_name() {
		return yy_metasize();
	}

	/**
	 * "large eggs": size is reset to "" and then set to "large". If no size adjective follows,
	 * both steps are undone together.
	 */
	private Boolean yy_product_size_2_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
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

	/**
	 * Optional spaces between the number and what follows it.
	 */
	private Boolean yy_product_size_7_name() {
		return yy__();
	}

	private Boolean yy_product_size_10_name() {
		return yy_size_modifiers();
	}

	private Boolean yy_product_size_12_name() {
		return yy_prod_sizes();
	}

	private Boolean yy_product_size_11_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		if (!yy_product_size_12_name()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	/**
	 * A modifier after a number, then an optional size word, as in "2 heaping tablespoons".
	 */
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

	/**
	 * Minus, spaces, size word, as in "2 - pound". size becomes "2 - pound".
	 */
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
	 * After a number, tries a modifier, then a plain size word, then the spaced minus form.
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

	/**
	 * Number, spaces, then one of the size forms. "2 apples" fails here because "apples" is not a
	 * size word, so the caller can read "2" as a quantity instead.
	 */
	private Boolean yy_product_size_5_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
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

	/**
	 * Modifier first, with an optional number and size word, as in "about 2 cups" or "heaping
	 * cup".
	 */
	private Boolean yy_product_size_18_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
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

	/**
	 * A size word with no number, as in "cups of flour".
	 */
	private Boolean yy_product_size_24_name() {
		return yy_prod_sizes();
	}

	/**
	 * "a" or "an" before the size; it queues nothing.
	 */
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

	/**
	 * A modifier and an optional size word after "a", as in "a heaping cup".
	 */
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

	/**
	 * After "a": minus, spaces, then a size word.
	 */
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

	/**
	 * After "a": minus followed by a separator.
	 */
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
	 * After "a"/"an", tries the modifier form, a plain size word, then the two minus forms.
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

	/**
	 * "a cup" or "a heaping tablespoon".
	 */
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
	 * Ordered choice over the size forms. Failed branches are rolled back together with their
	 * queued size thunks, so only the winning branch's appends reach size. Only the metasize
	 * branch resets size; the others append to whatever value size already holds.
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
	 * Start marker before the pack-style unit.
	 */
	private Boolean yy_special_units_2_predicate() {
		yyText(yybegin, yyend);
		yybegin = yypos;
		return true;
	}

	private Boolean yy_special_units_3_name() {
		return yy_SPECIAL_UNITS();
	}

	/**
	 * 's' is tried before "es".
	 */
	private Boolean yy_special_units_6_string() {
		return yymatchChar('s');
	}

	private Boolean yy_special_units_7_string() {
		return yymatchString("es");
	}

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

	/**
	 * Optional plural ending.
	 */
	private Boolean yy_special_units_4_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		if (!yy_special_units_5_alternate()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	/**
	 * End marker placed after the plural, so "packs" is captured whole.
	 */
	private Boolean yy_special_units_8_predicate() {
		yyText(yybegin, yyend);
		yyend = yypos;
		return true;
	}

	/**
	 * Separator after the unit: spaces, a following ',' or ')', or the end.
	 */
	private Boolean yy_special_units_9_name() {
		return yy____();
	}

	private Boolean yy_special_units_12_string() {
		return yymatchString("of");
	}

	private Boolean yy_special_units_13_name() {
		return yy___();
	}

	/**
	 * "of" followed by a separator.
	 */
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

	/**
	 * "6-packs of soda" gives units "6-packs" and leaves the cursor at "soda".
	 */
	private Boolean yy_special_units_1_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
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
	 * If the text starts with one of the fixed names in OVERRIDE_NAMES, this lookahead fails and
	 * so does the whole quantity-size-units rule. The leading digits are then left to be read as
	 * part of the product name.
	 */
	private Boolean yy_product_quantity_size_and_units_4_2_peeknot() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean answer = !yy_product_quantity_size_and_units_4_3_name();
		yypos = yypos0;
		yyResetThunks(yythunkpos0);
		return answer;
	}

	/**
	 * Special units are tried first. If size and quantity came first, "6-pack" would yield
	 * quantity "6" and leave "-pack" behind.
	 */
	private Boolean yy_product_quantity_size_and_units_4_5_name() {
		return yy_special_units();
	}

	private Boolean yy_product_quantity_size_and_units_4_7_name() {
		return yy_product_size();
	}

	private Boolean yy_product_quantity_size_and_units_4_9_name() {
		return yy_product_size_stuff();
	}

	/**
	 * Optional trailing units or parenthesized note after a size.
	 */
	private Boolean yy_product_quantity_size_and_units_4_8_query() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		if (!yy_product_quantity_size_and_units_4_9_name()) {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	/**
	 * A size with optional trailing units or note, as in "2 pound bag".
	 */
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

	/**
	 * A quantity with optional size or units. "3 boxes" gives quantity "3" and units "boxes".
	 */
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

	/**
	 * Units alone, as in "box of cereal".
	 */
	private Boolean yy_product_quantity_size_and_units_4_14_name() {
		return yy_product_units();
	}

	/**
	 * Order: special units, size, quantity, units. The first that matches is kept.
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

	/**
	 * The guard comes first, then the first alternative that matches.
	 */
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

	/**
	 * "total" followed by a separator, as in "2 cups total".
	 */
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

	/**
	 * A quantity-size-units group with an optional "total" after it.
	 */
	private Boolean yy_product_quantity_size_and_units_3_1_sequence() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
		Boolean b;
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

    private Boolean yy_product_quantity_size_and_units_3() {
        return yy_product_quantity_size_and_units_3_1_sequence();
    }

    private Boolean yy_product_quantity_size_and_units_2() {
        return yy_product_quantity_size_and_units_2_1_sequence();
    }

    /**
     * A group, optionally followed by a second group in parentheses. The inner group queues its
     * own actions in the usual way, after those of the first group.
     */
    private Boolean yy_product_quantity_size_and_units_2_1_sequence() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_product_quantity_size_and_units_2_2_name() 
            && yy_product_quantity_size_and_units_2_3_query() ) {
          return true;
        } else {
          yypos = yypos0;
          yyResetThunks(yythunkpos0);
          return false;
        }
    }

    private Boolean yy_product_quantity_size_and_units_2_2_name() {
        return yy_product_quantity_size_and_units_3();
    }

    /**
     * The parenthesized second group is optional; on a miss the cursor returns to just after the
     * first group.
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
     * Spaces, '(', spaces, group, ')', spaces, all or nothing.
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
     * One group, optionally joined to a second by "and" or "or", as in "1 cup and 2 tablespoons".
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

    /**
     * Connector, then the second group; both must match.
     */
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
     * "and" is tried before "or".
     */
    private Boolean yy_product_quantity_size_and_units_1_5_alternate() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (yy_product_quantity_size_and_units_1_6_sequence() ) {
            return true;
        }
        else {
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

    /**
     * "and" needs a separator after it, so a word such as "andouille" is not read as a connector.
     */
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
     * Groups with an optional "of" after them, as in "2 cups of".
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
     * Ordered list of descriptive words allowed after the quantity group. Only the last
     * alternative queues an action.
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

    /**
     * A start marker, then the quoted text '00' including its single quotes.
     */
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

    /**
     * Three spellings of one phrase, tried in order: spaced hyphen, space, hyphen.
     */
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
     * "room temperature" with a separator between the words. The end marker and the action turn it
     * into a treatment phrase.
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

    private Boolean yy_NOISE_WORDS_16_action() {
        yy_1_NOISE_WORDS_action();
        return true;
    }

    private Boolean yy_PRE_NOISE_WORDS() {
        return yy_PRE_NOISE_WORDS_1_alternate();
    }

    /**
     * "add", or "zest" followed by "of"/"from", before the quantity.
     * product_quantity_size_and_units requires a separator after it.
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

    /**
     * "zest", separator, then "of" or "from".
     */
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

    /**
     * Succeeds on one or more spaces. It also succeeds without consuming anything when a ',' or
     * ')' follows or the input has ended. Used after unit and size words.
     */
    private Boolean yy____() {
        return yy_____1_alternate();
    }

    /**
     * The space run is tried first, then the three zero-width checks.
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
     * One or more SPACE. The do-while saves the cursor before each further attempt and restores it
     * after the failing one, so "  x" consumes exactly two characters.
     */
    private Boolean yy_____2_plus() {
        int yypos0 = yypos;
        int yythunkpos0 = yythunk.size();
        if (!yy_____3_name()) {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
        do {
        yypos0 = yypos;
        yythunkpos0 = yythunk.size();
        } while (yy_____3_name());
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
     * The same zero-width check for ')'.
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
     * Tokens that begin a qualifier: "-!", "!", "$$", "@", or a spaced "at". product_1_ending and
     * ENDINGS use this rule only inside negative lookaheads, so its matches never stay consumed.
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

    /**
     * "-!" is tried before "!".
     */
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

    /**
     * "at" with a separator on both sides, so "hat" or "atop" do not stop a name.
     */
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

    /**
     * A '(' ends the name.
     */
    private Boolean yy_ENDINGS_2_string() {
        return yymatchChar('(');
    }

    private Boolean yy_ENDINGS_3_string() {
        return yymatchChar(',');
    }

    /**
     * A hyphen followed by a space ends the name, so "2-3" or "all-purpose" do not.
     */
    private Boolean yy_ENDINGS_4_string() {
        return yymatchString("- ");
    }

    private Boolean yy_ENDINGS_5_name() {
        return yy_PRODUCT_QUALIFIER_LEADS();
    }

    /**
     * A space or ')' must come before the word-based endings.
     */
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
     * The price phrase "for $".
     */
    private Boolean yy_ENDINGS_11_string() {
        return yymatchString("for $");
    }

    /**
     * "or" plus a separator, which introduces "room temperature".
     */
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

    /**
     * "at" plus a separator before "room temperature".
     */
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

    /**
     * A comma with optional spaces before "room temperature".
     */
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

  /**
   * Either connector, "at" first.
   */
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
  /**
   * "at room temperature", ", room temperature" or a bare "room temperature".
   */
  private Boolean yy_ENDINGS_15_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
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
  /**
   * Comma, spaces, a treatment word, spaces.
   */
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
  /**
   * One or more ", treatment" repeats.
   */
  private Boolean yy_ENDINGS_30_plus(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (!yy_ENDINGS_31_sequence()){
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    else {
      do{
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
  /**
   * An optional comma before "and".
   */
  private Boolean yy_ENDINGS_36_query(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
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
  /**
   * A list of three or more treatments, such as "chopped, sliced, and diced" or "chopped, sliced
   * and diced".
   */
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
  /**
   * "cut into" or "cut in". "into" is tried first so it is not read as "in" with "to" left over.
   */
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
  /**
   * A second treatment word, or a "cut into" phrase.
   */
  private Boolean yy_ENDINGS_47_alternate(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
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
  /**
   * Two treatments joined by "and", as in "peeled and chopped" or "peeled and cut into".
   */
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
  /**
   * A special ending clause followed by a separator.
   */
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
  /**
   * Object word, separator, action word, as in "stems removed".
   */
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
  /**
   * Optional adjective, a required separator, object, separator, action, as in "tough stems
   * removed". Branch 58 handles the case with no adjective.
   */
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
  /**
   * Ordered word-based endings. The first match is kept and there are no actions, so the order
   * only affects which text is skipped during lookahead.
   */
  private Boolean yy_ENDINGS_10_alternate(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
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
  /**
   * A space or ')' followed by a word-based ending. In "carrots chopped, sliced and diced" the
   * name ends before the space.
   */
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
  /**
   * Any of these stops product_name_1: '(', ',', "- ", a qualifier lead, or a space or ')'
   * followed by a word ending. ENDINGS queues no actions.
   */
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
  /**
   * One or more digits, keeping the cursor after the last one.
   */
  private Boolean yy_FLOAT_3_plus(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
    if (!yy_FLOAT_4_name()){
      yypos=yypos0; yyResetThunks(yythunkpos0);
      b=false;
    }
    else {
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
  /**
   * Zero or more digits after the point.
   */
  private Boolean yy_FLOAT_8_star(){
    int yypos0, yythunkpos0;
    while (true){
      yypos0=yypos; yythunkpos0=yythunk.size();
      if (!yy_FLOAT_9_name()) break;
    }
    yypos=yypos0; yyResetThunks(yythunkpos0);
    return true;
  }
  /**
   * The point with optional digits after it, so "2." counts as a number.
   */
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
  /**
   * A FLOAT may not be followed by '%'. The digit run is greedy, so "12%" fails outright and does
   * not fall back to "1". This keeps "2% milk" in the product name.
   */
  private Boolean yy_FLOAT_10_peeknot(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean answer = !yy_FLOAT_11_string();
    yypos=yypos0; yyResetThunks(yythunkpos0);
    return answer;
  }
  /**
   * Digits with an optional fraction part: "2", "2." or "2.5".
   */
  private Boolean yy_FLOAT_2_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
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
  /**
   * The leading-point form, such as ".5".
   */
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
  /**
   * The digit-first form is tried before the point-first form.
   */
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
  /**
   * Start marker at the first character of the remaining text.
   */
  private Boolean yy_product_name_2_2_predicate(){
    yyText(yybegin, yyend);

    yybegin = yypos;
    return true;
  }
  private Boolean yy_product_name_2_6_name(){
    return yy_EOF();
  }
  /**
   * Checks only that input remains.
   */
  private Boolean yy_product_name_2_5_peeknot(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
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
  /**
   * Takes every remaining character. At least one is needed, so this rule fails when no input is
   * left.
   */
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
  /**
   * End marker at the end of input.
   */
  private Boolean yy_product_name_2_8_predicate(){
    yyText(yybegin, yyend);

    yyend = yypos;
    return true;
  }
  private Boolean yy_product_name_2_9_action(){
    yy_1_product_name_2_action();
    return true;
  }
  /**
   * Fallback name: the whole rest of the input becomes iname, and product_break is recorded.
   */
  private Boolean yy_product_name_2_1_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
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
  /**
   * Offer before store.
   */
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
   * Any number of offers and store names in any order. The loop ends at the first position where
   * neither matches.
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
  /**
   * Optional priority mark, then the loop. The rule always succeeds, possibly matching nothing, so
   * product_info's end check decides whether leftover text is acceptable.
   */
  private Boolean yy_product_qualifier_1_sequence(){
    int yypos0=yypos, yythunkpos0=yythunk.size();
    Boolean b;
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

/**
 * Parsing rules for product endings, product names, quantities, sizes and units,
 * the pre-offer and end-of-input checks, product info, and a few word and unit
 * matchers.
 */
	// product_1_ending: optional quantity lead-in, then captures the text up to a product qualifier lead
	private Boolean yy_product_1_ending_4_alternate() { /* alternate_expression_rval */
		/* Alternation */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		// The lead-in must start with ',' or '('.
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

	/**
	 * "about" followed by a separator.
	 */
	private Boolean yy_product_1_ending_10_string() { /* string_rval */
		Boolean answer = yymatchString("about");
		return answer;
	}

	private Boolean yy_product_1_ending_11_name() { /* query_name_rval */
		Boolean answer = yy___();
		return answer;
	}

	/**
	 * The "about" pair as a unit; the whole pair is optional.
	 */
	private Boolean yy_product_1_ending_9_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_1_ending_10_string()) {
		}
		else {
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
		return true;
	}

	/**
	 * The required part of the lead-in: a quantity-size-units group.
	 */
	private Boolean yy_product_1_ending_12_name() { /* query_name_rval */
		Boolean answer = yy_product_quantity_size_and_units();
		return answer;
	}

	/**
	 * A lead-in such as ", about 2 cups" after the name. If the group fails, as in ", chopped",
	 * the whole lead-in is rolled back and the comma becomes part of the captured text.
	 */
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

	/**
	 * The lead-in is optional; this step always succeeds.
	 */
	private Boolean yy_product_1_ending_2_query() { /* query_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		if (yy_product_1_ending_3_sequence()) {
			return true;
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
		}
		return true;
	}

	/**
	 * The treatment capture starts after any lead-in, so quantity text is not added as a
	 * treatment.
	 */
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

	/**
	 * An optional "for $" phrase. It comes after the start marker, so it stays inside the captured
	 * text.
	 */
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

	/**
	 * Stops before any qualifier lead without consuming it.
	 */
	private Boolean yy_product_1_ending_20_peeknot() { /* peeknot_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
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

	/**
	 * Zero or more characters up to a qualifier lead or the end.
	 */
	private Boolean yy_product_1_ending_18_star() { /* star_rval */
		while (true) {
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

	/**
	 * End marker at the qualifier lead or the end of input.
	 */
	private Boolean yy_product_1_ending_23_predicate() { /* predicate_rval */
		yyText(yybegin, yyend);
		yyend = yypos;
		return true;
	}

	private Boolean yy_product_1_ending_24_action() { /* action_rval */
		yy_1_product_1_ending_action();
		return true;
	}

	/**
	 * In "onions, chopped" the lead-in fails on "chopped", the capture is ", chopped", and the
	 * stored treatment is "chopped" once leading punctuation is removed. With nothing after the
	 * name the capture is empty, no treatment is added, and only product_break is set.
	 */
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
		if (yy_product_1_ending_13_predicate()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_1_ending_14_query()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		if (yy_product_1_ending_18_star()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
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
		// Start marker at the first name character.
		yyText(yybegin, yyend);
		yybegin = yypos;
		return true;
	}

	private Boolean yy_product_name_1_6_name() { /* query_name_rval */
		Boolean answer = yy_ENDINGS();
		return answer;
	}

	/**
	 * Stops at any ending without consuming it.
	 */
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
	 * At least one character is required, so a name that begins at an ending, such as a leading
	 * ',', fails.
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

	/**
	 * End marker at the ending that stopped the loop.
	 */
	private Boolean yy_product_name_1_8_predicate() { /* predicate_rval */
		yyText(yybegin, yyend);
		yyend = yypos;
		return true;
	}

	private Boolean yy_product_name_1_9_action() { /* action_rval */
		yy_1_product_name_1_action();
		return true;
	}

	/**
	 * "onions, chopped" gives iname "onions" and leaves ", chopped" for product_1_ending.
	 */
	private Boolean yy_product_name_1_1_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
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

	/**
	 * A pre-noise word and a separator, as in "add 2 eggs".
	 */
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

	/**
	 * The pre-noise word is optional.
	 */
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

	/**
	 * An optional '(' before the group. The closing ')' is matched by its own optional step, so
	 * either one may appear without the other.
	 */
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

	/**
	 * A noise word followed by a separator.
	 */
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

	/**
	 * Any number of noise words. "2 cups all purpose flour" consumes "all purpose" here, leaving
	 * "flour" for the name.
	 */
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

	/**
	 * One character that is not ')'.
	 */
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
	 * A parenthesized note after the group, skipped with no capture or action.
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

	/**
	 * Only the group is required; the pre-noise word, parentheses, noise words and note are all
	 * optional.
	 */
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

	/**
	 * The amount is a FLOAT, not a NUMBER, so fractions are not accepted here.
	 */
	private Boolean yy_preoffer_5_name() { /* query_name_rval */
		Boolean answer = yy_FLOAT();
		return answer;
	}

	/**
	 * A separator between the amount and "off".
	 */
	private Boolean yy_preoffer_6_name() { /* query_name_rval */
		Boolean answer = yy___();
		return answer;
	}

	private Boolean yy_preoffer_7_string() { /* string_rval */
		Boolean answer = yymatchString("off");
		return answer;
	}

	/**
	 * End marker right after "off", before its separator.
	 */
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

	/**
	 * "$1.50 off milk" gives offer "$1.50 off" and leaves the cursor at "milk".
	 */
	private Boolean yy_preoffer_1_sequence() { /* sequence_expression_rval */
		/* Sequence */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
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

	/**
	 * Succeeds only when no character can be consumed. The cursor is restored, so this rule never
	 * consumes input.
	 */
	private Boolean yy_EOF_1_peeknot() { /* peeknot_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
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
		Boolean answer = yy_preoffer();
		return answer;
	}

	/**
	 * The discount prefix is optional.
	 */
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

	/**
	 * The quantity group is optional; on a miss its queued thunks are dropped.
	 */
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

	/**
	 * The name is required.
	 */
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

	/**
	 * Zero-width check that the input is used up. The caller checks EOF again itself.
	 */
	private Boolean yy_product_info_10_peekfor() { /* peekfor_rval */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
		Boolean answer = yy_product_info_11_name();
		yypos = yypos0;
		yyResetThunks(yythunkpos0);
		return answer;
	}

	/**
	 * The full form: optional discount, optional quantity group, name, ending, qualifiers, then
	 * the end of input. Any text the qualifier loop cannot take makes this branch fail.
	 */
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

	/**
	 * The fallback form: the whole rest of the input is the name.
	 */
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

	/**
	 * If the full form fails, its queued thunks are dropped by the rollback, so the only product
	 * values the fallback leaves are iname and product_break.
	 */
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

	/**
	 * "an" is tried first. If 'a' came first, "an" would stop after "a" and words_for_one's
	 * separator check would then fail at 'n'.
	 */
	private Boolean yy_WORDS_FOR_ONE_1_alternate() { /* alternate_expression_rval */
		/* Alternation */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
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

	/**
	 * The two units whose plural adds "es".
	 */
	private Boolean yy_UNITS_3_alternate() { /* alternate_expression_rval */
		/* Alternation */
		int yypos0 = yypos, yythunkpos0 = yythunk.size();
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

	/**
	 * "box" or "bunch" with an optional "es", giving "boxes" and "bunches".
	 */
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
		if (yy_UNITS_6_query()) {
		}
		else {
			yypos = yypos0;
			yyResetThunks(yythunkpos0);
			return false;
		}
		return true;
	}

	/**
	 * Runs of the same letter are tried longest first, so the full run is matched.
	 */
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

private Boolean yy_UNITS_13_string() { return yymatchChar('a'); }
private Boolean yy_UNITS_14_string() { return yymatchString("bag"); }
private Boolean yy_UNITS_15_string() { return yymatchString("bar"); }
private Boolean yy_UNITS_16_string() { return yymatchString("basket"); }
private Boolean yy_UNITS_17_string() { return yymatchString("block"); }
private Boolean yy_UNITS_18_string() { return yymatchString("bottle"); }
private Boolean yy_UNITS_19_string() { return yymatchString("bundle"); }
/**
 * The single letters 'a', 'b' and 'd' match one character only. product_units' separator check
 * rejects them when a longer word follows.
 */
private Boolean yy_UNITS_20_string() { return yymatchChar('b'); }
/**
 * "canned" is tried before "can".
 */
private Boolean yy_UNITS_21_string() { return yymatchString("canned"); }
private Boolean yy_UNITS_22_string() { return yymatchString("can"); }
private Boolean yy_UNITS_23_string() { return yymatchString("carton"); }
private Boolean yy_UNITS_24_string() { return yymatchString("case"); }
private Boolean yy_UNITS_25_string() { return yymatchString("clove"); }
private Boolean yy_UNITS_26_string() { return yymatchString("cn"); }
private Boolean yy_UNITS_27_string() { return yymatchString("cube"); }
/**
 * "dozen", "doz", "dz", then "d", longest first.
 */
private Boolean yy_UNITS_28_string() { return yymatchString("dozen"); }
private Boolean yy_UNITS_29_string() { return yymatchString("doz"); }
private Boolean yy_UNITS_30_string() { return yymatchString("dz"); }
private Boolean yy_UNITS_31_string() { return yymatchChar('d'); }
private Boolean yy_UNITS_32_string() { return yymatchString("each"); }
private Boolean yy_UNITS_33_string() { return yymatchString("ear"); }
private Boolean yy_UNITS_34_string() { return yymatchString("half gallon"); }
private Boolean yy_UNITS_35_string() { return yymatchString("head"); }
private Boolean yy_UNITS_36_string() { return yymatchString("jar"); }
private Boolean yy_UNITS_37_string() { return yymatchString("jug"); }
private Boolean yy_UNITS_38_string() { return yymatchString("keg"); }
private Boolean yy_UNITS_39_string() { return yymatchString("loaf"); }
/**
 * "loave" plus the optional 's' matches "loaves".
 */
private Boolean yy_UNITS_40_string() { return yymatchString("loave"); }
/**
 * "package", "packet", then "pack", longest first.
 */
private Boolean yy_UNITS_41_string() { return yymatchString("package"); }
private Boolean yy_UNITS_42_string() { return yymatchString("packet"); }
private Boolean yy_UNITS_43_string() { return yymatchString("pack"); }
private Boolean yy_UNITS_44_string() { return yymatchString("pair"); }
private Boolean yy_UNITS_45_string() { return yymatchString("piece"); }
private Boolean yy_UNITS_46_string() { return yymatchString("pkg"); }
private Boolean yy_UNITS_47_string() { return yymatchString("pkt"); }
private Boolean yy_UNITS_48_string() { return yymatchString("rasher"); }
private Boolean yy_UNITS_49_string() { return yymatchString("ream"); }
private Boolean yy_UNITS_50_string() { return yymatchString("roll"); }
private Boolean yy_UNITS_51_string() { return yymatchString("sheet"); }
private Boolean yy_UNITS_52_string() { return yymatchString("slice"); }
private Boolean yy_UNITS_53_string() { return yymatchString("sprig"); }
private Boolean yy_UNITS_54_string() { return yymatchString("stalk"); }
private Boolean yy_UNITS_55_string() { return yymatchString("stick"); }
private Boolean yy_UNITS_56_string() { return yymatchString("tub"); }
private Boolean yy_UNITS_57_string() { return yymatchString("way"); }
private Boolean yy_UNITS_58_string() { return yymatchString("whole"); }
/**
 * Pack-style units such as "6-pack" are also accepted as general units.
 */
private Boolean yy_UNITS_59_name() { return yy_SPECIAL_UNITS(); }
/**
 * Ordered choice: when one listed word is a prefix of another, the longer one must come first,
 * because the first match is kept.
 */
private Boolean yy_UNITS_9_alternate() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( yy_UNITS_10_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_11_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_12_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_13_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_14_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_15_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_16_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_17_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_18_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_19_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_20_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_21_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_22_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_23_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_24_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_25_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_26_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_27_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_28_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_29_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_30_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_31_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_32_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_33_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_34_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_35_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_36_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_37_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_38_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_39_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_40_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_41_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_42_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_43_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_44_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_45_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_46_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_47_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_48_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_49_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_50_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_51_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_52_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_53_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_54_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_55_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_56_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_57_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_58_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_59_name() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
 return false; }
/**
 * Optional plural 's' after any unit in the list.
 */
private Boolean yy_UNITS_61_string() { return yymatchChar('s'); }
private Boolean yy_UNITS_60_query() { int yypos0=yypos, yythunkpos0=yythunk.size();
 if (!yy_UNITS_61_string())  { yypos=yypos0; yyResetThunks(yythunkpos0); }
return true; }
/**
 * A listed unit, then the optional 's'.
 */
private Boolean yy_UNITS_8_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( yy_UNITS_9_alternate() &&  yy_UNITS_60_query() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
 return false; }
/**
 * The box/bunch branch comes first. Otherwise the single letter 'b' in the list would take just
 * the first letter of "boxes".
 */
private Boolean yy_UNITS_1_alternate() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( yy_UNITS_2_sequence() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_UNITS_8_sequence() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
 return false; }
private Boolean yy_UNITS() { return yy_UNITS_1_alternate(); }
private Boolean yy_SPECIAL_UNITS_6_name() { return yy_DIGIT(); }
private Boolean yy_SPECIAL_UNITS_5_plus() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( !yy_SPECIAL_UNITS_6_name() ) { yypos=yypos0; yyResetThunks(yythunkpos0); return false; }
	// keep matching; the last failed attempt is rolled back
	do { yypos0=yypos; yythunkpos0=yythunk.size(); } while ( yy_SPECIAL_UNITS_6_name() );
	yypos=yypos0; yyResetThunks(yythunkpos0);
 return true; }
private Boolean yy_SPECIAL_UNITS_7_name() { return yy__(); }
private Boolean yy_SPECIAL_UNITS_9_string() { return yymatchChar('-'); }
/**
 * Optional hyphen after the count.
 */
private Boolean yy_SPECIAL_UNITS_8_query() { int yypos0=yypos, yythunkpos0=yythunk.size();
 if (!yy_SPECIAL_UNITS_9_string())  { yypos=yypos0; yyResetThunks(yythunkpos0); }
return true; }
private Boolean yy_SPECIAL_UNITS_10_name() { return yy__(); }
/**
 * Count, then optional spaces and an optional hyphen, so "6-", "6 -" and "6 " all work.
 */
private Boolean yy_SPECIAL_UNITS_4_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( yy_SPECIAL_UNITS_5_plus() &&  yy_SPECIAL_UNITS_7_name() &&  yy_SPECIAL_UNITS_8_query() &&  yy_SPECIAL_UNITS_10_name() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
 return false; }
private Boolean yy_SPECIAL_UNITS_3_query() { int yypos0=yypos, yythunkpos0=yythunk.size();
 if (!yy_SPECIAL_UNITS_4_sequence())  { yypos=yypos0; yyResetThunks(yythunkpos0); }
return true; }
private Boolean yy_SPECIAL_UNITS_11_string() { return yymatchString("pack"); }
/**
 * "pack", "6-pack" or "6 pack".
 */
private Boolean yy_SPECIAL_UNITS_2_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( yy_SPECIAL_UNITS_3_query() &&  yy_SPECIAL_UNITS_11_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
 return false; }
private Boolean yy_SPECIAL_UNITS_16_name() { return yy_DIGIT(); }
private Boolean yy_SPECIAL_UNITS_15_plus() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( !yy_SPECIAL_UNITS_16_name() ) { yypos=yypos0; yyResetThunks(yythunkpos0); return false; }
	// keep matching; the last failed attempt is rolled back
	do { yypos0=yypos; yythunkpos0=yythunk.size(); } while ( yy_SPECIAL_UNITS_16_name() );
	yypos=yypos0; yyResetThunks(yythunkpos0);
 return true; }
private Boolean yy_SPECIAL_UNITS_17_name() { return yy__(); }
private Boolean yy_SPECIAL_UNITS_18_string() { return yymatchChar('-'); }
private Boolean yy_SPECIAL_UNITS_19_name() { return yy__(); }
/**
 * Digits, then a required hyphen.
 */
private Boolean yy_SPECIAL_UNITS_14_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( yy_SPECIAL_UNITS_15_plus() &&  yy_SPECIAL_UNITS_17_name() &&  yy_SPECIAL_UNITS_18_string() &&  yy_SPECIAL_UNITS_19_name() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
 return false; }
private Boolean yy_SPECIAL_UNITS_13_query() { int yypos0=yypos, yythunkpos0=yythunk.size();
 if (!yy_SPECIAL_UNITS_14_sequence())  { yypos=yypos0; yyResetThunks(yythunkpos0); }
return true; }
private Boolean yy_SPECIAL_UNITS_20_string() { return yymatchString("way"); }
/**
 * "way" or "3-way"; "3 way" is not matched because the hyphen is required.
 */
private Boolean yy_SPECIAL_UNITS_12_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( yy_SPECIAL_UNITS_13_query() &&  yy_SPECIAL_UNITS_20_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
 return false; }
/**
 * The pack forms are tried before the way forms.
 */
private Boolean yy_SPECIAL_UNITS_1_alternate() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( yy_SPECIAL_UNITS_2_sequence() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
	if ( yy_SPECIAL_UNITS_12_sequence() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
 return false; }
private Boolean yy_SPECIAL_UNITS() { return yy_SPECIAL_UNITS_1_alternate(); }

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
    // There is no separator check here; yy_size_modifiers adds yy___ after the word.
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

  private Boolean yy_METASIZE_2_string() {
    return (yymatchString("extra large"));
  }

  private Boolean yy_METASIZE_3_string() {
    return (yymatchString("extra-large"));
  }

  private Boolean yy_METASIZE_4_string() {
    return (yymatchString("jumbo"));
  }

  private Boolean yy_METASIZE_5_string() {
    return (yymatchString("large"));
  }

  private Boolean yy_METASIZE_6_string() {
    return (yymatchString("medium"));
  }

  private Boolean yy_METASIZE_7_string() {
    return (yymatchString("small"));
  }

  //    "extra large"
  //  / "extra-large"
  //  / "jumbo"
  //  / "large"
  //  / "medium"
  //  / "small";
  /**
   * Size words that stand without a number, as in "large eggs". yy_metasize requires yy___ after
   * the word, so "larger" does not match.
   */
  private Boolean yy_METASIZE_1_alternate() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (yy_METASIZE_2_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_METASIZE_3_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_METASIZE_4_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_METASIZE_5_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_METASIZE_6_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_METASIZE_7_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    return false;
  }

  private Boolean yy_METASIZE() {
    return yy_METASIZE_1_alternate();
  }

  private Boolean yy_QUANTITY_WORDS_2_string() {
    return (yymatchString("couple"));
  }

  private Boolean yy_QUANTITY_WORDS_3_string() {
    return (yymatchString("few"));
  }

  private Boolean yy_QUANTITY_WORDS_4_string() {
    return (yymatchString("many"));
  }

  private Boolean yy_QUANTITY_WORDS_5_string() {
    return (yymatchString("several"));
  }

  //    "couple"
  //  / "few"
  //  / "many"
  //  / "several";
  /**
   * Words for a quantity that is not stated; they set no quantity, so the item keeps its default.
   * "a" and "an" are left to WORDS_FOR_ONE, which product_quantity tries first.
   */
  private Boolean yy_QUANTITY_WORDS_1_alternate() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (yy_QUANTITY_WORDS_2_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_QUANTITY_WORDS_3_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_QUANTITY_WORDS_4_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_QUANTITY_WORDS_5_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    return false;
  }

  private Boolean yy_QUANTITY_WORDS() {
    return yy_QUANTITY_WORDS_1_alternate();
  }

  /**
   * Matches one character from space, tab, newline or carriage return. zipboxProcessString splits
   * only on ' ', so tabs and line breaks inside tokens survive to be matched here.
   */
  private Boolean yy_SPACE_1_class() {
    return (yymatchClass(" \t\n\r"));
  }

  private Boolean yy_SPACE() {
    return yy_SPACE_1_class();
  }

  /**
   * Matches exactly one digit, 0 to 9. Callers that want a run of them wrap it in a repetition.
   */
  private Boolean yy_DIGIT_1_class() {
    return (yymatchClass("0-9"));
  }

  private Boolean yy_DIGIT() {
    return yy_DIGIT_1_class();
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
   * One or more spaces.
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
   * Spaces, then the word "cake".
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
   * A "cup" that is followed by spaces and "cake" is not a size. In "2 cup cakes", "2" becomes the
   * quantity and "cup cakes" stays in the name.
   */
  private Boolean yy_PROD_SIZES_14_peeknot() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    Boolean ok = yy_PROD_SIZES_15_sequence();
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    return !ok;
  }

  /**
   * "cup", provided the "cake" check passes.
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
   * A separator, then "off".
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

  /**
   * "drop off" is not a size.
   */
  private Boolean yy_PROD_SIZES_23_peeknot() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    Boolean ok = yy_PROD_SIZES_24_sequence();
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    return !ok;
  }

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

  /**
   * "handfull" is tried before "handful", which would otherwise leave the final 'l' behind.
   */
  private Boolean yy_PROD_SIZES_32_string() {
    return (yymatchString("handfull"));
  }

  private Boolean yy_PROD_SIZES_33_string() {
    return (yymatchString("handful"));
  }

  /**
   * "kilogram" is tried before "kilo".
   */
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

  /**
   * "smidgen" is tried before "smidge".
   */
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

  /**
   * Digits with optional spaces after them.
   */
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
   * "watt", optionally preceded by digits, as in "60 watt" or "60watt".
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
   * The size words in order. Where one word is a prefix of another, the longer is listed first.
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
   * Optional plural 's' after any size word.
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

  /**
   * A size word, then the optional plural "s".
   */
  private Boolean yy_PROD_SIZES_3_sequence() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (!yy_PROD_SIZES_4_alternate()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    if (!yy_PROD_SIZES_67_query()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
      return false;
    }
    return true;
  }

  //    '#'
  //  / (size words) 's'?;
  /**
   * A lone '#', as in "2 # beef", is tried before the size words. It takes no plural "s".
   */
  private Boolean yy_PROD_SIZES_1_alternate() {
    int yypos0 = yypos, yythunkpos0 = yythunk.size();
    if (yy_PROD_SIZES_2_string())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    if (yy_PROD_SIZES_3_sequence())
      return true;
    yypos = yypos0;
    yyResetThunks(yythunkpos0);

    return false;
  }

  private Boolean yy_PROD_SIZES() {
    return yy_PROD_SIZES_1_alternate();
  }

	/**
	 * The leading "1/2" of the half-and-half forms.
	 */
	private Boolean yy_OVERRIDE_NAMES_3_string() {
        return yymatchString("1/2");
    }
    private Boolean yy_OVERRIDE_NAMES_4_name() {
        return yy__();
    }
    private Boolean yy_OVERRIDE_NAMES_6_string() {
        return yymatchChar('&');
    }
    private Boolean yy_OVERRIDE_NAMES_7_string() {
        return yymatchChar('+');
    }
    private Boolean yy_OVERRIDE_NAMES_8_string() {
        return yymatchString("and");
    }
    private Boolean yy_OVERRIDE_NAMES_9_string() {
        return yymatchChar('n');
    }
    /**
     * '&', '+', "and" or 'n'. "and" is tried before 'n', so it is matched whole.
     */
    private Boolean yy_OVERRIDE_NAMES_5_alternate() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (yy_OVERRIDE_NAMES_6_string()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_7_string()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_8_string()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_9_string()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    private Boolean yy_OVERRIDE_NAMES_10_name() {
        return yy__();
    }
    private Boolean yy_OVERRIDE_NAMES_12_string() {
        return yymatchString("1/2");
    }
    private Boolean yy_OVERRIDE_NAMES_13_string() {
        return yymatchString("half");
    }
    /**
     * The second half may be written "1/2" or "half".
     */
    private Boolean yy_OVERRIDE_NAMES_11_alternate() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (yy_OVERRIDE_NAMES_12_string()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_13_string()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    private Boolean yy_OVERRIDE_NAMES_14_name() {
        return yy___();
    }
    /**
     * Half-and-half typed with a fraction, such as "1/2 & 1/2" or "1/2 and half". Without this,
     * the leading "1/2" would be read as the quantity.
     */
    private Boolean yy_OVERRIDE_NAMES_2_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_3_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_4_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_5_alternate()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_10_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_11_alternate()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_14_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	/**
	 * Each fixed name is followed by a separator, so it matches only as a whole word.
	 */
	private Boolean yy_OVERRIDE_NAMES_16_string() {
        return yymatchString("100 grand");
    }
    private Boolean yy_OVERRIDE_NAMES_17_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_15_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_16_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_17_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_19_string() {
        return yymatchString("1000 island");
    }
    private Boolean yy_OVERRIDE_NAMES_20_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_18_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_19_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_20_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_22_string() {
        return yymatchString("20 mule team");
    }
    private Boolean yy_OVERRIDE_NAMES_23_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_21_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_22_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_23_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	/**
	 * One digit, 2 or 3, for "2-in-1" and "3-in-1".
	 */
	private Boolean yy_OVERRIDE_NAMES_25_class() {
        return yymatchClass("23");
    }
    private Boolean yy_OVERRIDE_NAMES_26_string() {
        return yymatchString("-in-1");
    }
    private Boolean yy_OVERRIDE_NAMES_27_name() {
        return yy___();
    }

    /**
     * A single digit from the class, "-in-1", then a separator.
     */
    private Boolean yy_OVERRIDE_NAMES_24_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_25_class()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_26_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_27_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_29_string() {
        return yymatchString("3 musketeers");
    }
    private Boolean yy_OVERRIDE_NAMES_30_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_28_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_29_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_30_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_32_string() {
        return yymatchString("4c");
    }
    private Boolean yy_OVERRIDE_NAMES_33_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_31_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_32_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_33_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_35_string() {
        return yymatchString("5 layer");
    }
    private Boolean yy_OVERRIDE_NAMES_36_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_34_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_35_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_36_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_38_string() {
        return yymatchString("6 chocolate");
    }
    private Boolean yy_OVERRIDE_NAMES_39_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_37_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_38_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_39_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_41_string() {
        return yymatchString("7up");
    }
    private Boolean yy_OVERRIDE_NAMES_42_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_40_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_41_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_42_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_44_string() {
        return yymatchString("9 lives");
    }
    private Boolean yy_OVERRIDE_NAMES_45_name() {
        return yy___();
    }
    private Boolean yy_OVERRIDE_NAMES_43_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_44_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_45_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_48_name() {
        return yy_DIGIT();
    }
    /**
     * Digits, then " ring" with a leading space.
     */
    private Boolean yy_OVERRIDE_NAMES_47_plus() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_48_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        for (;;) {
            int yypos1 = yypos, yythunkpos1 = yythunk.size();
            if (!yy_OVERRIDE_NAMES_48_name()) {
                 yypos = yypos1; yyResetThunks(yythunkpos1); break;
            }
        }
        return true;
    }
    private Boolean yy_OVERRIDE_NAMES_49_string() {
        return yymatchString(" ring");
    }
    private Boolean yy_OVERRIDE_NAMES_50_name() {
        return yy___();
    }
    /**
     * The spaced ring form: digits, " ring", separator.
     */
    private Boolean yy_OVERRIDE_NAMES_46_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_47_plus()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_49_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_50_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_53_name() {
        return yy_DIGIT();
    }
    private Boolean yy_OVERRIDE_NAMES_52_plus() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_53_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        for (;;) {
            int yypos1 = yypos, yythunkpos1 = yythunk.size();
            if (!yy_OVERRIDE_NAMES_53_name()) {
                 yypos = yypos1; yyResetThunks(yythunkpos1); break;
            }
        }
        return true;
    }
    private Boolean yy_OVERRIDE_NAMES_54_string() {
        return yymatchString("-ring");
    }
    private Boolean yy_OVERRIDE_NAMES_55_name() {
        return yy___();
    }
    /**
     * The hyphenated ring form: digits, "-ring", separator.
     */
    private Boolean yy_OVERRIDE_NAMES_51_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_52_plus()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_54_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_55_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_OVERRIDE_NAMES_57_string() {
        return yymatchString("head");
    }
    private Boolean yy_OVERRIDE_NAMES_58_name() {
        return yy__();
    }
    private Boolean yy_OVERRIDE_NAMES_59_string() {
        return yymatchChar('&');
    }
    private Boolean yy_OVERRIDE_NAMES_60_name() {
        return yy__();
    }
    private Boolean yy_OVERRIDE_NAMES_61_string() {
        return yymatchString("shoulders");
    }
    private Boolean yy_OVERRIDE_NAMES_62_name() {
        return yy___();
    }
    /**
     * A fixed name written with '&' and optional spaces around it.
     */
    private Boolean yy_OVERRIDE_NAMES_56_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_OVERRIDE_NAMES_57_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_58_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_59_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_60_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_61_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_OVERRIDE_NAMES_62_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	/**
	 * The first fixed name found ends the check. The rule queues no actions, and its only caller
	 * uses it in a negative lookahead, so nothing it matches stays consumed.
	 */
	private Boolean yy_OVERRIDE_NAMES_1_alternate() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (yy_OVERRIDE_NAMES_2_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_15_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_18_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_21_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_24_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_28_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_31_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_34_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_37_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_40_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_43_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_46_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_51_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_OVERRIDE_NAMES_56_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    private Boolean yy_OVERRIDE_NAMES() {
        return yy_OVERRIDE_NAMES_1_alternate();
    }

    /**
     * A mixed number starts with a whole part.
     */
    private Boolean yy_NUMBER_3_name() {
        return yy_FLOAT();
    }
    private Boolean yy_NUMBER_4_name() {
        return yy___();
    }
    private Boolean yy_NUMBER_5_name() {
        return yy_FLOAT();
    }
    private Boolean yy_NUMBER_6_name() {
        return yy__();
    }
    private Boolean yy_NUMBER_7_string() {
        return yymatchChar('/');
    }
    private Boolean yy_NUMBER_8_name() {
        return yy__();
    }
    private Boolean yy_NUMBER_9_name() {
        return yy_FLOAT();
    }
    /**
     * Mixed number: whole part, separator, numerator, optional spaces, '/', optional spaces,
     * denominator. "1 1/2" is taken whole. In "2 cups" the second FLOAT fails at "cups" and the
     * attempt is rolled back.
     */
    private Boolean yy_NUMBER_2_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_NUMBER_3_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_4_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_5_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_6_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_7_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_8_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_9_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_NUMBER_11_name() {
        return yy_FLOAT();
    }
    private Boolean yy_NUMBER_14_name() {
        return yy__();
    }
    private Boolean yy_NUMBER_15_string() {
        return yymatchChar('/');
    }
    private Boolean yy_NUMBER_16_name() {
        return yy__();
    }
    private Boolean yy_NUMBER_17_name() {
        return yy_FLOAT();
    }
    /**
     * '/' and a denominator, with optional spaces around the slash.
     */
    private Boolean yy_NUMBER_13_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_NUMBER_14_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_15_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_16_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_17_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
    private Boolean yy_NUMBER_12_query() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_NUMBER_13_sequence()) { yypos = yypos0; yyResetThunks(yythunkpos0); }
        return true;
    }
    /**
     * A single number with an optional fraction tail, as in "3/4" or "2".
     */
    private Boolean yy_NUMBER_10_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_NUMBER_11_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_NUMBER_12_query()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	/**
	 * The mixed form comes first. If the single form came first, "1 1/2" would stop after "1"
	 * because the fraction tail needs '/' right after the spaces.
	 */
	private Boolean yy_NUMBER_1_alternate() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (yy_NUMBER_2_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_NUMBER_10_sequence()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    private Boolean yy_NUMBER() {
        return yy_NUMBER_1_alternate();
    }

	private Boolean yy___2_name() {
        return yy_SPACE();
    }
    /**
     * Zero or more SPACE. It always succeeds and restores the cursor after the attempt that fails.
     */
    private Boolean yy___1_star() {
        for (;;) {
            int yypos1 = yypos, yythunkpos1 = yythunk.size();
            if (!yy___2_name()) {
                 yypos = yypos1; yyResetThunks(yythunkpos1); break;
            }
        }
        return true;
    }
    private Boolean yy__() {
        return yy___1_star();
    }

    /**
     * "but" followed by "still".
     */
    private Boolean yy_SPECIAL_ENDING_CLAUSES_3_string() {
        return yymatchString("but");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_4_name() {
        return yy___();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_5_string() {
        return yymatchString("still");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_2_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_3_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_4_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_5_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_SPECIAL_ENDING_CLAUSES_7_string() {
        return yymatchString("cut");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_8_name() {
        return yy___();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_10_string() {
        return yymatchString("into");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_11_string() {
        return yymatchString("in");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_9_alternate() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (yy_SPECIAL_ENDING_CLAUSES_10_string()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_SPECIAL_ENDING_CLAUSES_11_string()) { return true;}
        yypos = yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    /**
     * "cut" followed by "into" or "in".
     */
    private Boolean yy_SPECIAL_ENDING_CLAUSES_6_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_7_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_8_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_9_alternate()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_SPECIAL_ENDING_CLAUSES_13_string() {
        return yymatchString("for");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_14_name() {
        return yy___();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_17_string() {
        return yymatchString("the");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_18_name() {
        return yy___();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_16_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_17_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_18_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_15_query() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_16_sequence()) { yypos = yypos0; yyResetThunks(yythunkpos0); }
        return true;
    }
	private Boolean yy_SPECIAL_ENDING_CLAUSES_19_name() {
        return yy_FOR_WORDS();
    }
    /**
     * "for", an optional "the", then a FOR_WORDS word, as in "for the garnish" or "for frying".
     */
    private Boolean yy_SPECIAL_ENDING_CLAUSES_12_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_13_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_14_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_15_query()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_19_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_SPECIAL_ENDING_CLAUSES_21_string() {
        return yymatchString("for");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_22_name() {
        return yy___();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_23_string() {
        return yymatchChar('$');
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_24_name() {
        return yy__();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_25_name() {
        return yy_NUMBER();
    }
    /**
     * "for $" and an amount, as in "for $3".
     */
    private Boolean yy_SPECIAL_ENDING_CLAUSES_20_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_21_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_22_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_23_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_24_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_25_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }
	private Boolean yy_SPECIAL_ENDING_CLAUSES_27_string() {
        return yymatchString("from");
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_28_name() {
        return yy___();
    }
    private Boolean yy_SPECIAL_ENDING_CLAUSES_29_string() {
        return yymatchString("the");
    }
    /**
     * "from" followed by "the".
     */
    private Boolean yy_SPECIAL_ENDING_CLAUSES_26_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (!yy_SPECIAL_ENDING_CLAUSES_27_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_28_name()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        if (!yy_SPECIAL_ENDING_CLAUSES_29_string()) { yypos = yypos0; yyResetThunks(yythunkpos0); return false;}
        return true;
    }

/**
 * PEG parser rules for special ending clauses and for treatment words.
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
	 * "picked" followed by "over".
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

	/**
	 * "plus" followed by "more".
	 */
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

	/**
	 * "such" followed by "as".
	 */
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
	 * Ordered list of clauses. A clause needs no separator after it; ENDINGS_55 adds one.
	 */
	private Boolean yy_SPECIAL_ENDING_CLAUSES_1_alternate() {
		int yypos0 = yypos;
		int yythunkpos0 = yythunk.size();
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

	/**
	 * "coarsely" or "finely".
	 */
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
	 * An adverb, separator and verb, as in "finely chopped" or "coarsely grated".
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
	/**
	 * "cut-up" is tried before the spaced "cut up" and before a plain "cut", so the longer forms
	 * are kept whole.
	 */
	private Boolean yy_TREATMENTS_21_string() {
		return yymatchString("cut-up");
	}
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
	 * "cut", separator, "up".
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
	 * "from" followed by "the".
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
	 * An optional "ribs" before "removed".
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
	 * "removed" or "ribs removed".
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

	/**
	 * "thickly" or "thinly".
	 */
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
	 * An adverb and "sliced", as in "thinly sliced".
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
	 * Object word, then action word, as in "stems removed".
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

  // Ordered choice: try each treatment alternative in turn, restoring the
  // position and thunk stack after every failed attempt.
  private Boolean yy_TREATMENTS_1_alternate() {
    // TREATMENTS does not check for a separator after the word; callers add spacing checks where
    // they need them.
    int yypos0 = yypos;
    int yythunkpos0 = yythunk.size();
    if (yy_TREATMENTS_2_string()) {
      return true;
    }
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
    yypos = yypos0;
    yyResetThunks(yythunkpos0);
    return false;
  }

  private Boolean yy_TREATMENTS() {
    return yy_TREATMENTS_1_alternate();
  }

  /**
   * A word from the singular list with an optional plural 's', as in "bowls".
   */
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
    if (!yy_FOR_WORDS_5_string()) {
      yypos = yypos0;
      yyResetThunks(yythunkpos0);
    }
    return true;
  }

  private Boolean yy_FOR_WORDS_2_sequence() {
    int yypos0 = yypos;
    int yythunkpos0 = yythunk.size();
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
   * "chocolate batter".
   */
  private Boolean yy_FOR_WORDS_12_sequence() {
    int yypos0 = yypos;
    int yythunkpos0 = yythunk.size();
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

  /**
   * "cream-cheese batter".
   */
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

  private Boolean yy_FOR_WORDS_30_string() {
    return yymatchString("garnishing");
  }

  /**
   * "garnishing" is tried before "garnish".
   */
  private Boolean yy_FOR_WORDS_31_string() {
    return yymatchString("garnish");
  }

  /**
   * "glasses" is tried before "glass".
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

    private Boolean yy_FOR_WORDS_39_string() {
        return yymatchString("parchment");
    }
    private Boolean yy_FOR_WORDS_40_string() {
        return yymatchString("peel");
    }
    private Boolean yy_FOR_WORDS_41_string() {
        return yymatchString("pistou");
    }
    private Boolean yy_FOR_WORDS_42_string() {
        return yymatchString("ramekins");
    }
    private Boolean yy_FOR_WORDS_43_string() {
        return yymatchString("rimming");
    }
    private Boolean yy_FOR_WORDS_44_string() {
        return yymatchString("risotto");
    }
    private Boolean yy_FOR_WORDS_45_string() {
        return yymatchString("rolling");
    }
    private Boolean yy_FOR_WORDS_46_string() {
        return yymatchString("sauteing");
    }
    private Boolean yy_FOR_WORDS_47_string() {
        return yymatchString("seasoning");
    }
    private Boolean yy_FOR_WORDS_48_string() {
        return yymatchString("serving");
    }
    private Boolean yy_FOR_WORDS_49_string() {
        return yymatchString("shaping");
    }
    private Boolean yy_FOR_WORDS_50_string() {
        return yymatchString("sprinkling");
    }
    private Boolean yy_FOR_WORDS_52_string() {
        return yymatchString("soaking");
    }
    private Boolean yy_FOR_WORDS_53_name() {
        return yy___();
    }
    private Boolean yy_FOR_WORDS_54_string() {
        return yymatchString("syrup");
    }
    /**
     * level0 ends as 1 when all three steps match and as -1 otherwise; only its sign is tested.
     * This branch matches "soaking syrup".
     */
    private Boolean yy_FOR_WORDS_51_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size(), level0 = 0;
        if ((yy_FOR_WORDS_52_string()) && (yy_FOR_WORDS_53_name()) && (yy_FOR_WORDS_54_string())) { level0 = level0 + 1; } else { level0 = -1; }
        if (level0 >= 0) {
            return true;
        } else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }
    private Boolean yy_FOR_WORDS_56_string() {
        return yymatchString("spiced");
    }
    private Boolean yy_FOR_WORDS_57_name() {
        return yy___();
    }
    private Boolean yy_FOR_WORDS_58_string() {
        return yymatchString("butter");
    }
    /**
     * "spiced butter", using the same level0 test.
     */
    private Boolean yy_FOR_WORDS_55_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size(), level0 = 0;
        if ((yy_FOR_WORDS_56_string()) && (yy_FOR_WORDS_57_name()) && (yy_FOR_WORDS_58_string())) { level0 = level0 + 1; } else { level0 = -1; }
        if (level0 >= 0) {
            return true;
        } else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }
    private Boolean yy_FOR_WORDS_59_string() {
        return yymatchString("squab");
    }
    private Boolean yy_FOR_WORDS_60_string() {
        return yymatchString("work");
    }
    private Boolean yy_FOR_WORDS_61_string() {
        return yymatchString("working");
    }
    /**
     * The singular-with-plural branch is tried first, then the fixed words in order.
     */
    private Boolean yy_FOR_WORDS_1_alternate() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (yy_FOR_WORDS_2_sequence()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_6_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_7_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_8_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_9_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_10_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_11_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_12_sequence()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_16_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_17_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_18_sequence()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_22_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_23_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_24_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_25_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_26_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_27_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_28_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_29_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_30_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_31_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_32_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_33_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_34_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_35_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_36_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_37_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_38_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_39_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_40_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_41_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_42_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_43_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_44_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_45_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_46_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_47_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_48_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_49_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_50_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_51_sequence()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_55_sequence()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_59_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_60_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_61_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    private Boolean yy_FOR_WORDS() {
        return yy_FOR_WORDS_1_alternate();
    }
    private Boolean yy_FOR_WORDS_SINGULAR_2_string() {
        return yymatchString("bag");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_3_string() {
        return yymatchString("bowl");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_4_string() {
        return yymatchString("crumb");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_5_string() {
        return yymatchString("face");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_6_string() {
        return yymatchString("hands");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_7_string() {
        return yymatchString("molds");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_8_string() {
        return yymatchString("muffin");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_9_string() {
        return yymatchString("pan");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_10_string() {
        return yymatchString("plate");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_11_string() {
        return yymatchString("rim");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_12_string() {
        return yymatchString("roll");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_13_string() {
        return yymatchString("skillet");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_14_string() {
        return yymatchString("vegetable");
    }
    private Boolean yy_FOR_WORDS_SINGULAR_15_string() {
        return yymatchString("waffle");
    }
    /**
     * These words get their optional plural 's' from FOR_WORDS_2_sequence, so "pan" followed by
     * 's' gives "pans".
     */
    private Boolean yy_FOR_WORDS_SINGULAR_1_alternate() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size();
        if (yy_FOR_WORDS_SINGULAR_2_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_3_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_4_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_5_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_6_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_7_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_8_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_9_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_10_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_11_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_12_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_13_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_14_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        if (yy_FOR_WORDS_SINGULAR_15_string()) return true;
        yypos = yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    private Boolean yy_FOR_WORDS_SINGULAR() {
        return yy_FOR_WORDS_SINGULAR_1_alternate();
    }
    /**
     * Plural forms are listed before singular ones, as with "bones" before "bone", so the trailing
     * 's' is not left unmatched.
     */
    private Boolean yy_OBJECTS_2_string() {
        return yymatchString("bones");
    }
    private Boolean yy_OBJECTS_3_string() {
        return yymatchString("bone");
    }
    private Boolean yy_OBJECTS_4_string() {
        return yymatchString("crusts");
    }
    private Boolean yy_OBJECTS_5_string() {
        return yymatchString("crust");
    }
    private Boolean yy_OBJECTS_6_string() {
        return yymatchString("edges");
    }
    private Boolean yy_OBJECTS_7_string() {
        return yymatchString("ends");
    }
    private Boolean yy_OBJECTS_8_string() {
        return yymatchString("fat");
    }
    private Boolean yy_OBJECTS_9_string() {
        return yymatchString("fibers");
    }
    private Boolean yy_OBJECTS_10_string() {
        return yymatchString("flap");
    }
    private Boolean yy_OBJECTS_11_string() {
        return yymatchString("giblets");
    }
    private Boolean yy_OBJECTS_12_string() {
        return yymatchString("gizzard");
    }
    private Boolean yy_OBJECTS_13_string() {
        return yymatchString("heads");
    }
    private Boolean yy_OBJECTS_14_string() {
        return yymatchString("head");
    }
    private Boolean yy_OBJECTS_15_string() {
        return yymatchString("juice");
    }
    private Boolean yy_OBJECTS_16_string() {
        return yymatchString("leaves");
    }
    private Boolean yy_OBJECTS_17_string() {
        return yymatchString("liver");
    }
    private Boolean yy_OBJECTS_18_string() {
        return yymatchString("muscles");
    }
    private Boolean yy_OBJECTS_19_string() {
        return yymatchString("muscle");
    }
    private Boolean yy_OBJECTS_20_string() {
        return yymatchString("neck");
    }
    private Boolean yy_OBJECTS_21_string() {
        return yymatchString("ribs");
    }
    private Boolean yy_OBJECTS_22_string() {
        return yymatchString("rind");
    }
    private Boolean yy_OBJECTS_23_string() {
        return yymatchString("shells");
    }
    private Boolean yy_OBJECTS_24_string() {
        return yymatchString("shell");
    }
    private Boolean yy_OBJECTS_25_string() {
        return yymatchString("skins");
    }
    private Boolean yy_OBJECTS_26_string() {
        return yymatchString("skin");
    }
    private Boolean yy_OBJECTS_28_string() {
        return yymatchString("stem");
    }
    private Boolean yy_OBJECTS_29_name() {
        return yy___();
    }
    private Boolean yy_OBJECTS_30_string() {
        return yymatchString("ends");
    }
    /**
     * "stem" followed by "ends".
     */
    private Boolean yy_OBJECTS_27_sequence() {
        int yypos0 = yypos, yythunkpos0 = yythunk.size(), level0 = 0;
        if ((yy_OBJECTS_28_string()) && (yy_OBJECTS_29_name()) && (yy_OBJECTS_30_string())) { level0 = level0 + 1; } else { level0 = -1; }
        if (level0 >= 0) {
            return true;
        } else {
            yypos = yypos0;
            yyResetThunks(yythunkpos0);
            return false;
        }
    }
    private Boolean yy_OBJECTS_31_string() {
        return yymatchString("stems");
    }
    private Boolean yy_OBJECTS_32_string() {
        return yymatchString("tails");
    }
    private Boolean yy_OBJECTS_33_string() {
        return yymatchString("tendons");
    }

/*
 * Grammar rules that match object, adjective and action words, the spacing
 * between words and parts of an item.
 */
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
        if (yy_OBJECTS_27_sequence()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_31_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_32_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy_OBJECTS_33_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    private Boolean yy_OBJECTS() {return yy_OBJECTS_1_alternate();}
	/**
	 * "bite size" as two words; the hyphenated form is a separate alternative.
	 */
	private Boolean yy_ADJECTIVES_3_string(){return yymatchString("bite");}
	private Boolean yy_ADJECTIVES_4_name(){return yy___();}
	private Boolean yy_ADJECTIVES_5_string(){return yymatchString("size");}
    private Boolean yy_ADJECTIVES_2_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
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
    /**
     * Used only as an optional prefix before an object word in ENDINGS_62.
     */
    private Boolean yy_ADJECTIVES_1_alternate() { int yypos0=yypos, yythunkpos0=yythunk.size();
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
        return false;
    }
    private Boolean yy_ADJECTIVES() {return yy_ADJECTIVES_1_alternate();}
    // One or more SPACE matches; the state after the last successful match is kept.
    private Boolean yy____2_plus() { int yypos0=yypos, yythunkpos0=yythunk.size();
        if (!yy____3_name()) {
            yypos=yypos0; yyResetThunks(yythunkpos0);
            return false;
        }
        do {
            yypos0=yypos; yythunkpos0=yythunk.size();
        } while (yy____3_name());
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return true;
    }
	private Boolean yy____3_name(){return yy_SPACE();}
	private Boolean yy____4_name(){return yy_EOF();}
    /**
     * One or more spaces, or the end of input. Unlike yy____, a following ',' or ')' does not
     * count, so a word directly before a comma fails this check.
     */
    private Boolean yy____1_alternate() { int yypos0=yypos, yythunkpos0=yythunk.size();
        if (yy____2_plus()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        if (yy____4_name()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    private Boolean yy___() {return yy____1_alternate();}
	/**
	 * "broken" followed by "off".
	 */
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
    /**
     * "snapped" followed by "off".
     */
    private Boolean yy_ACTIONS_13_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
        if (yy_ACTIONS_14_string() && yy_ACTIONS_15_name() && yy_ACTIONS_16_string()) return true;
        yypos=yypos0; yyResetThunks(yythunkpos0);
        return false;
    }
    /**
     * Action words that follow an object word in an ending, as in "bones removed".
     */
    private Boolean yy_ACTIONS_1_alternate() { int yypos0=yypos, yythunkpos0=yythunk.size();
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
        return false;
    }
    private Boolean yy_ACTIONS() {return yy_ACTIONS_1_alternate();}
    /**
     * Queued before product_info, so the defaults come first in the thunk list.
     */
    private Boolean yy_item_2_action(){yy_1_item_action(); return true;}
	private Boolean yy_item_3_name(){return yy_product_info();}
	private Boolean yy_item_4_name(){return yy_EOF();}

	/**
	 * A product description, then the end of input. This is the catch-all command, tried last.
	 */
	private Boolean yy_item_1_sequence()
	{
	    int yypos0 = yypos;
	    int yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_item_2_action()
	        && yy_item_3_name()
	        && yy_item_4_name()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	private Boolean yy_item()
	{
	    return yy_item_1_sequence();
	}
	/**
	 * "use" and "show" lead to the same action.
	 */
	private Boolean yy_use_command_3_string()
	{
	    return yymatchString("use");
	}
	private Boolean yy_use_command_4_string()
	{
	    return yymatchString("show");
	}
	/**
	 * "use" / "show"
	 */
	private Boolean yy_use_command_2_alternate()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (yy_use_command_3_string())
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        if (yy_use_command_4_string())
	        {
	            result = true;
	        }
	        else
	        {
	            yypos = yypos0;
	            yyResetThunks(yythunkpos0);
	            result = false;
	        }
	    }
	    return result;
	}
	private Boolean yy_use_command_5_name()
	{
	    return yy___();
	}
	// Marks the start of the captured text
	private Boolean yy_use_command_6_predicate()
	{
	    yyText(yybegin, yyend);
		yybegin = yypos;
	    return true;
	}
	private Boolean yy_use_command_10_name()
	{
	    return yy_EOF();
	}
	private Boolean yy_use_command_9_peeknot()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result = !yy_use_command_10_name();
	    yypos = yypos0;
	    yyResetThunks(yythunkpos0);
	    return result;
	}
	private Boolean yy_use_command_11_dot()
	{
	    return yymatchDot();
	}
	/**
	 * !EOF .
	 */
	private Boolean yy_use_command_8_sequence()
	{
	    int yypos0 = yypos;
	    int yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_use_command_9_peeknot()
	        && yy_use_command_11_dot()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	/**
	 * (!EOF .)*
	 */
	private Boolean yy_use_command_7_star()
	{
	    while (true) {
	        int yypos0 = yypos, yythunkpos0 = yythunk.size();
	        // Only the end of input stops this loop.
	        if (yy_use_command_8_sequence()) continue;
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        break;
	    }
	    return true;
	}
	// Marks the end of the captured text
	private Boolean yy_use_command_12_predicate()
	{
	    yyText(yybegin, yyend);
		yyend = yypos;
	    return true;
	}
	private Boolean yy_use_command_13_name()
	{
	    return yy_EOF();
	}
	private Boolean yy_use_command_14_action()
	{
	    yy_1_use_command_action();
	    return true;
	}
	/**
	 * use_command <- ("use" / "show") ___ < (!EOF .)* > EOF
	 */
	private Boolean yy_use_command_1_sequence()
	{
	    // The loop has consumed everything, so the EOF step always passes once the keyword and its
	    // separator matched.
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_use_command_2_alternate()
	        && yy_use_command_5_name()
	        && yy_use_command_6_predicate()
	        && yy_use_command_7_star()
	        && yy_use_command_12_predicate()
	        && yy_use_command_13_name()
	        && yy_use_command_14_action()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	private Boolean yy_use_command()
	{
	    return yy_use_command_1_sequence();
	}
	/**
	 * The delete-all form.
	 */
	private Boolean yy_del_command_3_string()
	{
	    return yymatchString("-:all");
	}
	private Boolean yy_del_command_4_name()
	{
	    return yy___();
	}
	private Boolean yy_del_command_8_name()
	{
	    return yy_EOF();
	}
	private Boolean yy_del_command_7_peeknot()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result = !yy_del_command_8_name();
	    yypos = yypos0;
	    yyResetThunks(yythunkpos0);
	    return result;
	}
	private Boolean yy_del_command_9_dot()
	{
	    return yymatchDot();
	}
	/**
	 * !EOF .
	 */
	private Boolean yy_del_command_6_sequence()
	{
	    int yypos0 = yypos;
	    int yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_del_command_7_peeknot()
	        && yy_del_command_9_dot()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	/**
	 * (!EOF .)*
	 */
	private Boolean yy_del_command_5_star()
	{
	    while (true) {
	        int yypos0 = yypos, yythunkpos0 = yythunk.size();
	        if (yy_del_command_6_sequence()) continue;
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        break;
	    }
	    return true;
	}
	private Boolean yy_del_command_10_name()
	{
	    return yy_EOF();
	}
	private Boolean yy_del_command_11_action()
	{
	    yy_1_del_command_action();
	    return true;
	}
	/**
	 * "-:all" ___ (!EOF .)* EOF
	 */
	private Boolean yy_del_command_2_sequence()
	{
	    int yypos0 = yypos;
	    int yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_del_command_3_string()
	        && yy_del_command_4_name()
	        && yy_del_command_5_star()
	        && yy_del_command_10_name()
	        && yy_del_command_11_action()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	/**
	 * Queued before the delete keyword is matched; if the keyword fails, the rollback removes it.
	 */
	private Boolean yy_del_command_13_action()
	{
	    yy_2_del_command_action();
	    return true;
	}
	private Boolean yy_del_command_15_string()
	{
	    return yymatchChar('-');
	}
	private Boolean yy_del_command_17_string()
	{
	    return yymatchString("rm");
	}
	private Boolean yy_del_command_18_name()
	{
	    return yy___();
	}
	private Boolean yy_del_command_16_sequence()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_del_command_17_string()
	        && yy_del_command_18_name()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	private Boolean yy_del_command_20_string()
	{
	    return yymatchString("remove");
	}
	private Boolean yy_del_command_21_name()
	{
	    return yy___();
	}
	private Boolean yy_del_command_19_sequence()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_del_command_20_string()
	        && yy_del_command_21_name()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	private Boolean yy_del_command_23_string()
	{
	    return yymatchString("del");
	}
	private Boolean yy_del_command_24_name()
	{
	    return yy___();
	}
	/**
	 * "del" needs a separator after it, so "delete" fails here and is matched by the next
	 * alternative.
	 */
	private Boolean yy_del_command_22_sequence()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_del_command_23_string()
	        && yy_del_command_24_name()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	private Boolean yy_del_command_26_string()
	{
	    return yymatchString("delete");
	}
	private Boolean yy_del_command_27_name()
	{
	    return yy___();
	}
	private Boolean yy_del_command_25_sequence()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_del_command_26_string()
	        && yy_del_command_27_name()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	/**
	 * '-' / "rm" ___ / "remove" ___ / "del" ___ / "delete" ___
	 */
	private Boolean yy_del_command_14_alternate()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    // A single '-' needs no separator, so "-eggs" and "- eggs" are both deletes.
	    if (yy_del_command_15_string())
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        if (yy_del_command_16_sequence())
	        {
	            result = true;
	        }
	        else
	        {
	            yypos = yypos0;
	            yyResetThunks(yythunkpos0);
	            if (yy_del_command_19_sequence())
	            {
	                result = true;
	            }
	            else
	            {
	                yypos = yypos0;
	                yyResetThunks(yythunkpos0);
	                if (yy_del_command_22_sequence())
	                {
	                    result = true;
	                }
	                else
	                {
	                    yypos = yypos0;
	                    yyResetThunks(yythunkpos0);
	                    if (yy_del_command_25_sequence())
	                    {
	                        result = true;
	                    }
	                    else
	                    {
	                        yypos = yypos0;
	                        yyResetThunks(yythunkpos0);
	                        result = false;
	                    }
	                }
	            }
	        }
	    }
	    return result;
	}
	private Boolean yy_del_command_28_name()
	{
	    return yy__();
	}
	private Boolean yy_del_command_30_name()
	{
	    return yy_product_info();
	}
	/**
	 * product_info is optional, so "rm" alone is a delete with no item. On a miss, none of its
	 * queued thunks remain.
	 */
	private Boolean yy_del_command_29_query()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    if (!yy_del_command_30_name())
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	    }
	    return true;
	}
	private Boolean yy_del_command_31_name()
	{
	    return yy_EOF();
	}
	/**
	 * ('-' / "rm" ___ / "remove" ___ / "del" ___ / "delete" ___) __ product_info? EOF
	 */
	private Boolean yy_del_command_12_sequence()
	{
	    int yypos0 = yypos;
	    int yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_del_command_13_action()
	        && yy_del_command_14_alternate()
	        && yy_del_command_28_name()
	        && yy_del_command_29_query()
	        && yy_del_command_31_name()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	/**
	 * "-:all" is tried first, because the general branch's '-' would otherwise take its hyphen.
	 */
	private Boolean yy_del_command_1_alternate()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (yy_del_command_2_sequence())
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        if (yy_del_command_12_sequence())
	        {
	            result = true;
	        }
	        else
	        {
	            yypos = yypos0;
	            yyResetThunks(yythunkpos0);
	            result = false;
	        }
	    }
	    return result;
	}
	private Boolean yy_del_command()
	{
	    return yy_del_command_1_alternate();
	}
	private Boolean yy_list_command_3_string()
	{
	    return yymatchString("list");
	}
	private Boolean yy_list_command_4_string()
	{
	    // Misspelled keyword forms are accepted as well.
	    return yymatchString("lsit");
	}
	private Boolean yy_list_command_5_string()
	{
	    return yymatchString("lsti");
	}
	private Boolean yy_list_command_6_string()
	{
	    return yymatchString("lst");
	}
	/**
	 * "lsti" is tried before "lst", which would otherwise stop short.
	 */
	private Boolean yy_list_command_2_alternate()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (yy_list_command_3_string())
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        if (yy_list_command_4_string())
	        {
	            result = true;
	        }
	        else
	        {
	            yypos = yypos0;
	            yyResetThunks(yythunkpos0);
	            if (yy_list_command_5_string())
	            {
	                result = true;
	            }
	            else
	            {
	                yypos = yypos0;
	                yyResetThunks(yythunkpos0);
	                if (yy_list_command_6_string())
	                {
	                    result = true;
	                }
	                else
	                {
	                    yypos = yypos0;
	                    yyResetThunks(yythunkpos0);
	                    result = false;
	                }
	            }
	        }
	    }
	    return result;
	}
	private Boolean yy_list_command_8_name()
	{
	    return yy___();
	}
	private Boolean yy_list_command_11_string()
	{
	    return yymatchChar('!');
	}
	private Boolean yy_list_command_10_peekfor()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result = yy_list_command_11_string();
	    yypos = yypos0;
	    yyResetThunks(yythunkpos0);
	    return result;
	}
	private Boolean yy_list_command_12_name()
	{
	    return yy__();
	}
	private Boolean yy_list_command_9_sequence()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_list_command_10_peekfor()
	        && yy_list_command_12_name()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	/**
	 * Either a separator, or a '!' seen by lookahead followed by optional spaces, so "list!" works
	 * without a space.
	 */
	private Boolean yy_list_command_7_alternate()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (yy_list_command_8_name())
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        if (yy_list_command_9_sequence())
	        {
	            result = true;
	        }
	        else
	        {
	            yypos = yypos0;
	            yyResetThunks(yythunkpos0);
	            result = false;
	        }
	    }
	    return result;
	}
	private Boolean yy_list_command_13_action()
	{
	    yy_1_list_command_action();
	    return true;
	}
	private Boolean yy_list_command_16_string()
	{
	    return yymatchChar('!');
	}
	private Boolean yy_list_command_17_action()
	{
	    yy_2_list_command_action();
	    return true;
	}
	private Boolean yy_list_command_15_sequence()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_list_command_16_string()
	        && yy_list_command_17_action()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	private Boolean yy_list_command_14_query()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    if (!yy_list_command_15_sequence())
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	    }
	    return true;
	}
	private Boolean yy_list_command_18_name()
	{
	    return yy__();
	}
	// Marks the start of the captured text
	private Boolean yy_list_command_19_predicate()
	{
	    yyText(yybegin, yyend);
		yybegin = yypos;
	    return true;
	}
	private Boolean yy_list_command_24_string()
	{
	    return yymatchChar('!');
	}
	private Boolean yy_list_command_25_name()
	{
	    return yy_EOF();
	}
	/**
	 * The argument stops at '!' or at the end.
	 */
	private Boolean yy_list_command_23_alternate()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (yy_list_command_24_string())
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        if (yy_list_command_25_name())
	        {
	            result = true;
	        }
	        else
	        {
	            yypos = yypos0;
	            yyResetThunks(yythunkpos0);
	            result = false;
	        }
	    }
	    return result;
	}
	private Boolean yy_list_command_22_peeknot()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result = !yy_list_command_23_alternate();
	    yypos = yypos0;
	    yyResetThunks(yythunkpos0);
	    return result;
	}
	private Boolean yy_list_command_26_dot()
	{
	    return yymatchDot();
	}
	/**
	 * One argument character that is neither '!' nor the end.
	 */
	private Boolean yy_list_command_21_sequence()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_list_command_22_peeknot()
	        && yy_list_command_26_dot()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	private Boolean yy_list_command_20_star()
	{
	    while (true) {
	        int yypos0 = yypos, yythunkpos0 = yythunk.size();
	        if (yy_list_command_21_sequence()) continue;
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        break;
	    }
	    return true;
	}
	// Marks the end of the captured text
	private Boolean yy_list_command_27_predicate()
	{
	    yyText(yybegin, yyend);
		yyend = yypos;
	    return true;
	}
	private Boolean yy_list_command_28_action()
	{
	    yy_3_list_command_action();
	    return true;
	}
	private Boolean yy_list_command_31_string()
	{
	    return yymatchChar('!');
	}
	private Boolean yy_list_command_32_name()
	{
	    return yy___();
	}
	private Boolean yy_list_command_33_action()
	{
	    yy_4_list_command_action();
	    return true;
	}
	/**
	 * A trailing '!' followed by a separator sets priority.
	 */
	private Boolean yy_list_command_30_sequence()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_list_command_31_string()
	        && yy_list_command_32_name()
	        && yy_list_command_33_action()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	private Boolean yy_list_command_29_query()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    if (!yy_list_command_30_sequence())
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	    }
	    return true;
	}
	private Boolean yy_list_command_34_name()
	{
	    return yy_EOF();
	}
	/**
	 * list_command <- ("list" / "lsit" / "lsti" / "lst") (___ / &'!' __) ('!')? __
	 *                 < (!('!' / EOF) .)* > ('!' ___)? EOF
	 */
	private Boolean yy_list_command_1_sequence()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    // For "list dairy !" the argument capture is "dairy ", which cleans to "dairy", and the
	    // trailing '!' queues priority "yes" after the default "no".
	    if (true
	        && yy_list_command_2_alternate()
	        && yy_list_command_7_alternate()
	        && yy_list_command_13_action()
	        && yy_list_command_14_query()
	        && yy_list_command_18_name()
	        && yy_list_command_19_predicate()
	        && yy_list_command_20_star()
	        && yy_list_command_27_predicate()
	        && yy_list_command_28_action()
	        && yy_list_command_29_query()
	        && yy_list_command_34_name()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	private Boolean yy_list_command()
	{
	    return yy_list_command_1_sequence();
	}
	/**
	 * "undo" followed by a separator.
	 */
	private Boolean yy_undo_command_2_string()
	{
	    return yymatchString("undo");
	}
	private Boolean yy_undo_command_3_name()
	{
	    return yy___();
	}
	private Boolean yy_undo_command_7_name()
	{
	    return yy_EOF();
	}
	private Boolean yy_undo_command_6_peeknot()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result = !yy_undo_command_7_name();
	    yypos = yypos0;
	    yyResetThunks(yythunkpos0);
	    return result;
	}
	private Boolean yy_undo_command_8_dot()
	{
	    return yymatchDot();
	}
	private Boolean yy_undo_command_5_sequence()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_undo_command_6_peeknot()
	        && yy_undo_command_8_dot()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	/**
	 * Consumes and discards the rest of the line.
	 */
	private Boolean yy_undo_command_4_star()
	{
	    while (true) {
	        int yypos0 = yypos, yythunkpos0 = yythunk.size();
	        if (yy_undo_command_5_sequence()) continue;
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        break;
	    }
	    return true;
	}
	private Boolean yy_undo_command_9_name()
	{
	    return yy_EOF();
	}
	private Boolean yy_undo_command_10_action()
	{
	    yy_1_undo_command_action();
	    return true;
	}
	/**
	 * undo_command <- "undo" ___ (!EOF .)* EOF
	 */
	private Boolean yy_undo_command_1_sequence()
	{
	    int yypos0 = yypos;
	    int yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_undo_command_2_string()
	        && yy_undo_command_3_name()
	        && yy_undo_command_4_star()
	        && yy_undo_command_9_name()
	        && yy_undo_command_10_action()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}
	private Boolean yy_undo_command()
	{
	    return yy_undo_command_1_sequence();
	}
	private Boolean yy_help_command_3_string()
	{
	    return yymatchString("help");
	}
	private Boolean yy_help_command_4_string()
	{
	    return yymatchString("hepl");
	}
	private Boolean yy_help_command_5_string()
	{
	    return yymatchString("hlep");
	}
	private Boolean yy_help_command_6_string()
	{
	    // A lone '?' also means help, as long as a separator or the end follows it.
	    return yymatchChar('?');
	}
	private Boolean yy_help_command_2_alternate()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (yy_help_command_3_string())
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        if (yy_help_command_4_string())
	        {
	            result = true;
	        }
	        else
	        {
	            yypos = yypos0;
	            yyResetThunks(yythunkpos0);
	            if (yy_help_command_5_string())
	            {
	                result = true;
	            }
	            else
	            {
	                yypos = yypos0;
	                yyResetThunks(yythunkpos0);
	                if (yy_help_command_6_string())
	                {
	                    result = true;
	                }
	                else
	                {
	                    yypos = yypos0;
	                    yyResetThunks(yythunkpos0);
	                    result = false;
	                }
	            }
	        }
	    }
	    return result;
	}
	private Boolean yy_help_command_7_name()
	{
	    return yy___();
	}
	// Marks the start of the captured text
	private Boolean yy_help_command_8_predicate()
	{
	    yyText(yybegin, yyend);
		yybegin = yypos;
	    return true;
	}
	private Boolean yy_help_command_12_name()
	{
	    return yy_EOF();
	}
	private Boolean yy_help_command_11_peeknot()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result = !yy_help_command_12_name();
	    yypos = yypos0;
	    yyResetThunks(yythunkpos0);
	    return result;
	}
	private Boolean yy_help_command_13_dot()
	{
	    return yymatchDot();
	}
	/**
	 * !EOF .
	 */
	private Boolean yy_help_command_10_sequence()
	{
	    int yypos0 = yypos;
	    int yythunkpos0 = yythunk.size();
	    Boolean result;
	    if (true
	        && yy_help_command_11_peeknot()
	        && yy_help_command_13_dot()
	    )
	    {
	        result = true;
	    }
	    else
	    {
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        result = false;
	    }
	    return result;
	}

	/**
	 * Restores the position saved before the failing attempt, which equals the position after the
	 * last character consumed.
	 */
	private Boolean yy_help_command_9_star() {
		int yypos1, yythunkpos1;
		for (;;) {
			yypos1= yypos; yythunkpos1= yythunk.size();
			if (!yy_help_command_10_sequence()) break;
		}
		yypos= yypos1; yyResetThunks(yythunkpos1);
		return true;
	}
	private Boolean yy_help_command_14_predicate() {
		yyText(yybegin, yyend);
		yyend= yypos;
		return true;
	}
	private Boolean yy_help_command_15_name() {
		return yy_EOF();
	}
	private Boolean yy_help_command_16_action() {
		yy_1_help_command_action();
		return true;
	}
	/**
	 * "help list" gives arg "list"; "?" alone gives arg "".
	 */
	private Boolean yy_help_command_1_sequence() {
		int yypos1= yypos, yythunkpos1= yythunk.size();
		if (yy_help_command_2_alternate()
				&& yy_help_command_7_name()
				&& yy_help_command_8_predicate()
				&& yy_help_command_9_star()
				&& yy_help_command_14_predicate()
				&& yy_help_command_15_name()
				&& yy_help_command_16_action()) {
			return true;
		}
		yypos= yypos1; yyResetThunks(yythunkpos1);
		return false;
	}
	private Boolean yy_help_command() {
		return yy_help_command_1_sequence();
	}
	/**
	 * "logout" followed by a separator.
	 */
	private Boolean yy_logout_command_2_string() {
		return yymatchString( "logout");
	}
	private Boolean yy_logout_command_3_name() {
		return yy___();
	}
	private Boolean yy_logout_command_7_name() {
		return yy_EOF();
	}
	private Boolean yy_logout_command_6_peeknot() {
		int yypos1= yypos, yythunkpos1= yythunk.size();
		Boolean result= !yy_logout_command_7_name();
		yypos= yypos1; yyResetThunks(yythunkpos1);
		return result;
	}
	private Boolean yy_logout_command_8_dot() {
		return yymatchDot();
	}
	private Boolean yy_logout_command_5_sequence() {
		int yypos1= yypos, yythunkpos1= yythunk.size();
		if (yy_logout_command_6_peeknot() && yy_logout_command_8_dot()) {
			return true;
		}
		yypos= yypos1; yyResetThunks(yythunkpos1);
		return false;
	}
	/**
	 * Consumes and discards the rest of the line.
	 */
	private Boolean yy_logout_command_4_star() {
		int yypos1, yythunkpos1;
		for (;;) {
			yypos1= yypos; yythunkpos1= yythunk.size();
			if (!yy_logout_command_5_sequence()) break;
		}
		yypos= yypos1; yyResetThunks(yythunkpos1);
		return true;
	}
	private Boolean yy_logout_command_9_name() {
		return yy_EOF();
	}
	private Boolean yy_logout_command_10_action() {
		yy_1_logout_command_action();
		return true;
	}
	private Boolean yy_logout_command_1_sequence() {
		int yypos1= yypos, yythunkpos1= yythunk.size();
		if (yy_logout_command_2_string()
				&& yy_logout_command_3_name()
				&& yy_logout_command_4_star()
				&& yy_logout_command_9_name()
				&& yy_logout_command_10_action()) {
			return true;
		}
		yypos= yypos1; yyResetThunks(yythunkpos1);
		return false;
	}
	private Boolean yy_logout_command() {
		return yy_logout_command_1_sequence();
	}
	private Boolean yy_command_2_name() {
		return yy_logout_command();
	}
	private Boolean yy_command_3_name() {
		return yy_help_command();
	}
	private Boolean yy_command_4_name() {
		return yy_undo_command();
	}
	private Boolean yy_command_5_name() {
		return yy_list_command();
	}
	private Boolean yy_command_6_name() {
		return yy_del_command();
	}
	private Boolean yy_command_7_name() {
		return yy_use_command();
	}
	private Boolean yy_command_8_name() {
		return yy_item();
	}
	/**
	 * Commands are tried in a fixed order, with item last. "list milk" therefore becomes a list
	 * command and not an item named "list milk".
	 */
	private Boolean yy_command_1_alternate() {
		int yypos1= yypos, yythunkpos1= yythunk.size();
		if (yy_command_2_name()) return true;
		yypos= yypos1; yyResetThunks(yythunkpos1);
		if (yy_command_3_name()) return true;
		yypos= yypos1; yyResetThunks(yythunkpos1);
		if (yy_command_4_name()) return true;
		yypos= yypos1; yyResetThunks(yythunkpos1);
		if (yy_command_5_name()) return true;
		yypos= yypos1; yyResetThunks(yythunkpos1);
		if (yy_command_6_name()) return true;
		yypos= yypos1; yyResetThunks(yythunkpos1);
		if (yy_command_7_name()) return true;
		yypos= yypos1; yyResetThunks(yythunkpos1);
		if (yy_command_8_name()) return true;
		yypos= yypos1; yyResetThunks(yythunkpos1);
		return false;
	}
	private Boolean yy_command() {
		return yy_command_1_alternate();
	}
	/**
	 * Entry point for text that is already prepared. It returns false when no command matches the
	 * whole input.
	 */
	public Boolean parse(String s){
		// Resets the cursor and both capture markers so a reused instance starts at the beginning.
		yypos= 0; yyend= 0; yybegin= 0;
		yybuf= s;
		yylimit= s.length();
		yythunk= new ArrayList<>();
		// yyDone is called only when a whole command matched. On failure the thunk list is left as
		// it is and the answer map receives nothing from this call.
		if (yy_command()) {
			yyDone();
			return true;
		}
		return false;
	}

	/**
	 * Turns a whole token that is a number word into digits; any other token is returned
	 * unchanged. Only exact, already-lowercased tokens match, so "twenty-one" becomes "21" while
	 * "twenty one" becomes "20 1".
	 */
	private String match(String word){
		if ("7-eleven".equals(word)) { word = "7-eleven"; } //keep this first
		else	{ //multi-word should not overlap with single word
			if ("one".equals(word)) { word = "1"; }
			else if ("two".equals(word)) { word = "2"; }
			else if ("three".equals(word)) { word = "3"; }
			else if ("four".equals(word)) { word = "4"; }
			else if ("five".equals(word)) { word = "5"; }
			else if ("six".equals(word)) { word = "6"; }
			else if ("seven".equals(word)) { word = "7"; }
			else if ("eight".equals(word)) { word = "8"; }
			else if ("nine".equals(word)) { word = "9"; }
			else if ("ten".equals(word)) { word = "10"; }
			else if ("eleven".equals(word)) { word = "11"; }
			else if ("twelve".equals(word)) { word = "12"; }
			else if ("thirteen".equals(word)) { word = "13"; }
			else if ("fourteen".equals(word)) { word = "14"; }
			else if ("fifteen".equals(word)) { word = "15"; }
			else if ("sixteen".equals(word)) { word = "16"; }
			else if ("seventeen".equals(word)) { word = "17"; }
			else if ("eighteen".equals(word)) { word = "18"; }
			else if ("nineteen".equals(word)) { word = "19"; }
			else if ("twenty".equals(word)) { word = "20"; }
			else if ("twenty-one".equals(word)) { word = "21"; }
			else if ("twenty-two".equals(word)) { word = "22"; }
			else if ("twenty-three".equals(word)) { word = "23"; }
			else if ("twenty-four".equals(word)) { word = "24"; }
			else if ("twenty-five".equals(word)) { word = "25"; }
			else if ("twenty-six".equals(word)) { word = "26"; }
			else if ("twenty-seven".equals(word)) { word = "27"; }
			else if ("twenty-eight".equals(word)) { word = "28"; }
			else if ("twenty-nine".equals(word)) { word = "29"; }
			else if ("thirty".equals(word)) { word = "30"; }
			else if ("forty".equals(word)) { word = "40"; }
			else if ("fifty".equals(word)) { word = "50"; }
			else if ("sixty".equals(word)) { word = "60"; }
			else if ("seventy".equals(word)) { word = "70"; }
			else if ("eighty".equals(word)) { word = "80"; }
			else if ("ninety".equals(word)) { word = "90"; }
		}
		return word;
	}

	/**
	 * For example, "Two  Cups" becomes "two  cups", splits into "two", "" and "cups", skips the
	 * empty token, and is parsed as "2 cups".
	 */
	public Boolean zipboxProcessString(String s)
/*
 * convert the fraction signs to readable strings
 * convert all letters to lower case
 * split with space
 * replace number words with their digits
 * combine with space for remaining tokens
 * call plain parse
*/
	{
		// Lowercasing comes first. Each fraction character is replaced by its slash form plus a
		// trailing space, so a fraction written right before a word is split from it.
		String[] content = s.toLowerCase()
				.replaceAll("\u00bc","1/4 ")
				.replaceAll("\u00bd","1/2 ")
				.replaceAll("\u00be","3/4 ")
				.replaceAll("\u2153","1/3 ")
				.replaceAll("\u2154","2/3 ")
				.replaceAll("\u215b","1/8 ").split(" ");
		// Collects the kept tokens, each followed by one space.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < content.length; i++) {
			String tok = content[i];
			if (tok.length() > 0) { //could have multiple spaces together and appears as empty
				sb.append(match(tok));
				sb.append(" ");
			}
		}
		// trim removes the final space before parsing.
		return parse(sb.toString().trim());
	}

	/**
	 * Returns the live map, not a copy, so a caller's changes affect later reads from this
	 * instance.
	 */
	public HashMap<String, String> getAnswer() { return answer; }
	/**
	 * Returns the live treatment list, not a copy.
	 */
	public ArrayList<String> getTreatments() { return treatments; }

	/**
	 * Replaces any earlier value for the key, after trimming and collapsing spaces.
	 */
	private void zb_set_var(String key, String val){
		answer.put(key, zipbox_cleanup(val));
	}
	/**
	 * The length check runs on the raw text, before cleanup.
	 */
	private void zb_add_treatments(String val){
		if (val.length() > 0) {
			treatments.add(zipbox_cleanup_and_delete_special(val));
		}
	}
	/**
	 * Joins the old and new text with a space and cleans the result. With "2" stored, appending
	 * "cups" gives "2 cups". With nothing stored, the new text is cleaned and stored alone.
	 */
	private void zb_append_var(String key, String val){
		String oval = answer.get(key);
		if (oval == null) {
			answer.put(key, zipbox_cleanup(val));
		} else {
			answer.put(key, zipbox_cleanup(oval + " " + val));
		}
	}
	/**
	 * Stores an int as its decimal string.
	 */
	private void zb_set_var_int(String key, int val){
		answer.put(key, Integer.toString(val));
	}
	/**
	 * Example: "  2   cups " becomes "2 cups".
	 */
	private String zipbox_cleanup(String val) {
		//trim & reduce internal spaces to 1 space
		return val.trim().replaceAll("\\s+", " ");
	}
	/**
	 * Example: " - (chopped), & diced;" loses the leading " - (", then its other ',', ';', '(',
	 * ')' and '&' characters, and ends as "chopped diced".
	 */
	private String zipbox_cleanup_and_delete_special(String val) {
		// delete leading special chars, delete special chars, trim and reduce internal spaces to 1 space
		return val
				.replaceFirst("^[,;\\(\\)\\&\\- ]*", "")
				.replaceAll("[,;\\(\\)\\&]", "").trim()
				.replaceAll("\\s+", " ");
	}
	/**
	 * Keeps inner punctuation: "(organic) eggs" loses only its leading '(' and is stored as
	 * "organic) eggs".
	 */
	private String zipbox_cleanup_iname(String val) {
		return val
				.replaceFirst("^[,;\\(\\)\\&\\- ]*", "")//delete leading special chars only
				.trim()
				.replaceAll("\\s+", " ");
	}

}
