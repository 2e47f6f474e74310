package com.mivanor.zlcore;

class ParseCommand extends PEGParser {

private Boolean yy_UNITS_13_string() { return yymatchChar('a'); }
private Boolean yy_UNITS_14_string() { return yymatchString("bag"); }
private Boolean yy_UNITS_15_string() { return yymatchString("bar"); }
private Boolean yy_UNITS_16_string() { return yymatchString("basket"); }
private Boolean yy_UNITS_17_string() { return yymatchString("block"); }
private Boolean yy_UNITS_18_string() { return yymatchString("bottle"); }
private Boolean yy_UNITS_19_string() { return yymatchString("bundle"); }
private Boolean yy_UNITS_20_string() { return yymatchChar('b'); }
/**
 * The lone 'b' below comes after every b-word, so it is reached only when none of them matched.
 */
private Boolean yy_UNITS_21_string() { return yymatchString("canned"); }
private Boolean yy_UNITS_22_string() { return yymatchString("can"); }
private Boolean yy_UNITS_23_string() { return yymatchString("carton"); }
private Boolean yy_UNITS_24_string() { return yymatchString("case"); }
private Boolean yy_UNITS_25_string() { return yymatchString("clove"); }
private Boolean yy_UNITS_26_string() { return yymatchString("cn"); }
private Boolean yy_UNITS_27_string() { return yymatchString("cube"); }
/**
 * "canned" must stay ahead of "can". Otherwise "canned" stops after "can" and leaves "ned" unread.
 */
private Boolean yy_UNITS_28_string() { return yymatchString("dozen"); }
private Boolean yy_UNITS_29_string() { return yymatchString("doz"); }
private Boolean yy_UNITS_30_string() { return yymatchString("dz"); }
/**
 * Tried only after "dozen", "doz" and "dz" have failed.
 */
private Boolean yy_UNITS_31_string() { return yymatchChar('d'); }
private Boolean yy_UNITS_32_string() { return yymatchString("each"); }
private Boolean yy_UNITS_33_string() { return yymatchString("ear"); }
private Boolean yy_UNITS_34_string() { return yymatchString("half gallon"); }
/**
 * Order matters: "dozen" before "doz", since "doz" would take the first three letters of "dozen".
 */
private Boolean yy_UNITS_35_string() { return yymatchString("head"); }
private Boolean yy_UNITS_36_string() { return yymatchString("jar"); }
private Boolean yy_UNITS_37_string() { return yymatchString("jug"); }
private Boolean yy_UNITS_38_string() { return yymatchString("keg"); }
private Boolean yy_UNITS_39_string() { return yymatchString("loaf"); }
private Boolean yy_UNITS_40_string() { return yymatchString("loave"); }
/**
 * The space is literal, so exactly one space must separate the two words.
 */
private Boolean yy_UNITS_41_string() { return yymatchString("package"); }
private Boolean yy_UNITS_42_string() { return yymatchString("packet"); }
private Boolean yy_UNITS_43_string() { return yymatchString("pack"); }
private Boolean yy_UNITS_44_string() { return yymatchString("pair"); }
private Boolean yy_UNITS_45_string() { return yymatchString("piece"); }
private Boolean yy_UNITS_46_string() { return yymatchString("pkg"); }
/**
 * The plural 's' is added by yy_UNITS_60_query, so "loave" plus 's' reads "loaves".
 */
private Boolean yy_UNITS_47_string() { return yymatchString("pkt"); }
/**
 * "package" and "packet" precede "pack", which is a prefix of both.
 */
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
 * Tried last. A bare "pack" or "way" is already taken above, so this branch only adds the forms
 * led by digits, such as "6-pack".
 */
private Boolean yy_UNITS_59_name() { return yy_SPECIAL_UNITS(); }
/**
 * Ordered choice: each alternative is tried from the same start, and the first that matches wins
 * with no later retry. A longer word must therefore come before any word that is its prefix, or
 * the longer one can never match. Each failed try restores yypos and drops the thunks it queued,
 * so no actions from it survive.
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
private Boolean yy_UNITS_61_string() { return yymatchChar('s'); }
/**
 * Optional plural 's'. It always succeeds; with no 's', nothing is consumed. For "cans", "canned"
 * fails, "can" matches, then this takes the 's'.
 */
private Boolean yy_UNITS_60_query() { int yypos0=yypos, yythunkpos0=yythunk.size();
 if (!yy_UNITS_61_string())  { yypos=yypos0; yyResetThunks(yythunkpos0); }
return true; }
/**
 * A unit word, then an optional 's'. If the word fails, the position is restored to where the
 * sequence began.
 */
private Boolean yy_UNITS_8_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( yy_UNITS_9_alternate() &&  yy_UNITS_60_query() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
 return false; }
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
/**
 * One or more digits: with no first digit it fails and consumes nothing. For "12-pack" it consumes
 * "12".
 */
private Boolean yy_SPECIAL_UNITS_5_plus() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( !yy_SPECIAL_UNITS_6_name() ) { yypos=yypos0; yyResetThunks(yythunkpos0); return false; }
	// keep matching; the last failed attempt is rolled back
	do { yypos0=yypos; yythunkpos0=yythunk.size(); } while ( yy_SPECIAL_UNITS_6_name() );
	yypos=yypos0; yyResetThunks(yythunkpos0);
 return true; }
private Boolean yy_SPECIAL_UNITS_7_name() { return yy__(); }
private Boolean yy_SPECIAL_UNITS_9_string() { return yymatchChar('-'); }
private Boolean yy_SPECIAL_UNITS_8_query() { int yypos0=yypos, yythunkpos0=yythunk.size();
 if (!yy_SPECIAL_UNITS_9_string())  { yypos=yypos0; yyResetThunks(yythunkpos0); }
return true; }
private Boolean yy_SPECIAL_UNITS_10_name() { return yy__(); }
/**
 * Digits, yy__, an optional '-', then yy__ again. All of it is optional through
 * yy_SPECIAL_UNITS_3_query.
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
 * The optional prefix is greedy and never retried. If it consumes "6-" but "pack" does not follow,
 * this whole sequence fails and resets to its start.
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
 * Unlike the "pack" form, the '-' here is required.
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
private Boolean yy_SPECIAL_UNITS_12_sequence() { int yypos0=yypos, yythunkpos0=yythunk.size();
	if ( yy_SPECIAL_UNITS_13_query() &&  yy_SPECIAL_UNITS_20_string() )
		return true;
	else {yypos=yypos0; yyResetThunks(yythunkpos0);}
 return false; }
/**
 * The "pack" form is tried first. If it fails, the "way" form starts again from the same position.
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
}
