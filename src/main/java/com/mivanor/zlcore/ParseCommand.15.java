package com.mivanor.zlcore;

import java.util.ArrayList;
import java.util.HashMap;

class ParseCommand extends PEGParser {

	private final HashMap<String, String> answer = new HashMap<String, String>();
	private final ArrayList<String> treatments = new ArrayList<String>();

	/**
	 * Zero-or-more loop that always succeeds. After the first failed iteration it rewinds to where
	 * that iteration started, so a partial match never consumes input.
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
	/**
	 * Sets yyend to the current position and always succeeds.
	 */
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
	 * Each step must succeed in order. On any failure the position and the thunk list go back to
	 * the start, so the next alternative in the command rule sees untouched input.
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
	private Boolean yy_logout_command_2_string() {
		return yymatchString( "logout");
	}
	private Boolean yy_logout_command_3_name() {
		return yy___();
	}
	private Boolean yy_logout_command_7_name() {
		return yy_EOF();
	}
	/**
	 * Negative lookahead: succeeds only when not at EOF and never consumes input.
	 */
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
	 * After "logout", any remaining characters up to EOF are consumed and ignored, so trailing
	 * text still counts as a logout.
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
	 * The first matching branch wins, so keyword commands are tried before yy_item. Each failed
	 * branch is rewound before the next one is tried.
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
	 * Resets the cursor and thunks so the instance can be reused. The answer and treatments
	 * collections are not cleared here, so results from earlier parses remain. yyDone is reached
	 * only when yy_command matches.
	 */
	public Boolean parse(String s){
		yypos= 0; yyend= 0; yybegin= 0;
		yybuf= s;
		yylimit= s.length();
		yythunk= new ArrayList<>();
		if (yy_command()) {
			yyDone();
			return true;
		}
		return false;
	}

	/**
	 * Compares whole tokens only and returns unknown words unchanged. Because the input is split
	 * on single spaces, a hyphenated word such as "twenty-one" arrives as one token.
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
			else if ("fourty".equals(word)) { word = "40"; }
			else if ("fifty".equals(word)) { word = "50"; }
			else if ("sixty".equals(word)) { word = "60"; }
			else if ("seventy".equals(word)) { word = "70"; }
			else if ("eighty".equals(word)) { word = "80"; }
			else if ("ninety".equals(word)) { word = "90"; }
		}
		return word;
	}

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
		// Lowercasing first lets the number words compare exactly. Each replacement ends with a
		// space, so the fraction becomes its own token after the split.
		String[] content = s.toLowerCase()
				.replaceAll("\ufffd\ufffd","1/4 ")
				.replaceAll("\ufffd\ufffd","1/2 ")
				.replaceAll("\ufffd\ufffd","3/4 ")
				.replaceAll("\ufffd\ufffd\ufffd","1/3 ")
				.replaceAll("\ufffd\ufffd\ufffd","2/3 ")
				.replaceAll("\ufffd\ufffd\ufffd","1/8 ").split(" ");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < content.length; i++) {
			String tok = content[i];
			// For example, "Two  Eggs" splits into "two", "", "eggs" and becomes "2 eggs".
			if (tok.length() > 0) { //could have multiple spaces together and appears as empty
				sb.append(match(tok));
				sb.append(" ");
			}
		}
		return parse(sb.toString().trim());
	}

	public HashMap<String, String> getAnswer() { return answer; }
	public ArrayList<String> getTreatments() { return treatments; }

	private void zb_set_var(String key, String val){
		answer.put(key, zipbox_cleanup(val));
	}
	private void zb_add_treatments(String val){
		// The length check runs before cleanup, so a value made only of special characters still
		// adds an empty string.
		if (val.length() > 0) {
			treatments.add(zipbox_cleanup_and_delete_special(val));
		}
	}
	private void zb_append_var(String key, String val){
		String oval = answer.get(key);
		if (oval == null) {
			answer.put(key, zipbox_cleanup(val));
		} else {
			// Old and new text are joined with a space and recleaned, so "1 cup" plus " flour"
			// gives "1 cup flour".
			answer.put(key, zipbox_cleanup(oval + " " + val));
		}
	}
	private void zb_set_var_int(String key, int val){
		answer.put(key, Integer.toString(val));
	}
	private String zipbox_cleanup(String val) {
		//trim & reduce internal spaces to 1 space
		return val.trim().replaceAll("\\s+", " ");
	}
	/**
	 * For example, ", (salt) & pepper" becomes "salt pepper". A hyphen is removed only when it is
	 * leading.
	 */
	private String zipbox_cleanup_and_delete_special(String val) {
		// delete leading special chars, delete special chars, trim and reduce internal spaces to 1 space
		return val
				.replaceFirst("^[,;\\(\\)\\&\\- ]*", "")
				.replaceAll("[,;\\(\\)\\&]", "").trim()
				.replaceAll("\\s+", " ");
	}
	/**
	 * Unlike the treatment cleanup, this keeps special characters that are not leading.
	 */
	private String zipbox_cleanup_iname(String val) {
		return val
				.replaceFirst("^[,;\\(\\)\\&\\- ]*", "")//delete leading special chars only
				.trim()
				.replaceAll("\\s+", " ");
	}

}
