package com.mivanor.zlcore;

class ParseCommand extends PEGParser
{
	/**
	 * Sequence for item. The action step comes first, so it runs before either sub-rule is tried,
	 * even when they later fail.
	 */
	private Boolean yy_item_1_sequence()
	{
	    // Saved so that a failed sequence leaves the position and thunk list exactly as the caller
	    // had them.
	    int yypos0 = yypos;
	    int yythunkpos0 = yythunk.size();
	    Boolean result;
	    // The leading true only lets each step sit on its own "&&" line. Short-circuiting runs the
	    // steps strictly in order and stops at the first one that fails.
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
	        // Restore both position and thunk count. Otherwise the caller's next alternative would
	        // start mid-input and keep thunks from this failed attempt.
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
	    // Ordered choice: "use" is tried before "show", and the first match wins.
	    if (yy_use_command_3_string())
	    {
	        result = true;
	    }
	    else
	    {
	        // Each alternative restarts from the same saved point.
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
		// The capture starts after the keyword and the ___ separator, so neither is part of the
		// captured text.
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
	    // The position and thunks are restored whether or not EOF matched, so this check never
	    // consumes input.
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
	    // Each successful pass consumes exactly one character through the dot, so the loop runs at
	    // most once per remaining character. It stops when EOF matches or the dot fails.
	    while (true) {
	        int yypos0 = yypos, yythunkpos0 = yythunk.size();
	        if (yy_use_command_8_sequence()) continue;
	        yypos = yypos0;
	        yyResetThunks(yythunkpos0);
	        break;
	    }
	    // Zero repetitions is a success, so an empty argument still parses.
	    return true;
	}
	// Marks the end of the captured text
	private Boolean yy_use_command_12_predicate()
	{
	    yyText(yybegin, yyend);
		// The capture ends where the star stopped. If yybegin is 4 and the star consumed 3
		// characters, the span is [4, 7), which is 3 characters.
		yyend = yypos;
	    return true;
	}
	private Boolean yy_use_command_13_name()
	{
	    return yy_EOF();
	}
	private Boolean yy_use_command_14_action()
	{
	    // The action is last in the sequence, so it runs only after the whole line, EOF included,
	    // has matched.
	    yy_1_use_command_action();
	    return true;
	}
	/**
	 * use_command <- ("use" / "show") ___ < (!EOF .)* > EOF
	 */
	private Boolean yy_use_command_1_sequence()
	{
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
	private Boolean yy_del_command_3_string()
	{
	    // "-:all" is a full literal here. Anything after it and the ___ separator is consumed but
	    // not captured.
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
	    // Reached only when "-:all" and the rest of its line have matched.
	    yy_1_del_command_action();
	    return true;
	}
	/**
	 * "-:all" ___ (!EOF .)* EOF
	 */
	private Boolean yy_del_command_2_sequence()
	{
	    // This sequence must be tried before the general delete form. Otherwise the bare '-'
	    // alternative would take the leading '-' of "-:all" first.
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
	private Boolean yy_del_command_13_action()
	{
	    // Called before any input of this alternative is consumed, so it runs even if the sequence
	    // then fails. Any thunk it adds past the saved count is dropped by the reset.
	    yy_2_del_command_action();
	    return true;
	}
	private Boolean yy_del_command_15_string()
	{
	    // A bare '-' needs no ___ after it, unlike the word forms.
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
	/**
	 * The keyword and its ___ separator form one unit. If the separator fails, the whole unit
	 * fails and the next word is tried from the same point.
	 */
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
	    // '-' is tried first, then "rm", "remove", "del" and "delete", in that order.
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
	                // "del" comes before "delete". For input "delete", "del" matches, and then ___
	                // is attempted at "ete". Only if that fails is "delete" tried from the start.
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
	private Boolean yy_del_command_29_query()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    // product_info is optional. On failure the position and thunks go back, and the rule still
	    // succeeds.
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
	private Boolean yy_del_command_1_alternate()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    // The first alternative to succeed wins, so "-:all" takes precedence over the general
	    // form.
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
	    // "lsit" and "lsti" are accepted as literal alternatives alongside "list" and "lst".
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
	    // Lookahead only: the '!' is checked but left in place for the optional ('!')? step that
	    // follows.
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
	private Boolean yy_list_command_7_alternate()
	{
	    int yypos0 = yypos, yythunkpos0 = yythunk.size();
	    Boolean result;
	    // The keyword must be followed either by ___ or directly by '!'. Either way the '!' itself
	    // is not consumed here.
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
	    // Runs for every matched list keyword, before any '!' is examined.
	    yy_1_list_command_action();
	    return true;
	}
	private Boolean yy_list_command_16_string()
	{
	    return yymatchChar('!');
	}
	private Boolean yy_list_command_17_action()
	{
	    // Runs only when a '!' directly follows the keyword part. It comes after action 1.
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
	    // An optional '!': without it the rule continues from the saved point, and action 2 is not
	    // run.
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
	    // The captured text stops before the first '!' or at EOF. This leaves a trailing '!' for
	    // the ('!' ___)? step.
	    Boolean result = !yy_list_command_23_alternate();
	    yypos = yypos0;
	    yyResetThunks(yythunkpos0);
	    return result;
	}
	private Boolean yy_list_command_26_dot()
	{
	    return yymatchDot();
	}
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
	    // Runs after the capture bounds are set, so it sees the text between yybegin and yyend.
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
	    // Runs only when a trailing '!' and its ___ separator both match. It comes after action 3.
	    yy_4_list_command_action();
	    return true;
	}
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
	    // If '!' matches but ___ does not, the whole optional part is undone. EOF then has to
	    // match at the '!', which fails the list command.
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
	    // Action order for one line: 1 always, 2 if there is a leading '!', 3 after the capture, 4
	    // if there is a trailing '!'. A failure at EOF discards any thunks added after the saved
	    // count.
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
	    // The position is always restored, so the undo argument loop never consumes anything here.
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
	    // Any text after "undo" is consumed but not captured. The action runs only once EOF has
	    // matched.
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
	    // '?' is a single-character alternative tried last, after the three word forms.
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
		// The capture starts after the help keyword and its ___ separator.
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
	    // This is a lookahead only, with position and thunks restored either way. It stops the
	    // following dot from running past EOF.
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
}
